/*
 * Binds the dialog_order_modification layout, rooted in a LinearLayout, to typed references for
 * four TextViews. The inflate overloads inflate the layout and then call bind. bind finds
 * tv_cancel, tv_modifyInfo, tv_modifyOrder and tv_txtOrderConf in that order, and either builds
 * the object or throws naming the first absent ID.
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

public final class DialogOrderModificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tv_cancel and tv_txtOrderConf are also looked up by the order-confirm binding. Because bind
   * searches only under the root it is given, the same ID in another dialog does not interfere.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvModifyInfo;

  @NonNull
  public final TextView tvModifyOrder;

  @NonNull
  public final TextView tvTxtOrderConf;

  private DialogOrderModificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvModifyInfo, @NonNull TextView tvModifyOrder,
      @NonNull TextView tvTxtOrderConf) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvModifyInfo = tvModifyInfo;
    this.tvModifyOrder = tvModifyOrder;
    this.tvTxtOrderConf = tvTxtOrderConf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderModificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching leaves the choice to attachToParent. A true value
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_order_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderModificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_modifyInfo;
      TextView tvModifyInfo = rootView.findViewById(R.id.tv_modifyInfo);
      if (tvModifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_modifyOrder;
      TextView tvModifyOrder = rootView.findViewById(R.id.tv_modifyOrder);
      if (tvModifyOrder == null) {
        break missingId;
      }

      id = R.id.tv_txtOrderConf;
      TextView tvTxtOrderConf = rootView.findViewById(R.id.tv_txtOrderConf);
      if (tvTxtOrderConf == null) {
        break missingId;
      }

      return new DialogOrderModificationBinding((LinearLayout) rootView, tvCancel, tvModifyInfo,
          tvModifyOrder, tvTxtOrderConf);
    }
    // Only reached by a break, so id holds the ID whose lookup returned null, and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
