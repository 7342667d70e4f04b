/*
 * Binds a LinearLayout-rooted layout that contains one nested header. bind finds the view with id
 * view_header and hands it to LayoutDealsHeaderSectionBinding.bind. The resulting holder therefore
 * exposes the header's child views through viewHeader rather than as a plain View.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutDealsNearMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view_header subtree; its own root is that subtree's top view, not
   * this layout's root.
   */
  @NonNull
  public final LayoutDealsHeaderSectionBinding viewHeader;

  private LayoutDealsNearMeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDealsHeaderSectionBinding viewHeader) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealsNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealsNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deals_near_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealsNearMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.view_header;
      // Found as a plain View; its type is checked only by the cast inside the nested bind.
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // Failures inside the nested bind surface from there: a missing child throws that class's
      // missing-view exception naming, for example, tv_timer, while this method's own message
      // covers only view_header.
      LayoutDealsHeaderSectionBinding binding_viewHeader = LayoutDealsHeaderSectionBinding.bind(viewHeader);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDealsNearMeBinding((LinearLayout) rootView, binding_viewHeader);
    }
    // Reached only when view_header itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
