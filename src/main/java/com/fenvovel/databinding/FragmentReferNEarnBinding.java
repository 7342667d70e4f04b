/*
 * Binds the fragment_refer_n_earn layout, a RelativeLayout root holding a material TabLayout and a
 * ViewPager, so callers can reach both through typed final fields. Both inflate overloads delegate
 * to bind, which resolves the two children in order and fails on the first one not found.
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

public final class FragmentReferNEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabslayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentReferNEarnBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabslayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabslayout = tabslayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferNEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferNEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment, if requested, happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refer_n_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferNEarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabslayout;
      TabLayout tabslayout = rootView.findViewById(id);
      if (tabslayout == null) {
        break missingId;
      }

      // Reached only when tabslayout was found; id is reassigned first so that a missing viewpager
      // is the view reported.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentReferNEarnBinding((RelativeLayout) rootView, tabslayout, viewpager);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
