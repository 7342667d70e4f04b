/*
 * Holds typed references to the views of the content_edit_order layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing view tree to bind, and both routes end in bind. It looks up each required view
 * by ID in a fixed order and builds the instance through the private constructor. If any lookup
 * finds nothing, bind throws a NullPointerException naming that resource, so every instance it
 * returns has all fields non-null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Generated ViewBinding class for <code>content_edit_order.xml</code> layout.
 * <p>
 * This class is intended for internal use only.
 */
@SuppressWarnings("all")
public final class ContentEditOrderBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the view it is given to NestedScrollView, so a tree
     * with a different root type fails with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * <b>
     * View with ID:{@code R.id.btn_update}
     * </b>
     */
    @NonNull
    public final TextView btnUpdate;

    /**
     * <b>
     * View with ID:{@code R.id.ll_main}
     * </b>
     */
    @NonNull
    public final LinearLayout llMain;

    /**
     * <b>
     * View with ID:{@code R.id.rv_productList}
     * </b>
     */
    @NonNull
    public final RecyclerView rvProductList;

    /**
     * <b>
     * View with ID:{@code R.id.tv_address}
     * </b>
     */
    @NonNull
    public final TextView tvAddress;

    /**
     * <b>
     * View with ID:{@code R.id.tv_edit}
     * </b>
     */
    @NonNull
    public final TextView tvEdit;

    /**
     * <b>
     * View with ID:{@code R.id.tv_phone}
     * </b>
     */
    @NonNull
    public final TextView tvPhone;

    /**
     * <b>
     * View with ID:{@code R.id.tv_txt_heading}
     * </b>
     */
    @NonNull
    public final TextView tvTxtHeading;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ContentEditOrderBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView btnUpdate, @NonNull LinearLayout llMain,
            @NonNull RecyclerView rvProductList, @NonNull TextView tvAddress, @NonNull TextView tvEdit,
            @NonNull TextView tvPhone, @NonNull TextView tvTxtHeading) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.llMain = llMain;
        this.rvProductList = rvProductList;
        this.tvAddress = tvAddress;
        this.tvEdit = tvEdit;
        this.tvPhone = tvPhone;
        this.tvTxtHeading = tvTxtHeading;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with a null parent, no layout params from a container are applied to
     * the root.
     */
    @NonNull
    public static ContentEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout root itself
        // rather than the parent; attaching is then done by hand. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.content_edit_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditOrderBinding bind(@NonNull View rootView) {
        // Keeps the last ID looked up, so that after an early exit from the block it still names
        // the view that was not found.
        int id;
        // Each break skips the return below and falls through to the throw; completing the block
        // always returns a binding.
        missingId: {
            id = R.id.btn_update;
            TextView btnUpdate = (TextView) rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.rv_productList;
            RecyclerView rvProductList = (RecyclerView) rootView.findViewById(id);
            if (rvProductList == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = (TextView) rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = (TextView) rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_txt_heading;
            TextView tvTxtHeading = (TextView) rootView.findViewById(id);
            if (tvTxtHeading == null) {
                break missingId;
            }

            // The cast relies on rootView being the NestedScrollView root of this layout.
            return new ContentEditOrderBinding((NestedScrollView) rootView, btnUpdate, llMain,
                    rvProductList, tvAddress, tvEdit, tvPhone, tvTxtHeading);
        }
        // Converts the numeric ID into its full resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
