/*
 * Binds the activity_successfully_verified layout. inflate creates the tree and passes its root to
 * bind, which checks for the toolbar include, four text views and a separator view, then builds
 * the binding. The toolbar is the one nested binding here: its view is wrapped by
 * LayoutToolbarBinding before the other lookups run, so the field exposes that binding rather than
 * a raw view. A missing required view ends in a NullPointerException naming its resource id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivitySuccessfullyVerifiedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvCongratulation;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvMessage1;

    @NonNull
    public final TextView tvMessage2;

    /**
     * Typed as plain View because bind does no cast for it, so any view type under that id is
     * accepted.
     */
    @NonNull
    public final View viewLayoutSeperator;

    private ActivitySuccessfullyVerifiedBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvCongratulation,
            @NonNull TextView tvContinue, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2,
            @NonNull View viewLayoutSeperator) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvCongratulation = tvCongratulation;
        this.tvContinue = tvContinue;
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
        this.viewLayoutSeperator = viewLayoutSeperator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuccessfullyVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuccessfullyVerifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off so the inflated root is returned for bind; parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_successfully_verified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuccessfullyVerifiedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name
        int id;
        // Breaking out skips the return and reaches the throw with id naming the first lookup that
        // found nothing.
        missingId: {
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Bound as soon as the toolbar view is found, before the remaining lookups; the stored
            // field is this nested binding, not the raw view.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tv_congratulation;
            TextView tvCongratulation = (TextView) rootView.findViewById(id);
            if (tvCongratulation == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = (TextView) rootView.findViewById(id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_message1;
            TextView tvMessage1 = (TextView) rootView.findViewById(id);
            if (tvMessage1 == null) {
                break missingId;
            }

            id = R.id.tv_message2;
            TextView tvMessage2 = (TextView) rootView.findViewById(id);
            if (tvMessage2 == null) {
                break missingId;
            }

            id = R.id.view_layout_seperator;
            View viewLayoutSeperator = rootView.findViewById(id);
            if (viewLayoutSeperator == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a LinearLayout.
            return new ActivitySuccessfullyVerifiedBinding((LinearLayout) rootView, binding_toolbar,
                    tvCongratulation, tvContinue, tvMessage1, tvMessage2, viewLayoutSeperator);
        }
        // Example: when only tv_continue is absent, id holds R.id.tv_continue, so the message
        // names tv_continue; tv_message1 and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
