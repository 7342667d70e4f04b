/*
 * Holds typed references to the twelve child views of the recent_chat layout plus its
 * RelativeLayout root. Callers get an instance in one of two ways: inflate the layout through
 * either inflate overload, or wrap an already inflated view with bind. Both paths end in bind,
 * which looks up every child by ID. If a child is absent, bind fails with the resource name of the
 * first one it cannot find. All fields are final, so a binding keeps pointing at the same views
 * for its whole life.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Implements ViewBinding so that code handling bindings generically can reach the row's top-level
 * view through getRoot.
 */
public final class RecentChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so the layout's top element
   * must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bizName;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deliveredIcon;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final ImageView msgTypeIcon;

  /**
   * Typed as a TextView, not an image view. If the layout's profilePic element is not a TextView,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView profilePic;

  @NonNull
  public final ImageView receviedIcon;

  @NonNull
  public final ImageView sentIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView waitingIcon;

  /**
   * Private, so instances come only from bind, and bind only calls this after every lookup has
   * returned a non-null view.
   */
  private RecentChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView bizName,
      @NonNull TextView contactName, @NonNull TextView counter, @NonNull TextView date,
      @NonNull ImageView deliveredIcon, @NonNull TextView lastMsg, @NonNull ImageView msgTypeIcon,
      @NonNull TextView profilePic, @NonNull ImageView receviedIcon, @NonNull ImageView sentIcon,
      @NonNull ImageView statusIcon, @NonNull ImageView waitingIcon) {
    this.rootView = rootView;
    this.bizName = bizName;
    this.contactName = contactName;
    this.counter = counter;
    this.date = date;
    this.deliveredIcon = deliveredIcon;
    this.lastMsg = lastMsg;
    this.msgTypeIcon = msgTypeIcon;
    this.profilePic = profilePic;
    this.receviedIcon = receviedIcon;
    this.sentIcon = sentIcon;
    this.statusIcon = statusIcon;
    this.waitingIcon = waitingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false keeps
    // inflate returning the new root rather than parent, so bind receives the row itself;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.recent_chat, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. For example, if date is absent, id equals R.id.date when
    // the break runs.
    missingId: {
      id = R.id.biz_name;
      TextView bizName = rootView.findViewById(id);
      if (bizName == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivered_icon;
      ImageView deliveredIcon = rootView.findViewById(id);
      if (deliveredIcon == null) {
        break missingId;
      }

      id = R.id.last_msg;
      TextView lastMsg = rootView.findViewById(id);
      if (lastMsg == null) {
        break missingId;
      }

      id = R.id.msgTypeIcon;
      ImageView msgTypeIcon = rootView.findViewById(id);
      if (msgTypeIcon == null) {
        break missingId;
      }

      id = R.id.profilePic;
      TextView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.recevied_icon;
      ImageView receviedIcon = rootView.findViewById(id);
      if (receviedIcon == null) {
        break missingId;
      }

      id = R.id.sent_icon;
      ImageView sentIcon = rootView.findViewById(id);
      if (sentIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.waiting_icon;
      ImageView waitingIcon = rootView.findViewById(id);
      if (waitingIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the root is a
      // RelativeLayout.
      return new RecentChatBinding((RelativeLayout) rootView, bizName, contactName, counter, date,
          deliveredIcon, lastMsg, msgTypeIcon, profilePic, receviedIcon, sentIcon, statusIcon,
          waitingIcon);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
