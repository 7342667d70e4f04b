/*
 * Exposes the views of the item_gallery_strip_medium layout, whose root is a LinearLayout. The
 * inflate overloads build the tree and hand its root to bind. bind finds three views by id, reuses
 * the root as rlMain, and returns the instance; if any id is missing, bind throws instead.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.R;

public final class ItemGalleryStripMediumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView imageDefault;

    @NonNull
    public final RelativeLayout rlImageBlock;

    /**
     * The root itself, the same object getRoot returns, not a looked-up child.
     */
    @NonNull
    public final LinearLayout rlMain;

    private ItemGalleryStripMediumBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView image, @NonNull ImageView imageDefault,
            @NonNull RelativeLayout rlImageBlock, @NonNull LinearLayout rlMain) {
        this.rootView = rootView;
        this.image = image;
        this.imageDefault = imageDefault;
        this.rlImageBlock = rlImageBlock;
        this.rlMain = rlMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryStripMediumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, as addView is called on it. The root is
     * attached before bind runs, so a bind failure leaves it in parent.
     */
    @NonNull
    public static ItemGalleryStripMediumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gallery_strip_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryStripMediumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            id = R.id.rl_image_block;
            RelativeLayout rlImageBlock = rootView.findViewById(id);
            if (rlImageBlock == null) {
                break missingId;
            }

            // Cast only after all three lookups pass, so a non-LinearLayout root throws
            // ClassCastException rather than reporting a missing id.
            LinearLayout rlMain = (LinearLayout) rootView;

            return new ItemGalleryStripMediumBinding((LinearLayout) rootView, image, imageDefault,
                    rlImageBlock, rlMain);
        }
        // id still holds the lookup that failed, for example R.id.rl_image_block when only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
