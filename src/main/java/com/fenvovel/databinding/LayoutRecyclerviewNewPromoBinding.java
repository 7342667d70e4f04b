/*
 * Binds a promo list layout whose root is a CardView holding a RecyclerView. bind exposes the root
 * both through getRoot and as cardView. It looks up only the RecyclerView and throws with its
 * resource name if that view is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRecyclerviewNewPromoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as the root view, unlike the full-width layout, where the card is a child found
     * by ID.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView customRecyclerView;

    private LayoutRecyclerviewNewPromoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull RecyclerView customRecyclerView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.customRecyclerView = customRecyclerView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerviewNewPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerviewNewPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the CardView root itself because attachToRoot is false; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_recyclerview_new_promo, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerviewNewPromoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast without a presence check since the root is given; a root of another type throws
            // ClassCastException before any lookup.
            CardView cardView = (CardView) rootView;

            id = R.id.customRecyclerView;
            RecyclerView customRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (customRecyclerView == null) {
                break missingId;
            }

            return new LayoutRecyclerviewNewPromoBinding((CardView) rootView, cardView, customRecyclerView);
        }
        // Reached only when customRecyclerView is not found, so id always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
