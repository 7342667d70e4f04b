/*
 * Gives typed access to the views of the layout_rv_feature_recommendation layout, so callers look
 * each view up only once. The inflate overloads inflate that layout and pass its root to bind;
 * bind can also be called on a view tree that has already been inflated. bind finds each child by
 * ID in a fixed order and calls the private constructor only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first missing ID. The root does double duty as
 * rlMain, so that field and getRoot return the same RelativeLayout, and every field is final and
 * set once.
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

public final class LayoutRvFeatureRecommendationBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageDefault;

    @NonNull
    public final ImageView imgPositionOne;

    @NonNull
    public final ImageView imgPositionThree;

    @NonNull
    public final ImageView imgPositionTwo;

    @NonNull
    public final RelativeLayout llMain;

    /**
     * Held as a LinearLayout; if the view under rl_feature_icon is of another type, bind fails
     * with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout rlFeatureIcon;

    @NonNull
    public final RelativeLayout rlImage;

    /**
     * Not found by ID: bind stores the root view itself here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlPositionThree;

    @NonNull
    public final RelativeLayout rlPositionTwo;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final TextView sample;

    @NonNull
    public final TextView tvFinalPrice;

    @NonNull
    public final TextView tvFirstPrice;

    @NonNull
    public final TextView tvOfferPercent;

    @NonNull
    public final TextView tvPositionThree;

    @NonNull
    public final TextView tvPositionTwo;

    @NonNull
    public final TextView tvProductName;

    /**
     * Private, so instances come only from bind, which has already confirmed that every child view
     * argument is non-null.
     */
    private LayoutRvFeatureRecommendationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView image, @NonNull ImageView imageDefault,
            @NonNull ImageView imgPositionOne, @NonNull ImageView imgPositionThree,
            @NonNull ImageView imgPositionTwo, @NonNull RelativeLayout llMain,
            @NonNull LinearLayout rlFeatureIcon, @NonNull RelativeLayout rlImage,
            @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlPositionThree,
            @NonNull RelativeLayout rlPositionTwo, @NonNull RelativeLayout rlPrice,
            @NonNull TextView sample, @NonNull TextView tvFinalPrice,
            @NonNull TextView tvFirstPrice, @NonNull TextView tvOfferPercent,
            @NonNull TextView tvPositionThree, @NonNull TextView tvPositionTwo,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.image = image;
        this.imageDefault = imageDefault;
        this.imgPositionOne = imgPositionOne;
        this.imgPositionThree = imgPositionThree;
        this.imgPositionTwo = imgPositionTwo;
        this.llMain = llMain;
        this.rlFeatureIcon = rlFeatureIcon;
        this.rlImage = rlImage;
        this.rlMain = rlMain;
        this.rlPositionThree = rlPositionThree;
        this.rlPositionTwo = rlPositionTwo;
        this.rlPrice = rlPrice;
        this.sample = sample;
        this.tvFinalPrice = tvFinalPrice;
        this.tvFirstPrice = tvFirstPrice;
        this.tvOfferPercent = tvOfferPercent;
        this.tvPositionThree = tvPositionThree;
        this.tvPositionTwo = tvPositionTwo;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no container to build layout params from, so the
     * root's layout size attributes are not applied until it is added somewhere. Use the
     * three-argument form when a parent is at hand.
     */
    @NonNull
    public static LayoutRvFeatureRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRvFeatureRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that parent only supplies layout params. Attaching happens
        // separately below, which keeps the returned root as the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_rv_feature_recommendation, parent, false);
        // When attachToParent is true, parent must be non-null for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if it throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutRvFeatureRecommendationBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it holds the ID that failed.
            // For example, if image and image_default are found but img_position_one is not, the
            // message names img_position_one, and the views later in the sequence are never
            // searched.
            id = R.id.image;
            // findViewById searches the root and its descendants; the cast throws
            // ClassCastException if the view with this ID is not an ImageView.
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_default;
            ImageView imageDefault = (ImageView) rootView.findViewById(id);
            if (imageDefault == null) {
                break missingId;
            }

            id = R.id.img_position_one;
            ImageView imgPositionOne = (ImageView) rootView.findViewById(id);
            if (imgPositionOne == null) {
                break missingId;
            }

            id = R.id.img_position_three;
            ImageView imgPositionThree = (ImageView) rootView.findViewById(id);
            if (imgPositionThree == null) {
                break missingId;
            }

            id = R.id.img_position_two;
            ImageView imgPositionTwo = (ImageView) rootView.findViewById(id);
            if (imgPositionTwo == null) {
                break missingId;
            }

            id = R.id.ll_main;
            RelativeLayout llMain = (RelativeLayout) rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.rl_feature_icon;
            LinearLayout rlFeatureIcon = (LinearLayout) rootView.findViewById(id);
            if (rlFeatureIcon == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            // No lookup and no null check here: the root itself becomes rlMain, and the cast
            // requires the root to be a RelativeLayout.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.rl_position_three;
            RelativeLayout rlPositionThree = (RelativeLayout) rootView.findViewById(id);
            if (rlPositionThree == null) {
                break missingId;
            }

            id = R.id.rl_position_two;
            RelativeLayout rlPositionTwo = (RelativeLayout) rootView.findViewById(id);
            if (rlPositionTwo == null) {
                break missingId;
            }

            id = R.id.rl_price;
            RelativeLayout rlPrice = (RelativeLayout) rootView.findViewById(id);
            if (rlPrice == null) {
                break missingId;
            }

            id = R.id.sample;
            TextView sample = (TextView) rootView.findViewById(id);
            if (sample == null) {
                break missingId;
            }

            id = R.id.tv_finalPrice;
            TextView tvFinalPrice = (TextView) rootView.findViewById(id);
            if (tvFinalPrice == null) {
                break missingId;
            }

            id = R.id.tv_firstPrice;
            TextView tvFirstPrice = (TextView) rootView.findViewById(id);
            if (tvFirstPrice == null) {
                break missingId;
            }

            id = R.id.tv_offer_percent;
            TextView tvOfferPercent = (TextView) rootView.findViewById(id);
            if (tvOfferPercent == null) {
                break missingId;
            }

            id = R.id.tv_position_three;
            TextView tvPositionThree = (TextView) rootView.findViewById(id);
            if (tvPositionThree == null) {
                break missingId;
            }

            id = R.id.tv_position_two;
            TextView tvPositionTwo = (TextView) rootView.findViewById(id);
            if (tvPositionTwo == null) {
                break missingId;
            }

            id = R.id.tv_productName;
            TextView tvProductName = (TextView) rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            // Reached only when all eighteen ID lookups have returned non-null views.
            return new LayoutRvFeatureRecommendationBinding((RelativeLayout) rootView, image,
                    imageDefault, imgPositionOne, imgPositionThree, imgPositionTwo, llMain,
                    rlFeatureIcon, rlImage, rlMain, rlPositionThree, rlPositionTwo, rlPrice, sample,
                    tvFinalPrice, tvFirstPrice, tvOfferPercent, tvPositionThree, tvPositionTwo,
                    tvProductName);
        }
        // Reached only through a break, so id is the first ID that was not found; getResourceName
        // expands it to the package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with some
        // fields missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
