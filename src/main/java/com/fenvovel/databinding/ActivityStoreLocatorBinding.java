/*
 * Binds the activity_store_locator layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up ten views by id under the root and
 * hands them, with the root, to the private constructor. Callers then get one object whose public
 * final fields reach the toolbar, header, state and city spinners, search and location texts, tab
 * strip and pager without further lookups. Both inflate paths end in bind, so the same
 * required-view check applies to a tree inflated here or elsewhere.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvovel.R;

public final class ActivityStoreLocatorBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same view bind searched, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSearchstore;

    @NonNull
    public final TextView detectLocation;

    @NonNull
    public final ImageView ivShopcluesIcon;

    @NonNull
    public final LinearLayout llHeaderWrap;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final Spinner selectCity;

    @NonNull
    public final Spinner selectState;

    @NonNull
    public final TabLayout tlOrders;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager vpOrders;

    private ActivityStoreLocatorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnSearchstore, @NonNull TextView detectLocation,
            @NonNull ImageView ivShopcluesIcon, @NonNull LinearLayout llHeaderWrap,
            @NonNull TextView privacyPolicy, @NonNull Spinner selectCity,
            @NonNull Spinner selectState, @NonNull TabLayout tlOrders, @NonNull Toolbar toolbar,
            @NonNull ViewPager vpOrders) {
        this.rootView = rootView;
        this.btnSearchstore = btnSearchstore;
        this.detectLocation = detectLocation;
        this.ivShopcluesIcon = ivShopcluesIcon;
        this.llHeaderWrap = llHeaderWrap;
        this.privacyPolicy = privacyPolicy;
        this.selectCity = selectCity;
        this.selectState = selectState;
        this.tlOrders = tlOrders;
        this.toolbar = toolbar;
        this.vpOrders = vpOrders;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is inflated standalone, so the inflater
        // creates no parent-derived layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed so the inflater returns the inflated root rather than the parent,
        // which bind needs; attaching is then done by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_store_locator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreLocatorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name
        int id;
        // A break out of this block skips the return and lands on the throw with id still set to
        // the failed lookup; lookups run in the order written, so only the first missing view is
        // reported and later ones are never checked.
        missingId: {
            id = R.id.btn_searchstore;
            // Each cast assumes the view under that id has the declared type; a view of another
            // type throws ClassCastException instead of the missing-view error.
            TextView btnSearchstore = (TextView) rootView.findViewById(id);
            if (btnSearchstore == null) {
                break missingId;
            }

            id = R.id.detect_location;
            TextView detectLocation = (TextView) rootView.findViewById(id);
            if (detectLocation == null) {
                break missingId;
            }

            id = R.id.iv_shopclues_icon;
            ImageView ivShopcluesIcon = (ImageView) rootView.findViewById(id);
            if (ivShopcluesIcon == null) {
                break missingId;
            }

            id = R.id.ll_headerWrap;
            LinearLayout llHeaderWrap = (LinearLayout) rootView.findViewById(id);
            if (llHeaderWrap == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = (TextView) rootView.findViewById(id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.select_city;
            Spinner selectCity = (Spinner) rootView.findViewById(id);
            if (selectCity == null) {
                break missingId;
            }

            id = R.id.select_state;
            Spinner selectState = (Spinner) rootView.findViewById(id);
            if (selectState == null) {
                break missingId;
            }

            id = R.id.tl_orders;
            TabLayout tlOrders = (TabLayout) rootView.findViewById(id);
            if (tlOrders == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vp_orders;
            ViewPager vpOrders = (ViewPager) rootView.findViewById(id);
            if (vpOrders == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the root cast requires the layout's
            // top-level view to be a LinearLayout.
            return new ActivityStoreLocatorBinding((LinearLayout) rootView, btnSearchstore,
                    detectLocation, ivShopcluesIcon, llHeaderWrap, privacyPolicy, selectCity,
                    selectState, tlOrders, toolbar, vpOrders);
        }
        // Example: if only detect_location is absent, btn_searchstore is found, id still holds
        // R.id.detect_location, and getResourceName gives a name in package:type/entry form ending
        // in id/detect_location, which the exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
