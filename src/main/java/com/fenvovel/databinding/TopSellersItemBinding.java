/*
 * Binds the top_sellers_item layout, a RelativeLayout root with twelve looked-up views: five text
 * views, four layouts, a plain View, an ImageView and a RatingBar. Inflation feeds bind, which
 * resolves the views one by one. It either throws naming the first absent id or builds a binding
 * with all twelve set.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class TopSellersItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView currentPrice;
    @NonNull
    public final TextView marginOff;
    @NonNull
    public final LinearLayout mrp;
    /**
     * Typed only as View, so callers get no widget-specific methods without their own cast, and
     * bind accepts any view type under mrpline_vertical.
     */
    @NonNull
    public final View mrplineVertical;
    @NonNull
    public final TextView mrptext;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final RelativeLayout productImageLayout;
    @NonNull
    public final TextView productName;
    @NonNull
    public final LinearLayout rate;
    @NonNull
    public final RatingBar ratings;
    @NonNull
    public final RelativeLayout rightimage;
    @NonNull
    public final TextView rupeeSymbole;

    /**
     * Argument order mirrors the lookup order in bind; several parameters share a type, so
     * swapping two in a call would compile yet bind the wrong views.
     */
    private TopSellersItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView currentPrice, @NonNull TextView marginOff,
            @NonNull LinearLayout mrp, @NonNull View mrplineVertical, @NonNull TextView mrptext,
            @NonNull ImageView productImage, @NonNull RelativeLayout productImageLayout,
            @NonNull TextView productName, @NonNull LinearLayout rate, @NonNull RatingBar ratings,
            @NonNull RelativeLayout rightimage, @NonNull TextView rupeeSymbole) {
        this.rootView = rootView;
        this.currentPrice = currentPrice;
        this.marginOff = marginOff;
        this.mrp = mrp;
        this.mrplineVertical = mrplineVertical;
        this.mrptext = mrptext;
        this.productImage = productImage;
        this.productImageLayout = productImageLayout;
        this.productName = productName;
        this.rate = rate;
        this.ratings = ratings;
        this.rightimage = rightimage;
        this.rupeeSymbole = rupeeSymbole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopSellersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes get no container LayoutParams and it is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopSellersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing parent only gives the root matching
        // LayoutParams, and attaching is left to the check below.
        View root = inflater.inflate(R.layout.top_sellers_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopSellersItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Twelve lookups run in constructor order, each setting id first. Example: with every view
        // present but rate missing, the eight lookups before it succeed, id becomes R.id.rate, and
        // the break skips the ratings, rightimage and rupee_symbole checks.
        missingId: {
            id = R.id.current_price;
            // findViewById is generic, so a view of another type under one of these ids fails its
            // assignment with ClassCastException rather than the missing-view exception.
            TextView currentPrice = rootView.findViewById(id);
            if (currentPrice == null) {
                break missingId;
            }

            id = R.id.margin_off;
            TextView marginOff = rootView.findViewById(id);
            if (marginOff == null) {
                break missingId;
            }

            id = R.id.mrp;
            LinearLayout mrp = rootView.findViewById(id);
            if (mrp == null) {
                break missingId;
            }

            id = R.id.mrpline_vertical;
            // Assigned to a View, so this lookup succeeds for whatever widget carries the id.
            View mrplineVertical = rootView.findViewById(id);
            if (mrplineVertical == null) {
                break missingId;
            }

            id = R.id.mrptext;
            TextView mrptext = rootView.findViewById(id);
            if (mrptext == null) {
                break missingId;
            }

            id = R.id.product_image;
            ImageView productImage = rootView.findViewById(id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_image_layout;
            RelativeLayout productImageLayout = rootView.findViewById(id);
            if (productImageLayout == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = rootView.findViewById(id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.rate;
            LinearLayout rate = rootView.findViewById(id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.ratings;
            RatingBar ratings = rootView.findViewById(id);
            if (ratings == null) {
                break missingId;
            }

            id = R.id.rightimage;
            RelativeLayout rightimage = rootView.findViewById(id);
            if (rightimage == null) {
                break missingId;
            }

            id = R.id.rupee_symbole;
            TextView rupeeSymbole = rootView.findViewById(id);
            if (rupeeSymbole == null) {
                break missingId;
            }

            return new TopSellersItemBinding((RelativeLayout) rootView, currentPrice, marginOff,
                    mrp, mrplineVertical, mrptext, productImage, productImageLayout, productName,
                    rate, ratings, rightimage, rupeeSymbole);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
