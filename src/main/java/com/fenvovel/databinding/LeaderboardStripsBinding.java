/*
 * Binds the leaderboard strips layout, which exposes no child views, only its ConstraintLayout
 * root. bind checks that the root is non-null and wraps it, and inflate adds inflation and
 * optional attaching on top of that.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LeaderboardStripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LeaderboardStripsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardStripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardStripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leaderboard_strips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardStripsBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so a null root is the one case given its own error,
    // with the message being the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only if the root is a ConstraintLayout; any other view type throws
    // ClassCastException.
    return new LeaderboardStripsBinding((ConstraintLayout) rootView);
  }
}
