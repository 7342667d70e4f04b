/*
 * Binds the views of the home_grid layout to typed final fields. Each inflate overload loads the
 * layout and passes its root to bind. bind finds six child IDs in order, reuses the root itself as
 * one more field, and builds the instance only if every lookup succeeds. A missing child causes an
 * exception naming its ID.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;
import com.fenvovel.adapter.CirclePageIndicator;

public final class HomeGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Typed as the app's CirclePageIndicator, so the view under this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * Set to the root layout itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutViewPager;

  @NonNull
  public final ProgressBar pagerProgressBar;

  @NonNull
  public final TextView textViewExpireTime;

  @NonNull
  public final ViewPager viewPager;

  private HomeGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout layoutViewPager, @NonNull ProgressBar pagerProgressBar,
      @NonNull TextView textViewExpireTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.indicator = indicator;
    this.layoutViewPager = layoutViewPager;
    this.pagerProgressBar = pagerProgressBar;
    this.textViewExpireTime = textViewExpireTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root; a true flag with a null parent
    // would fail at addView below.
    View root = inflater.inflate(R.layout.home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the thrown message can name the first missing
    // view.
    int id;
    // Only a break reaches the exception; if arrow_left is found but arrow_right is not, id stays
    // R.id.arrow_right and the later lookups never run.
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = rootView.findViewById(id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The root layout itself is the view pager container.
      LinearLayout layoutViewPager = (LinearLayout) rootView;

      // The cast of the root to LinearLayout has already run just before this lookup, so a root of
      // another type throws ClassCastException before the remaining IDs are checked.
      id = R.id.pager_progress_bar;
      ProgressBar pagerProgressBar = rootView.findViewById(id);
      if (pagerProgressBar == null) {
        break missingId;
      }

      id = R.id.textView_expire_time;
      TextView textViewExpireTime = rootView.findViewById(id);
      if (textViewExpireTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and layoutViewPager here are two references to one LinearLayout.
      return new HomeGridBinding((LinearLayout) rootView, arrowLeft, arrowRight, indicator,
          layoutViewPager, pagerProgressBar, textViewExpireTime, viewPager);
    }
    // Resolves the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
