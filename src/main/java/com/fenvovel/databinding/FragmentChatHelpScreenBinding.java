/*
 * Wraps the fragment_chat_help_screen layout, whose root is a ScrollView and which exposes no
 * child views. The inflate overloads inflate the layout and hand its root to bind, which checks
 * and casts it; getRoot returns that root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentChatHelpScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentChatHelpScreenBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own ScrollView comes back, not the parent;
    // attaching, if asked, is done by addView.
    View root = inflater.inflate(R.layout.fragment_chat_help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHelpScreenBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the ScrollView cast below,
    // which throws ClassCastException for any other root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChatHelpScreenBinding((ScrollView) rootView);
  }
}
