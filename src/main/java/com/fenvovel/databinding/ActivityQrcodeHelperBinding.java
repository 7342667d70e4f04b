/*
 * Binds the activity_qrcode_helper layout, holding its RelativeLayout root plus two image views
 * and three text views, all required. Both inflate overloads lead into bind. bind looks the five
 * children up by id and stops at the first absent one, throwing a NullPointerException with that
 * id's resource name. Every reference is final, so a binding describes one inflated tree for its
 * whole lifetime.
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

/**
 * Only bind can build an instance, because the constructor is private, so every public field is
 * set and non-null.
 */
public final class ActivityQrcodeHelperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  private ActivityQrcodeHelperBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView imgTop, @NonNull TextView tvContinue, @NonNull TextView tvFirstLine,
      @NonNull TextView tvSecondLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imgTop = imgTop;
    this.tvContinue = tvContinue;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the layout root itself; when attachToParent is
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.activity_qrcode_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeHelperBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run arrow, img_top, tv_continue, tv_first_line, tv_second_line. If arrow and
    // tv_continue were both absent, the exception would name arrow, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = rootView.findViewById(id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = rootView.findViewById(id);
      if (tvSecondLine == null) {
        break missingId;
      }

      // The root cast comes after all five children are found; a non-RelativeLayout root throws
      // ClassCastException here.
      return new ActivityQrcodeHelperBinding((RelativeLayout) rootView, arrow, imgTop, tvContinue,
          tvFirstLine, tvSecondLine);
    }
    // Converts the stored numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
