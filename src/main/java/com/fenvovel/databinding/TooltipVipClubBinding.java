/*
 * Binds the tooltip_vip_club layout: a RelativeLayout root holding an arrow RelativeLayout and a
 * tv_info text view. inflate builds the tree without letting the inflater attach it, adds it to
 * parent itself when asked, and passes it to bind, which fails with NullPointerException naming
 * the first absent child.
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

public final class TooltipVipClubBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout arrow;
    @NonNull
    public final TextView tvInfo;

    private TooltipVipClubBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout arrow,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TooltipVipClubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipVipClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tooltip_vip_club, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipVipClubBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // arrow is looked up before tv_info, so when both are absent the exception names arrow
        // only.
        missingId: {
            id = R.id.arrow;
            RelativeLayout arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root passed in is not a
            // RelativeLayout.
            return new TooltipVipClubBinding((RelativeLayout) rootView, arrow, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
