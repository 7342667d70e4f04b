/*
 * Holds typed references to the views of the activity_checkout layout, among them an
 * ExpandableListView and a ProgressBar. inflate inflates the layout and hands its root to bind.
 * bind resolves the children by id in order and either returns a complete binding or throws naming
 * the first absent id. The root is exposed both by getRoot() and as rlParent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ExpandableListView elvCheckout;

  @NonNull
  public final ProgressBar pbCheckout;

  /**
   * Same object as rootView. bind takes it from the root without an id lookup, so it cannot
   * trigger the missing-view path.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull View dividerBottom,
      @NonNull ExpandableListView elvCheckout, @NonNull ProgressBar pbCheckout,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvPayNow,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.elvCheckout = elvCheckout;
    this.pbCheckout = pbCheckout;
    this.rlParent = rlParent;
    this.tvPayNow = tvPayNow;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // With a null parent this throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this block early. Only when all four id lookups succeed does
    // control reach the return.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.elv_checkout;
      ExpandableListView elvCheckout = rootView.findViewById(id);
      if (elvCheckout == null) {
        break missingId;
      }

      id = R.id.pb_checkout;
      ProgressBar pbCheckout = rootView.findViewById(id);
      if (pbCheckout == null) {
        break missingId;
      }

      // Direct cast of the root. A root of another type throws ClassCastException here, between
      // the lookups for pb_checkout and tv_pay_now.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_pay_now;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      return new ActivityCheckoutBinding((RelativeLayout) rootView, dividerBottom, elvCheckout,
          pbCheckout, rlParent, tvPayNow, viewLayoutSeperator);
    }
    // id keeps the value of the lookup that failed, so the message reports that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
