/*
 * Binds a layout made of a LinearLayout root holding a RecyclerView. bind needs only one lookup,
 * customRecyclerView, and exposes the root twice, through getRoot and through llMain.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRecyclerviewFullWidth96Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView customRecyclerView;

    /**
     * Same object as the root; no separate view is looked up for it.
     */
    @NonNull
    public final LinearLayout llMain;

    private LayoutRecyclerviewFullWidth96Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView customRecyclerView, @NonNull LinearLayout llMain) {
        this.rootView = rootView;
        this.customRecyclerView = customRecyclerView;
        this.llMain = llMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerviewFullWidth96Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerviewFullWidth96Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // keeping the inflated root as the return value.
        View root = inflater.inflate(R.layout.layout_recyclerview_full_width_96, parent, false);
        // When attachToParent is true, parent must not be null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerviewFullWidth96Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id.customRecyclerView must match the ID in the layout exactly as written, in camel
            // case.
            id = R.id.customRecyclerView;
            RecyclerView customRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (customRecyclerView == null) {
                break missingId;
            }

            LinearLayout llMain = (LinearLayout) rootView;

            return new LayoutRecyclerviewFullWidth96Binding((LinearLayout) rootView, customRecyclerView, llMain);
        }
        // Reached only when customRecyclerView is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
