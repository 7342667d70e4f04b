/*
 * Binds layout_permission_rationale, a RelativeLayout root with three buttons, a ScrollView and
 * four TextViews, each found by id in bind. inflate builds the tree and hands its root to bind.
 * bind tries the eight ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. Only when all eight exist is the root cast
 * and the binding built; getRoot then returns that root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoToSetting;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Typed as ScrollView, so the view that carries rl_header must be a ScrollView, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final ScrollView rlHeader;

  @NonNull
  public final TextView tvPermAppSetting;

  @NonNull
  public final TextView tvPermMsgBody;

  @NonNull
  public final TextView tvPermSubTitle;

  @NonNull
  public final TextView tvPermTitle;

  private LayoutPermissionRationaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoToSetting, @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull ScrollView rlHeader, @NonNull TextView tvPermAppSetting,
      @NonNull TextView tvPermMsgBody, @NonNull TextView tvPermSubTitle,
      @NonNull TextView tvPermTitle) {
    this.rootView = rootView;
    this.btnGoToSetting = btnGoToSetting;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.rlHeader = rlHeader;
    this.tvPermAppSetting = tvPermAppSetting;
    this.tvPermMsgBody = tvPermMsgBody;
    this.tvPermSubTitle = tvPermSubTitle;
    this.tvPermTitle = tvPermTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayoutPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionRationaleBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if that view is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent. If both
      // btn_go_to_setting and tv_perm_title are missing, only btn_go_to_setting is reported,
      // because the first break skips all later lookups.
      id = R.id.btn_go_to_setting;
      Button btnGoToSetting = rootView.findViewById(id);
      if (btnGoToSetting == null) {
        break missingId;
      }

      // Ids must match exactly as written, including case. A miss here gives a message that ends
      // in id/btnNegative.
      id = R.id.btnNegative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ScrollView rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_perm_app_setting;
      TextView tvPermAppSetting = rootView.findViewById(id);
      if (tvPermAppSetting == null) {
        break missingId;
      }

      id = R.id.tv_perm_msg_body;
      TextView tvPermMsgBody = rootView.findViewById(id);
      if (tvPermMsgBody == null) {
        break missingId;
      }

      id = R.id.tv_perm_sub_title;
      TextView tvPermSubTitle = rootView.findViewById(id);
      if (tvPermSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_perm_title;
      TextView tvPermTitle = rootView.findViewById(id);
      if (tvPermTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all eight views are found. A root of any
      // other type throws ClassCastException at this point.
      return new LayoutPermissionRationaleBinding((RelativeLayout) rootView, btnGoToSetting, btnNegative,
          btnPositive, rlHeader, tvPermAppSetting, tvPermMsgBody, tvPermSubTitle, tvPermTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
