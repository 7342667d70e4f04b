/*
 * Binds layout_spinner_productist, whose root is a RelativeLayout holding two TextViews, tvCount
 * and tvName. inflate produces the view tree and delegates to bind. bind finds tvCount, then
 * tvName, and throws naming the first id that is absent.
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

public final class LayoutSpinnerProductistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private LayoutSpinnerProductistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerProductistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Nothing is cached, so each call inflates a fresh set of views and returns a new binding.
   */
  @NonNull
  public static LayoutSpinnerProductistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; a requested attachment
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_spinner_productist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerProductistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first; when both views are missing, the exception names tv_count and tv_name is
      // never looked up.
      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, matching the type getRoot returns.
      return new LayoutSpinnerProductistBinding((RelativeLayout) rootView, tvCount, tvName);
    }
    // getResourceName converts the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
