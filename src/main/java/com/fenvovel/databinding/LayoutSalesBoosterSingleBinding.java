/*
 * Binds the layout_sales_booster_single layout, which has the same set of cart and wishlist views
 * as the double variant but different IDs for its two containers. inflate inflates the layout,
 * optionally attaches it to parent, and calls bind. bind checks ten children in a fixed order and
 * stores the root itself as llSalesBoosterSingle. The first null lookup ends the search and
 * produces a NullPointerException carrying that view's resource name. All fields are final, so a
 * binding keeps its views for its whole life.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutSalesBoosterSingleBinding implements ViewBinding {
    /**
     * Same object as llSalesBoosterSingle; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIconCart;

    @NonNull
    public final ImageView ivIconWishlist;

    /**
     * Assigned the root directly in bind instead of being found by ID.
     */
    @NonNull
    public final LinearLayout llSalesBoosterSingle;

    @NonNull
    public final RelativeLayout rlSalesBoosterCart;

    @NonNull
    public final RelativeLayout rlSalesBoosterWishlist;

    @NonNull
    public final TextView tvPvDiscountCart;

    @NonNull
    public final TextView tvPvDiscountWishlist;

    @NonNull
    public final TextView tvUptoCart;

    @NonNull
    public final TextView tvUptoWishlist;

    @NonNull
    public final TextView tvViewCart;

    @NonNull
    public final TextView tvViewWishlist;

    /**
     * Private, so the only ways to obtain an instance are bind and the inflate overloads, and each
     * argument has passed a null check first.
     */
    private LayoutSalesBoosterSingleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIconCart, @NonNull ImageView ivIconWishlist,
            @NonNull LinearLayout llSalesBoosterSingle,
            @NonNull RelativeLayout rlSalesBoosterCart,
            @NonNull RelativeLayout rlSalesBoosterWishlist, @NonNull TextView tvPvDiscountCart,
            @NonNull TextView tvPvDiscountWishlist, @NonNull TextView tvUptoCart,
            @NonNull TextView tvUptoWishlist, @NonNull TextView tvViewCart,
            @NonNull TextView tvViewWishlist) {
        this.rootView = rootView;
        this.ivIconCart = ivIconCart;
        this.ivIconWishlist = ivIconWishlist;
        this.llSalesBoosterSingle = llSalesBoosterSingle;
        this.rlSalesBoosterCart = rlSalesBoosterCart;
        this.rlSalesBoosterWishlist = rlSalesBoosterWishlist;
        this.tvPvDiscountCart = tvPvDiscountCart;
        this.tvPvDiscountWishlist = tvPvDiscountWishlist;
        this.tvUptoCart = tvUptoCart;
        this.tvUptoWishlist = tvUptoWishlist;
        this.tvViewCart = tvViewCart;
        this.tvViewWishlist = tvViewWishlist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSalesBoosterSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root gets no layout params from a container
        // until a caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalesBoosterSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater from attaching, so the returned view is the layout root;
        // parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.layout_sales_booster_single, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSalesBoosterSingleBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // The search order is fixed, so the reported ID is always the earliest missing one in
            // this sequence. For example, with both icons present and rl_sales_booster_cart
            // absent, the error names rl_sales_booster_cart even if later views are also absent.
            id = R.id.iv_icon_cart;
            ImageView ivIconCart = (ImageView) rootView.findViewById(id);
            if (ivIconCart == null) {
                break missingId;
            }

            id = R.id.iv_icon_wishlist;
            ImageView ivIconWishlist = (ImageView) rootView.findViewById(id);
            if (ivIconWishlist == null) {
                break missingId;
            }

            // No lookup is needed because the root is this container; a root that is not a
            // LinearLayout makes the cast throw ClassCastException.
            LinearLayout llSalesBoosterSingle = (LinearLayout) rootView;

            id = R.id.rl_sales_booster_cart;
            // The IDs here are rl_sales_booster_cart and rl_sales_booster_wishlist, without the
            // _double suffix, which keeps this binding from matching the double layout's
            // containers.
            RelativeLayout rlSalesBoosterCart = (RelativeLayout) rootView.findViewById(id);
            if (rlSalesBoosterCart == null) {
                break missingId;
            }

            id = R.id.rl_sales_booster_wishlist;
            RelativeLayout rlSalesBoosterWishlist = (RelativeLayout) rootView.findViewById(id);
            if (rlSalesBoosterWishlist == null) {
                break missingId;
            }

            id = R.id.tv_pv_discount_cart;
            TextView tvPvDiscountCart = (TextView) rootView.findViewById(id);
            if (tvPvDiscountCart == null) {
                break missingId;
            }

            id = R.id.tv_pv_discount_wishlist;
            TextView tvPvDiscountWishlist = (TextView) rootView.findViewById(id);
            if (tvPvDiscountWishlist == null) {
                break missingId;
            }

            id = R.id.tv_upto_cart;
            TextView tvUptoCart = (TextView) rootView.findViewById(id);
            if (tvUptoCart == null) {
                break missingId;
            }

            id = R.id.tv_upto_wishlist;
            TextView tvUptoWishlist = (TextView) rootView.findViewById(id);
            if (tvUptoWishlist == null) {
                break missingId;
            }

            id = R.id.tv_view_cart;
            TextView tvViewCart = (TextView) rootView.findViewById(id);
            if (tvViewCart == null) {
                break missingId;
            }

            id = R.id.tv_view_wishlist;
            TextView tvViewWishlist = (TextView) rootView.findViewById(id);
            if (tvViewWishlist == null) {
                break missingId;
            }

            // Reached only after every one of the ten lookups has returned a non-null view.
            return new LayoutSalesBoosterSingleBinding((LinearLayout) rootView, ivIconCart,
                    ivIconWishlist, llSalesBoosterSingle, rlSalesBoosterCart, rlSalesBoosterWishlist,
                    tvPvDiscountCart, tvPvDiscountWishlist, tvUptoCart, tvUptoWishlist, tvViewCart,
                    tvViewWishlist);
        }
        // id holds the ID whose lookup returned null, and getResourceName gives its readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
