package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * A view binding class for the layout 'layout_deals_subheader_section.xml'.
 * This class has a reference to the root layout itself,
 * along with references to the views with IDs.
 * This helps in easily accessing the views without the need for findViewById().
 */
public final class LayoutDealsSubheaderSectionBinding implements ViewBinding {

    // The root view of the layout
    private final RelativeLayout rootView;

    // A reference to the view with ID 'rl_subheader' in the layout
    public final RelativeLayout rlSubheader;

    // A reference to the view with ID 'tv_deal_subheader' in the layout
    public final TextView tvDealSubheader;

    // Constructor to initialize the rootView and views
    private LayoutDealsSubheaderSectionBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlSubheader,
            @NonNull TextView tvDealSubheader) {
        // The same RelativeLayout reaches both rootView and rlSubheader, since bind passes the
        // root for both.
        this.rootView = rootView;
        this.rlSubheader = rlSubheader;
        this.tvDealSubheader = tvDealSubheader;
    }

    // Override the getRoot method to return the root view of the layout
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // A static method to inflate the layout, creating a view binding instance
    @NonNull
    public static LayoutDealsSubheaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view is returned detached.
        return inflate(inflater, null, false);
    }

    // Another static method to inflate the layout, with additional parameters
    @NonNull
    public static LayoutDealsSubheaderSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflate the layout, using the R.layout system
        View root = inflater.inflate(R.layout.layout_deals_subheader_section, parent, false);

        // If attachToParent is true, add the layout to the parent view
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this throws NullPointerException.
            // The inflater was given false so it returns the layout root, not the parent, which
            // bind must cast.
            parent.addView(root);
        }

        // Return the view binding instance
        return bind(root);
    }

    // A static method to create a view binding instance from a root view
    @NonNull
    public static LayoutDealsSubheaderSectionBinding bind(@NonNull View rootView) {

        // The root view is a RelativeLayout, so cast it
        @SuppressWarnings("null")
        RelativeLayout rootView2 = (RelativeLayout) rootView;

        // Find the view with ID 'tv_deal_subheader' in the layout
        @SuppressWarnings("null")
        TextView tvDealSubheader = rootView.findViewById(R.id.tv_deal_subheader);

        // If the view is not found, throw an exception
        if (tvDealSubheader == null) {
            // Reached only when tv_deal_subheader is absent; the cast above has already thrown
            // ClassCastException if the root is not a RelativeLayout.
            @SuppressWarnings("null")
            String missingId = rootView.getResources().getResourceName(R.id.tv_deal_subheader);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Return the view binding instance with references to the views
        return new LayoutDealsSubheaderSectionBinding((RelativeLayout) rootView,
                rootView2, tvDealSubheader);
    }
}
