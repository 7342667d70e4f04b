/*
 * Gives typed references to the views of the fragment_find_ifsc_bottom_sheet layout: a ScrollView
 * root with four spinners, three EditText fields, three TextInputLayout views, text views and an
 * image. Both inflate overloads create the layout and pass its root to bind. bind finds each named
 * view by id, stops at the first one missing, and builds the binding through the private
 * constructor only when all are present. The fields are final and set once, so a binding always
 * refers to a single view tree.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class FragmentFindIfscBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBankingdetailsAddaccount;

  @NonNull
  public final ImageView cancelButton;

  /**
   * The EditText fields are found by their own ids, independently of the TextInputLayout fields
   * below. A layout therefore binds whatever way they are nested, as long as each id exists
   * somewhere under the root.
   */
  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final TextView ifscCode;

  /**
   * The four Spinner fields are bound as bare views; nothing here sets adapters or selection
   * listeners on them.
   */
  @NonNull
  public final Spinner selectBank;

  @NonNull
  public final Spinner selectBranch;

  @NonNull
  public final Spinner selectCity;

  @NonNull
  public final Spinner selectState;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilBranchName;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final TextView tvSelectVariantHeader;

  /**
   * Private; bind calls it only after all fourteen child lookups succeed, so none of these fields
   * can be null.
   */
  private FragmentFindIfscBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnBankingdetailsAddaccount, @NonNull ImageView cancelButton,
      @NonNull EditText etBankName, @NonNull EditText etBranchName, @NonNull EditText etIfscCode,
      @NonNull TextView ifscCode, @NonNull Spinner selectBank, @NonNull Spinner selectBranch,
      @NonNull Spinner selectCity, @NonNull Spinner selectState,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilBranchName,
      @NonNull TextInputLayout tilIfscCode, @NonNull TextView tvSelectVariantHeader) {
    this.rootView = rootView;
    this.btnBankingdetailsAddaccount = btnBankingdetailsAddaccount;
    this.cancelButton = cancelButton;
    this.etBankName = etBankName;
    this.etBranchName = etBranchName;
    this.etIfscCode = etIfscCode;
    this.ifscCode = ifscCode;
    this.selectBank = selectBank;
    this.selectBranch = selectBranch;
    this.selectCity = selectCity;
    this.selectState = selectState;
    this.tilBankName = tilBankName;
    this.tilBranchName = tilBranchName;
    this.tilIfscCode = tilIfscCode;
    this.tvSelectVariantHeader = tvSelectVariantHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to the constructor, unchanged across calls.
    return rootView;
  }

  @NonNull
  public static FragmentFindIfscBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindIfscBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the ScrollView root that bind
    // expects; with true it would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_find_ifsc_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view in lookup order, or
   * ClassCastException if rootView is not a ScrollView. The lookups cover the root and all its
   * descendants.
   */
  @NonNull
  public static FragmentFindIfscBottomSheetBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Order matters for the message only. If et_bank_name and select_city were both absent, the
    // loop of checks passes btn_bankingdetails_addaccount and cancel_button, stops with id set to
    // R.id.et_bank_name, and never looks for select_city.
    missingId: {
      id = R.id.btn_bankingdetails_addaccount;
      TextView btnBankingdetailsAddaccount = rootView.findViewById(id);
      if (btnBankingdetailsAddaccount == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_branch_name;
      EditText etBranchName = rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = rootView.findViewById(id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      TextView ifscCode = rootView.findViewById(id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.select_bank;
      Spinner selectBank = rootView.findViewById(id);
      if (selectBank == null) {
        break missingId;
      }

      id = R.id.select_branch;
      Spinner selectBranch = rootView.findViewById(id);
      if (selectBranch == null) {
        break missingId;
      }

      id = R.id.select_city;
      Spinner selectCity = rootView.findViewById(id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.select_state;
      Spinner selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.til_bank_name;
      TextInputLayout tilBankName = rootView.findViewById(id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.til_branch_name;
      TextInputLayout tilBranchName = rootView.findViewById(id);
      if (tilBranchName == null) {
        break missingId;
      }

      id = R.id.til_ifsc_code;
      TextInputLayout tilIfscCode = rootView.findViewById(id);
      if (tilIfscCode == null) {
        break missingId;
      }

      id = R.id.tv_select_variant_header;
      TextView tvSelectVariantHeader = rootView.findViewById(id);
      if (tvSelectVariantHeader == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast here, and only on success, so a wrongly typed
      // root that has every child id fails with ClassCastException at this point.
      return new FragmentFindIfscBottomSheetBinding((ScrollView) rootView,
          btnBankingdetailsAddaccount, cancelButton, etBankName, etBranchName, etIfscCode, ifscCode,
          selectBank, selectBranch, selectCity, selectState, tilBankName, tilBranchName,
          tilIfscCode, tvSelectVariantHeader);
    }
    // The message carries the full resource name, e.g. "com.fenvovel:id/et_ifsc_code".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup, so the message names exactly the view that broke the
    // chain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
