/*
 * Binds the item_bazooka layout, a LinearLayout root with three required children: a line view, a
 * point ImageView and a tv_status TextView. The inflate overloads produce the tree and pass it to
 * bind, which finds each child by id and throws if one is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemBazookaBinding implements ViewBinding {

    @NotNull
    private final LinearLayout rootView;

    @NotNull
    public final View line;

    @NotNull
    public final ImageView point;

    @NotNull
    public final TextView tvStatus;

    private ItemBazookaBinding(@NotNull LinearLayout rootView, @NotNull View line, @NotNull ImageView point, @NotNull TextView tvStatus) {
        this.rootView = rootView;
        this.line = line;
        this.point = point;
        this.tvStatus = tvStatus;
    }

    @Override
    @NotNull
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @NotNull
    public static ItemBazookaBinding inflate(@NotNull LayoutInflater inflater) {
        // No parent, so root layout_ attributes are not resolved and nothing is attached.
        return ItemBazookaBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NotNull
    public static ItemBazookaBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, goes to bind.
        View root = inflater.inflate(R.layout.item_bazooka, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemBazookaBinding.bind(root);
    }

    @NotNull
    public static ItemBazookaBinding bind(@NotNull View rootView) {
        int id;
        // A failed lookup breaks here with id holding the missing id; children are checked in the
        // order line, point, tv_status.
        missingId:
        {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.point;
            ImageView point = rootView.findViewById(id);
            if (point == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new ItemBazookaBinding((LinearLayout) rootView, line, point, tvStatus);
        }

        // Converts the failed numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
