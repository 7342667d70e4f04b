/*
 * Inflates the add-address layout and holds a typed reference to every required child view. These
 * are the text fields and their TextInputLayout wrappers, three radio buttons, a state spinner, a
 * scroll view, a nested toolbar binding and two text views. Both inflate overloads end in bind,
 * which looks up each id under the given root in a fixed order. It stops at the first id not found
 * and throws a NullPointerException naming it. On success the private constructor stores every
 * reference, and getRoot returns the top RelativeLayout.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

/**
 * Instances come only from bind, so every view field refers to a view found under the same root.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a plain EditText, while the other input fields are TextInputEditText.
   */
  @NonNull
  public final EditText etAddressType;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etHouseNo;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPincode;

  /**
   * The layout must contain both this state text field and spinnerState, because bind checks each
   * one.
   */
  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbOffice;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextInputLayout tilAddressType;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilHouseNo;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreet;

  /**
   * Holds the nested binding for the toolbar layout rather than the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStateError;

  /**
   * Private; bind has already null-checked every view argument before it reaches here.
   */
  private ActivityAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddressType, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etHouseNo,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPincode, @NonNull TextInputEditText etState,
      @NonNull TextInputEditText etStreet, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbOffice, @NonNull RadioButton rbOther, @NonNull Spinner spinnerState,
      @NonNull ScrollView sv, @NonNull TextInputLayout tilAddressType,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilHouseNo, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPincode,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilStreet,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvSave,
      @NonNull TextView tvStateError) {
    this.rootView = rootView;
    this.etAddressType = etAddressType;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etHouseNo = etHouseNo;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPincode = etPincode;
    this.etState = etState;
    this.etStreet = etStreet;
    this.rbHome = rbHome;
    this.rbOffice = rbOffice;
    this.rbOther = rbOther;
    this.spinnerState = spinnerState;
    this.sv = sv;
    this.tilAddressType = tilAddressType;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilHouseNo = tilHouseNo;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilPincode = tilPincode;
    this.tilState = tilState;
    this.tilStreet = tilStreet;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.tvStateError = tvStateError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's top RelativeLayout, which is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
    // the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view. With true the
    // inflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // A caller that passes true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below it, and only the
    // return inside it ends normally. Java allows the label to share the name missingId with the
    // local string below because labels have their own namespace.
    missingId: {
      // If both et_city and sv were missing, the error would name et_city, the earlier of the two.
      id = R.id.et_address_type;
      EditText etAddressType = rootView.findViewById(id);
      if (etAddressType == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_house_no;
      TextInputEditText etHouseNo = rootView.findViewById(id);
      if (etHouseNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pincode;
      TextInputEditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_street;
      TextInputEditText etStreet = rootView.findViewById(id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_office;
      RadioButton rbOffice = rootView.findViewById(id);
      if (rbOffice == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      Spinner spinnerState = rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.til_address_type;
      TextInputLayout tilAddressType = rootView.findViewById(id);
      if (tilAddressType == null) {
        break missingId;
      }

      // The id is til_City with a capital C, and the lookup must match that exact resource name.
      id = R.id.til_City;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_house_no;
      TextInputLayout tilHouseNo = rootView.findViewById(id);
      if (tilHouseNo == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_pincode;
      TextInputLayout tilPincode = rootView.findViewById(id);
      if (tilPincode == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = rootView.findViewById(id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.til_street;
      TextInputLayout tilStreet = rootView.findViewById(id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and then wrapped in its own binding instead of being
      // stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This line is reached only when the toolbar view was found, so LayoutToolbarBinding.bind is
      // never given null.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_state_error;
      TextView tvStateError = rootView.findViewById(id);
      if (tvStateError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityAddAddressBinding((RelativeLayout) rootView, etAddressType, etCity,
          etEmail, etHouseNo, etName, etPhone, etPincode, etState, etStreet, rbHome, rbOffice,
          rbOther, spinnerState, sv, tilAddressType, tilCity, tilEmail, tilHouseNo, tilName,
          tilPhone, tilPincode, tilState, tilStreet, binding_toolbar, tvSave, tvStateError);
    }
    // The message carries the full resource name, for example "com.fenvovel:id/et_city".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails with a NullPointerException rather than
    // a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
