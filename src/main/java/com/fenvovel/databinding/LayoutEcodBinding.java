/*
 * Binds the layout_ecod layout, whose root is itself a WebView. The binding therefore has no child
 * lookups and exposes the root both through getRoot and as wvCommunicationMsg.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutEcodBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvCommunicationMsg;

  private LayoutEcodBinding(@NonNull WebView rootView, @NonNull WebView wvCommunicationMsg) {
    this.rootView = rootView;
    this.wvCommunicationMsg = wvCommunicationMsg;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ecod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcodBinding bind(@NonNull View rootView) {
    // This is the only failure path apart from the cast below. A null root throws with the message
    // rootView, since casting null would otherwise succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException here.
    WebView wvCommunicationMsg = (WebView) rootView;

    return new LayoutEcodBinding((WebView) rootView, wvCommunicationMsg);
  }
}
