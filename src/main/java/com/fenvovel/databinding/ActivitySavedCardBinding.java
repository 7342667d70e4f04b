/*
 * Binds the saved-card layout, a loader progress bar and a WebView, under a RelativeLayout root.
 * inflate builds the tree from R.layout.activity_saved_card and passes it to bind. bind requires
 * loader and then webview, and throws a NullPointerException naming the first absent id. Nothing
 * here configures the WebView or loads content into it.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivitySavedCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loader;

  /**
   * Typed as android.webkit.WebView, so the lookup in bind throws a ClassCastException if the view
   * under R.id.webview is another class.
   */
  @NonNull
  public final WebView webview;

  private ActivitySavedCardBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loader,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.loader = loader;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // loader has already been found here, so a failure on webview always reports webview's id.
      return new ActivitySavedCardBinding((RelativeLayout) rootView, loader, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
