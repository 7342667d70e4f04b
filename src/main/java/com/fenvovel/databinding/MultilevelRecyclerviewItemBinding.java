/*
 * Binds the multilevel_recyclerview_item layout and exposes its header and image containers, arrow
 * image, two left-side images, and count, divider and heading texts as typed fields. inflate
 * creates the tree and passes its root to bind. bind resolves each child by ID in order and throws
 * a NullPointerException naming the first missing one; otherwise it builds the instance. The root
 * RelativeLayout is also stored as rlRow, so getRoot and rlRow return the same object.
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

public final class MultilevelRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * Refers to the root view, not to a separate child found by ID.
   */
  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvHeading;

  private MultilevelRecyclerviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView imgArrow, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLeft1, @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlRow,
      @NonNull TextView tvCount, @NonNull TextView tvDivider, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.header = header;
    this.imgArrow = imgArrow;
    this.ivLeft = ivLeft;
    this.ivLeft1 = ivLeft1;
    this.rlImg = rlImg;
    this.rlRow = rlRow;
    this.tvCount = tvCount;
    this.tvDivider = tvDivider;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilevelRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilevelRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root, which bind needs, and parent
    // only shapes its layout params; attaching happens afterwards.
    View root = inflater.inflate(R.layout.multilevel_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilevelRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Lookups follow a fixed order and each sets id first; if iv_left1 and tv_count were both
    // absent, only iv_left1 would be reported.
    missingId: {
      id = R.id.header;
      RelativeLayout header = (RelativeLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left1;
      ImageView ivLeft1 = (ImageView) rootView.findViewById(id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = (RelativeLayout) rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      // Taken from the argument instead of found by ID, so it cannot be null and id stays on
      // rl_img; the cast throws ClassCastException here if the root is not a RelativeLayout,
      // before tv_count is looked up.
      RelativeLayout rlRow = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = (TextView) rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = (TextView) rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      return new MultilevelRecyclerviewItemBinding((RelativeLayout) rootView, header, imgArrow,
          ivLeft, ivLeft1, rlImg, rlRow, tvCount, tvDivider, tvHeading);
    }
    // Converts the failing numeric ID to its resource name, for example one ending in
    // id/tv_heading, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
