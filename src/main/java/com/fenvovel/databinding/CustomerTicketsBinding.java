/*
 * Wraps the customer_tickets layout, looking up its seven text views by id once and keeping them
 * in final fields beside the root LinearLayout. Callers get an instance from inflate, which builds
 * the view tree, or from bind, which takes an existing tree. Both paths end in bind, the only
 * caller of the private constructor. If any required view is absent, bind throws instead of
 * returning a half-filled binding, so every public field of an existing instance is non-null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class CustomerTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCustomerTicket;

  @NonNull
  public final TextView tvCommentHeading;

  @NonNull
  public final TextView tvCommentMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubComment;

  @NonNull
  public final TextView tvSubCommentMessage;

  @NonNull
  public final TextView tvTitle;

  private CustomerTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCustomerTicket, @NonNull TextView tvCommentHeading,
      @NonNull TextView tvCommentMessage, @NonNull TextView tvDate, @NonNull TextView tvStatus,
      @NonNull TextView tvSubComment, @NonNull TextView tvSubCommentMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutCustomerTicket = layoutCustomerTicket;
    this.tvCommentHeading = tvCommentHeading;
    this.tvCommentMessage = tvCommentMessage;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvSubComment = tvSubComment;
    this.tvSubCommentMessage = tvSubCommentMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which is the top of the inflated layout, not any parent it
    // was added to.
    return rootView;
  }

  @NonNull
  public static CustomerTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.customer_tickets, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTicketsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The cast succeeds only if the layout's top element is a LinearLayout; otherwise a
      // ClassCastException leaves bind before any lookup.
      LinearLayout layoutCustomerTicket = (LinearLayout) rootView;

      // Lookups run in this fixed order and stop at the first missing one: if tv_date is absent,
      // id holds R.id.tv_date at the break, tv_status and later views are never searched, and the
      // message names tv_date.
      id = R.id.tv_comment_heading;
      TextView tvCommentHeading = rootView.findViewById(id);
      if (tvCommentHeading == null) {
        break missingId;
      }

      id = R.id.tv_comment_message;
      TextView tvCommentMessage = rootView.findViewById(id);
      if (tvCommentMessage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment;
      TextView tvSubComment = rootView.findViewById(id);
      if (tvSubComment == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment_message;
      TextView tvSubCommentMessage = rootView.findViewById(id);
      if (tvSubCommentMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomerTicketsBinding((LinearLayout) rootView, layoutCustomerTicket,
          tvCommentHeading, tvCommentMessage, tvDate, tvStatus, tvSubComment,
          tvSubCommentMessage, tvTitle);
    }
    // id still holds the resource that failed, so getResourceName turns it into the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
