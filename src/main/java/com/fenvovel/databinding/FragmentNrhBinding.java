/*
 * Inflates fragment_nrh, rooted in a LinearLayout, and binds a SlidingTabLayout and a ViewPager
 * from it. bind looks up stl_tabsNRH before vp_nrh and throws an exception naming the first one it
 * cannot find. Otherwise the private constructor stores both alongside the root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;
import com.fenvovel.helpers.SlidingTabLayout;

public final class FragmentNrhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stlTabsNRH;

  @NonNull
  public final ViewPager vpNrh;

  private FragmentNrhBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stlTabsNRH, @NonNull ViewPager vpNrh) {
    this.rootView = rootView;
    this.stlTabsNRH = stlTabsNRH;
    this.vpNrh = vpNrh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNrhBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNrhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nrh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNrhBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.stl_tabsNRH;
      SlidingTabLayout stlTabsNRH = rootView.findViewById(id);
      if (stlTabsNRH == null) {
        break missingId;
      }

      id = R.id.vp_nrh;
      ViewPager vpNrh = rootView.findViewById(id);
      if (vpNrh == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must also be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentNrhBinding((LinearLayout) rootView, stlTabsNRH, vpNrh);
    }
    // For example, a tree that has stl_tabsNRH but no vp_nrh leaves id at R.id.vp_nrh, and that
    // id's full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
