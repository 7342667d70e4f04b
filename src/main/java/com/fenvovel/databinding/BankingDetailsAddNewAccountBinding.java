/*
 * Holds typed references to the views of the banking_details_add_new_account layout, whose root
 * must be a ScrollView. Either inflate overload builds the tree and passes the root to bind. bind
 * looks up fourteen children by id in a fixed order, and either passes them all to the private
 * constructor or throws a NullPointerException naming the first id it could not find. Because
 * every field is final and set only after all lookups succeed, a binding never holds a partial set
 * of views.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class BankingDetailsAddNewAccountBinding implements ViewBinding {
  /**
   * The ScrollView bind received; getRoot returns it, and it is not looked up by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBankingdetailsAddaccount;

  @NonNull
  public final CheckBox checkboxBankingdetailsTnc;

  @NonNull
  public final EditText etAccountHolderName;

  @NonNull
  public final EditText etBankaccountnumber;

  @NonNull
  public final EditText etConfirmBankaccountnumber;

  @NonNull
  public final EditText etEnterIfsc;

  @NonNull
  public final TextView findIfsc;

  /**
   * Found by its own id like the other children, not taken from the root, so it is a separate view
   * from rootView.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextInputLayout tilAccountHolderName;

  @NonNull
  public final TextInputLayout tilBankacccountnumber;

  @NonNull
  public final TextInputLayout tilCheckboxBankingdetailsTnc;

  @NonNull
  public final TextInputLayout tilConfirmBankacccountnumber;

  @NonNull
  public final TextInputLayout tilEnterIfsc;

  @NonNull
  public final TextView tvBankingdetailsTnc;

  /**
   * Private, so instances exist only after bind has found every view; each argument is stored
   * unchanged.
   */
  private BankingDetailsAddNewAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnBankingdetailsAddaccount, @NonNull CheckBox checkboxBankingdetailsTnc,
      @NonNull EditText etAccountHolderName, @NonNull EditText etBankaccountnumber,
      @NonNull EditText etConfirmBankaccountnumber, @NonNull EditText etEnterIfsc,
      @NonNull TextView findIfsc, @NonNull RelativeLayout rl,
      @NonNull TextInputLayout tilAccountHolderName, @NonNull TextInputLayout tilBankacccountnumber,
      @NonNull TextInputLayout tilCheckboxBankingdetailsTnc,
      @NonNull TextInputLayout tilConfirmBankacccountnumber, @NonNull TextInputLayout tilEnterIfsc,
      @NonNull TextView tvBankingdetailsTnc) {
    this.rootView = rootView;
    this.btnBankingdetailsAddaccount = btnBankingdetailsAddaccount;
    this.checkboxBankingdetailsTnc = checkboxBankingdetailsTnc;
    this.etAccountHolderName = etAccountHolderName;
    this.etBankaccountnumber = etBankaccountnumber;
    this.etConfirmBankaccountnumber = etConfirmBankaccountnumber;
    this.etEnterIfsc = etEnterIfsc;
    this.findIfsc = findIfsc;
    this.rl = rl;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilBankacccountnumber = tilBankacccountnumber;
    this.tilCheckboxBankingdetailsTnc = tilCheckboxBankingdetailsTnc;
    this.tilConfirmBankacccountnumber = tilConfirmBankacccountnumber;
    this.tilEnterIfsc = tilEnterIfsc;
    this.tvBankingdetailsTnc = tvBankingdetailsTnc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no LayoutParams from
   * a container.
   */
  @NonNull
  public static BankingDetailsAddNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankingDetailsAddNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // LayoutParams; the attach happens below, and only when asked.
    View root = inflater.inflate(R.layout.banking_details_add_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so freshly inflated trees get the same checks as trees
    // bound directly.
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as it holds all fourteen ids and its root is a
   * ScrollView.
   */
  @NonNull
  public static BankingDetailsAddNewAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      // id is assigned before each findViewById so that a break leaves it naming exactly the view
      // that was not found.
      id = R.id.btn_bankingdetails_addaccount;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type, so a view with the right id but the wrong class throws ClassCastException instead of
      // breaking out.
      TextView btnBankingdetailsAddaccount = rootView.findViewById(id);
      if (btnBankingdetailsAddaccount == null) {
        break missingId;
      }

      id = R.id.checkbox_bankingdetails_tnc;
      CheckBox checkboxBankingdetailsTnc = rootView.findViewById(id);
      if (checkboxBankingdetailsTnc == null) {
        break missingId;
      }

      id = R.id.et_account_holder_name;
      EditText etAccountHolderName = rootView.findViewById(id);
      if (etAccountHolderName == null) {
        break missingId;
      }

      id = R.id.et_bankaccountnumber;
      EditText etBankaccountnumber = rootView.findViewById(id);
      if (etBankaccountnumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_bankaccountnumber;
      EditText etConfirmBankaccountnumber = rootView.findViewById(id);
      if (etConfirmBankaccountnumber == null) {
        break missingId;
      }

      id = R.id.et_enter_ifsc;
      EditText etEnterIfsc = rootView.findViewById(id);
      if (etEnterIfsc == null) {
        break missingId;
      }

      id = R.id.find_ifsc;
      TextView findIfsc = rootView.findViewById(id);
      if (findIfsc == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.til_account_holder_name;
      TextInputLayout tilAccountHolderName = rootView.findViewById(id);
      if (tilAccountHolderName == null) {
        break missingId;
      }

      id = R.id.til_bankacccountnumber;
      TextInputLayout tilBankacccountnumber = rootView.findViewById(id);
      if (tilBankacccountnumber == null) {
        break missingId;
      }

      id = R.id.til_checkbox_bankingdetails_tnc;
      TextInputLayout tilCheckboxBankingdetailsTnc = rootView.findViewById(id);
      if (tilCheckboxBankingdetailsTnc == null) {
        break missingId;
      }

      id = R.id.til_confirm_bankacccountnumber;
      TextInputLayout tilConfirmBankacccountnumber = rootView.findViewById(id);
      if (tilConfirmBankacccountnumber == null) {
        break missingId;
      }

      id = R.id.til_enter_ifsc;
      TextInputLayout tilEnterIfsc = rootView.findViewById(id);
      if (tilEnterIfsc == null) {
        break missingId;
      }

      id = R.id.tv_bankingdetails_tnc;
      TextView tvBankingdetailsTnc = rootView.findViewById(id);
      if (tvBankingdetailsTnc == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup has succeeded, so a root of another type
      // passes all fourteen lookups and then fails here with ClassCastException.
      return new BankingDetailsAddNewAccountBinding((ScrollView) rootView,
          btnBankingdetailsAddaccount, checkboxBankingdetailsTnc, etAccountHolderName,
          etBankaccountnumber, etConfirmBankaccountnumber, etEnterIfsc, findIfsc, rl,
          tilAccountHolderName, tilBankacccountnumber, tilCheckboxBankingdetailsTnc,
          tilConfirmBankacccountnumber, tilEnterIfsc, tvBankingdetailsTnc);
    }
    // getResourceName gives the id's package:type/entry name; for example, if the first four views
    // are found but et_enter_ifsc is missing, id holds R.id.et_enter_ifsc, and the message ends
    // with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; the lookups after it never run, so
    // fixing one missing id may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
