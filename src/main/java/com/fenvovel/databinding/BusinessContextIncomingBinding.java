/*
 * Binds the views of the business_context_incoming layout to typed final fields. inflate builds
 * the layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves eleven child views by id and builds the binding only when every one is
 * present. If any is absent it throws instead of returning, so callers never receive a partly
 * filled binding.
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

public final class BusinessContextIncomingBinding implements ViewBinding {
    /**
     * Returned by getRoot. Because bind casts its argument to LinearLayout, the layout's root
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addTocart;

    @NonNull
    public final TextView chatTimeText;

    @NonNull
    public final TextView disPrice;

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
     * Private, so the only way to create an instance is through bind, after every argument has
     * been checked for null.
     */
    private BusinessContextIncomingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addTocart, @NonNull TextView chatTimeText,
            @NonNull TextView disPrice, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout llDescription, @NonNull TextView originalPrice,
            @NonNull ImageView productImg, @NonNull TextView productName,
            @NonNull TextView sharedmovieId, @NonNull RatingBar stars, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.addTocart = addTocart;
        this.chatTimeText = chatTimeText;
        this.disPrice = disPrice;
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
    public static BusinessContextIncomingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params can be generated and the root's XML layout
        // attributes are ignored. The result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessContextIncomingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Attaching happens just below through
        // addView, which throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.business_context_incoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessContextIncomingBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its resource name.
        int id;
        // Every lookup writes its id first, so when a break leaves this block, id still names the
        // view that was not found.
        missingId: {
            // The order of lookups only decides which id is reported when several are missing. The
            // first null ends the search.
            id = R.id.addTocart;
            // A found view whose class differs from the cast target raises ClassCastException, not
            // the missing-view error.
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

            // Reached only after all eleven lookups returned non-null views.
            return new BusinessContextIncomingBinding((LinearLayout) rootView, addTocart,
                    chatTimeText, disPrice, linearLayout1, llDescription, originalPrice, productImg,
                    productName, sharedmovieId, stars, textView1);
        }
        // getResourceName maps the numeric id back to its full resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an unchecked NullPointerException, so callers of inflate and
        // bind need not declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
