/*
 * Binds the unselected_view_pager_indicator layout, which is a single ImageView. bind does no id
 * lookups: it casts the root and stores it twice, so getRoot and viewPagerIndicatorUnselected
 * return the same object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class UnselectedViewPagerIndicatorBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView viewPagerIndicatorUnselected;

    private UnselectedViewPagerIndicatorBinding(
            @NonNull ImageView rootView,
            @NonNull ImageView viewPagerIndicatorUnselected) {
        this.rootView = rootView;
        this.viewPagerIndicatorUnselected = viewPagerIndicatorUnselected;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UnselectedViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnselectedViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching, when requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.unselected_view_pager_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnselectedViewPagerIndicatorBinding bind(@NonNull View rootView) {
        // A null would pass both casts, since casting null succeeds, and be stored in both fields;
        // the guard rejects it with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView viewPagerIndicatorUnselected = (ImageView) rootView;

        return new UnselectedViewPagerIndicatorBinding((ImageView) rootView,
                viewPagerIndicatorUnselected);
    }
}
