/*
 * Binds the plp_footer layout, whose LinearLayout root holds one ProgressBar, so callers get that
 * bar as a field. inflate builds the tree and passes its root to bind. bind looks the bar up once
 * and throws, naming the missing ID, if it is absent.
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

public final class PlpFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  private PlpFooterBinding(@NonNull LinearLayout rootView,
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
  public static PlpFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true it must be
    // non-null, and addView then attaches the root exactly once.
    View root = inflater.inflate(R.layout.plp_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      return new PlpFooterBinding((LinearLayout) rootView, loadMoreProgressBar);
    }
    // This point is reached only when the single lookup failed, so id always names
    // load_more_progressBar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
