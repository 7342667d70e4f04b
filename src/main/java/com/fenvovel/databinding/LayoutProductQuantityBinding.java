/*
 * Binds the product quantity layout, exposing its editable value field, minus and plus icons,
 * minimum-quantity label and variant label as typed fields on a LinearLayout root. inflate loads
 * the layout and always calls bind. bind looks up the five children in a fixed order and throws on
 * the first one that is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * The fields are final and set only by the private constructor, so a bound instance always points
 * at the views of one inflated layout.
 */
public final class LayoutProductQuantityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etVariantValue;

    @NonNull
    public final ImageView imgMinus;

    @NonNull
    public final ImageView imgPlus;

    @NonNull
    public final TextView tvMinQty;

    @NonNull
    public final TextView tvVariantName;

    private LayoutProductQuantityBinding(@NonNull LinearLayout rootView, @NonNull EditText etVariantValue,
            @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull TextView tvMinQty,
            @NonNull TextView tvVariantName) {
        this.rootView = rootView;
        this.etVariantValue = etVariantValue;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
        this.tvMinQty = tvMinQty;
        this.tvVariantName = tvVariantName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root rather than parent; parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.layout_product_quantity, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is then called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductQuantityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, so if both img_minus and img_plus are absent the error
        // names img_minus only.
        missingId: {
            id = R.id.et_variant_value;
            EditText etVariantValue = (EditText) rootView.findViewById(id);
            if (etVariantValue == null) {
                break missingId;
            }

            id = R.id.img_minus;
            ImageView imgMinus = (ImageView) rootView.findViewById(id);
            if (imgMinus == null) {
                break missingId;
            }

            id = R.id.img_plus;
            ImageView imgPlus = (ImageView) rootView.findViewById(id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.tv_min_qty;
            TextView tvMinQty = (TextView) rootView.findViewById(id);
            if (tvMinQty == null) {
                break missingId;
            }

            id = R.id.tv_variant_name;
            TextView tvVariantName = (TextView) rootView.findViewById(id);
            if (tvVariantName == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other type throws
            // ClassCastException here.
            return new LayoutProductQuantityBinding((LinearLayout) rootView, etVariantValue, imgMinus, imgPlus,
                    tvMinQty, tvVariantName);
        }
        // id still holds the failed lookup's ID because every break follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
