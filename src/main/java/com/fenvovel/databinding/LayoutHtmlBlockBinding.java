/*
 * Binds a layout containing a header section and a WebView, with a LinearLayout root. bind finds
 * the header view by id and wraps it with LayoutDealsHeaderSectionBinding.bind, so the header's
 * own views are reached through a nested binding. It then finds the WebView. A null lookup throws
 * NullPointerException naming that id, and any exception from the nested bind propagates
 * unchanged.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutHtmlBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDealsHeaderSectionBinding viewHeader;

  @NonNull
  public final WebView webview;

  private LayoutHtmlBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDealsHeaderSectionBinding viewHeader, @NonNull WebView webview) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHtmlBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHtmlBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_html_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHtmlBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters: the header is looked up and bound before the webview. A failure inside the
    // nested bind therefore surfaces before the webview is checked.
    missingId: {
      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // The nested binding is built from the header's subtree only, and its result replaces the
      // plain View in the stored field.
      LayoutDealsHeaderSectionBinding binding_viewHeader = LayoutDealsHeaderSectionBinding.bind(viewHeader);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both the header and the webview are found.
      return new LayoutHtmlBlockBinding((LinearLayout) rootView, binding_viewHeader, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
