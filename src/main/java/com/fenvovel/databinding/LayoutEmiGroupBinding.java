package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Binding for layout_emi_group: a RelativeLayout root with the down-arrow image and the header
 * text.
 */
public final class LayoutEmiGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupDownArrow;

  @NonNull
  public final TextView tvEmiGroupHeader;

  private LayoutEmiGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGroupDownArrow, @NonNull TextView tvEmiGroupHeader) {
    this.rootView = rootView;
    this.ivGroupDownArrow = ivGroupDownArrow;
    this.tvEmiGroupHeader = tvEmiGroupHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emi_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmiGroupBinding bind(@NonNull View rootView) {
    int id;
    // iv_group_down_arrow is checked first, so it is the one named when both views are missing.
    missingId: {
      id = R.id.iv_group_down_arrow;
      ImageView ivGroupDownArrow = rootView.findViewById(id);
      if (ivGroupDownArrow == null) {
        break missingId;
      }

      id = R.id.tv_emi_group_header;
      TextView tvEmiGroupHeader = rootView.findViewById(id);
      if (tvEmiGroupHeader == null) {
        break missingId;
      }

      // Both views exist at this point; the root cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new LayoutEmiGroupBinding((RelativeLayout) rootView, ivGroupDownArrow,
          tvEmiGroupHeader);
    }
    // id holds the unresolved id; its full resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
