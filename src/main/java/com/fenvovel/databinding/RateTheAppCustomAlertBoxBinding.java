/*
 * Binds the rate_the_app_custom_alert_box layout, a RelativeLayout root with two Buttons, an
 * ImageView, another RelativeLayout and a TextView, to typed final references. inflate loads the
 * layout and passes the root to bind. bind looks up the five ids in order and builds the instance
 * only when all exist. The first absent id is reported by name in a NullPointerException.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class RateTheAppCustomAlertBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivShopclueslogo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * Called only from bind. The two Button parameters come first and could be swapped without a
   * compile error, which would exchange the two button fields.
   */
  private RateTheAppCustomAlertBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ImageView ivShopclueslogo,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivShopclueslogo = ivShopclueslogo;
    this.rlHeader = rlHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateTheAppCustomAlertBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateTheAppCustomAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches when asked, so bind always gets the
    // layout root, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.rate_the_app_custom_alert_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateTheAppCustomAlertBoxBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if both buttons are missing the message names btnNegative.
      id = R.id.btnNegative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_shopclueslogo;
      ImageView ivShopclueslogo = rootView.findViewById(id);
      if (ivShopclueslogo == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new RateTheAppCustomAlertBoxBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          ivShopclueslogo, rlHeader, tvHeader);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
