/*
 * Binds the footer_loading layout: a LinearLayout root holding one ProgressBar. The inflate
 * overloads inflate the layout and pass it to bind. bind finds the ProgressBar by ID, casts the
 * root and builds the binding, or throws NullPointerException naming load_more_progressBar if it
 * is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  private FooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadMoreProgressBar) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent without
    // attaching it. Attaching, if asked for, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoadingBinding bind(@NonNull View rootView) {
    // Reports the required view by its ID if it is missing.
    int id;
    missingId: {
      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing ProgressBar is reported before a root of the
      // wrong class can raise ClassCastException.
      return new FooterLoadingBinding((LinearLayout) rootView, loadMoreProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
