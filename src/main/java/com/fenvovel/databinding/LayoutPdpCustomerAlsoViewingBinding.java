/*
 * Binds the layout_pdp_customer_also_viewing layout, whose root is a RelativeLayout, to a close
 * ImageButton and a TextView. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds both views by id, casts the root and builds a binding with final fields. A missing
 * view ends in a NullPointerException naming it.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpCustomerAlsoViewingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvCustomerAlsoViewing;

  private LayoutPdpCustomerAlsoViewingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivClose, @NonNull TextView tvCustomerAlsoViewing) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCustomerAlsoViewing = tvCustomerAlsoViewing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpCustomerAlsoViewingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpCustomerAlsoViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pdp_customer_also_viewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpCustomerAlsoViewingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      // If the view with this id is not an ImageButton, the generic assignment throws
      // ClassCastException rather than taking the missing-view path.
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_customerAlsoViewing;
      TextView tvCustomerAlsoViewing = rootView.findViewById(id);
      if (tvCustomerAlsoViewing == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-RelativeLayout root with both
      // views present fails here with ClassCastException.
      return new LayoutPdpCustomerAlsoViewingBinding((RelativeLayout) rootView, ivClose,
          tvCustomerAlsoViewing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
