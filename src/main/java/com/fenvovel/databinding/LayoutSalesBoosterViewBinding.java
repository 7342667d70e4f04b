/*
 * Wraps the layout_sales_booster_view layout, whose LinearLayout root holds a CardView found by
 * the card_view ID. inflate inflates the layout, optionally attaches it to parent, and passes the
 * root to bind. bind checks that single child and throws a NullPointerException naming card_view
 * if it is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutSalesBoosterViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    private LayoutSalesBoosterViewBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSalesBoosterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalesBoosterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the returned view is the layout root; attaching, if requested,
        // happens in the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_sales_booster_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSalesBoosterViewBinding bind(@NonNull View rootView) {
        // A single required child, so a plain if stands in for the labelled block used where
        // several lookups share one error path.
        int id = R.id.card_view;
        // androidx CardView is a view type; if the view with this ID is another type, the cast
        // throws ClassCastException rather than the missing-view exception.
        CardView cardView = (CardView) rootView.findViewById(id);
        if (cardView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
        // after cardView was already found.
        return new LayoutSalesBoosterViewBinding((LinearLayout) rootView, cardView);
    }
}
