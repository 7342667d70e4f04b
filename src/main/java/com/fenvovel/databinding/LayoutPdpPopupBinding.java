/*
 * Binds the layout_pdp_popup layout, whose RelativeLayout root is also exposed as rlPopUp, to a
 * plain View and two TextViews. Inflation goes through bind, which casts the root first and then
 * resolves triangle and the two text views by id. It then builds the binding from them, or throws
 * a NullPointerException naming the first id it could not find.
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

public final class LayoutPdpPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPopUp;

  /**
   * Typed only as View, so any widget under this id is accepted, and this lookup cannot fail on a
   * type mismatch.
   */
  @NonNull
  public final View triangle;

  @NonNull
  public final TextView tvEasyReturnsInfo1;

  @NonNull
  public final TextView tvEasyReturnsInfo2;

  private LayoutPdpPopupBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlPopUp,
      @NonNull View triangle, @NonNull TextView tvEasyReturnsInfo1,
      @NonNull TextView tvEasyReturnsInfo2) {
    this.rootView = rootView;
    this.rlPopUp = rlPopUp;
    this.triangle = triangle;
    this.tvEasyReturnsInfo1 = tvEasyReturnsInfo1;
    this.tvEasyReturnsInfo2 = tvEasyReturnsInfo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pdp_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-RelativeLayout root fails with
      // ClassCastException before any child is checked.
      RelativeLayout rlPopUp = (RelativeLayout) rootView;

      id = R.id.triangle;
      View triangle = rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tv_easyReturnsInfo1;
      TextView tvEasyReturnsInfo1 = rootView.findViewById(id);
      if (tvEasyReturnsInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_easyReturnsInfo2;
      TextView tvEasyReturnsInfo2 = rootView.findViewById(id);
      if (tvEasyReturnsInfo2 == null) {
        break missingId;
      }

      return new LayoutPdpPopupBinding((RelativeLayout) rootView, rlPopUp, triangle,
          tvEasyReturnsInfo1, tvEasyReturnsInfo2);
    }
    // Example: if only tv_easyReturnsInfo2 is absent, both earlier lookups pass and the message
    // ends with id/tv_easyReturnsInfo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
