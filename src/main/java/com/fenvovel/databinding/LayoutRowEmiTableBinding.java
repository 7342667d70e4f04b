/*
 * Wraps a TableRow with four text cells, tv_emi_installments, tv_emi_intrestrate, tv_emi_tenure
 * and tv_emi_total_money. inflate creates the row and forwards it to bind, which finds each cell
 * by ID. bind either returns a binding holding all four cells or throws, naming the first ID that
 * could not be found.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Fields are final and set once in the private constructor, so a binding always points at the
 * views of the row it was built from.
 */
public final class LayoutRowEmiTableBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvEmiInstallments;

  @NonNull
  public final TextView tvEmiIntrestrate;

  @NonNull
  public final TextView tvEmiTenure;

  @NonNull
  public final TextView tvEmiTotalMoney;

  private LayoutRowEmiTableBinding(@NonNull TableRow rootView,
      @NonNull TextView tvEmiInstallments, @NonNull TextView tvEmiIntrestrate,
      @NonNull TextView tvEmiTenure, @NonNull TextView tvEmiTotalMoney) {
    this.rootView = rootView;
    this.tvEmiInstallments = tvEmiInstallments;
    this.tvEmiIntrestrate = tvEmiIntrestrate;
    this.tvEmiTenure = tvEmiTenure;
    this.tvEmiTotalMoney = tvEmiTotalMoney;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowEmiTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowEmiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the row parent-derived layout params.
    // When attachToParent is true, addView appends the row after the parent's existing children.
    View root = inflater.inflate(R.layout.layout_row_emi_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowEmiTableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the row and all its descendants, so a cell need not be a direct
      // child of the TableRow.
      TextView tvEmiInstallments = rootView.findViewById(R.id.tv_emi_installments);
      if (tvEmiInstallments == null) {
        id = R.id.tv_emi_installments;
        break missingId;
      }
      TextView tvEmiIntrestrate = rootView.findViewById(R.id.tv_emi_intrestrate);
      if (tvEmiIntrestrate == null) {
        id = R.id.tv_emi_intrestrate;
        break missingId;
      }
      TextView tvEmiTenure = rootView.findViewById(R.id.tv_emi_tenure);
      if (tvEmiTenure == null) {
        id = R.id.tv_emi_tenure;
        break missingId;
      }
      TextView tvEmiTotalMoney = rootView.findViewById(R.id.tv_emi_total_money);
      if (tvEmiTotalMoney == null) {
        id = R.id.tv_emi_total_money;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a TableRow.
      return new LayoutRowEmiTableBinding((TableRow) rootView, tvEmiInstallments, tvEmiIntrestrate,
          tvEmiTenure, tvEmiTotalMoney);
    }
    // Example: if tv_emi_tenure is missing, id was set to R.id.tv_emi_tenure before the break, and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
