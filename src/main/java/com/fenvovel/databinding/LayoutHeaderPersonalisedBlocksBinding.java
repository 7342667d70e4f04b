/*
 * Binds a header layout with a title text view and a show-all text view under a RelativeLayout
 * root. inflate creates the tree from the layout resource and passes its root to bind. bind looks
 * up both children by id and returns a binding only when both exist. Otherwise it throws
 * NullPointerException with the resource name of the first absent id. A root of another type fails
 * the cast with ClassCastException.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutHeaderPersonalisedBlocksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPersonalizeTitle;

  @NonNull
  public final TextView tvShowAll;

  private LayoutHeaderPersonalisedBlocksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPersonalizeTitle, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.tvPersonalizeTitle = tvPersonalizeTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderPersonalisedBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderPersonalisedBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes layout params here. Attaching happens explicitly next,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_personalised_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderPersonalisedBlocksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in order, title first. If only tv_show_all is absent, the second break
    // leaves id set to it, and the message reports tv_show_all.
    missingId: {
      id = R.id.tv_personalize_title;
      TextView tvPersonalizeTitle = rootView.findViewById(id);
      if (tvPersonalizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new LayoutHeaderPersonalisedBlocksBinding((RelativeLayout) rootView, tvPersonalizeTitle,
          tvShowAll);
    }
    // This is reached only through a break, so id names a view that is absent from this tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
