/*
 * Binds the store_listing_layout layout: a LinearLayout root with address, city name, from and to
 * time, directions and shop-at-store TextViews, plus a bottom line view. inflate creates the tree
 * and bind resolves every child by ID, so a returned binding has no null fields.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class StoreListingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final TextView getDirections;

  /**
   * Typed as View, so the line_bottom element may be any widget without affecting the binding.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView shopAtStore;

  @NonNull
  public final TextView toTime;

  private StoreListingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView cityName, @NonNull TextView fromTime, @NonNull TextView getDirections,
      @NonNull View lineBottom, @NonNull TextView shopAtStore, @NonNull TextView toTime) {
    this.rootView = rootView;
    this.address = address;
    this.cityName = cityName;
    this.fromTime = fromTime;
    this.getDirections = getDirections;
    this.lineBottom = lineBottom;
    this.shopAtStore = shopAtStore;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the manual addView; with true and a null parent that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.store_listing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is address, city_name, from_time, get_directions, line_bottom, shop_at_store,
    // to_time. Each step sets id first, so with from_time missing, for example, the block exits
    // holding that ID and the later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.from_time;
      TextView fromTime = rootView.findViewById(id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.get_directions;
      TextView getDirections = rootView.findViewById(id);
      if (getDirections == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.shop_at_store;
      TextView shopAtStore = rootView.findViewById(id);
      if (shopAtStore == null) {
        break missingId;
      }

      id = R.id.to_time;
      TextView toTime = rootView.findViewById(id);
      if (toTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a different root
      // type throws ClassCastException at this point.
      return new StoreListingLayoutBinding((LinearLayout) rootView, address, cityName, fromTime,
          getDirections, lineBottom, shopAtStore, toTime);
    }
    // The resource name, of the form package:id/to_time for a missing to_time, is appended to the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
