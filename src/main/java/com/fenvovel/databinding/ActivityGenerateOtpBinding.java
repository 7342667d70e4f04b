/*
 * Binds activity_generate_otp, a RelativeLayout root, to fields for four EditTexts (etOtp1 to
 * etOtp4), a LinearLayout, an ImageView, four TextViews and a divider view. bind resolves eleven
 * IDs in declaration order and builds the binding only once all of them exist. The first absent ID
 * ends the lookup and is named in a NullPointerException. The inflate overloads create the tree
 * and route it through bind.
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

public final class ActivityGenerateOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerBottom;

  /**
   * etOtp1 to etOtp4 are four separate fields tied to IDs et_otp_1 to et_otp_4. No array is kept,
   * so code that walks them in order must list them by hand.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up by its own ID; the code does not check that the four EditTexts are its children.
   */
  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvOtpTxt;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private, so instances exist only through bind, which passes the twelve references in this
   * order, counting the root as one of them.
   */
  private ActivityGenerateOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerBottom, @NonNull EditText etOtp1, @NonNull EditText etOtp2,
      @NonNull EditText etOtp3, @NonNull EditText etOtp4, @NonNull ImageView ivClose,
      @NonNull LinearLayout llOtp, @NonNull TextView tvOtp, @NonNull TextView tvOtpTxt,
      @NonNull TextView tvResendOtp, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.ivClose = ivClose;
    this.llOtp = llOtp;
    this.tvOtp = tvOtp;
    this.tvOtpTxt = tvOtpTxt;
    this.tvResendOtp = tvResendOtp;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller is responsible for placing getRoot() in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_generate_otp, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is allowed unless attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      View dividerBottom = rootView.findViewById(R.id.divider_bottom);
      if (dividerBottom == null) {
        id = R.id.divider_bottom;
        break missingId;
      }

      // Trace: with divider_bottom present and et_otp_1 missing, the break skips the remaining
      // nine lookups and the message names et_otp_1.
      EditText etOtp1 = rootView.findViewById(R.id.et_otp_1);
      if (etOtp1 == null) {
        id = R.id.et_otp_1;
        break missingId;
      }

      EditText etOtp2 = rootView.findViewById(R.id.et_otp_2);
      if (etOtp2 == null) {
        id = R.id.et_otp_2;
        break missingId;
      }

      EditText etOtp3 = rootView.findViewById(R.id.et_otp_3);
      if (etOtp3 == null) {
        id = R.id.et_otp_3;
        break missingId;
      }

      EditText etOtp4 = rootView.findViewById(R.id.et_otp_4);
      if (etOtp4 == null) {
        id = R.id.et_otp_4;
        break missingId;
      }

      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      LinearLayout llOtp = rootView.findViewById(R.id.ll_otp);
      if (llOtp == null) {
        id = R.id.ll_otp;
        break missingId;
      }

      TextView tvOtp = rootView.findViewById(R.id.tv_otp);
      if (tvOtp == null) {
        id = R.id.tv_otp;
        break missingId;
      }

      TextView tvOtpTxt = rootView.findViewById(R.id.tv_otp_txt);
      if (tvOtpTxt == null) {
        id = R.id.tv_otp_txt;
        break missingId;
      }

      TextView tvResendOtp = rootView.findViewById(R.id.tv_resend_otp);
      if (tvResendOtp == null) {
        id = R.id.tv_resend_otp;
        break missingId;
      }

      TextView tvVerify = rootView.findViewById(R.id.tv_verify);
      if (tvVerify == null) {
        id = R.id.tv_verify;
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field of the result is null.
      return new ActivityGenerateOtpBinding((RelativeLayout) rootView, dividerBottom, etOtp1, etOtp2,
          etOtp3, etOtp4, ivClose, llOtp, tvOtp, tvOtpTxt, tvResendOtp, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
