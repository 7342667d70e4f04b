/*
 * Binds the product variant layout, exposing a horizontal scroller with its inner linear row, a
 * colour-palette icon, a size-chart label, and the variant name and value labels, all on a
 * RelativeLayout root. inflate loads the layout and passes its root to bind. bind finds each
 * required child by ID and stops at the first absent one with an exception naming it. Otherwise
 * bind calls the private constructor with every reference.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Once constructed, every public field is non-null, so callers can use them without checks.
 */
public final class LayoutProductVariantBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HorizontalScrollView hsvVariants;

    @NonNull
    public final ImageView ivColorPalette;

    /**
     * Same object as the root view; bind takes it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final RelativeLayout llLayoutProductVariant;

    @NonNull
    public final LinearLayout llVarients;

    @NonNull
    public final TextView tvSizeChart;

    @NonNull
    public final TextView tvVariantName;

    @NonNull
    public final TextView tvVariantValue;

    private LayoutProductVariantBinding(@NonNull RelativeLayout rootView,
            @NonNull HorizontalScrollView hsvVariants, @NonNull ImageView ivColorPalette,
            @NonNull RelativeLayout llLayoutProductVariant, @NonNull LinearLayout llVarients,
            @NonNull TextView tvSizeChart, @NonNull TextView tvVariantName, @NonNull TextView tvVariantValue) {
        this.rootView = rootView;
        this.hsvVariants = hsvVariants;
        this.ivColorPalette = ivColorPalette;
        this.llLayoutProductVariant = llLayoutProductVariant;
        this.llVarients = llVarients;
        this.tvSizeChart = tvSizeChart;
        this.tvVariantName = tvVariantName;
        this.tvVariantValue = tvVariantValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductVariantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root itself, which bind
        // requires, while parent still shapes its layout params.
        View root = inflater.inflate(R.layout.layout_product_variant, parent, false);
        // parent must be non-null when attachToParent is true, since addView is then invoked on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductVariantBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labelled block skips the return and falls through to the exception
        // below.
        missingId: {
            id = R.id.hsv_variants;
            HorizontalScrollView hsvVariants = (HorizontalScrollView) rootView.findViewById(id);
            if (hsvVariants == null) {
                break missingId;
            }

            id = R.id.iv_color_palette;
            ImageView ivColorPalette = (ImageView) rootView.findViewById(id);
            if (ivColorPalette == null) {
                break missingId;
            }

            // Needs no presence check because the root is given; a root that is not a
            // RelativeLayout throws ClassCastException.
            RelativeLayout llLayoutProductVariant = (RelativeLayout) rootView;

            // findViewById searches the root and all its descendants, so ll_varients is found even
            // when it sits inside hsv_variants.
            id = R.id.ll_varients;
            LinearLayout llVarients = (LinearLayout) rootView.findViewById(id);
            if (llVarients == null) {
                break missingId;
            }

            id = R.id.tv_size_chart;
            TextView tvSizeChart = (TextView) rootView.findViewById(id);
            if (tvSizeChart == null) {
                break missingId;
            }

            id = R.id.tv_variant_name;
            TextView tvVariantName = (TextView) rootView.findViewById(id);
            if (tvVariantName == null) {
                break missingId;
            }

            id = R.id.tv_variant_value;
            TextView tvVariantValue = (TextView) rootView.findViewById(id);
            if (tvVariantValue == null) {
                break missingId;
            }

            return new LayoutProductVariantBinding((RelativeLayout) rootView, hsvVariants, ivColorPalette,
                    llLayoutProductVariant, llVarients, tvSizeChart, tvVariantName, tvVariantValue);
        }
        // Builds the message from the resource name of the last ID tried, for example
        // tv_size_chart when that label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
