/*
 * Binds a full-width list layout: a LinearLayout root containing a CardView and a RecyclerView,
 * with the root also exposed as llMain. inflate loads the layout and defers to bind. bind looks up
 * the card first and the list second, and throws on the first that is missing.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRecyclerviewFullWidthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Reached by findViewById from the root, so it is found whether it is a direct child or nested
     * inside the card.
     */
    @NonNull
    public final RecyclerView customRecyclerView;

    @NonNull
    public final LinearLayout llMain;

    private LayoutRecyclerviewFullWidthBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull RecyclerView customRecyclerView, @NonNull LinearLayout llMain) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.customRecyclerView = customRecyclerView;
        this.llMain = llMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerviewFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerviewFullWidthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind expects.
        View root = inflater.inflate(R.layout.layout_recyclerview_full_width, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerviewFullWidthBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // card_view is checked before customRecyclerView, so when both are missing the error
            // names card_view.
            id = R.id.card_view;
            CardView cardView = (CardView) rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.customRecyclerView;
            RecyclerView customRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (customRecyclerView == null) {
                break missingId;
            }

            // No lookup: llMain is the root itself, cast to LinearLayout.
            LinearLayout llMain = (LinearLayout) rootView;

            return new LayoutRecyclerviewFullWidthBinding((LinearLayout) rootView, cardView, customRecyclerView,
                    llMain);
        }
        // id holds whichever of the two lookups failed, because each break happens right after its
        // own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
