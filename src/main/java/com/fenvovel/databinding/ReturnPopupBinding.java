/*
 * Wraps the return_popup layout in a typed binding: a LinearLayout root holding two TextViews,
 * textViewNssHeader and textViewReturnMessage. Both inflate overloads pass the inflated view to
 * bind. bind resolves each TextView by ID and throws, naming whichever is absent first.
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

public final class ReturnPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewNssHeader;

  @NonNull
  public final TextView textViewReturnMessage;

  /**
   * Called only from bind, after both TextViews have been found.
   */
  private ReturnPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewNssHeader,
      @NonNull TextView textViewReturnMessage) {
    this.rootView = rootView;
    this.textViewNssHeader = textViewNssHeader;
    this.textViewReturnMessage = textViewReturnMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.return_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was missing. For
    // example, if only the header exists, id is R.id.textView_return_message.
    missingId: {
      id = R.id.textView_nss_header;
      TextView textViewNssHeader = rootView.findViewById(id);
      if (textViewNssHeader == null) {
        break missingId;
      }

      id = R.id.textView_return_message;
      TextView textViewReturnMessage = rootView.findViewById(id);
      if (textViewReturnMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated view's root element is not a LinearLayout.
      return new ReturnPopupBinding((LinearLayout) rootView, textViewNssHeader,
          textViewReturnMessage);
    }
    // Produces the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
