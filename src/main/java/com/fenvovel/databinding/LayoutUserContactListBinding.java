/*
 * Binds the contact-list row layout, whose RelativeLayout root holds a CheckBox and three
 * TextViews. Both inflate paths hand the new root to bind, which resolves each child by id and
 * throws if one is absent. After that, the fields stay fixed for the life of the binding.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutUserContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameIcon;

  private LayoutUserContactListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbItem,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvNameIcon) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNameIcon = tvNameIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens on the next lines,
    // so the row returned is the inflated root itself.
    View root = inflater.inflate(R.layout.layout_user_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserContactListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order: checkbox, message, name, name icon. If both the message and
    // name views were missing, the error would name only the message id, since that check runs
    // first.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = rootView.findViewById(id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_icon;
      TextView tvNameIcon = rootView.findViewById(id);
      if (tvNameIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element has to be that type for
      // the binding to build.
      return new LayoutUserContactListBinding((RelativeLayout) rootView, cbItem, tvMessage, tvName,
          tvNameIcon);
    }
    // The id reported is the first one whose findViewById came back null, resolved to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
