/*
 * Binds a layout rooted in a LinearLayout that holds one ImageView and seven TextViews, and
 * requires each of them by its own ID. The inflate overloads build the tree and pass it to bind.
 * bind checks the eight views in field order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing resource.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutHappyHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClockHappyHour;

  /**
   * tvH1 through tvS2 are six separate TextView fields, each found by its own ID. Nothing in this
   * class links their contents, so callers set each one on its own.
   */
  @NonNull
  public final TextView tvH1;

  @NonNull
  public final TextView tvH2;

  @NonNull
  public final TextView tvHappyHourTitle;

  @NonNull
  public final TextView tvM1;

  @NonNull
  public final TextView tvM2;

  @NonNull
  public final TextView tvS1;

  @NonNull
  public final TextView tvS2;

  private LayoutHappyHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClockHappyHour, @NonNull TextView tvH1, @NonNull TextView tvH2,
      @NonNull TextView tvHappyHourTitle, @NonNull TextView tvM1, @NonNull TextView tvM2,
      @NonNull TextView tvS1, @NonNull TextView tvS2) {
    this.rootView = rootView;
    this.ivClockHappyHour = ivClockHappyHour;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvHappyHourTitle = tvHappyHourTitle;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHappyHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHappyHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attach stays false, and the root is added below only on
    // request. Requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_happy_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHappyHoursBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the order iv_clock_happy_hour, tv_h1, tv_h2, tv_happy_hour_title,
    // tv_m1, tv_m2, tv_s1, tv_s2. id is overwritten before each one, so a break leaves it at the
    // first ID that was not found.
    missingId: {
      id = R.id.iv_clock_happy_hour;
      ImageView ivClockHappyHour = rootView.findViewById(id);
      if (ivClockHappyHour == null) {
        break missingId;
      }

      id = R.id.tv_h1;
      // The implicit cast requires the view under tv_h1 to be a TextView or a subclass, otherwise
      // ClassCastException is thrown instead of the missing-ID error.
      TextView tvH1 = rootView.findViewById(id);
      if (tvH1 == null) {
        break missingId;
      }

      id = R.id.tv_h2;
      TextView tvH2 = rootView.findViewById(id);
      if (tvH2 == null) {
        break missingId;
      }

      id = R.id.tv_happy_hour_title;
      TextView tvHappyHourTitle = rootView.findViewById(id);
      if (tvHappyHourTitle == null) {
        break missingId;
      }

      id = R.id.tv_m1;
      TextView tvM1 = rootView.findViewById(id);
      if (tvM1 == null) {
        break missingId;
      }

      id = R.id.tv_m2;
      TextView tvM2 = rootView.findViewById(id);
      if (tvM2 == null) {
        break missingId;
      }

      id = R.id.tv_s1;
      TextView tvS1 = rootView.findViewById(id);
      if (tvS1 == null) {
        break missingId;
      }

      id = R.id.tv_s2;
      TextView tvS2 = rootView.findViewById(id);
      if (tvS2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, and a root of another
      // type throws ClassCastException here.
      return new LayoutHappyHoursBinding((LinearLayout) rootView, ivClockHappyHour, tvH1, tvH2,
          tvHappyHourTitle, tvM1, tvM2, tvS1, tvS2);
    }
    // Only the first gap is reported. For example, if tv_m2 and tv_s1 are both absent, the lookup
    // stops at tv_m2 and the message names that resource only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
