/*
 * Binds the size-chart layout under a RelativeLayout root: a close image, a chart image, a table,
 * a toolbar container and a separator. inflate builds the tree from R.layout.activity_size_chart
 * and passes it to bind. bind first takes the root itself as activitySizeChart, then looks up five
 * child ids in order and throws a NullPointerException naming the first absent one. The toolbar
 * here is a plain RelativeLayout, not a nested binding.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivitySizeChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout activitySizeChart;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgSizeChart;

  @NonNull
  public final TableLayout tlSizeChart;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View viewLayoutSeperatorDownward;

  private ActivitySizeChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySizeChart, @NonNull ImageView imgCross,
      @NonNull ImageView imgSizeChart, @NonNull TableLayout tlSizeChart,
      @NonNull RelativeLayout toolbar, @NonNull View viewLayoutSeperatorDownward) {
    this.rootView = rootView;
    this.activitySizeChart = activitySizeChart;
    this.imgCross = imgCross;
    this.imgSizeChart = imgSizeChart;
    this.tlSizeChart = tlSizeChart;
    this.toolbar = toolbar;
    this.viewLayoutSeperatorDownward = viewLayoutSeperatorDownward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeChartBinding bind(@NonNull View rootView) {
    // The root view itself is the activity_size_chart layout.
    RelativeLayout activitySizeChart = (RelativeLayout) rootView;

    // activitySizeChart was cast before this block, so a root that is not a RelativeLayout throws
    // a ClassCastException before any missing id can be reported.
    int id;
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_size_chart;
      ImageView imgSizeChart = rootView.findViewById(id);
      if (imgSizeChart == null) {
        break missingId;
      }

      id = R.id.tl_size_chart;
      TableLayout tlSizeChart = rootView.findViewById(id);
      if (tlSizeChart == null) {
        break missingId;
      }

      // Assigned as a RelativeLayout, so a view of a different class under R.id.toolbar fails with
      // a ClassCastException rather than a missing-view error.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_downward;
      View viewLayoutSeperatorDownward = rootView.findViewById(id);
      if (viewLayoutSeperatorDownward == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activitySizeChart.
      return new ActivitySizeChartBinding((RelativeLayout) rootView, activitySizeChart, imgCross,
          imgSizeChart, tlSizeChart, toolbar, viewLayoutSeperatorDownward);
    }
    // getResourceName gives the package-qualified entry name, so the message names the layout id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
