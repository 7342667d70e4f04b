/*
 * Holds typed references to the views of the item_gallery_offer_strip_block layout, whose root is
 * a RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds six views by id and hands them, with the root, to the private constructor. A missing id
 * makes bind throw, so no instance ever holds a null field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.R;

public final class ItemGalleryOfferStripBlockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flOutOfStock;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView imageDefault;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final TextView tvProductName;

    /**
     * Only bind calls this, once every lookup has succeeded; the references are stored unchecked.
     */
    private ItemGalleryOfferStripBlockBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flOutOfStock, @NonNull RoundedImageView image,
            @NonNull ImageView imageDefault, @NonNull LinearLayout llMain,
            @NonNull RelativeLayout rlImage, @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.flOutOfStock = flOutOfStock;
        this.image = image;
        this.imageDefault = imageDefault;
        this.llMain = llMain;
        this.rlImage = rlImage;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryOfferStripBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach off lets parent supply the root's layout parameters.
     * The root is then added only when asked, so parent must be non-null whenever attachToParent
     * is true.
     */
    @NonNull
    public static ItemGalleryOfferStripBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gallery_offer_strip_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryOfferStripBlockBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves the id that was not found. Lookups run
        // in this order, so when several views are missing, the first one in this order is
        // reported.
        int id;
        missingId: {
            id = R.id.fl_outOfStock;
            FrameLayout flOutOfStock = rootView.findViewById(id);
            if (flOutOfStock == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_default;
            ImageView imageDefault = rootView.findViewById(id);
            if (imageDefault == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tv_productName;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; any other root throws ClassCastException here,
            // after all six lookups have passed.
            return new ItemGalleryOfferStripBlockBinding((RelativeLayout) rootView, flOutOfStock,
                    image, imageDefault, llMain, rlImage, tvProductName);
        }
        // For example, a tree lacking tv_productName reaches here with id equal to
        // R.id.tv_productName, and that id's full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
