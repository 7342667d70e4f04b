/*
 * Binds the item_notification layout, rooted in a LinearLayout, to a copy button, a RelativeLayout
 * and several text views held in final fields. inflate builds the tree and passes its root to
 * bind. bind finds each child by ID in a fixed order and stops at the first missing one, then
 * throws a NullPointerException carrying that ID's resource name.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the lookup for btnCopy fails with ClassCastException if that ID is on
   * another widget type.
   */
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout couponAction;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy,
      @NonNull TextView code, @NonNull RelativeLayout couponAction, @NonNull TextView date,
      @NonNull TextView labelCode, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.code = code;
    this.couponAction = couponAction;
    this.date = date;
    this.labelCode = labelCode;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout params unless attachToParent is true, which then needs parent
   * to be non-null.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block; falling past it always means a view was
    // missing.
    missingId: {
      id = R.id.btnCopy;
      Button btnCopy = (Button) rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = (TextView) rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      // couponAction is cast to RelativeLayout, so that ID must sit on a RelativeLayout in the
      // layout.
      id = R.id.couponAction;
      RelativeLayout couponAction = (RelativeLayout) rootView.findViewById(id);
      if (couponAction == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.label_code;
      TextView labelCode = (TextView) rootView.findViewById(id);
      if (labelCode == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all seven lookups succeed.
      return new ItemNotificationBinding((LinearLayout) rootView, btnCopy, code, couponAction, date,
          labelCode, message, title);
    }
    // Only the most recent id is reported, so if date and title were both absent the message would
    // name date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
