/*
 * Binds layout_size_chart: a LinearLayout root with a required RelativeLayout block and a required
 * TextView. Callers either inflate, which creates the view tree and passes its root to bind, or
 * call bind directly on a root they already have. Both paths return a binding only when both ids
 * resolve under the root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutSizeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSizeChartBlock;

  @NonNull
  public final TextView tvSizeChart;

  private LayoutSizeChartBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSizeChartBlock, @NonNull TextView tvSizeChart) {
    this.rootView = rootView;
    this.rlSizeChartBlock = rlSizeChartBlock;
    this.tvSizeChart = tvSizeChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view stays detached and its XML root layout params are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so the returned
    // root is the layout's own root.
    View root = inflater.inflate(R.layout.layout_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSizeChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tvSizeChart, so when both views are absent the error names
      // rl_size_chart_block.
      id = R.id.rl_size_chart_block;
      RelativeLayout rlSizeChartBlock = (RelativeLayout) rootView.findViewById(id);
      if (rlSizeChartBlock == null) {
        break missingId;
      }

      id = R.id.tv_size_chart;
      TextView tvSizeChart = (TextView) rootView.findViewById(id);
      if (tvSizeChart == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutSizeChartBinding((LinearLayout) rootView, rlSizeChartBlock, tvSizeChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
