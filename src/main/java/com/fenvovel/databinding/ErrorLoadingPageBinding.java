/*
 * Binds the error_loading_page layout, a RelativeLayout root with two TextViews, to a typed
 * object. inflate builds the tree, and bind finds continue_shopping then open_link, either
 * constructing the binding or throwing with the first missing ID's name.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ErrorLoadingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueShopping;

  @NonNull
  public final TextView openLink;

  private ErrorLoadingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueShopping, @NonNull TextView openLink) {
    this.rootView = rootView;
    this.continueShopping = continueShopping;
    this.openLink = openLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent only when attachToParent is true, so a null parent is allowed only
   * with false.
   */
  @NonNull
  public static ErrorLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoadingPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // If open_link is absent, the labeled block is left with id still R.id.open_link, and the code
    // after the block reports that name.
    missingId: {
      id = R.id.continue_shopping;
      TextView continueShopping = rootView.findViewById(id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.open_link;
      TextView openLink = rootView.findViewById(id);
      if (openLink == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      return new ErrorLoadingPageBinding((RelativeLayout) rootView, continueShopping, openLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
