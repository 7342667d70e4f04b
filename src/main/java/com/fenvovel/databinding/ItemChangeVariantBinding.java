/*
 * Binds the item_change_variant layout, a RelativeLayout root holding two text views. bind casts
 * the root first, then finds tv_change_text and tv_variant_name by id. The root itself fills both
 * the root and llItem.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemChangeVariantBinding implements ViewBinding {

    @NotNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by id: bind passes the root RelativeLayout, so this field and getRoot are one
     * object.
     */
    @NotNull
    public final RelativeLayout llItem;

    @NotNull
    public final TextView tvChangeText;

    @NotNull
    public final TextView tvVariantName;

    private ItemChangeVariantBinding(@NotNull RelativeLayout rootView, @NotNull RelativeLayout llItem, @NotNull TextView tvChangeText, @NotNull TextView tvVariantName) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.tvChangeText = tvChangeText;
        this.tvVariantName = tvVariantName;
    }

    @Override
    @NotNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    @NotNull
    public static ItemChangeVariantBinding inflate(@NotNull LayoutInflater inflater) {
        return ItemChangeVariantBinding.inflate(inflater, null, false);
    }

    @NotNull
    public static ItemChangeVariantBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, reaches bind; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_change_variant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemChangeVariantBinding.bind(root);
    }

    @NotNull
    public static ItemChangeVariantBinding bind(@NotNull View rootView) {
        // View id
        int id;
        // The cast comes before any lookup, so a non-RelativeLayout root fails with
        // ClassCastException even when both children exist.
        RelativeLayout root = (RelativeLayout) rootView;

        // A failed lookup breaks here with id set to the missing id; tv_change_text is checked
        // before tv_variant_name.
        missingId:
        {
            id = R.id.tv_change_text;
            TextView tvChangeText = rootView.findViewById(id);
            if (tvChangeText == null) {
                break missingId;
            }

            id = R.id.tv_variant_name;
            TextView tvVariantName = rootView.findViewById(id);
            if (tvVariantName == null) {
                break missingId;
            }

            // The root appears twice, as the binding root and as llItem.
            return new ItemChangeVariantBinding(root, root, tvChangeText, tvVariantName);
        }

        // Reached only through a break; getResourceName gives the readable name of the missing id
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
