/*
 * Binds the views of the item_address_book layout to typed final fields. The inflate overloads
 * load the layout and call bind. bind finds thirteen child IDs under the root in a fixed order and
 * passes them, with the root cast to LinearLayout, to the private constructor. The first absent ID
 * aborts binding with an exception naming it, so a returned instance has every field set.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemAddressBookBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llEligible;

  /**
   * Typed as RadioButton, so the rb_address entry must be a RadioButton or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RadioButton rbAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressEligible;

  @NonNull
  public final TextView tvAddressNotEligible;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  /**
   * Named view and bound to R.id.view; typed RelativeLayout, so that layout entry must be a
   * RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout view;

  /**
   * Private so instances are built only by bind after every lookup has succeeded; each reference
   * is stored unchanged.
   */
  private ItemAddressBookBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View lineBottom, @NonNull LinearLayout llBtn, @NonNull LinearLayout llEligible,
      @NonNull RadioButton rbAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressEligible, @NonNull TextView tvAddressNotEligible,
      @NonNull TextView tvAddressType, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.line = line;
    this.lineBottom = lineBottom;
    this.llBtn = llBtn;
    this.llEligible = llEligible;
    this.rbAddress = rbAddress;
    this.tvAddress = tvAddress;
    this.tvAddressEligible = tvAddressEligible;
    this.tvAddressNotEligible = tvAddressNotEligible;
    this.tvAddressType = tvAddressType;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot create layout params for the root, so its layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is returned unattached, so
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    // A break is the only way to reach the exception; full success returns inside the block. If
    // line and line_bottom are found but ll_btn is not, id is left at R.id.ll_btn and the ten
    // later lookups are skipped.
    missingId: {
      id = R.id.line;
      // The plain View type accepts any widget under this ID, so only absence can fail here, not a
      // type mismatch.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_eligible;
      LinearLayout llEligible = rootView.findViewById(id);
      if (llEligible == null) {
        break missingId;
      }

      id = R.id.rb_address;
      RadioButton rbAddress = rootView.findViewById(id);
      if (rbAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressEligible;
      TextView tvAddressEligible = rootView.findViewById(id);
      if (tvAddressEligible == null) {
        break missingId;
      }

      id = R.id.tv_addressNotEligible;
      TextView tvAddressNotEligible = rootView.findViewById(id);
      if (tvAddressNotEligible == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = rootView.findViewById(id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast then requires the layout root to be
      // a LinearLayout.
      return new ItemAddressBookBinding((LinearLayout) rootView, line, lineBottom, llBtn,
          llEligible, rbAddress, tvAddress, tvAddressEligible, tvAddressNotEligible, tvAddressType,
          tvDelete, tvEdit, tvName, view);
    }
    // Turns the numeric ID into its full resource name so the message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only for the first missing view, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
