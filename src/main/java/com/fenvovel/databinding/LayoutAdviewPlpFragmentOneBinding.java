/*
 * Binds layout_adview_plp_fragment_one: the root LinearLayout is exposed as adViewLayout, and one
 * child, a view with id line, is looked up. inflate builds the tree and optionally attaches it;
 * bind casts the root, finds line, and throws naming its id if it is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutAdviewPlpFragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final View line;

  private LayoutAdviewPlpFragmentOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewLayout, @NonNull View line) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdviewPlpFragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, and false makes inflate return this layout's root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_adview_plp_fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdviewPlpFragmentOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any id is set, so a non-LinearLayout root throws
      // ClassCastException rather than reaching the message below.
      LinearLayout adViewLayout = (LinearLayout) rootView;

      // line is the only lookup, so a break here always leaves id equal to R.id.line.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new LayoutAdviewPlpFragmentOneBinding((LinearLayout) rootView, adViewLayout, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
