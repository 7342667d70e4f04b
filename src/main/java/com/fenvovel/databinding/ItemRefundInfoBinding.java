/*
 * Binds the refund information card layout: a CardView root with three LinearLayout containers,
 * sixteen text views and one plain View. Either inflate overload builds the tree and hands it to
 * bind. bind casts the root, then looks up the twenty children by ID in a fixed order and passes
 * them all to the private constructor. The first lookup that returns null stops the process with a
 * NullPointerException naming that ID, so a constructed binding has every field set. cvRefundData
 * is not a child but the root itself, so it and getRoot refer to one object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemRefundInfoBinding implements ViewBinding {
  /**
   * Typed as CardView, which requires the layout's root element to be a CardView or a subclass for
   * bind's cast to succeed.
   */
  @NonNull
  private final CardView rootView;

  /**
   * An alias of the root: bind stores the same cast view here and in rootView.
   */
  @NonNull
  public final CardView cvRefundData;

  @NonNull
  public final LinearLayout llExpectedDate;

  @NonNull
  public final LinearLayout llRefundData;

  @NonNull
  public final LinearLayout llUtr;

  @NonNull
  public final TextView tvHeadingRefund;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundDate;

  @NonNull
  public final TextView tvRefundExpDate;

  @NonNull
  public final TextView tvRefundId;

  @NonNull
  public final TextView tvRefundMode;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundToBank;

  @NonNull
  public final TextView tvTransactionNo;

  @NonNull
  public final TextView tvTxtRefundAmount;

  @NonNull
  public final TextView tvTxtRefundDate;

  @NonNull
  public final TextView tvTxtRefundExpDate;

  @NonNull
  public final TextView tvTxtRefundId;

  @NonNull
  public final TextView tvTxtRefundMode;

  @NonNull
  public final TextView tvTxtRefundStatus;

  @NonNull
  public final TextView tvTxtTransactionNo;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * The argument order must match the order bind passes them in. With twenty-two parameters, many
   * of them TextViews, swapping two would still compile and bind the wrong views to fields.
   */
  private ItemRefundInfoBinding(@NonNull CardView rootView, @NonNull CardView cvRefundData,
      @NonNull LinearLayout llExpectedDate, @NonNull LinearLayout llRefundData,
      @NonNull LinearLayout llUtr, @NonNull TextView tvHeadingRefund,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundDate,
      @NonNull TextView tvRefundExpDate, @NonNull TextView tvRefundId,
      @NonNull TextView tvRefundMode, @NonNull TextView tvRefundStatus,
      @NonNull TextView tvRefundToBank, @NonNull TextView tvTransactionNo,
      @NonNull TextView tvTxtRefundAmount, @NonNull TextView tvTxtRefundDate,
      @NonNull TextView tvTxtRefundExpDate, @NonNull TextView tvTxtRefundId,
      @NonNull TextView tvTxtRefundMode, @NonNull TextView tvTxtRefundStatus,
      @NonNull TextView tvTxtTransactionNo, @NonNull View vLine) {
    this.rootView = rootView;
    this.cvRefundData = cvRefundData;
    this.llExpectedDate = llExpectedDate;
    this.llRefundData = llRefundData;
    this.llUtr = llUtr;
    this.tvHeadingRefund = tvHeadingRefund;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundDate = tvRefundDate;
    this.tvRefundExpDate = tvRefundExpDate;
    this.tvRefundId = tvRefundId;
    this.tvRefundMode = tvRefundMode;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundToBank = tvRefundToBank;
    this.tvTransactionNo = tvTransactionNo;
    this.tvTxtRefundAmount = tvTxtRefundAmount;
    this.tvTxtRefundDate = tvTxtRefundDate;
    this.tvTxtRefundExpDate = tvTxtRefundExpDate;
    this.tvTxtRefundId = tvTxtRefundId;
    this.tvTxtRefundMode = tvTxtRefundMode;
    this.tvTxtRefundStatus = tvTxtRefundStatus;
    this.tvTxtTransactionNo = tvTxtTransactionNo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout parameters but never attaches through the inflater, so the return
    // value is the card itself.
    View root = inflater.inflate(R.layout.item_refund_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is the only place it is
    // dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. The cast on the next line does not set it, so a failure can
    // be reported only for one of the twenty lookups.
    int id;
    missingId: {
      // Done first and without a null check, since the root itself is the card. If the root is not
      // a CardView, this throws ClassCastException before any lookup.
      CardView cvRefundData = (CardView) rootView;

      // Each lookup searches the root and its descendants. A missing ll_expectedDate is reported
      // here, before any text view is tried.
      id = R.id.ll_expectedDate;
      LinearLayout llExpectedDate = rootView.findViewById(id);
      if (llExpectedDate == null) {
        break missingId;
      }

      id = R.id.ll_refundData;
      LinearLayout llRefundData = rootView.findViewById(id);
      if (llRefundData == null) {
        break missingId;
      }

      id = R.id.ll_utr;
      LinearLayout llUtr = rootView.findViewById(id);
      if (llUtr == null) {
        break missingId;
      }

      id = R.id.tv_heading_refund;
      TextView tvHeadingRefund = rootView.findViewById(id);
      if (tvHeadingRefund == null) {
        break missingId;
      }

      id = R.id.tv_refundAmount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refundDate;
      TextView tvRefundDate = rootView.findViewById(id);
      if (tvRefundDate == null) {
        break missingId;
      }

      id = R.id.tv_refundExpDate;
      TextView tvRefundExpDate = rootView.findViewById(id);
      if (tvRefundExpDate == null) {
        break missingId;
      }

      id = R.id.tv_refundId;
      TextView tvRefundId = rootView.findViewById(id);
      if (tvRefundId == null) {
        break missingId;
      }

      id = R.id.tv_refundMode;
      TextView tvRefundMode = rootView.findViewById(id);
      if (tvRefundMode == null) {
        break missingId;
      }

      id = R.id.tv_refundStatus;
      TextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refundToBank;
      TextView tvRefundToBank = rootView.findViewById(id);
      if (tvRefundToBank == null) {
        break missingId;
      }

      id = R.id.tv_transactionNo;
      TextView tvTransactionNo = rootView.findViewById(id);
      if (tvTransactionNo == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundAmount;
      TextView tvTxtRefundAmount = rootView.findViewById(id);
      if (tvTxtRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundDate;
      TextView tvTxtRefundDate = rootView.findViewById(id);
      if (tvTxtRefundDate == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundExpDate;
      TextView tvTxtRefundExpDate = rootView.findViewById(id);
      if (tvTxtRefundExpDate == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundId;
      TextView tvTxtRefundId = rootView.findViewById(id);
      if (tvTxtRefundId == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundMode;
      TextView tvTxtRefundMode = rootView.findViewById(id);
      if (tvTxtRefundMode == null) {
        break missingId;
      }

      id = R.id.tv_txt_refundStatus;
      TextView tvTxtRefundStatus = rootView.findViewById(id);
      if (tvTxtRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_txt_transactionNo;
      TextView tvTxtTransactionNo = rootView.findViewById(id);
      if (tvTxtTransactionNo == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty child views were
      // found.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast to CardView again for the root field, which gives the same object already
      // held in cvRefundData.
      return new ItemRefundInfoBinding((CardView) rootView, cvRefundData, llExpectedDate,
          llRefundData, llUtr, tvHeadingRefund, tvRefundAmount, tvRefundDate, tvRefundExpDate,
          tvRefundId, tvRefundMode, tvRefundStatus, tvRefundToBank, tvTransactionNo,
          tvTxtRefundAmount, tvTxtRefundDate, tvTxtRefundExpDate, tvTxtRefundId, tvTxtRefundMode,
          tvTxtRefundStatus, tvTxtTransactionNo, vLine);
    }
    // Reached only through a break, with id holding the ID that returned null. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
