/*
 * Binds the views of the layout_otp layout into one object whose final fields give typed access to
 * four EditTexts, several TextViews and two RelativeLayouts. Each inflate method builds the tree
 * and passes it to bind. bind resolves ten views by id in a fixed order and hands them, together
 * with the root cast to RelativeLayout, to the private constructor. The first id that is not found
 * ends binding with a NullPointerException that names it.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four EditTexts are separate fields, not an array, so code that treats them as a sequence
   * must list editText1 through editText4 itself.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final TextView enterOtpTxt;

  @NonNull
  public final RelativeLayout loginContent;

  @NonNull
  public final RelativeLayout otp;

  @NonNull
  public final TextView tvOtpLeftTime;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView verifyOtp;

  private LayoutOtpBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull TextView enterOtpTxt, @NonNull RelativeLayout loginContent,
      @NonNull RelativeLayout otp, @NonNull TextView tvOtpLeftTime, @NonNull TextView tvResendOtp,
      @NonNull TextView verifyOtp) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.enterOtpTxt = enterOtpTxt;
    this.loginContent = loginContent;
    this.otp = otp;
    this.tvOtpLeftTime = tvOtpLeftTime;
    this.tvResendOtp = tvResendOtp;
    this.verifyOtp = verifyOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false, which leaves the root detached
   * for the caller to place.
   */
  @NonNull
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_otp, parent, false);
    // parent must be non-null here. The layout is inflated unattached first, so bind always
    // receives the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id keeps the last resource tried, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.edit_text_1;
      EditText editText1 = (EditText) rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.edit_text_2;
      EditText editText2 = (EditText) rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.edit_text_3;
      EditText editText3 = (EditText) rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.edit_text_4;
      EditText editText4 = (EditText) rootView.findViewById(id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.enter_otp_txt;
      TextView enterOtpTxt = (TextView) rootView.findViewById(id);
      if (enterOtpTxt == null) {
        break missingId;
      }

      id = R.id.login_content;
      RelativeLayout loginContent = (RelativeLayout) rootView.findViewById(id);
      if (loginContent == null) {
        break missingId;
      }

      // otp and loginContent are RelativeLayouts found inside the root, not the root itself. Only
      // the cast in the return below uses rootView directly.
      id = R.id.otp;
      RelativeLayout otp = (RelativeLayout) rootView.findViewById(id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.tv_otp_left_time;
      TextView tvOtpLeftTime = (TextView) rootView.findViewById(id);
      if (tvOtpLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = (TextView) rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.verify_otp;
      TextView verifyOtp = (TextView) rootView.findViewById(id);
      if (verifyOtp == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a root that is not a
      // RelativeLayout shows up here as a ClassCastException, not as a missing-view error.
      return new LayoutOtpBinding((RelativeLayout) rootView, editText1, editText2, editText3,
          editText4, enterOtpTxt, loginContent, otp, tvOtpLeftTime, tvResendOtp, verifyOtp);
    }
    // For example, if edit_text_3 is absent, id still equals R.id.edit_text_3 and the message ends
    // with id/edit_text_3. The lookups for enter_otp_txt and the later views were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
