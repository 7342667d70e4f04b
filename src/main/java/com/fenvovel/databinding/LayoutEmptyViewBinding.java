/*
 * Builds an object that holds direct references to the views of one inflated layout whose root is
 * a LinearLayout, so callers can read fields instead of looking views up again. Both inflate
 * overloads turn the layout resource into a view tree and pass it to bind. bind can also take a
 * tree that was inflated elsewhere: it looks up each required child by ID, casts the root and
 * calls the private constructor. The finished object keeps no state of its own beyond these
 * references, which point into the same view tree.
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

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconEmptyView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvMessageEmptyView;

  @NonNull
  public final TextView tvTryAgainEmptyView;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconEmptyView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvMessageEmptyView,
      @NonNull TextView tvTryAgainEmptyView) {
    this.rootView = rootView;
    this.ivIconEmptyView = ivIconEmptyView;
    this.llEmpty = llEmpty;
    this.tvMessageEmptyView = tvMessageEmptyView;
    this.tvTryAgainEmptyView = tvTryAgainEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the root takes its layout params from the
    // parent without being added to it. The manual addView below does the attaching, and it throws
    // a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so leaving this block through a break reports the first
    // view found missing. If both tv_message_empty_view and tv_try_again_empty_view are absent,
    // the message names only tv_message_empty_view.
    missingId: {
      id = R.id.iv_icon_empty_view;
      ImageView ivIconEmptyView = rootView.findViewById(id);
      if (ivIconEmptyView == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_message_empty_view;
      TextView tvMessageEmptyView = rootView.findViewById(id);
      if (tvMessageEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_try_again_empty_view;
      TextView tvTryAgainEmptyView = rootView.findViewById(id);
      if (tvTryAgainEmptyView == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((LinearLayout) rootView, ivIconEmptyView, llEmpty,
          tvMessageEmptyView, tvTryAgainEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
