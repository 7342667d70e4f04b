/*
 * Wraps the layout_rv_product_items layout, whose root is a HorizontalScrollView holding a
 * LinearLayout found by ID as gallery. inflate inflates the layout, optionally attaches it to
 * parent, and hands the root to bind, which checks the one required child before building the
 * instance.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRvProductItemsBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final LinearLayout gallery;

    private LayoutRvProductItemsBinding(@NonNull HorizontalScrollView rootView,
            @NonNull LinearLayout gallery) {
        this.rootView = rootView;
        this.gallery = gallery;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvProductItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvProductItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rv_product_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvProductItemsBinding bind(@NonNull View rootView) {
        // Only one view is required, so a plain if replaces the labelled block used where several
        // lookups share one error path.
        int id = R.id.gallery;
        LinearLayout gallery = (LinearLayout) rootView.findViewById(id);
        if (gallery == null) {
            // Turns the numeric ID into its resource name so the exception message identifies the
            // view that is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a HorizontalScrollView, or the cast throws ClassCastException even
        // though gallery was found.
        return new LayoutRvProductItemsBinding((HorizontalScrollView) rootView, gallery);
    }
}
