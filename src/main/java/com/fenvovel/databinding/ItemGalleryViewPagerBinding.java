/*
 * Exposes the views of the item_gallery_view_pager layout, whose root is a RelativeLayout. The
 * inflate overloads build the tree and pass its root to bind. bind finds a CardView, a
 * RoundedImageView and an ImageView by id, reuses the root as rlMain, and returns the instance;
 * any missing id makes bind throw.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.R;

public final class ItemGalleryViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView imageDefault;

    /**
     * The same object as the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rlMain;

    private ItemGalleryViewPagerBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull RoundedImageView image,
            @NonNull ImageView imageDefault, @NonNull RelativeLayout rlMain) {
        this.rootView = rootView;
        this.cardView = cardView;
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
    public static ItemGalleryViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; otherwise addView runs on it. The
     * root is attached before bind, so a bind failure leaves it attached.
     */
    @NonNull
    public static ItemGalleryViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gallery_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryViewPagerBinding bind(@NonNull View rootView) {
        // card_view is checked first, so a tree missing both card_view and image reports
        // card_view.
        int id;
        missingId: {
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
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

            // Cast after every lookup passes; a root of another type throws ClassCastException
            // here.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            return new ItemGalleryViewPagerBinding((RelativeLayout) rootView, cardView, image,
                    imageDefault, rlMain);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
