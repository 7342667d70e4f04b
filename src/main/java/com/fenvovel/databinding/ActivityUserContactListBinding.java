/*
 * Binds the activity_user_contact_list layout, whose RelativeLayout root doubles as the
 * bottomSheet field. It also resolves a header layout, a tab strip, the toolbar include and a view
 * pager. inflate creates the tree and passes its root to bind. The bottomSheet cast happens before
 * any lookup, and the rest run in order inside a labeled block, so the first absent view is
 * reported by id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvovel.R;

public final class ActivityUserContactListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; getRoot and this field return one view.
     */
    @NonNull
    public final RelativeLayout bottomSheet;

    @NonNull
    public final RelativeLayout llHeaderWrap;

    /**
     * The tab strip and pager are exposed separately; bind does not connect them to each other.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final ViewPager viewpager;

    private ActivityUserContactListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomSheet, @NonNull RelativeLayout llHeaderWrap,
            @NonNull TabLayout tabs, @NonNull LayoutToolbarBinding toolbar,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.llHeaderWrap = llHeaderWrap;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is off so the inflater returns the new root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserContactListBinding bind(@NonNull View rootView) {
        // The root view itself is the bottom sheet layout
        RelativeLayout bottomSheet = (RelativeLayout) rootView;

        int id;
        // Breaking out skips the return and reaches the throw, with id still naming the lookup
        // that found nothing.
        missingId: {
            id = R.id.ll_headerWrap;
            RelativeLayout llHeaderWrap = (RelativeLayout) rootView.findViewById(id);
            if (llHeaderWrap == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = (TabLayout) rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapped right after the toolbar view is found; the stored field is this nested
            // binding.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityUserContactListBinding((RelativeLayout) rootView, bottomSheet,
                    llHeaderWrap, tabs, binding_toolbar, viewpager);
        }
        // Example: if only viewpager is absent, the other three lookups succeed, id holds
        // R.id.viewpager, and the message names viewpager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
