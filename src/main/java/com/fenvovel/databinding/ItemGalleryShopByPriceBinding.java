/*
 * Wraps the views of the item_gallery_shop_by_price layout, whose root is a RelativeLayout. The
 * inflate overloads build the tree and hand its root to bind. bind finds three views by id, reuses
 * the root as rlMain, and builds the instance; a missing id makes bind throw instead.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemGalleryShopByPriceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flOutOfStock;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageDefault;

    /**
     * Always the same object as the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rlMain;

    private ItemGalleryShopByPriceBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flOutOfStock, @NonNull ImageView image,
            @NonNull ImageView imageDefault, @NonNull RelativeLayout rlMain) {
        this.rootView = rootView;
        this.flOutOfStock = flOutOfStock;
        this.image = image;
        this.imageDefault = imageDefault;
        this.rlMain = rlMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryShopByPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added to it with addView
     * before bind runs. A bind failure then leaves the root already attached.
     */
    @NonNull
    public static ItemGalleryShopByPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gallery_shop_by_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryShopByPriceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_outOfStock;
            FrameLayout flOutOfStock = rootView.findViewById(id);
            if (flOutOfStock == null) {
                break missingId;
            }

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

            // Cast after all three lookups, so a root of another type throws ClassCastException
            // only once every id was found.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            return new ItemGalleryShopByPriceBinding((RelativeLayout) rootView, flOutOfStock, image,
                    imageDefault, rlMain);
        }
        // Resolves the id left by the failed step to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
