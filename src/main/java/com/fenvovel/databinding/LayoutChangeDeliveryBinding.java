/*
 * Binds layout_change_delivery, whose RelativeLayout root holds three TextViews, to typed fields.
 * Both inflate overloads produce the root and hand it to bind. bind finds tv_change_pincode,
 * tv_item_available_text and tv_pincode in that order and builds the instance only when all three
 * exist.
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

public final class LayoutChangeDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangePincode;

  @NonNull
  public final TextView tvItemAvailableText;

  @NonNull
  public final TextView tvPincode;

  private LayoutChangeDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChangePincode, @NonNull TextView tvItemAvailableText,
      @NonNull TextView tvPincode) {
    this.rootView = rootView;
    this.tvChangePincode = tvChangePincode;
    this.tvItemAvailableText = tvItemAvailableText;
    this.tvPincode = tvPincode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the conditional addView
    // below does that, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_change_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view. If tv_item_available_text is
    // absent, the message names it even when tv_pincode is also missing.
    missingId: {
      id = R.id.tv_change_pincode;
      TextView tvChangePincode = rootView.findViewById(id);
      if (tvChangePincode == null) {
        break missingId;
      }

      id = R.id.tv_item_available_text;
      TextView tvItemAvailableText = rootView.findViewById(id);
      if (tvItemAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_pincode;
      TextView tvPincode = rootView.findViewById(id);
      if (tvPincode == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups, so a wrong root
      // type surfaces as ClassCastException only once every child was found.
      return new LayoutChangeDeliveryBinding((RelativeLayout) rootView, tvChangePincode,
          tvItemAvailableText, tvPincode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
