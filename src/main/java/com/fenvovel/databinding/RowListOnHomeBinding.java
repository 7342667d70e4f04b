/*
 * Binds the row_list_on_home layout: a LinearLayout root containing a completeView RelativeLayout,
 * a divider, two images and a text. Here completeView is a child found by ID, not the root, so the
 * binding keeps the outer root and the inner container apart. bind, reached directly or through
 * inflate, checks all five children and throws, naming the first missing one.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class RowListOnHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout completeView;

  /**
   * Typed as a plain View, so any widget type under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftimage;

  @NonNull
  public final ImageView rightimage;

  @NonNull
  public final TextView text;

  /**
   * Reached only from bind once all five lookups returned non-null views.
   */
  private RowListOnHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout completeView, @NonNull View divider, @NonNull ImageView leftimage,
      @NonNull ImageView rightimage, @NonNull TextView text) {
    this.rootView = rootView;
    this.completeView = completeView;
    this.divider = divider;
    this.leftimage = leftimage;
    this.rightimage = rightimage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListOnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListOnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_list_on_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListOnHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Lookups run in a fixed order, starting with complete_view. If several views are absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.complete_view;
      RelativeLayout completeView = rootView.findViewById(id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leftimage;
      ImageView leftimage = rootView.findViewById(id);
      if (leftimage == null) {
        break missingId;
      }

      id = R.id.rightimage;
      ImageView rightimage = rootView.findViewById(id);
      if (rightimage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, while completeView was already
      // typed by its lookup.
      return new RowListOnHomeBinding((LinearLayout) rootView, completeView, divider, leftimage,
          rightimage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
