/*
 * Gives typed access to the views of the dialog_surety_badge layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind resolves each child by ID in
 * declaration order and returns a binding only when all are present; otherwise it throws with the
 * resource name of the first one missing. Fields are final and set once by the private
 * constructor, so a binding always refers to the same views.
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

public final class DialogSuretyBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * Typed as RelativeLayout, so the view under ll_mainContent must be a RelativeLayout or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMainContent;

  @NonNull
  public final TextView tvBadgeInfo;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvTxtSurety;

  @NonNull
  public final TextView tvType;

  private DialogSuretyBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBadgeIcon, @NonNull ImageView ivCloseDialog,
      @NonNull RelativeLayout llMainContent, @NonNull TextView tvBadgeInfo,
      @NonNull TextView tvKnowMore, @NonNull TextView tvTxtSurety, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivCloseDialog = ivCloseDialog;
    this.llMainContent = llMainContent;
    this.tvBadgeInfo = tvBadgeInfo;
    this.tvKnowMore = tvKnowMore;
    this.tvTxtSurety = tvTxtSurety;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuretyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuretyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching; addView then attaches only on request.
    View root = inflater.inflate(R.layout.dialog_surety_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuretyBadgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      // IDs here mix snake and camel case, such as iv_badgeIcon and tv_txt_surety, and each must
      // match the layout's spelling exactly.
      id = R.id.iv_badgeIcon;
      ImageView ivBadgeIcon = rootView.findViewById(id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_closeDialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_mainContent;
      RelativeLayout llMainContent = rootView.findViewById(id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.tv_badgeInfo;
      TextView tvBadgeInfo = rootView.findViewById(id);
      if (tvBadgeInfo == null) {
        break missingId;
      }

      id = R.id.tv_knowMore;
      TextView tvKnowMore = rootView.findViewById(id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_txt_surety;
      TextView tvTxtSurety = rootView.findViewById(id);
      if (tvTxtSurety == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new DialogSuretyBadgeBinding((RelativeLayout) rootView, ivBadgeIcon, ivCloseDialog,
          llMainContent, tvBadgeInfo, tvKnowMore, tvTxtSurety, tvType);
    }
    // For a layout lacking only tv_knowMore, id here holds R.id.tv_knowMore and the thrown message
    // ends in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
