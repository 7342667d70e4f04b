/*
 * Inflates the fragment_my_orders layout, or wraps one already inflated, and holds typed
 * references to seven of its views plus the RelativeLayout at its root. Both inflate overloads end
 * in bind, which looks up every view by id in a fixed order. It then either builds the object
 * through the private constructor or throws an exception naming the first id it could not find.
 * The fields are final, so an instance stays tied to the one view tree it was built from.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
   * contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvSearch;

  @NonNull
  public final ImageButton ibtnSearch;

  @NonNull
  public final ImageButton ibtnSearchClear;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final RelativeLayout searchlay;

  @NonNull
  public final TextView tvNoReturns;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentMyOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvSearch, @NonNull ImageButton ibtnSearch,
      @NonNull ImageButton ibtnSearchClear, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvMyOrders, @NonNull RelativeLayout searchlay,
      @NonNull TextView tvNoReturns) {
    this.rootView = rootView;
    this.actvSearch = actvSearch;
    this.ibtnSearch = ibtnSearch;
    this.ibtnSearchClear = ibtnSearchClear;
    this.pbLoading = pbLoading;
    this.rvMyOrders = rvMyOrders;
    this.searchlay = searchlay;
    this.tvNoReturns = tvNoReturns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root, which bind needs; with true
    // it would return parent instead. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so breaking out leaves id on the view that was not
    // found. For example, if rv_my_orders is absent, id holds R.id.rv_my_orders and the two
    // lookups after it never run.
    missingId: {
      id = R.id.actv_search;
      AutoCompleteTextView actvSearch = rootView.findViewById(id);
      if (actvSearch == null) {
        break missingId;
      }

      id = R.id.ibtn_search;
      ImageButton ibtnSearch = rootView.findViewById(id);
      if (ibtnSearch == null) {
        break missingId;
      }

      id = R.id.ibtn_search_clear;
      ImageButton ibtnSearchClear = rootView.findViewById(id);
      if (ibtnSearchClear == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_my_orders;
      RecyclerView rvMyOrders = rootView.findViewById(id);
      if (rvMyOrders == null) {
        break missingId;
      }

      id = R.id.searchlay;
      RelativeLayout searchlay = rootView.findViewById(id);
      if (searchlay == null) {
        break missingId;
      }

      id = R.id.tv_noReturns;
      TextView tvNoReturns = rootView.findViewById(id);
      if (tvNoReturns == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when every child was found.
      return new FragmentMyOrdersBinding((RelativeLayout) rootView, actvSearch, ibtnSearch,
          ibtnSearchClear, pbLoading, rvMyOrders, searchlay, tvNoReturns);
    }
    // getResourceName gives the full name, with package, type and entry, so the message identifies
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
