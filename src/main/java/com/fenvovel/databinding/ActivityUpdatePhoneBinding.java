/*
 * Binds the activity_update_phone layout. inflate creates the tree, and bind resolves the phone
 * EditText and its TextInputLayout, the toolbar include, two text views and a separator before
 * building the binding. The toolbar view is wrapped by LayoutToolbarBinding during bind, so
 * callers reach its children through the nested binding. Lookups run in a fixed order, and the
 * first missing view aborts binding with a NullPointerException naming its id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * etUpdatePhone and tilUpdatePhone are found independently by id; bind does not check that one
     * sits inside the other.
     */
    @NonNull
    public final EditText etUpdatePhone;

    @NonNull
    public final TextInputLayout tilUpdatePhone;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvUpdatePhone;

    @NonNull
    public final View viewLayoutSeperator;

    private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etUpdatePhone, @NonNull TextInputLayout tilUpdatePhone,
            @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvSkip,
            @NonNull TextView tvUpdatePhone, @NonNull View viewLayoutSeperator) {
        this.rootView = rootView;
        this.etUpdatePhone = etUpdatePhone;
        this.tilUpdatePhone = tilUpdatePhone;
        this.toolbar = toolbar;
        this.tvSkip = tvSkip;
        this.tvUpdatePhone = tvUpdatePhone;
        this.viewLayoutSeperator = viewLayoutSeperator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left off so the inflater returns the new root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name
        int id;
        // A break jumps past the return to the throw, with id still naming the lookup that failed.
        missingId: {
            id = R.id.et_update_phone;
            EditText etUpdatePhone = (EditText) rootView.findViewById(id);
            if (etUpdatePhone == null) {
                break missingId;
            }

            id = R.id.til_update_phone;
            TextInputLayout tilUpdatePhone = (TextInputLayout) rootView.findViewById(id);
            if (tilUpdatePhone == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapped immediately after the toolbar view is found; the field holds this nested
            // binding, not the view itself.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tv_skip;
            TextView tvSkip = (TextView) rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_update_phone;
            TextView tvUpdatePhone = (TextView) rootView.findViewById(id);
            if (tvUpdatePhone == null) {
                break missingId;
            }

            id = R.id.view_layout_seperator;
            View viewLayoutSeperator = rootView.findViewById(id);
            if (viewLayoutSeperator == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a LinearLayout.
            return new ActivityUpdatePhoneBinding((LinearLayout) rootView, etUpdatePhone,
                    tilUpdatePhone, binding_toolbar, tvSkip, tvUpdatePhone, viewLayoutSeperator);
        }
        // Example: if til_update_phone is absent, et_update_phone has already been found, id holds
        // R.id.til_update_phone and the message names it; the toolbar and later views are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
