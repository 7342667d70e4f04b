/*
 * Binds the small variant dialog layout, exposing its RelativeLayout root and one value label as
 * typed fields. bind performs a single lookup, and inflate always routes through bind. As a
 * result, a layout without tv_variant_value fails at inflation time with an exception naming that
 * ID.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutProductVariantDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlLayoutProductVariant;

    @NonNull
    public final TextView tvVariantValue;

    /**
     * bind passes the same object as both rootView and rlLayoutProductVariant.
     */
    private LayoutProductVariantDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlLayoutProductVariant, @NonNull TextView tvVariantValue) {
        this.rootView = rootView;
        this.rlLayoutProductVariant = rlLayoutProductVariant;
        this.tvVariantValue = tvVariantValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductVariantDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductVariantDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root, not parent, depends on attachToRoot being false here;
        // attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.layout_product_variant_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductVariantDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root without a lookup, so it cannot be null here; the cast throws
            // ClassCastException if the root is another type.
            RelativeLayout rlLayoutProductVariant = (RelativeLayout) rootView;

            id = R.id.tv_variant_value;
            TextView tvVariantValue = (TextView) rootView.findViewById(id);
            if (tvVariantValue == null) {
                break missingId;
            }

            return new LayoutProductVariantDialogBinding((RelativeLayout) rootView, rlLayoutProductVariant,
                    tvVariantValue);
        }
        // Only reached after the tv_variant_value lookup fails, so id always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
