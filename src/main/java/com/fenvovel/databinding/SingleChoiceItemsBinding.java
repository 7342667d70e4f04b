/*
 * Binds the single_choice_items layout: a RelativeLayout root with a CheckBox, a TextView and a
 * separator view. inflate builds the tree and hands it to bind, which must find all three children
 * before a binding is created.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class SingleChoiceItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox singleitemCheckBox;

  @NonNull
  public final TextView singleitemId;

  @NonNull
  public final View viewSeperator;

  private SingleChoiceItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox singleitemCheckBox, @NonNull TextView singleitemId,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.singleitemCheckBox = singleitemCheckBox;
    this.singleitemId = singleitemId;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the returned root is the inflated layout, not
    // the parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.single_choice_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go singleitemCheckBox, singleitemId, view_seperator. id is set before each one so
    // that a break leaves it naming the missing view, e.g. the separator's ID when only that one
    // is absent.
    missingId: {
      id = R.id.singleitemCheckBox;
      CheckBox singleitemCheckBox = rootView.findViewById(id);
      if (singleitemCheckBox == null) {
        break missingId;
      }

      id = R.id.singleitemId;
      TextView singleitemId = rootView.findViewById(id);
      if (singleitemId == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = rootView.findViewById(id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new SingleChoiceItemsBinding((RelativeLayout) rootView, singleitemCheckBox,
          singleitemId, viewSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
