/*
 * Binds the address header layout, whose LinearLayout root holds a single required TextView.
 * inflate creates the tree and hands it to bind. bind finds the text view by id, wraps it with the
 * root, and throws a NullPointerException naming the id if it is absent.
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

public final class HeaderAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAddress;

  private HeaderAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addAddress) {
    this.rootView = rootView;
    this.addAddress = addAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddressBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single exit: a missing addAddress leaves id at
    // R.id.addAddress, and the throw below reports that name.
    missingId: {
      id = R.id.addAddress;
      TextView addAddress = rootView.findViewById(id);
      if (addAddress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new HeaderAddressBinding((LinearLayout) rootView, addAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
