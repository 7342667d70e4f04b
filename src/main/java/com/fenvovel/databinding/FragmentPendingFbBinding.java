/*
 * Binds the fragment_pending_fb layout to typed references: a ProgressBar, a RecyclerView and a
 * TextView under a RelativeLayout root. Both inflate overloads end in bind, which resolves each
 * child by id once. Callers then read final fields instead of calling findViewById again, and the
 * instance holds no other state.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentPendingFbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingFb;

  @NonNull
  public final RecyclerView rvFbView;

  @NonNull
  public final TextView tvNoReviewsFound;

  private FragmentPendingFbBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoadingFb,
      @NonNull RecyclerView rvFbView, @NonNull TextView tvNoReviewsFound) {
    this.rootView = rootView;
    this.pbLoadingFb = pbLoadingFb;
    this.rvFbView = rvFbView;
    this.tvNoReviewsFound = tvNoReviewsFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters and attaching
    // happens below; passing true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_pending_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingFbBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // first view not found.
    int id;
    missingId: {
      id = R.id.pb_loadingFb;
      ProgressBar pbLoadingFb = rootView.findViewById(id);
      if (pbLoadingFb == null) {
        break missingId;
      }

      id = R.id.rv_fbView;
      RecyclerView rvFbView = rootView.findViewById(id);
      if (rvFbView == null) {
        break missingId;
      }

      id = R.id.tv_noReviewsFound;
      TextView tvNoReviewsFound = rootView.findViewById(id);
      if (tvNoReviewsFound == null) {
        break missingId;
      }

      return new FragmentPendingFbBinding((RelativeLayout) rootView, pbLoadingFb, rvFbView,
          tvNoReviewsFound);
    }
    // Example: if pb_loadingFb is found but rv_fbView is not, id equals R.id.rv_fbView here and
    // the exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
