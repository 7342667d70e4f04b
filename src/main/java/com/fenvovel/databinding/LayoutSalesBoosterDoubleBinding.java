/*
 * Binds the layout_sales_booster_double layout, which pairs cart and wishlist elements: an icon, a
 * container, a discount text, an upto text and a view text for each. inflate inflates the layout,
 * optionally attaches it to parent, and calls bind. bind resolves ten children by ID in a fixed
 * order and uses the root itself as llSalesBoosterDouble. It throws a NullPointerException naming
 * the first ID that returns null. The constructor is reached only after every lookup succeeds, so
 * each public field is non-null for the life of the binding.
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

public final class LayoutSalesBoosterDoubleBinding implements ViewBinding {
    /**
     * Same object as llSalesBoosterDouble; returned by getRoot with the narrower LinearLayout
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIconCart;

    @NonNull
    public final ImageView ivIconWishlist;

    /**
     * Not found by ID: bind stores the root view here, so this field and getRoot refer to one
     * object.
     */
    @NonNull
    public final LinearLayout llSalesBoosterDouble;

    @NonNull
    public final RelativeLayout rlSalesBoosterCartDouble;

    @NonNull
    public final RelativeLayout rlSalesBoosterWishlistDouble;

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
     * Private, so callers must go through bind or inflate, both of which guarantee that every
     * argument is non-null.
     */
    private LayoutSalesBoosterDoubleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIconCart, @NonNull ImageView ivIconWishlist,
            @NonNull LinearLayout llSalesBoosterDouble,
            @NonNull RelativeLayout rlSalesBoosterCartDouble,
            @NonNull RelativeLayout rlSalesBoosterWishlistDouble,
            @NonNull TextView tvPvDiscountCart, @NonNull TextView tvPvDiscountWishlist,
            @NonNull TextView tvUptoCart, @NonNull TextView tvUptoWishlist,
            @NonNull TextView tvViewCart, @NonNull TextView tvViewWishlist) {
        this.rootView = rootView;
        this.ivIconCart = ivIconCart;
        this.ivIconWishlist = ivIconWishlist;
        this.llSalesBoosterDouble = llSalesBoosterDouble;
        this.rlSalesBoosterCartDouble = rlSalesBoosterCartDouble;
        this.rlSalesBoosterWishlistDouble = rlSalesBoosterWishlistDouble;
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
    public static LayoutSalesBoosterDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalesBoosterDoubleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout's root. When
        // attachToParent is true, the explicit addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_sales_booster_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root attached above stays in parent.
        return bind(root);
    }

    @NonNull
    public static LayoutSalesBoosterDoubleBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // Each id assignment comes before its lookup, so a break leaves id set to the failing
            // ID. For example, if iv_icon_cart is found but iv_icon_wishlist is not, the message
            // names iv_icon_wishlist, and the remaining views are never searched.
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

            // Sits between lookups but needs no ID. The cast fails with ClassCastException, not
            // the missing-view exception, if the root is not a LinearLayout.
            LinearLayout llSalesBoosterDouble = (LinearLayout) rootView;

            id = R.id.rl_sales_booster_cart_double;
            // Held as a RelativeLayout; a view of another type under this ID makes the cast throw
            // ClassCastException.
            RelativeLayout rlSalesBoosterCartDouble = (RelativeLayout) rootView.findViewById(id);
            if (rlSalesBoosterCartDouble == null) {
                break missingId;
            }

            id = R.id.rl_sales_booster_wishlist_double;
            RelativeLayout rlSalesBoosterWishlistDouble = (RelativeLayout) rootView.findViewById(id);
            if (rlSalesBoosterWishlistDouble == null) {
                break missingId;
            }

            // The four cart and wishlist TextView pairs below follow the same pattern: a null
            // result breaks out with id pointing at that view.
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

            // Reached only when all ten ID lookups have returned non-null views.
            return new LayoutSalesBoosterDoubleBinding((LinearLayout) rootView, ivIconCart,
                    ivIconWishlist, llSalesBoosterDouble, rlSalesBoosterCartDouble,
                    rlSalesBoosterWishlistDouble, tvPvDiscountCart, tvPvDiscountWishlist, tvUptoCart,
                    tvUptoWishlist, tvViewCart, tvViewWishlist);
        }
        // Reached only through a break; getResourceName converts the stored int id into the
        // package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
