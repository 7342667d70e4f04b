/*
 * Binds the item_midfilter layout: inflate builds the view tree, then bind looks up the name text
 * view and wraps the root and that child in an immutable holder. bind throws when the text view is
 * missing, so every binding it returns has non-null views. The root ConstraintLayout serves as
 * both rootView and clParent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Holds the views of item_midfilter. clParent is the root itself.
 */
public final class ItemMidfilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvMidFilterName;

  private ItemMidfilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView tvMidFilterName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvMidFilterName = tvMidFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMidfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view has no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMidfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned root is
    // always the item itself rather than the parent; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_midfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMidfilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to one shared error path, with id still holding
    // the id that was not found.
    missingId: {
      // Casts the root directly, so a view whose root is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.tv_mid_filter_name;
      TextView tvMidFilterName = rootView.findViewById(id);
      if (tvMidFilterName == null) {
        break missingId;
      }

      return new ItemMidfilterBinding((ConstraintLayout) rootView, clParent, tvMidFilterName);
    }
    // Resolves the id to its resource name so the exception message names the missing view, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
