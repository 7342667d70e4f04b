/*
 * Binds the browser layout, a RelativeLayout root holding a WebView and a ProgressBar. Each
 * inflate method inflates the layout detached, adds it to parent only if asked, then calls bind.
 * bind looks up both views by id and throws a NullPointerException naming the first one missing.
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

public final class BrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView WebViewBrowser;

  @NonNull
  public final ProgressBar progressBar;

  private BrowserBinding(@NonNull RelativeLayout rootView, @NonNull WebView WebViewBrowser,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.WebViewBrowser = WebViewBrowser;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.browser, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before progressBar, so if both are missing the message names WebView_browser.
      id = R.id.WebView_browser;
      WebView WebViewBrowser = rootView.findViewById(id);
      if (WebViewBrowser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only if both views were found; the root must be a RelativeLayout, or this cast
      // throws.
      return new BrowserBinding((RelativeLayout) rootView, WebViewBrowser, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
