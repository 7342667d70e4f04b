/*
 * Wraps the inflated merchant_details_row layout and holds direct references to its progress bar,
 * four rating bars with their paired text views, and a table layout, so callers do not repeat
 * lookups. The constructor is private, so instances come only from inflate or bind. inflate builds
 * the view tree and hands its root to bind, which finds every child by ID in a fixed order and
 * stops at the first one that is absent. getRoot returns the LinearLayout that bind received, for
 * callers to place on a screen or use as a row.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class MerchantDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar merchantPrograssBar;

  @NonNull
  public final RatingBar shipingCostRatings;

  @NonNull
  public final TextView shipingCostText;

  @NonNull
  public final RatingBar shipingQualityRatings;

  @NonNull
  public final TextView shipingQualityText;

  @NonNull
  public final RatingBar shipingTimeRatings;

  @NonNull
  public final TextView shipingTimeText;

  @NonNull
  public final RatingBar shipingValueRatings;

  @NonNull
  public final TextView shipingValueText;

  @NonNull
  public final TableLayout tableLayout;

  private MerchantDetailsRowBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar merchantPrograssBar, @NonNull RatingBar shipingCostRatings,
      @NonNull TextView shipingCostText, @NonNull RatingBar shipingQualityRatings,
      @NonNull TextView shipingQualityText, @NonNull RatingBar shipingTimeRatings,
      @NonNull TextView shipingTimeText, @NonNull RatingBar shipingValueRatings,
      @NonNull TextView shipingValueText, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.merchantPrograssBar = merchantPrograssBar;
    this.shipingCostRatings = shipingCostRatings;
    this.shipingCostText = shipingCostText;
    this.shipingQualityRatings = shipingQualityRatings;
    this.shipingQualityText = shipingQualityText;
    this.shipingTimeRatings = shipingTimeRatings;
    this.shipingTimeText = shipingTimeText;
    this.shipingValueRatings = shipingValueRatings;
    this.shipingValueText = shipingValueText;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; whoever adds it to
    // a ViewGroup later supplies or defaults them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type without attaching, and makes inflate return the layout's own root, which is
    // what bind expects rather than the parent.
    View root = inflater.inflate(R.layout.merchant_details_row, parent, false);
    // Attaching by hand after inflation means the root is already a child of parent when bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDetailsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Each step writes id before calling findViewById, so the ID that is current when the block is
    // left is always the one that failed; if shiping_time_ratings is absent, the lookups for the
    // three views after it never run.
    missingId: {
      id = R.id.merchant_prograss_bar;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth; the cast throws ClassCastException if the ID belongs to a view of another type.
      ProgressBar merchantPrograssBar = (ProgressBar) rootView.findViewById(id);
      if (merchantPrograssBar == null) {
        break missingId;
      }

      id = R.id.shiping_cost_ratings;
      RatingBar shipingCostRatings = (RatingBar) rootView.findViewById(id);
      if (shipingCostRatings == null) {
        break missingId;
      }

      id = R.id.shiping_cost_text;
      TextView shipingCostText = (TextView) rootView.findViewById(id);
      if (shipingCostText == null) {
        break missingId;
      }

      id = R.id.shiping_quality_ratings;
      RatingBar shipingQualityRatings = (RatingBar) rootView.findViewById(id);
      if (shipingQualityRatings == null) {
        break missingId;
      }

      id = R.id.shiping_quality_text;
      TextView shipingQualityText = (TextView) rootView.findViewById(id);
      if (shipingQualityText == null) {
        break missingId;
      }

      id = R.id.shiping_time_ratings;
      RatingBar shipingTimeRatings = (RatingBar) rootView.findViewById(id);
      if (shipingTimeRatings == null) {
        break missingId;
      }

      id = R.id.shiping_time_text;
      TextView shipingTimeText = (TextView) rootView.findViewById(id);
      if (shipingTimeText == null) {
        break missingId;
      }

      id = R.id.shiping_value_ratings;
      RatingBar shipingValueRatings = (RatingBar) rootView.findViewById(id);
      if (shipingValueRatings == null) {
        break missingId;
      }

      id = R.id.shiping_value_text;
      TextView shipingValueText = (TextView) rootView.findViewById(id);
      if (shipingValueText == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = (TableLayout) rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new MerchantDetailsRowBinding((LinearLayout) rootView, merchantPrograssBar,
          shipingCostRatings, shipingCostText, shipingQualityRatings, shipingQualityText,
          shipingTimeRatings, shipingTimeText, shipingValueRatings, shipingValueText, tableLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry form, a name ending in
    // id/tableLayout for example, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
