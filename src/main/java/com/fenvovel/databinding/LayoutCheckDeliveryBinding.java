/*
 * Binds the delivery-check layout, rooted at a LinearLayout, to fields for its text input,
 * button-like text view, progress bar and nested containers. inflate builds the tree from its
 * resource and hands it to bind. bind resolves the children by id in order and throws on the first
 * one missing. One field, llCheckDelivery, is not looked up at all but is the root itself.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutCheckDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView rather than a Button, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView btnCheckDelivery;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final EditText etCheckDelivery;

  @NonNull
  public final LinearLayout llChangePincodeBlock;

  /**
   * The same object as rootView, exposed under its own name; this field and getRoot return one
   * view.
   */
  @NonNull
  public final LinearLayout llCheckDelivery;

  @NonNull
  public final LinearLayout llDeliveryCheck;

  @NonNull
  public final ProgressBar pbCheckDelivery;

  @NonNull
  public final TextView tvTemp;

  private LayoutCheckDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCheckDelivery, @NonNull RelativeLayout cardView,
      @NonNull EditText etCheckDelivery, @NonNull LinearLayout llChangePincodeBlock,
      @NonNull LinearLayout llCheckDelivery, @NonNull LinearLayout llDeliveryCheck,
      @NonNull ProgressBar pbCheckDelivery, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.btnCheckDelivery = btnCheckDelivery;
    this.cardView = cardView;
    this.etCheckDelivery = etCheckDelivery;
    this.llChangePincodeBlock = llChangePincodeBlock;
    this.llCheckDelivery = llCheckDelivery;
    this.llDeliveryCheck = llDeliveryCheck;
    this.pbCheckDelivery = pbCheckDelivery;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false even when attaching is requested, so the view is added
    // with addView below; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_check_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child lookups run in field order, so the first absent id in that order is the one reported.
   */
  @NonNull
  public static LayoutCheckDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_check_delivery;
      TextView btnCheckDelivery = rootView.findViewById(id);
      if (btnCheckDelivery == null) {
        break missingId;
      }

      id = R.id.card_view;
      RelativeLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_check_delivery;
      EditText etCheckDelivery = rootView.findViewById(id);
      if (etCheckDelivery == null) {
        break missingId;
      }

      id = R.id.ll_change_pincode_block;
      LinearLayout llChangePincodeBlock = rootView.findViewById(id);
      if (llChangePincodeBlock == null) {
        break missingId;
      }

      // The root stands in for a lookup here, so no id check happens and id still holds
      // R.id.ll_change_pincode_block until the next step overwrites it; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llCheckDelivery = (LinearLayout) rootView;

      id = R.id.ll_delivery_check;
      LinearLayout llDeliveryCheck = rootView.findViewById(id);
      if (llDeliveryCheck == null) {
        break missingId;
      }

      id = R.id.pb_check_delivery;
      ProgressBar pbCheckDelivery = rootView.findViewById(id);
      if (pbCheckDelivery == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      return new LayoutCheckDeliveryBinding((LinearLayout) rootView, btnCheckDelivery, cardView,
          etCheckDelivery, llChangePincodeBlock, llCheckDelivery, llDeliveryCheck, pbCheckDelivery,
          tvTemp);
    }
    // Builds the error text from the id left by the failed step; for example a missing progress
    // bar gives a message ending in pb_check_delivery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
