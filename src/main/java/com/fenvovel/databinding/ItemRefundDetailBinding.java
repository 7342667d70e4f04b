/*
 * Holds typed references to the refund detail item layout, a LinearLayout root with eight text
 * views. The inflate methods create the view tree and pass it to bind, which looks up all eight by
 * ID in declaration order and constructs the binding only if every one is found. A missing view
 * ends the lookups at once with a NullPointerException carrying the resource name, so callers
 * never receive a binding with null fields.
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

public final class ItemRefundDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout, the same type bind casts the inflated
   * view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpectedDate;

  @NonNull
  public final TextView tvRefundId;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundVal;

  @NonNull
  public final TextView tvTxtExpectedDate;

  @NonNull
  public final TextView tvTxtRefundId;

  @NonNull
  public final TextView tvTxtRefundVal;

  @NonNull
  public final TextView tvTxtStatus;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ItemRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpectedDate,
      @NonNull TextView tvRefundId, @NonNull TextView tvRefundStatus,
      @NonNull TextView tvRefundVal, @NonNull TextView tvTxtExpectedDate,
      @NonNull TextView tvTxtRefundId, @NonNull TextView tvTxtRefundVal,
      @NonNull TextView tvTxtStatus) {
    this.rootView = rootView;
    this.tvExpectedDate = tvExpectedDate;
    this.tvRefundId = tvRefundId;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundVal = tvRefundVal;
    this.tvTxtExpectedDate = tvTxtExpectedDate;
    this.tvTxtRefundId = tvTxtRefundId;
    this.tvTxtRefundVal = tvTxtRefundVal;
    this.tvTxtStatus = tvTxtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so that inflate returns the item root, which bind needs.
    // With true, inflate would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still holds the ID that failed. For
    // example, if tv_refundVal is absent, the three earlier lookups succeed and the message names
    // tv_refundVal.
    int id;
    missingId: {
      id = R.id.tv_expectedDate;
      TextView tvExpectedDate = rootView.findViewById(id);
      if (tvExpectedDate == null) {
        break missingId;
      }

      id = R.id.tv_refundId;
      TextView tvRefundId = rootView.findViewById(id);
      if (tvRefundId == null) {
        break missingId;
      }

      id = R.id.tv_refundStatus;
      TextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refundVal;
      TextView tvRefundVal = rootView.findViewById(id);
      if (tvRefundVal == null) {
        break missingId;
      }

      id = R.id.tv_txt_expected_date;
      TextView tvTxtExpectedDate = rootView.findViewById(id);
      if (tvTxtExpectedDate == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundId;
      TextView tvTxtRefundId = rootView.findViewById(id);
      if (tvTxtRefundId == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundVal;
      TextView tvTxtRefundVal = rootView.findViewById(id);
      if (tvTxtRefundVal == null) {
        break missingId;
      }

      id = R.id.tv_txt_status;
      TextView tvTxtStatus = rootView.findViewById(id);
      if (tvTxtStatus == null) {
        break missingId;
      }

      return new ItemRefundDetailBinding((LinearLayout) rootView, tvExpectedDate, tvRefundId,
          tvRefundStatus, tvRefundVal, tvTxtExpectedDate, tvTxtRefundId, tvTxtRefundVal,
          tvTxtStatus);
    }
    // getResourceName gives the package-qualified name of the ID, which is used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
