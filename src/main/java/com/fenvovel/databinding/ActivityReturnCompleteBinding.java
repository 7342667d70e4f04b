/*
 * Binds the return-complete layout: a done button, a separator line and an included notification
 * layout, all under a RelativeLayout root. inflate builds the tree from
 * R.layout.activity_return_complete and passes it to bind. bind looks up done_btn,
 * submit_notification_layout and view_line in that order and throws a NullPointerException naming
 * the first one absent. The included layout is handed to SubmitNotificationBinding.bind and stored
 * as that binding, not as a raw view.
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

public final class ActivityReturnCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doneBtn;

  /**
   * Typed as a nested binding; the included layout's children are reached through it.
   */
  @NonNull
  public final SubmitNotificationBinding submitNotificationLayout;

  @NonNull
  public final View viewLine;

  private ActivityReturnCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView doneBtn, @NonNull SubmitNotificationBinding submitNotificationLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.submitNotificationLayout = submitNotificationLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_return_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnCompleteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.done_btn;
      TextView doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.submit_notification_layout;
      View submitNotificationLayout = rootView.findViewById(id);
      if (submitNotificationLayout == null) {
        break missingId;
      }
      // Built before view_line is checked, so this nested bind has already run even if view_line
      // turns out to be missing.
      SubmitNotificationBinding binding_submitNotificationLayout = SubmitNotificationBinding.bind(submitNotificationLayout);

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityReturnCompleteBinding((RelativeLayout) rootView, doneBtn,
          binding_submitNotificationLayout, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
