/*
 * Binds activity_emidetail, exposing an ExpandableListView, an ImageView, a RelativeLayout with ID
 * toolbar and a separator view. The root itself is also exposed under a second field. bind treats
 * the root as both rootView and activityEmidetail, then resolves the four child IDs in order and
 * throws for the first one that is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityEmidetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, so getRoot() and this field are
   * interchangeable.
   */
  @NonNull
  public final RelativeLayout activityEmidetail;

  @NonNull
  public final ExpandableListView explvEmiOptions;

  @NonNull
  public final ImageView imgCross;

  /**
   * Here toolbar is a plain RelativeLayout looked up directly. It is not wrapped in
   * LayoutToolbarBinding as the toolbars in the login and email bindings are.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityEmidetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEmidetail, @NonNull ExpandableListView explvEmiOptions,
      @NonNull ImageView imgCross, @NonNull RelativeLayout toolbar,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.activityEmidetail = activityEmidetail;
    this.explvEmiOptions = explvEmiOptions;
    this.imgCross = imgCross;
    this.toolbar = toolbar;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmidetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmidetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emidetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmidetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it can never be the missing ID. The cast
      // throws ClassCastException if the root is not a RelativeLayout, and it does so before any
      // child lookup runs.
      RelativeLayout activityEmidetail = (RelativeLayout) rootView;

      ExpandableListView explvEmiOptions = rootView.findViewById(R.id.explv_emi_options);
      if (explvEmiOptions == null) {
        id = R.id.explv_emi_options;
        break missingId;
      }

      // The order of the checks decides which ID is reported: if both img_cross and toolbar are
      // absent, only img_cross appears in the message.
      ImageView imgCross = rootView.findViewById(R.id.img_cross);
      if (imgCross == null) {
        id = R.id.img_cross;
        break missingId;
      }

      RelativeLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      View viewLayoutSeperator = rootView.findViewById(R.id.view_layout_seperator);
      if (viewLayoutSeperator == null) {
        id = R.id.view_layout_seperator;
        break missingId;
      }

      // The root is cast a second time here, and both casts yield the same object.
      return new ActivityEmidetailBinding((RelativeLayout) rootView, activityEmidetail,
          explvEmiOptions, imgCross, toolbar, viewLayoutSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
