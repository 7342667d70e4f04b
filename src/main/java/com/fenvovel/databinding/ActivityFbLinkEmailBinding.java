/*
 * Binds activity_fb_link_email, a LinearLayout root with a Button, an EditText, a TextInputLayout,
 * an included toolbar and a separator view. bind checks the IDs in order and turns the toolbar
 * view into its own LayoutToolbarBinding midway. It throws NullPointerException naming the first
 * ID that cannot be found.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class ActivityFbLinkEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etEmailid;

  @NonNull
  public final TextInputLayout tilEmailid;

  /**
   * Holds the nested binding built from the included toolbar, not the raw view found by the
   * toolbar ID.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View viewLayoutSeperatorDownward;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityFbLinkEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull EditText etEmailid, @NonNull TextInputLayout tilEmailid,
      @NonNull LayoutToolbarBinding toolbar, @NonNull View viewLayoutSeperatorDownward) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etEmailid = etEmailid;
    this.tilEmailid = tilEmailid;
    this.toolbar = toolbar;
    this.viewLayoutSeperatorDownward = viewLayoutSeperatorDownward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbLinkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbLinkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fb_link_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbLinkEmailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      Button btnContinue = rootView.findViewById(R.id.btn_continue);
      if (btnContinue == null) {
        id = R.id.btn_continue;
        break missingId;
      }

      EditText etEmailid = rootView.findViewById(R.id.et_emailid);
      if (etEmailid == null) {
        id = R.id.et_emailid;
        break missingId;
      }

      // til_emailid and et_emailid are resolved separately by their own IDs; nothing here checks
      // that one sits inside the other.
      TextInputLayout tilEmailid = rootView.findViewById(R.id.til_emailid);
      if (tilEmailid == null) {
        id = R.id.til_emailid;
        break missingId;
      }

      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Runs only after the toolbar view is found, so a missing toolbar is reported by the outer
      // ID. An exception thrown by the nested bind is not caught here and propagates to the
      // caller.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Checked only after the toolbar binding is built, so a failing nested bind stops the
      // process before this lookup.
      View viewLayoutSeperatorDownward = rootView.findViewById(R.id.view_layout_seperator_downward);
      if (viewLayoutSeperatorDownward == null) {
        id = R.id.view_layout_seperator_downward;
        break missingId;
      }

      return new ActivityFbLinkEmailBinding((LinearLayout) rootView, btnContinue, etEmailid,
          tilEmailid, binding_toolbar, viewLayoutSeperatorDownward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
