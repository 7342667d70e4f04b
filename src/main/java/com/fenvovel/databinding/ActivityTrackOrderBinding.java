/*
 * Binds the activity_track_order layout, whose RelativeLayout root is exposed both through getRoot
 * and the clMain field, plus one required separator view. inflate creates the tree and passes it
 * to bind. bind fails with a NullPointerException naming the separator id if that view is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityTrackOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout clMain;

    @NonNull
    public final View viewLayoutSeperator;

    private ActivityTrackOrderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
            @NonNull View viewLayoutSeperator) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.viewLayoutSeperator = viewLayoutSeperator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_track_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackOrderBinding bind(@NonNull View rootView) {
        // The root view itself is the clMain layout
        RelativeLayout clMain = (RelativeLayout) rootView;

        // With only one required lookup, a direct if replaces the labeled block the other bindings
        // use, and the error path is the same.
        int id = R.id.view_layout_seperator;
        View viewLayoutSeperator = rootView.findViewById(id);
        if (viewLayoutSeperator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityTrackOrderBinding((RelativeLayout) rootView, clMain,
                viewLayoutSeperator);
    }
}
