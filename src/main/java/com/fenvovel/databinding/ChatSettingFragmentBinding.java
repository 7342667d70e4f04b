/*
 * Binds chat_setting_fragment, whose LinearLayout root contains one required CheckedTextView,
 * ctv_enable_notifications. inflate creates the view and passes it to bind. bind checks that
 * single id and either returns the holder or throws an exception naming the missing resource.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ChatSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvEnableNotifications;

  private ChatSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvEnableNotifications) {
    this.rootView = rootView;
    this.ctvEnableNotifications = ctvEnableNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is created detached and without
    // parent layout params, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctv_enable_notifications;
      CheckedTextView ctvEnableNotifications = rootView.findViewById(id);
      if (ctvEnableNotifications == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException, and only after the CheckedTextView lookup has succeeded.
      return new ChatSettingFragmentBinding((LinearLayout) rootView, ctvEnableNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
