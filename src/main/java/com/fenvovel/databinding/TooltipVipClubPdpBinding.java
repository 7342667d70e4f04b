/*
 * Binds the tooltip_vip_club_pdp layout, a RelativeLayout root with an arrow, an ll_popup
 * container and two text views, msg and title. The inflate overloads create the tree and pass it
 * to bind, which looks the four children up by id in a fixed order. It throws NullPointerException
 * naming the first missing one, or else wraps all of them in an instance with final fields.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class TooltipVipClubPdpBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout arrow;
    @NonNull
    public final LinearLayout llPopup;
    @NonNull
    public final TextView msg;
    @NonNull
    public final TextView title;

    private TooltipVipClubPdpBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout arrow,
            @NonNull LinearLayout llPopup,
            @NonNull TextView msg,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.llPopup = llPopup;
        this.msg = msg;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TooltipVipClubPdpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no LayoutParams from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipVipClubPdpBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for LayoutParams; passing false keeps the
        // returned view as the new root, which bind needs.
        View root = inflater.inflate(R.layout.tooltip_vip_club_pdp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipVipClubPdpBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run in the order arrow, ll_popup, msg, title. Example: if only title is absent,
        // three lookups succeed, id becomes R.id.title and the exception names title.
        missingId: {
            id = R.id.arrow;
            RelativeLayout arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.ll_popup;
            LinearLayout llPopup = rootView.findViewById(id);
            if (llPopup == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = rootView.findViewById(id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new TooltipVipClubPdpBinding((RelativeLayout) rootView, arrow, llPopup, msg,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
