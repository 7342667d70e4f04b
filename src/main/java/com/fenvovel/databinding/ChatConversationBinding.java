/*
 * Binds the chat_conversation layout: a message list, a compose bar with a text input and send
 * button, three icon containers with their images, and a toolbar with two merchant text views.
 * bind walks sixteen child ids in a fixed order and stops at the first absent one, so a successful
 * binding guarantees every field is non-null. Two fields, listParent and the private rootView,
 * refer to the root RelativeLayout itself rather than to a looked-up child.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ChatConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatComposePanel;

  @NonNull
  public final ListView conversationList;

  @NonNull
  public final RelativeLayout conversationListRelativeLayout;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivImageUpload;

  @NonNull
  public final ImageView ivImageUpload1;

  /**
   * This is not a child lookup: bind assigns the root view here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout listParent;

  @NonNull
  public final LinearLayout llArrowContainer;

  @NonNull
  public final LinearLayout llHelpContainer;

  @NonNull
  public final LinearLayout llUploadContainer;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final TextView textViewMerchantlocation;

  @NonNull
  public final TextView textViewMerchantname;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private ChatConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatComposePanel, @NonNull ListView conversationList,
      @NonNull RelativeLayout conversationListRelativeLayout, @NonNull LinearLayout inputBar,
      @NonNull ImageView ivArrow, @NonNull ImageView ivHelp, @NonNull ImageView ivImageUpload,
      @NonNull ImageView ivImageUpload1, @NonNull RelativeLayout listParent,
      @NonNull LinearLayout llArrowContainer, @NonNull LinearLayout llHelpContainer,
      @NonNull LinearLayout llUploadContainer, @NonNull EditText messageInput,
      @NonNull ImageButton sendButton, @NonNull TextView textViewMerchantlocation,
      @NonNull TextView textViewMerchantname, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.chatComposePanel = chatComposePanel;
    this.conversationList = conversationList;
    this.conversationListRelativeLayout = conversationListRelativeLayout;
    this.inputBar = inputBar;
    this.ivArrow = ivArrow;
    this.ivHelp = ivHelp;
    this.ivImageUpload = ivImageUpload;
    this.ivImageUpload1 = ivImageUpload1;
    this.listParent = listParent;
    this.llArrowContainer = llArrowContainer;
    this.llHelpContainer = llHelpContainer;
    this.llUploadContainer = llUploadContainer;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.textViewMerchantlocation = textViewMerchantlocation;
    this.textViewMerchantname = textViewMerchantname;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false gives the root layout params suited
    // to parent without adding it. The explicit addView below attaches it only on request, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom, so if both chat_compose_panel and toolbar_layout are missing,
      // the exception names chat_compose_panel and the toolbar_layout lookup is never reached.
      id = R.id.chat_compose_panel;
      RelativeLayout chatComposePanel = rootView.findViewById(id);
      if (chatComposePanel == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so a view with a matching id is
      // found at any nesting depth. If ids are duplicated, the first match in traversal order
      // wins.
      id = R.id.conversationList;
      ListView conversationList = rootView.findViewById(id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.conversationListRelativeLayout;
      RelativeLayout conversationListRelativeLayout = rootView.findViewById(id);
      if (conversationListRelativeLayout == null) {
        break missingId;
      }

      id = R.id.inputBar;
      LinearLayout inputBar = rootView.findViewById(id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_image_upload;
      ImageView ivImageUpload = rootView.findViewById(id);
      if (ivImageUpload == null) {
        break missingId;
      }

      // iv_image_upload1 is a separate id from iv_image_upload, and the layout must contain both
      // or binding fails.
      id = R.id.iv_image_upload1;
      ImageView ivImageUpload1 = rootView.findViewById(id);
      if (ivImageUpload1 == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A root that is not a RelativeLayout throws
      // ClassCastException only after the first eight lookups succeed; if one of those is missing,
      // the NullPointerException comes first.
      RelativeLayout listParent = (RelativeLayout) rootView;

      id = R.id.ll_arrow_container;
      LinearLayout llArrowContainer = rootView.findViewById(id);
      if (llArrowContainer == null) {
        break missingId;
      }

      id = R.id.ll_help_container;
      LinearLayout llHelpContainer = rootView.findViewById(id);
      if (llHelpContainer == null) {
        break missingId;
      }

      id = R.id.ll_upload_container;
      LinearLayout llUploadContainer = rootView.findViewById(id);
      if (llUploadContainer == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView_merchantlocation;
      TextView textViewMerchantlocation = rootView.findViewById(id);
      if (textViewMerchantlocation == null) {
        break missingId;
      }

      id = R.id.textView_merchantname;
      TextView textViewMerchantname = rootView.findViewById(id);
      if (textViewMerchantname == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; after the earlier cast this one cannot
      // fail.
      return new ChatConversationBinding((RelativeLayout) rootView, chatComposePanel,
          conversationList, conversationListRelativeLayout, inputBar, ivArrow, ivHelp, ivImageUpload,
          ivImageUpload1, listParent, llArrowContainer, llHelpContainer, llUploadContainer,
          messageInput, sendButton, textViewMerchantlocation, textViewMerchantname, toolbarLayout);
    }
    // This line is reached only through a break, so id holds the last id assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
