/*
 * Binds a recommended-products layout whose only required child is an included header section.
 * bind finds that header view by ID and wraps it in its own LayoutBandHeaderSectionBinding.
 * Callers then reach the header's views through viewHeader, while this class holds the
 * LinearLayout root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRecommendProductsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a plain view; its fields come from binding the header subtree.
     */
    @NonNull
    public final LayoutBandHeaderSectionBinding viewHeader;

    private LayoutRecommendProductsBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBandHeaderSectionBinding viewHeader) {
        this.rootView = rootView;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecommendProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecommendProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attachToRoot is false; attaching is handled on the
        // next lines.
        View root = inflater.inflate(R.layout.layout_recommend_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecommendProductsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_header;
            // Kept as a plain View here, since only its presence is checked before it is handed to
            // the nested bind.
            View viewHeader = rootView.findViewById(id);
            if (viewHeader == null) {
                break missingId;
            }
            // Runs only after the presence check; any exception from the nested bind passes
            // straight up, as nothing here catches it.
            LayoutBandHeaderSectionBinding binding_viewHeader = LayoutBandHeaderSectionBinding.bind(viewHeader);

            return new LayoutRecommendProductsBinding((LinearLayout) rootView, binding_viewHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
