/*
 * Gives typed access to the views of the listview_element layout. Each inflate overload builds the
 * layout and hands its root to bind. bind finds each required child by id in a fixed order and
 * only then calls the private constructor. The first missing child ends in a NullPointerException
 * that names its id, so every public field of a returned object is non-null.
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

/**
 * Only bind creates instances, because the constructor is private, and every field is final, so
 * the view references never change after binding.
 */
public final class ListviewElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final ImageView catimage;

  @NonNull
  public final LinearLayout childlayout;

  @NonNull
  public final ImageView countimage;

  @NonNull
  public final View divider;

  /**
   * Holds the root view itself rather than a child, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llCategoryList;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView topShadow;

  private ListviewElementBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomShadow,
      @NonNull ImageView catimage, @NonNull LinearLayout childlayout,
      @NonNull ImageView countimage, @NonNull View divider, @NonNull LinearLayout llCategoryList,
      @NonNull TextView name, @NonNull ImageView topShadow) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.catimage = catimage;
    this.childlayout = childlayout;
    this.countimage = countimage;
    this.divider = divider;
    this.llCategoryList = llCategoryList;
    this.name = name;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, and not
    // the parent. The parent is still passed so that it can supply layout parameters. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.listview_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomShadow;
      ImageView bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.catimage;
      ImageView catimage = rootView.findViewById(id);
      if (catimage == null) {
        break missingId;
      }

      id = R.id.childlayout;
      LinearLayout childlayout = rootView.findViewById(id);
      if (childlayout == null) {
        break missingId;
      }

      id = R.id.countimage;
      ImageView countimage = rootView.findViewById(id);
      if (countimage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs before name and topShadow are checked, so a root that is not a LinearLayout
      // throws ClassCastException even when those children are missing.
      LinearLayout llCategoryList = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.topShadow;
      ImageView topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      return new ListviewElementBinding((LinearLayout) rootView, bottomShadow, catimage, childlayout,
          countimage, divider, llCategoryList, name, topShadow);
    }
    // id still holds the first id whose lookup failed. For example, if bottomShadow is found but
    // catimage is not, the break leaves id as R.id.catimage and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
