/*
 * Wraps the layout_sales_booster layout, whose root LinearLayout also serves as llSaleBoosterMain.
 * bind performs no child lookups: it checks only that the root is non-null and is a LinearLayout.
 * inflate inflates the layout, optionally attaches it to parent, and passes its root to bind.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutSalesBoosterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSaleBoosterMain;

    private LayoutSalesBoosterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSaleBoosterMain) {
        this.rootView = rootView;
        this.llSaleBoosterMain = llSaleBoosterMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSalesBoosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalesBoosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sales_booster, parent, false);
        if (attachToParent) {
            // parent must be non-null here; the inflate call above always uses false so that
            // attaching happens only at this point.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSalesBoosterBinding bind(@NonNull View rootView) {
        // The only explicit check in bind. Since no child is looked up, the only other way bind
        // can fail is a ClassCastException when the root is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the main container.
        LinearLayout llSaleBoosterMain = (LinearLayout) rootView;

        // Both fields receive the same object, so llSaleBoosterMain and getRoot are
        // interchangeable.
        return new LayoutSalesBoosterBinding((LinearLayout) rootView, llSaleBoosterMain);
    }
}
