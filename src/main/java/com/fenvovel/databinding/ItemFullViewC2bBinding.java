/*
 * Binds the item_full_view_c2b layout into an object holding its LinearLayout root and five
 * TextViews in final fields. The inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and then call bind; bind may also be called on a tree inflated
 * elsewhere. bind looks up each TextView in a fixed order and throws on the first one missing, so
 * a returned binding has all five.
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

public final class ItemFullViewC2bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvScratches;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSwitch;

  private ItemFullViewC2bBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrandName,
      @NonNull TextView tvModel, @NonNull TextView tvScratches, @NonNull TextView tvScreen,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
    this.tvModel = tvModel;
    this.tvScratches = tvScratches;
    this.tvScreen = tvScreen;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullViewC2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullViewC2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToRoot false the call returns the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.item_full_view_c2b, parent, false);
    // Needs a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullViewC2bBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_brand_name;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      // With tv_scratches and tv_switch both absent, lookups stop here and the exception names
      // tv_scratches.
      id = R.id.tv_scratches;
      TextView tvScratches = rootView.findViewById(id);
      if (tvScratches == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise ClassCastException follows five
      // successful lookups.
      return new ItemFullViewC2bBinding((LinearLayout) rootView, tvBrandName, tvModel, tvScratches,
          tvScreen, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
