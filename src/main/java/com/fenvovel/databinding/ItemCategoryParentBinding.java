/*
 * Binds the item_category_parent layout, a RelativeLayout root holding left and right ImageViews
 * and a tvName TextView. inflate builds the tree and passes it to bind, which finds each child by
 * id in the order iv_left, iv_right, tv_name. It returns the binding only when all three exist and
 * otherwise throws, naming the first missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemCategoryParentBinding implements ViewBinding {

    @NotNull
    private final RelativeLayout rootView;

    @NotNull
    public final ImageView ivLeft;

    @NotNull
    public final ImageView ivRight;

    @NotNull
    public final TextView tvName;

    private ItemCategoryParentBinding(@NotNull RelativeLayout rootView, @NotNull ImageView ivLeft, @NotNull ImageView ivRight, @NotNull TextView tvName) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvName = tvName;
    }

    @Override
    @NotNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    @NotNull
    public static ItemCategoryParentBinding inflate(@NotNull LayoutInflater inflater) {
        // No parent, so root layout_ attributes are not resolved and nothing is attached.
        return ItemCategoryParentBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NotNull
    public static ItemCategoryParentBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.item_category_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemCategoryParentBinding.bind(root);
    }

    @NotNull
    public static ItemCategoryParentBinding bind(@NotNull View rootView) {
        int id;
        // A failed lookup breaks out with id holding the missing id; if iv_left and tv_name are
        // both absent, iv_left is reported.
        missingId:
        {
            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed.
            return new ItemCategoryParentBinding((RelativeLayout) rootView, ivLeft, ivRight, tvName);
        }

        // Converts the failed numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
