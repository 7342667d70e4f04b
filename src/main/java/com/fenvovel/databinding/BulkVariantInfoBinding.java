/*
 * Binds the views of the bulk_variant_info layout to typed final fields so callers can reach them
 * without repeated lookups. Callers obtain an instance from inflate, which builds the layout and
 * hands its root to bind, or from bind directly on a tree inflated elsewhere. bind constructs the
 * binding only after all nine child views are found, so a built instance never holds a null field.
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
import com.fenvovel.view.CustomEditText;

public final class BulkVariantInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so any other root class
     * fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCartVariantCross;

    @NonNull
    public final LinearLayout llQuantity;

    @NonNull
    public final LinearLayout llVariantCross;

    @NonNull
    public final View lowerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView tvPlus;

    /**
     * Typed as the app's own CustomEditText, so the layout must use that class at tv_quantity or
     * the cast in bind fails.
     */
    @NonNull
    public final CustomEditText tvQuantity;

    @NonNull
    public final View upperView;

    private BulkVariantInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCartVariantCross, @NonNull LinearLayout llQuantity,
            @NonNull LinearLayout llVariantCross, @NonNull View lowerView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvMinus, @NonNull TextView tvPlus,
            @NonNull CustomEditText tvQuantity, @NonNull View upperView) {
        this.rootView = rootView;
        this.imgCartVariantCross = imgCartVariantCross;
        this.llQuantity = llQuantity;
        this.llVariantCross = llVariantCross;
        this.lowerView = lowerView;
        this.progressBar = progressBar;
        this.tvMinus = tvMinus;
        this.tvPlus = tvPlus;
        this.tvQuantity = tvQuantity;
        this.upperView = upperView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BulkVariantInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BulkVariantInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params. Passing false and calling
        // addView separately leaves attaching to this method. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.bulk_variant_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BulkVariantInfoBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its resource name.
        int id;
        // Each step stores its id before searching, so a break leaves id holding the one that
        // failed. Breaking out of the block is the only path to the throw below.
        missingId: {
            id = R.id.img_cart_variant_cross;
            // findViewById searches rootView and its descendants. A view of another class at this
            // id throws ClassCastException here instead of breaking out.
            ImageView imgCartVariantCross = (ImageView) rootView.findViewById(id);
            if (imgCartVariantCross == null) {
                break missingId;
            }

            id = R.id.ll_quantity;
            LinearLayout llQuantity = (LinearLayout) rootView.findViewById(id);
            if (llQuantity == null) {
                break missingId;
            }

            id = R.id.ll_variant_cross;
            LinearLayout llVariantCross = (LinearLayout) rootView.findViewById(id);
            if (llVariantCross == null) {
                break missingId;
            }

            id = R.id.lower_view;
            // A plain View field needs no cast, so any view class at lower_view is accepted.
            View lowerView = rootView.findViewById(id);
            if (lowerView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_minus;
            TextView tvMinus = (TextView) rootView.findViewById(id);
            if (tvMinus == null) {
                break missingId;
            }

            id = R.id.tv_plus;
            TextView tvPlus = (TextView) rootView.findViewById(id);
            if (tvPlus == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            CustomEditText tvQuantity = (CustomEditText) rootView.findViewById(id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.upper_view;
            View upperView = rootView.findViewById(id);
            if (upperView == null) {
                break missingId;
            }

            return new BulkVariantInfoBinding((LinearLayout) rootView, imgCartVariantCross,
                    llQuantity, llVariantCross, lowerView, progressBar, tvMinus, tvPlus, tvQuantity,
                    upperView);
        }
        // Converts the failing integer id back to its package:type/entry name so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
