/*
 * Binds a layout rooted in a RelativeLayout that has four text views and one image, and requires
 * all five by ID. Both inflate overloads hand a new tree to bind, which looks the views up in
 * order and calls the private constructor. The first ID that cannot be resolved produces a
 * NullPointerException naming that resource.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutGooglemapMarkerWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A field holding a TextView, not a getter, so callers read it as a field.
   */
  @NonNull
  public final TextView getDirection;

  @NonNull
  public final ImageView imgCross;

  /**
   * Bound to the view whose ID is time.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView warehouseAddress;

  @NonNull
  public final TextView warehouseCity;

  private LayoutGooglemapMarkerWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView getDirection, @NonNull ImageView imgCross, @NonNull TextView time,
      @NonNull TextView warehouseAddress, @NonNull TextView warehouseCity) {
    this.rootView = rootView;
    this.getDirection = getDirection;
    this.imgCross = imgCross;
    this.time = time;
    this.warehouseAddress = warehouseAddress;
    this.warehouseCity = warehouseCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGooglemapMarkerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGooglemapMarkerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params while attach stays false, and the manual addView below
    // attaches the root. A null parent together with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_googlemap_marker_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGooglemapMarkerWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is get_direction, img_cross, time, warehouse_address, warehouse_city. That
      // order decides which name the error reports when several of these views are absent.
      id = R.id.get_direction;
      TextView getDirection = rootView.findViewById(id);
      if (getDirection == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.warehouse_address;
      TextView warehouseAddress = rootView.findViewById(id);
      if (warehouseAddress == null) {
        break missingId;
      }

      id = R.id.warehouse_city;
      TextView warehouseCity = rootView.findViewById(id);
      if (warehouseCity == null) {
        break missingId;
      }

      // The root is cast after all five lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child has been found.
      return new LayoutGooglemapMarkerWindowBinding((RelativeLayout) rootView, getDirection,
          imgCross, time, warehouseAddress, warehouseCity);
    }
    // After a break, id is the ID whose lookup returned null. For example, if only warehouse_city
    // is absent, the first four lookups pass and the message names warehouse_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
