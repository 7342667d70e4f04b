/*
 * Turns a header layout's view tree into one object with typed references to six child views, so
 * callers reach them without repeated lookups. Either inflate overload builds the tree from the
 * layout resource and passes its root to bind. bind finds each child by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, and it does so only after all six lookups succeed, so every field of a bound object
 * is non-null. The root must be a LinearLayout, or the cast at construction throws
 * ClassCastException.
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

public final class LayoutHeaderC2bProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llFullDetail;

  @NonNull
  public final LinearLayout llViewDetail;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvViewDetail;

  private LayoutHeaderC2bProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llFullDetail, @NonNull LinearLayout llViewDetail,
      @NonNull TextView tvHeading, @NonNull TextView tvPrice, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llFullDetail = llFullDetail;
    this.llViewDetail = llViewDetail;
    this.tvHeading = tvHeading;
    this.tvPrice = tvPrice;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderC2bProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderC2bProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; a given parent only supplies layout params, and
    // the root is added by hand. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_c2b_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderC2bProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor call and leaves id
    // holding the id that was not found. For example, if ll_view_detail is absent, the third break
    // runs with id set to it, and the error names that id.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_full_detail;
      LinearLayout llFullDetail = rootView.findViewById(id);
      if (llFullDetail == null) {
        break missingId;
      }

      id = R.id.ll_view_detail;
      LinearLayout llViewDetail = rootView.findViewById(id);
      if (llViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_Price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new LayoutHeaderC2bProductBinding((LinearLayout) rootView, ivArrow, llFullDetail,
          llViewDetail, tvHeading, tvPrice, tvViewDetail);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
