/*
 * Binds content_details, a LinearLayout section with text views for name, email, mobile number and
 * gender and their titles. It also holds an edit text, a gender edit icon, a saved-bank-details
 * text, two inner layouts and a progress bar. bind resolves these twelve ids in a fixed order and
 * aborts on the first one missing, so a returned object has every field set. The constructor is
 * private, so the two inflate overloads and bind are the only ways to get an instance.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ContentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView, so a Button under edit_btn would also bind, since Button
   * extends TextView.
   */
  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final ImageView ivEditGender;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final ProgressBar pbLoadingProfile;

  @NonNull
  public final TextView savedBankDetails;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  private ContentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView editBtn,
      @NonNull TextView gender, @NonNull TextView genderTitle, @NonNull ImageView ivEditGender,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutSecond, @NonNull TextView mobileNo,
      @NonNull TextView mobileTitle, @NonNull ProgressBar pbLoadingProfile,
      @NonNull TextView savedBankDetails, @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.gender = gender;
    this.genderTitle = genderTitle;
    this.ivEditGender = ivEditGender;
    this.layoutOne = layoutOne;
    this.layoutSecond = layoutSecond;
    this.mobileNo = mobileNo;
    this.mobileTitle = mobileTitle;
    this.pbLoadingProfile = pbLoadingProfile;
    this.savedBankDetails = savedBankDetails;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent to derive layout params from. Attach it with
    // addView, or use the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.content_details fixes which layout is inflated. If that layout or any of the twelve
    // ids is renamed, the matching R field no longer exists and this class stops compiling.
    View root = inflater.inflate(R.layout.content_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_btn;
      TextView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      // The first null in this sequence decides which id the exception reports. For example, if
      // both gender and tv_name are missing, the exception reports gender.
      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = rootView.findViewById(id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit_gender;
      ImageView ivEditGender = rootView.findViewById(id);
      if (ivEditGender == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_second;
      LinearLayout layoutSecond = rootView.findViewById(id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      TextView mobileNo = rootView.findViewById(id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      TextView mobileTitle = rootView.findViewById(id);
      if (mobileTitle == null) {
        break missingId;
      }

      // The progress bar is required like every other view here, so a layout without it cannot be
      // bound.
      id = R.id.pb_loadingProfile;
      ProgressBar pbLoadingProfile = rootView.findViewById(id);
      if (pbLoadingProfile == null) {
        break missingId;
      }

      id = R.id.savedBankDetails;
      TextView savedBankDetails = rootView.findViewById(id);
      if (savedBankDetails == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups succeed. A wrong root
      // type therefore surfaces as ClassCastException only when every child exists.
      return new ContentDetailsBinding((LinearLayout) rootView, editBtn, gender, genderTitle,
          ivEditGender, layoutOne, layoutSecond, mobileNo, mobileTitle, pbLoadingProfile,
          savedBankDetails, tvEmail, tvName);
    }
    // getResourceName gives the package-qualified name, e.g. "com.fenvovel:id/tv_name", so the
    // message points at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
