/*
 * Binds the row_list_on_sort layout: a RelativeLayout root that also serves as completeView, with
 * left and right images and a text. inflate and bind follow the same path: the root becomes
 * completeView directly, and the three children are then found by ID. bind throws with the
 * resource name of the first absent child.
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

public final class RowListOnSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, not a separate child, so it always refers to the whole row.
   */
  @NonNull
  public final RelativeLayout completeView;

  @NonNull
  public final ImageView leftimage;

  @NonNull
  public final ImageView rightimage;

  @NonNull
  public final TextView text;

  private RowListOnSortBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout completeView, @NonNull ImageView leftimage,
      @NonNull ImageView rightimage, @NonNull TextView text) {
    this.rootView = rootView;
    this.completeView = completeView;
    this.leftimage = leftimage;
    this.rightimage = rightimage;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListOnSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListOnSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root rather than parent; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_list_on_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListOnSortBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id is first assigned at leftimage. For example, a layout missing both rightimage and text
    // reports rightimage.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout completeView = (RelativeLayout) rootView;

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

      return new RowListOnSortBinding((RelativeLayout) rootView, completeView, leftimage, rightimage,
          text);
    }
    // Builds the message from the ID left in id when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
