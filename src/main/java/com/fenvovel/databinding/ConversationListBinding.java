/*
 * Binds the conversation_list layout, a LinearLayout root, to typed references: a ListView, two
 * ImageViews, two nested LinearLayouts and a TextView. Either inflate overload inflates the layout
 * and hands the root to bind. bind finds each child by id and builds the binding only if all six
 * are present. The fields are final, so a binding always points at one view tree.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView conversationList;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llArrowContainer;

  @NonNull
  public final LinearLayout llSettingContainer;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after confirming that none of the six children is null.
   */
  private ConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView conversationList, @NonNull ImageView ivArrow, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llArrowContainer, @NonNull LinearLayout llSettingContainer,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.ivArrow = ivArrow;
    this.ivSetting = ivSetting;
    this.llArrowContainer = llArrowContainer;
    this.llSettingContainer = llSettingContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the new tree stays detached. The caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the inflated root back, with the
    // parent's layout params, so bind can search it.
    View root = inflater.inflate(R.layout.conversation_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here on addView before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants. Each failed lookup jumps straight past
    // the return, leaving id set to that failed id.
    missingId: {
      id = R.id.conversationList;
      ListView conversationList = rootView.findViewById(id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_arrow_container;
      LinearLayout llArrowContainer = rootView.findViewById(id);
      if (llArrowContainer == null) {
        break missingId;
      }

      id = R.id.ll_setting_container;
      LinearLayout llSettingContainer = rootView.findViewById(id);
      if (llSettingContainer == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and it fails with ClassCastException
      // otherwise.
      return new ConversationListBinding((LinearLayout) rootView, conversationList, ivArrow,
          ivSetting, llArrowContainer, llSettingContainer, textViewTitle);
    }
    // For example, a tree without iv_setting ends here after conversationList and iv_arrow were
    // found, and the message names iv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
