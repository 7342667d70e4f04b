/*
 * Binds the item_bell_notification layout, whose root is a RelativeLayout, holding a product image
 * and four text views. inflate creates the tree from the layout and passes it to bind, which looks
 * up each child by id, in a fixed order, and builds the binding only when all five are found.
 * Otherwise it throws with the resource name of the first missing one. Fields are final and set
 * once in the private constructor.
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

public final class ItemBellNotificationBinding implements ViewBinding {

    @NotNull
    private final RelativeLayout rootView;

    @NotNull
    public final ImageView ivProduct;

    @NotNull
    public final TextView tvBuyNow;

    @NotNull
    public final TextView tvDiscountAmount;

    @NotNull
    public final TextView tvDiscountDate;

    @NotNull
    public final TextView tvProductName;

    /**
     * Private so instances come only from bind, which has checked each child for null.
     */
    private ItemBellNotificationBinding(@NotNull RelativeLayout rootView, @NotNull ImageView ivProduct, @NotNull TextView tvBuyNow, @NotNull TextView tvDiscountAmount, @NotNull TextView tvDiscountDate, @NotNull TextView tvProductName) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvBuyNow = tvBuyNow;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvDiscountDate = tvDiscountDate;
        this.tvProductName = tvProductName;
    }

    @Override
    @NotNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    @NotNull
    public static ItemBellNotificationBinding inflate(@NotNull LayoutInflater inflater) {
        // No parent, so root layout_ attributes are not resolved and nothing is attached.
        return ItemBellNotificationBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NotNull
    public static ItemBellNotificationBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself reaches bind; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.item_bell_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws after the view is already in
        // parent.
        return ItemBellNotificationBinding.bind(root);
    }

    @NotNull
    public static ItemBellNotificationBinding bind(@NotNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the missing id; lookups go iv_product,
        // tv_buy_now, tv_discount_amount, tv_discount_date, tv_product_name, and only the first
        // miss is reported.
        missingId:
        {
            id = R.id.iv_product;
            ImageView ivProduct = rootView.findViewById(id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.tv_buy_now;
            TextView tvBuyNow = rootView.findViewById(id);
            if (tvBuyNow == null) {
                break missingId;
            }

            id = R.id.tv_discount_amount;
            TextView tvDiscountAmount = rootView.findViewById(id);
            if (tvDiscountAmount == null) {
                break missingId;
            }

            id = R.id.tv_discount_date;
            TextView tvDiscountDate = rootView.findViewById(id);
            if (tvDiscountDate == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all lookups, so a wrong root type surfaces only
            // when every child was found.
            return new ItemBellNotificationBinding((RelativeLayout) rootView, ivProduct, tvBuyNow,
                    tvDiscountAmount, tvDiscountDate, tvProductName);
        }

        // Reached only through a break; getResourceName supplies the readable id name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
