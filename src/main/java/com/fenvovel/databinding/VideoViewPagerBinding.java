/*
 * Binds the video_view_pager layout, which is one ImageView used as its own root. bind performs no
 * lookups; it null-checks the view, casts it, and passes that same object as both root and
 * viewPagerIndicatorUnselected.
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

public final class VideoViewPagerBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView viewPagerIndicatorUnselected;

    private VideoViewPagerBinding(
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
    public static VideoViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached only by the check below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.video_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoViewPagerBinding bind(@NonNull View rootView) {
        // A null would get through both casts, so it is rejected here with the message rootView
        // before it reaches the fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not an ImageView.
        ImageView viewPagerIndicatorUnselected = (ImageView) rootView;

        return new VideoViewPagerBinding((ImageView) rootView, viewPagerIndicatorUnselected);
    }
}
