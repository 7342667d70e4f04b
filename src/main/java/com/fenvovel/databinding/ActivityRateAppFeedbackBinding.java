/*
 * Wraps the activity_rate_app_feedback layout, whose only bound view is its CoordinatorLayout
 * root. No child ids are looked up, so bind cannot fail on a missing child; the only possible
 * failures are a null or wrongly typed root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityRateAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityRateAppFeedbackBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when asked, so bind gets the CoordinatorLayout
    // itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_rate_app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, the only check is the explicit null test, which throws
   * NullPointerException with the message rootView. A non-null view that is not a
   * CoordinatorLayout fails instead with ClassCastException at the cast.
   */
  @NonNull
  public static ActivityRateAppFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRateAppFeedbackBinding((CoordinatorLayout) rootView);
  }
}
