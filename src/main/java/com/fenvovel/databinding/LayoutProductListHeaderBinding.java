/*
 * Wraps the product list header layout so callers reach its grid/list icon, filter and sort rows,
 * progress bar, category selector and three labels through typed final fields instead of repeated
 * lookups. Either inflate variant loads the layout and hands its root to bind. bind finds each
 * required child by ID, checks that it is present and builds the instance. A missing child stops
 * the whole bind with an exception naming that ID, and the instance keeps no state beyond these
 * references, set once in the private constructor.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Instances are built only through bind, so every public field is non-null once an instance
 * exists.
 */
public final class LayoutProductListHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgGridListIcon;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Refers to the same view object as the root, because bind takes it from the root rather than
     * looking it up by ID.
     */
    @NonNull
    public final RelativeLayout rlFilterSort;

    @NonNull
    public final RelativeLayout rlSelectCategory;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvSelectCategory;

    @NonNull
    public final TextView tvSort;

    private LayoutProductListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGridListIcon,
            @NonNull LinearLayout llFilter, @NonNull LinearLayout llSort, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlFilterSort, @NonNull RelativeLayout rlSelectCategory, @NonNull TextView tvFilter,
            @NonNull TextView tvSelectCategory, @NonNull TextView tvSort) {
        this.rootView = rootView;
        this.imgGridListIcon = imgGridListIcon;
        this.llFilter = llFilter;
        this.llSort = llSort;
        this.progressBar = progressBar;
        this.rlFilterSort = rlFilterSort;
        this.rlSelectCategory = rlSelectCategory;
        this.tvFilter = tvFilter;
        this.tvSelectCategory = tvSelectCategory;
        this.tvSort = tvSort;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root, which bind needs; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.layout_product_list_header, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and a NullPointerException is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductListHeaderBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it names exactly the child that
        // was missing.
        int id;
        // Each lookup that returns null breaks out of this block; reaching the return inside means
        // all eight lookups succeeded.
        missingId: {
            id = R.id.img_grid_list_icon;
            ImageView imgGridListIcon = (ImageView) rootView.findViewById(id);
            if (imgGridListIcon == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = (LinearLayout) rootView.findViewById(id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // No lookup here: the root itself must be a RelativeLayout, else the cast throws
            // ClassCastException.
            RelativeLayout rlFilterSort = (RelativeLayout) rootView;

            id = R.id.rl_select_category;
            RelativeLayout rlSelectCategory = (RelativeLayout) rootView.findViewById(id);
            if (rlSelectCategory == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = (TextView) rootView.findViewById(id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_select_category;
            TextView tvSelectCategory = (TextView) rootView.findViewById(id);
            if (tvSelectCategory == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = (TextView) rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            return new LayoutProductListHeaderBinding((RelativeLayout) rootView, imgGridListIcon, llFilter, llSort,
                    progressBar, rlFilterSort, rlSelectCategory, tvFilter, tvSelectCategory, tvSort);
        }
        // getResourceName turns the numeric ID into its full resource name, for example one ending
        // in ll_sort, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
