/*
 * Binds item_category_child, a layout that is one TextView. That view serves as both the root and
 * tvName, so bind needs no id lookups.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class ItemCategoryChildBinding implements ViewBinding {

    @NotNull
    private final TextView rootView;

    @NotNull
    public final TextView tvName;

    private ItemCategoryChildBinding(@NotNull TextView rootView, @NotNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NotNull
    public TextView getRoot() {
        return this.rootView;
    }


    @NotNull
    public static ItemCategoryChildBinding inflate(@NotNull LayoutInflater inflater) {
        return ItemCategoryChildBinding.inflate(inflater, null, false);
    }

    @NotNull
    public static ItemCategoryChildBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemCategoryChildBinding.bind(root);
    }

    @NotNull
    public static ItemCategoryChildBinding bind(@NotNull View rootView) {
        // Fails fast with a NullPointerException whose message is "rootView" instead of a bare
        // failure on the cast.
        Objects.requireNonNull(rootView, "rootView");

        // The same TextView fills both fields; a root of any other class throws
        // ClassCastException.
        return new ItemCategoryChildBinding((TextView) rootView, (TextView) rootView);
    }

}
