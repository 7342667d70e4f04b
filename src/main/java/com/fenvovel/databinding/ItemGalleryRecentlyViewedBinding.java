/*
 * Gives typed access to the views of the item_gallery_recently_viewed layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree and pass its root to bind. bind finds nine
 * descendants by id, reuses the root itself as llMain, and hands all of them to the private
 * constructor. Any missing id makes bind throw NullPointerException naming it, so a returned
 * instance has every field set.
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

public final class ItemGalleryRecentlyViewedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageDefault;

    @NonNull
    public final ImageView ivSuretyBadge;

    /**
     * Refers to the same object as the root returned by getRoot, not to a separate child.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final TextView tvFinalPrice;

    @NonNull
    public final TextView tvFirstPrice;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSellerDiscount;

    /**
     * Reached only from bind after every lookup has succeeded; nothing is checked here.
     */
    private ItemGalleryRecentlyViewedBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull ImageView imageDefault, @NonNull ImageView ivSuretyBadge,
            @NonNull LinearLayout llMain, @NonNull RelativeLayout rlImage,
            @NonNull RelativeLayout rlPrice, @NonNull TextView tvFinalPrice,
            @NonNull TextView tvFirstPrice, @NonNull TextView tvProductName,
            @NonNull TextView tvSellerDiscount) {
        this.rootView = rootView;
        this.image = image;
        this.imageDefault = imageDefault;
        this.ivSuretyBadge = ivSuretyBadge;
        this.llMain = llMain;
        this.rlImage = rlImage;
        this.rlPrice = rlPrice;
        this.tvFinalPrice = tvFinalPrice;
        this.tvFirstPrice = tvFirstPrice;
        this.tvProductName = tvProductName;
        this.tvSellerDiscount = tvSellerDiscount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies layout parameters during inflation. The root is attached
     * afterwards through addView, so attachToParent true with a null parent fails there.
     */
    @NonNull
    public static ItemGalleryRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gallery_recently_viewed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryRecentlyViewedBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in id, so breaking out of the labelled block leaves
        // exactly the id that was not found for the message below.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_default;
            ImageView imageDefault = rootView.findViewById(id);
            if (imageDefault == null) {
                break missingId;
            }

            id = R.id.iv_suretyBadge;
            ImageView ivSuretyBadge = rootView.findViewById(id);
            if (ivSuretyBadge == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, in the middle of the sequence. A root
            // that is not a LinearLayout throws ClassCastException before rl_image and the later
            // ids are checked, so a wrong root can hide a missing view.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.rl_image;
            RelativeLayout rlImage = rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.rl_price;
            RelativeLayout rlPrice = rootView.findViewById(id);
            if (rlPrice == null) {
                break missingId;
            }

            id = R.id.tv_finalPrice;
            TextView tvFinalPrice = rootView.findViewById(id);
            if (tvFinalPrice == null) {
                break missingId;
            }

            id = R.id.tv_firstPrice;
            TextView tvFirstPrice = rootView.findViewById(id);
            if (tvFirstPrice == null) {
                break missingId;
            }

            id = R.id.tv_productName;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_seller_discount;
            TextView tvSellerDiscount = rootView.findViewById(id);
            if (tvSellerDiscount == null) {
                break missingId;
            }

            // This cast of the root repeats the one already made for llMain, so it cannot fail
            // once reached.
            return new ItemGalleryRecentlyViewedBinding((LinearLayout) rootView, image, imageDefault,
                    ivSuretyBadge, llMain, rlImage, rlPrice, tvFinalPrice, tvFirstPrice, tvProductName,
                    tvSellerDiscount);
        }
        // If, say, only tv_seller_discount is absent, all eight earlier lookups pass, id holds
        // R.id.tv_seller_discount, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
