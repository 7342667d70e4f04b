/*
 * Gives typed access to the views of the item_gallery_store_circle_2by2 layout, whose root is a
 * LinearLayout and whose fields come in two sets suffixed 1 and 2. The inflate overloads build the
 * tree and hand its root to bind. bind finds all eight views by id and passes them to the private
 * constructor. A missing id makes bind throw, so no instance carries a null field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemGalleryStoreCircle2by2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flOutOfStock1;

    @NonNull
    public final FrameLayout flOutOfStock2;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView imageDefault1;

    @NonNull
    public final ImageView imageDefault2;

    @NonNull
    public final RelativeLayout rlMain1;

    @NonNull
    public final RelativeLayout rlMain2;

    /**
     * Called only from bind after all eight lookups have succeeded; the references are stored as
     * given.
     */
    private ItemGalleryStoreCircle2by2Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flOutOfStock1, @NonNull FrameLayout flOutOfStock2,
            @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView imageDefault1,
            @NonNull ImageView imageDefault2, @NonNull RelativeLayout rlMain1,
            @NonNull RelativeLayout rlMain2) {
        this.rootView = rootView;
        this.flOutOfStock1 = flOutOfStock1;
        this.flOutOfStock2 = flOutOfStock2;
        this.image1 = image1;
        this.image2 = image2;
        this.imageDefault1 = imageDefault1;
        this.imageDefault2 = imageDefault2;
        this.rlMain1 = rlMain1;
        this.rlMain2 = rlMain2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without a parent's layout parameters; the caller adds it to a
     * container.
     */
    @NonNull
    public static ItemGalleryStoreCircle2by2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach off gives the root parent's layout parameters. addView
     * then attaches it before bind runs, so a bind failure leaves it attached. A null parent with
     * attachToParent true fails at addView.
     */
    @NonNull
    public static ItemGalleryStoreCircle2by2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gallery_store_circle_2by2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryStoreCircle2by2Binding bind(@NonNull View rootView) {
        // Lookups run first for fl_outOfStock1 and fl_outOfStock2, then for the image, default
        // image and rl_main pairs. With several views missing, the first in this order is
        // reported; for example, missing both image2 and rl_main1 reports image2.
        int id;
        missingId: {
            id = R.id.fl_outOfStock1;
            FrameLayout flOutOfStock1 = rootView.findViewById(id);
            if (flOutOfStock1 == null) {
                break missingId;
            }

            id = R.id.fl_outOfStock2;
            FrameLayout flOutOfStock2 = rootView.findViewById(id);
            if (flOutOfStock2 == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image_default1;
            ImageView imageDefault1 = rootView.findViewById(id);
            if (imageDefault1 == null) {
                break missingId;
            }

            id = R.id.image_default2;
            ImageView imageDefault2 = rootView.findViewById(id);
            if (imageDefault2 == null) {
                break missingId;
            }

            id = R.id.rl_main1;
            RelativeLayout rlMain1 = rootView.findViewById(id);
            if (rlMain1 == null) {
                break missingId;
            }

            id = R.id.rl_main2;
            RelativeLayout rlMain2 = rootView.findViewById(id);
            if (rlMain2 == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all eight
            // lookups have passed.
            return new ItemGalleryStoreCircle2by2Binding((LinearLayout) rootView, flOutOfStock1,
                    flOutOfStock2, image1, image2, imageDefault1, imageDefault2, rlMain1, rlMain2);
        }
        // id still holds the failed lookup's id, which getResourceName turns into its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
