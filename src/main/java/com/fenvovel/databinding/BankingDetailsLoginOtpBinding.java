/*
 * Gives typed access to the views of the banking_details_login_otp layout, whose root is a
 * LinearLayout. Callers either use one of the two inflate methods, which both end in bind, or call
 * bind on a view tree they already hold. bind looks up ten child views by id in a fixed order and
 * stops at the first one absent, throwing a NullPointerException that names that id. When all ten
 * are found, it passes them to the private constructor. The object then only holds final
 * references to the views that were present at bind time.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

/**
 * Instances are only created through bind, so every public field is non-null once an instance
 * exists.
 */
public final class BankingDetailsLoginOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBankingdetailsVerify;

  @NonNull
  public final CardView cardviewBankingdetailsOtp;

  @NonNull
  public final EditText etBankingdetailsEnterpwd;

  @NonNull
  public final ImageView imgShowPass;

  @NonNull
  public final RadioGroup radiogrpBankingDetails;

  @NonNull
  public final RadioButton rgBankingdetailsOtp;

  @NonNull
  public final RadioButton rgBankingdetailsPwd;

  @NonNull
  public final RelativeLayout rlEnterpass;

  @NonNull
  public final TextInputLayout tilBankingdetailsEnterpwd;

  @NonNull
  public final TextView tvBankingdetailsResendotp;

  /**
   * Private so that the lookups and null checks in bind cannot be skipped; it stores the arguments
   * as given, without checking them again.
   */
  private BankingDetailsLoginOtpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBankingdetailsVerify, @NonNull CardView cardviewBankingdetailsOtp,
      @NonNull EditText etBankingdetailsEnterpwd, @NonNull ImageView imgShowPass,
      @NonNull RadioGroup radiogrpBankingDetails, @NonNull RadioButton rgBankingdetailsOtp,
      @NonNull RadioButton rgBankingdetailsPwd, @NonNull RelativeLayout rlEnterpass,
      @NonNull TextInputLayout tilBankingdetailsEnterpwd,
      @NonNull TextView tvBankingdetailsResendotp) {
    this.rootView = rootView;
    this.btnBankingdetailsVerify = btnBankingdetailsVerify;
    this.cardviewBankingdetailsOtp = cardviewBankingdetailsOtp;
    this.etBankingdetailsEnterpwd = etBankingdetailsEnterpwd;
    this.imgShowPass = imgShowPass;
    this.radiogrpBankingDetails = radiogrpBankingDetails;
    this.rgBankingdetailsOtp = rgBankingdetailsOtp;
    this.rgBankingdetailsPwd = rgBankingdetailsPwd;
    this.rlEnterpass = rlEnterpass;
    this.tilBankingdetailsEnterpwd = tilBankingdetailsEnterpwd;
    this.tvBankingdetailsResendotp = tvBankingdetailsResendotp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view object that was handed to bind.
    return rootView;
  }

  @NonNull
  public static BankingDetailsLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankingDetailsLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the layout root itself rather than the parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.banking_details_login_otp, parent, false);
    // parent is dereferenced only in this branch, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root holds these ids, whether inflated here or elsewhere;
   * findViewById searches the root and its descendants.
   */
  @NonNull
  public static BankingDetailsLoginOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw with id still
    // holding the id that failed; e.g. if btn_bankingdetails_verify is found but
    // cardview_bankingdetails_otp is not, id is R.id.cardview_bankingdetails_otp when the block is
    // left.
    missingId: {
      id = R.id.btn_bankingdetails_verify;
      TextView btnBankingdetailsVerify = rootView.findViewById(id);
      if (btnBankingdetailsVerify == null) {
        break missingId;
      }

      id = R.id.cardview_bankingdetails_otp;
      CardView cardviewBankingdetailsOtp = rootView.findViewById(id);
      if (cardviewBankingdetailsOtp == null) {
        break missingId;
      }

      id = R.id.et_bankingdetails_enterpwd;
      EditText etBankingdetailsEnterpwd = rootView.findViewById(id);
      if (etBankingdetailsEnterpwd == null) {
        break missingId;
      }

      id = R.id.img_show_pass;
      ImageView imgShowPass = rootView.findViewById(id);
      if (imgShowPass == null) {
        break missingId;
      }

      id = R.id.radiogrp_banking_details;
      RadioGroup radiogrpBankingDetails = rootView.findViewById(id);
      if (radiogrpBankingDetails == null) {
        break missingId;
      }

      id = R.id.rg_bankingdetails_otp;
      RadioButton rgBankingdetailsOtp = rootView.findViewById(id);
      if (rgBankingdetailsOtp == null) {
        break missingId;
      }

      id = R.id.rg_bankingdetails_pwd;
      RadioButton rgBankingdetailsPwd = rootView.findViewById(id);
      if (rgBankingdetailsPwd == null) {
        break missingId;
      }

      id = R.id.rl_enterpass;
      RelativeLayout rlEnterpass = rootView.findViewById(id);
      if (rlEnterpass == null) {
        break missingId;
      }

      id = R.id.til_bankingdetails_enterpwd;
      TextInputLayout tilBankingdetailsEnterpwd = rootView.findViewById(id);
      if (tilBankingdetailsEnterpwd == null) {
        break missingId;
      }

      id = R.id.tv_bankingdetails_resendotp;
      TextView tvBankingdetailsResendotp = rootView.findViewById(id);
      if (tvBankingdetailsResendotp == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout, or this cast
      // throws ClassCastException instead of the missing-view exception.
      return new BankingDetailsLoginOtpBinding((LinearLayout) rootView, btnBankingdetailsVerify,
          cardviewBankingdetailsOtp, etBankingdetailsEnterpwd, imgShowPass, radiogrpBankingDetails,
          rgBankingdetailsOtp, rgBankingdetailsPwd, rlEnterpass, tilBankingdetailsEnterpwd,
          tvBankingdetailsResendotp);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
