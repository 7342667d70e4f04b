/*
 * Binds the views of the business_context_outgoing layout to typed final fields. It follows the
 * same path as the incoming binding: inflate creates the view tree and delegates to bind, or bind
 * is called on an existing tree. bind requires twelve child views, one more than
 * BusinessContextIncomingBinding, and builds the binding only once all are found. Otherwise it
 * throws with the name of the first missing id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class BusinessContextOutgoingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind's cast means a root that is not a LinearLayout throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addTocart;

    @NonNull
    public final TextView chatTimeText;

    @NonNull
    public final TextView disPrice;

    /**
     * The one view this binding requires that BusinessContextIncomingBinding does not.
     * business_context_outgoing must therefore define favourite_chat as an ImageView, or bind
     * fails.
     */
    @NonNull
    public final ImageView favouriteChat;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final ImageView productImg;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView sharedmovieId;

    @NonNull
    public final RatingBar stars;

    @NonNull
    public final TextView textView1;

    /**
     * Kept private so construction goes through bind, which guarantees every argument is non-null.
     */
    private BusinessContextOutgoingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addTocart, @NonNull TextView chatTimeText,
            @NonNull TextView disPrice, @NonNull ImageView favouriteChat,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llDescription,
            @NonNull TextView originalPrice, @NonNull ImageView productImg,
            @NonNull TextView productName, @NonNull TextView sharedmovieId, @NonNull RatingBar stars,
            @NonNull TextView textView1) {
        this.rootView = rootView;
        this.addTocart = addTocart;
        this.chatTimeText = chatTimeText;
        this.disPrice = disPrice;
        this.favouriteChat = favouriteChat;
        this.linearLayout1 = linearLayout1;
        this.llDescription = llDescription;
        this.originalPrice = originalPrice;
        this.productImg = productImg;
        this.productName = productName;
        this.sharedmovieId = sharedmovieId;
        this.stars = stars;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessContextOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. Without a parent the inflater cannot
        // create layout params, so the root's XML layout attributes do not apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessContextOutgoingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets matching layout params be built. Attaching stays a separate
        // addView step, which throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.business_context_outgoing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessContextOutgoingBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its resource name.
        int id;
        // id is reassigned before each search, so after a break it holds the id whose lookup
        // returned null. Leaving the block by break is the only way to reach the throw.
        missingId: {
            id = R.id.addTocart;
            // findViewById looks in rootView and all its descendants. A view of the wrong class at
            // this id throws ClassCastException instead of taking the break.
            ImageView addTocart = (ImageView) rootView.findViewById(id);
            if (addTocart == null) {
                break missingId;
            }

            id = R.id.chat_time_text;
            TextView chatTimeText = (TextView) rootView.findViewById(id);
            if (chatTimeText == null) {
                break missingId;
            }

            id = R.id.disPrice;
            TextView disPrice = (TextView) rootView.findViewById(id);
            if (disPrice == null) {
                break missingId;
            }

            // Checked fourth, so if both favourite_chat and a later id are missing, favourite_chat
            // is the one reported.
            id = R.id.favourite_chat;
            ImageView favouriteChat = (ImageView) rootView.findViewById(id);
            if (favouriteChat == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.llDescription;
            LinearLayout llDescription = (LinearLayout) rootView.findViewById(id);
            if (llDescription == null) {
                break missingId;
            }

            id = R.id.originalPrice;
            TextView originalPrice = (TextView) rootView.findViewById(id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.productImg;
            ImageView productImg = (ImageView) rootView.findViewById(id);
            if (productImg == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = (TextView) rootView.findViewById(id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.sharedmovieId;
            TextView sharedmovieId = (TextView) rootView.findViewById(id);
            if (sharedmovieId == null) {
                break missingId;
            }

            id = R.id.stars;
            RatingBar stars = (RatingBar) rootView.findViewById(id);
            if (stars == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            // Reached only when none of the twelve lookups returned null.
            return new BusinessContextOutgoingBinding((LinearLayout) rootView, addTocart,
                    chatTimeText, disPrice, favouriteChat, linearLayout1, llDescription,
                    originalPrice, productImg, productName, sharedmovieId, stars, textView1);
        }
        // Turns the numeric id back into its package:type/entry resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so a layout missing a required view fails at bind time
        // rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
