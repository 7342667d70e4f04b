/*
 * Gives typed access to the views of the dialog_link_wallet layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind, and both paths end in bind. bind looks up each of the
 * seventeen child views by ID and passes them, with the root, to the private constructor. The
 * resulting object only holds references and keeps no other state: getRoot returns the view to
 * place in a dialog, and the public fields reach the children.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogLinkWalletBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView icPaymentIcon;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWalletLinked;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llLinkingDone;

  @NonNull
  public final LinearLayout llResendOtp;

  /**
   * Held as a LinearLayout because that is the type bind assigns to it, so the view with ID rl_et
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlEt;

  @NonNull
  public final TextView tvGetOtp;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOtpSent;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvSufix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogLinkWalletBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMobile,
      @NonNull ImageView icPaymentIcon, @NonNull ImageView ivCross, @NonNull ImageView ivWallet,
      @NonNull ImageView ivWalletLinked, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llLinkingDone, @NonNull LinearLayout llResendOtp,
      @NonNull LinearLayout rlEt, @NonNull TextView tvGetOtp, @NonNull TextView tvHeading,
      @NonNull TextView tvMsg, @NonNull TextView tvOtpSent, @NonNull TextView tvResendOtp,
      @NonNull TextView tvSubHeading, @NonNull TextView tvSufix, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.icPaymentIcon = icPaymentIcon;
    this.ivCross = ivCross;
    this.ivWallet = ivWallet;
    this.ivWalletLinked = ivWalletLinked;
    this.llDialog = llDialog;
    this.llLinkingDone = llLinkingDone;
    this.llResendOtp = llResendOtp;
    this.rlEt = rlEt;
    this.tvGetOtp = tvGetOtp;
    this.tvHeading = tvHeading;
    this.tvMsg = tvMsg;
    this.tvOtpSent = tvOtpSent;
    this.tvResendOtp = tvResendOtp;
    this.tvSubHeading = tvSubHeading;
    this.tvSufix = tvSufix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps it from
    // attaching. Attaching, when asked for, happens below through addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_link_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkWalletBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. It is set before each search so that a break out of
    // the labeled block leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.et_mobile;
      // findViewById searches rootView and its descendants. Assigning the result to an EditText
      // casts it, so a view of another class with this ID raises ClassCastException instead of the
      // missing-view error.
      EditText etMobile = rootView.findViewById(R.id.et_mobile);
      if (etMobile == null) {
        // Leaving the block skips all later lookups and the constructor, so the first missing ID
        // in this order is the one reported.
        break missingId;
      }

      id = R.id.ic_payment_icon;
      ImageView icPaymentIcon = rootView.findViewById(R.id.ic_payment_icon);
      if (icPaymentIcon == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(R.id.iv_cross);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = rootView.findViewById(R.id.iv_wallet);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet_linked;
      ImageView ivWalletLinked = rootView.findViewById(R.id.iv_wallet_linked);
      if (ivWalletLinked == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(R.id.ll_dialog);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_linking_done;
      LinearLayout llLinkingDone = rootView.findViewById(R.id.ll_linking_done);
      if (llLinkingDone == null) {
        break missingId;
      }

      id = R.id.ll_resend_otp;
      LinearLayout llResendOtp = rootView.findViewById(R.id.ll_resend_otp);
      if (llResendOtp == null) {
        break missingId;
      }

      id = R.id.rl_et;
      LinearLayout rlEt = rootView.findViewById(R.id.rl_et);
      if (rlEt == null) {
        break missingId;
      }

      id = R.id.tv_get_otp;
      TextView tvGetOtp = rootView.findViewById(R.id.tv_get_otp);
      if (tvGetOtp == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(R.id.tv_heading);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent;
      TextView tvOtpSent = rootView.findViewById(R.id.tv_otp_sent);
      if (tvOtpSent == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = rootView.findViewById(R.id.tv_resend_otp);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = rootView.findViewById(R.id.tv_sub_heading);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_sufix;
      TextView tvSufix = rootView.findViewById(R.id.tv_sufix);
      if (tvSufix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new DialogLinkWalletBinding((RelativeLayout) rootView, etMobile, icPaymentIcon,
          ivCross, ivWallet, ivWalletLinked, llDialog, llLinkingDone, llResendOtp, rlEt, tvGetOtp,
          tvHeading, tvMsg, tvOtpSent, tvResendOtp, tvSubHeading, tvSufix, tvTitle);
    }
    // Example: if et_mobile and ic_payment_icon are found but iv_cross is not, id still holds
    // R.id.iv_cross here, and getResourceName turns it into the full package:type/entry name for
    // the message. The label and this local both use the name missingId without clashing, since
    // Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
