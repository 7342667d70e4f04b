/*
 * Wraps the update-account layout: an EditText inside a TextInputLayout, a RadioGroup, and two
 * TextViews used as cancel and confirm actions. Callers reach these views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each child by id
 * and either builds the binding or throws, naming the first view it could not find. The
 * constructor is private, so bind is the one way to get an instance.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class LayoutUpdateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmailid;

  @NonNull
  public final RadioGroup rgEmailId;

  @NonNull
  public final TextInputLayout tilEmailid;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LayoutUpdateAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmailid,
      @NonNull RadioGroup rgEmailId, @NonNull TextInputLayout tilEmailid,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etEmailid = etEmailid;
    this.rgEmailId = rgEmailId;
    this.tilEmailid = tilEmailid;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // the returned view as the layout's own root, so bind receives that root rather than the
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_update_account, parent, false);
    // With attachToParent true, parent has to be non-null, because the null passed by the
    // one-argument overload would fail in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_emailid;
      EditText etEmailid = rootView.findViewById(id);
      if (etEmailid == null) {
        break missingId;
      }

      id = R.id.rg_email_id;
      RadioGroup rgEmailId = rootView.findViewById(id);
      if (rgEmailId == null) {
        break missingId;
      }

      id = R.id.til_emailid;
      TextInputLayout tilEmailid = rootView.findViewById(id);
      if (tilEmailid == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new LayoutUpdateAccountBinding((LinearLayout) rootView, etEmailid, rgEmailId,
          tilEmailid, tvCancel, tvConfirm);
    }
    // id still holds the value from the last assignment, which is the lookup that returned null,
    // and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
