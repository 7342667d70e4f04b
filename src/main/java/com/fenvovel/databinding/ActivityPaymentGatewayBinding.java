/*
 * Exposes the progress bar and web view of the activity_payment_gateway layout as typed fields. A
 * caller either inflates the layout through inflate, which then calls bind, or calls bind on an
 * existing root. bind finds both views under that root and throws, naming the first missing id, if
 * either is absent; getRoot returns the root as a RelativeLayout.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityPaymentGatewayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPaymentGateway;

  @NonNull
  public final WebView wvPayment;

  private ActivityPaymentGatewayBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbPaymentGateway, @NonNull WebView wvPayment) {
    this.rootView = rootView;
    this.pbPaymentGateway = pbPaymentGateway;
    this.wvPayment = wvPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGatewayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // pb_payment_gateway is checked before wv_payment, so if both are missing, the exception names
    // the progress bar's id.
    missingId: {
      id = R.id.pb_payment_gateway;
      ProgressBar pbPaymentGateway = rootView.findViewById(id);
      if (pbPaymentGateway == null) {
        break missingId;
      }

      id = R.id.wv_payment;
      WebView wvPayment = rootView.findViewById(id);
      if (wvPayment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityPaymentGatewayBinding((RelativeLayout) rootView, pbPaymentGateway,
          wvPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
