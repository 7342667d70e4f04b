/*
 * Binds the view_emi_table_row layout: a TableRow root holding an rb_emi_option radio button and
 * tv_installment and tv_interest text views. The inflate overloads create the row and pass it to
 * bind. bind finds the three views in order, throws NullPointerException with the resource name of
 * the first missing id, and otherwise returns a binding with all of them.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ViewEmiTableRowBinding implements ViewBinding {

    @NonNull
    private final TableRow rootView;
    @NonNull
    public final RadioButton rbEmiOption;
    @NonNull
    public final TextView tvInstallment;
    @NonNull
    public final TextView tvInterest;

    private ViewEmiTableRowBinding(
            @NonNull TableRow rootView,
            @NonNull RadioButton rbEmiOption,
            @NonNull TextView tvInstallment,
            @NonNull TextView tvInterest) {
        this.rootView = rootView;
        this.rbEmiOption = rbEmiOption;
        this.tvInstallment = tvInstallment;
        this.tvInterest = tvInterest;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewEmiTableRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmiTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams through the parent's
        // generateLayoutParams without attaching, and the returned view is the row itself.
        View root = inflater.inflate(R.layout.view_emi_table_row, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, where parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmiTableRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if tv_interest is missing, the first two lookups succeed, id ends as
        // R.id.tv_interest and the thrown message names it.
        missingId: {
            id = R.id.rb_emi_option;
            RadioButton rbEmiOption = rootView.findViewById(id);
            if (rbEmiOption == null) {
                break missingId;
            }

            id = R.id.tv_installment;
            TextView tvInstallment = rootView.findViewById(id);
            if (tvInstallment == null) {
                break missingId;
            }

            id = R.id.tv_interest;
            TextView tvInterest = rootView.findViewById(id);
            if (tvInterest == null) {
                break missingId;
            }

            // The root must be a TableRow, else ClassCastException.
            return new ViewEmiTableRowBinding((TableRow) rootView, rbEmiOption, tvInstallment,
                    tvInterest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
