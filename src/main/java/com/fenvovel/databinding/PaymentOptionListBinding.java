/*
 * Wraps the payment_option_list view tree in an object with a single TextView under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * PaymentListItem id and builds the binding if the view is found; if not, it throws a
 * NullPointerException naming that id.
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

public final class PaymentOptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PaymentListItem;

  /**
   * Private, so an instance exists only after bind has found the text view.
   */
  private PaymentOptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PaymentListItem) {
    this.rootView = rootView;
    this.PaymentListItem = PaymentListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching after inflation keeps the root passed to bind the layout root; the parent only
   * provides layout params and must be non-null when attachToParent is true.
   */
  @NonNull
  public static PaymentOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.PaymentListItem;
      TextView PaymentListItem = rootView.findViewById(id);
      if (PaymentListItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PaymentOptionListBinding((RelativeLayout) rootView, PaymentListItem);
    }
    // With one lookup, id can only be R.id.PaymentListItem when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
