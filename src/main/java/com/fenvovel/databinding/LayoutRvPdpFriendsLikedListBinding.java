/*
 * Binds the layout_rv_pdp_friends_liked_list layout, which has a RelativeLayout root and two
 * TextViews found by ID. inflate inflates the layout, optionally attaches it to parent, and then
 * calls bind. bind either returns a binding with both views set or throws a NullPointerException
 * naming the first ID that could not be found.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRvPdpFriendsLikedListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailIcon;

    private LayoutRvPdpFriendsLikedListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvEmail, @NonNull TextView tvEmailIcon) {
        this.rootView = rootView;
        this.tvEmail = tvEmail;
        this.tvEmailIcon = tvEmailIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvPdpFriendsLikedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvPdpFriendsLikedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that parent only provides layout params; attaching is left to the
        // explicit addView below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_rv_pdp_friends_liked_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvPdpFriendsLikedListBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // tv_email is checked first, so if both views are absent, the error names tv_email.
            id = R.id.tv_email;
            TextView tvEmail = (TextView) rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_email_icon;
            TextView tvEmailIcon = (TextView) rootView.findViewById(id);
            if (tvEmailIcon == null) {
                break missingId;
            }

            // The cast requires the root view to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new LayoutRvPdpFriendsLikedListBinding((RelativeLayout) rootView, tvEmail,
                    tvEmailIcon);
        }
        // id still holds the ID whose lookup returned null, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
