/*
 * Holds typed references to the views of the content_my_account layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind, which can also be
 * called directly on an existing tree. bind looks up each required view by ID in a fixed order,
 * and the first one not found ends the search with a NullPointerException naming it. Two entries
 * are included sub-layouts: bind finds their root views and passes each to the sub-layout's own
 * bind, storing the nested bindings as fields. A successful call therefore yields an instance
 * whose every field, nested bindings included, is non-null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Generated ViewBinding class for <code>content_my_account.xml</code> layout.
 * <p>
 * This class is intended for internal use only.
 */
@SuppressWarnings("all")
public final class ContentMyAccountBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the view it receives to LinearLayout, so a tree with
     * another root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * <b>
     * View with ID:{@code R.id.change_location}
     * </b>
     */
    @NonNull
    public final TextView changeLocation;

    /**
     * <b>
     * View with ID:{@code R.id.location}
     * </b>
     */
    @NonNull
    public final RelativeLayout location;

    /**
     * <b>
     * View with ID:{@code R.id.logOut}
     * </b>
     */
    @NonNull
    public final TextView logOut;

    /**
     * <b>
     * View with ID:{@code R.id.loggedIn_layout}
     * </b>
     */
    @NonNull
    public final LayoutMyAccountHeaderLoggedinBinding loggedInLayout;

    /**
     * <b>
     * View with ID:{@code R.id.loggedout_layout}
     * </b>
     */
    @NonNull
    public final LayoutMuAccountHeaderLoggedoutBinding loggedoutLayout;

    /**
     * <b>
     * View with ID:{@code R.id.pincode}
     * </b>
     */
    @NonNull
    public final TextView pincode;

    /**
     * <b>
     * View with ID:{@code R.id.recyclerView}
     * </b>
     */
    @NonNull
    public final RelativeLayout recyclerView;

    /**
     * <b>
     * View with ID:{@code R.id.rv_my_account_list}
     * </b>
     */
    @NonNull
    public final RecyclerView rvMyAccountList;

    /**
     * Private so that instances come only from bind, once every view and nested binding exists.
     */
    private ContentMyAccountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView changeLocation, @NonNull RelativeLayout location,
            @NonNull TextView logOut, @NonNull LayoutMyAccountHeaderLoggedinBinding loggedInLayout,
            @NonNull LayoutMuAccountHeaderLoggedoutBinding loggedoutLayout, @NonNull TextView pincode,
            @NonNull RelativeLayout recyclerView, @NonNull RecyclerView rvMyAccountList) {
        this.rootView = rootView;
        this.changeLocation = changeLocation;
        this.location = location;
        this.logOut = logOut;
        this.loggedInLayout = loggedInLayout;
        this.loggedoutLayout = loggedoutLayout;
        this.pincode = pincode;
        this.recyclerView = recyclerView;
        this.rvMyAccountList = rvMyAccountList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached tree with no parent, so no container layout params are applied.
     */
    @NonNull
    public static ContentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root, then attaches
        // it by hand; with attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.content_my_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMyAccountBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the error after an early exit names exactly
        // the view that was missing.
        int id;
        // A break from any step skips the return and reaches the throw below; only a complete pass
        // returns.
        missingId: {
            id = R.id.change_location;
            TextView changeLocation = (TextView) rootView.findViewById(id);
            if (changeLocation == null) {
                break missingId;
            }

            id = R.id.location;
            RelativeLayout location = (RelativeLayout) rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.logOut;
            TextView logOut = (TextView) rootView.findViewById(id);
            if (logOut == null) {
                break missingId;
            }

            id = R.id.loggedIn_layout;
            View loggedIn_layout = rootView.findViewById(id);
            if (loggedIn_layout == null) {
                break missingId;
            }
            // The found view becomes the root of the nested binding; any exception thrown by that
            // bind is not caught here and passes straight to the caller.
            LayoutMyAccountHeaderLoggedinBinding binding_loggedInLayout = LayoutMyAccountHeaderLoggedinBinding.bind(loggedIn_layout);

            id = R.id.loggedout_layout;
            View loggedout_layout = rootView.findViewById(id);
            if (loggedout_layout == null) {
                break missingId;
            }
            // Bound the same way as the logged-in header, using the second included layout's own
            // binding type.
            LayoutMuAccountHeaderLoggedoutBinding binding_loggedoutLayout = LayoutMuAccountHeaderLoggedoutBinding.bind(loggedout_layout);

            id = R.id.pincode;
            TextView pincode = (TextView) rootView.findViewById(id);
            if (pincode == null) {
                break missingId;
            }

            // The view stored under this ID is cast to RelativeLayout, so the layout must declare
            // it with that type.
            id = R.id.recyclerView;
            RelativeLayout recyclerView = (RelativeLayout) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rv_my_account_list;
            RecyclerView rvMyAccountList = (RecyclerView) rootView.findViewById(id);
            if (rvMyAccountList == null) {
                break missingId;
            }

            return new ContentMyAccountBinding((LinearLayout) rootView, changeLocation, location,
                    logOut, binding_loggedInLayout, binding_loggedoutLayout, pincode, recyclerView,
                    rvMyAccountList);
        }
        // Converts the numeric ID into its full resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
