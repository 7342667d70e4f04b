/*
 * Binds the activity_upload_courier layout, which has no id-bound child views here, so the binding
 * holds only its CoordinatorLayout root. inflate creates the tree and passes the root to bind,
 * which checks it for null and casts it.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityUploadCourierBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private ActivityUploadCourierBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadCourierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadCourierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upload_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadCourierBinding bind(@NonNull View rootView) {
        // No child lookups run here, so this check is what keeps a null root out of the binding;
        // the cast below would accept null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Requires the layout's top-level view to be a CoordinatorLayout, otherwise
        // ClassCastException.
        return new ActivityUploadCourierBinding((CoordinatorLayout) rootView);
    }
}
