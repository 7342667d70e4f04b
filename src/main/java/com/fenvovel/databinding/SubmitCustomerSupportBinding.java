/*
 * Binds the submit_customer_support layout: a LinearLayout root with continueshopping and submit
 * TextViews and a separator view. inflate creates it and optionally attaches it, then bind checks
 * for all three children, throwing with the first missing ID's resource name.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class SubmitCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueshopping;

  @NonNull
  public final TextView submit;

  @NonNull
  public final View viewLayoutSeperator;

  private SubmitCustomerSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueshopping, @NonNull TextView submit,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.continueshopping = continueshopping;
    this.submit = submit;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is deferred to addView, so the
    // binding's root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.submit_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitCustomerSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in the order continueshopping, submit, view_layout_seperator. If submit
      // and the separator are both absent, id ends as R.id.submit and only submit is reported.
      id = R.id.continueshopping;
      TextView continueshopping = rootView.findViewById(id);
      if (continueshopping == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      return new SubmitCustomerSupportBinding((LinearLayout) rootView, continueshopping, submit,
          viewLayoutSeperator);
    }
    // Runs only after a break, so id holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
