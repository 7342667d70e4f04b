/*
 * Binds the search layout: a RelativeLayout root holding an AutoCompleteTextView and two
 * ImageButtons, ibtn_search and ibtn_search_clear. Both inflate overloads hand the inflated view
 * to bind. bind looks up the three children in order and throws with the resource name of the
 * first absent one.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AutoCompleteTextView; a view of another type under this ID makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView editText1;

  @NonNull
  public final ImageButton ibtnSearch;

  @NonNull
  public final ImageButton ibtnSearchClear;

  /**
   * Only bind constructs this, after all three lookups succeed.
   */
  private SearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView editText1, @NonNull ImageButton ibtnSearch,
      @NonNull ImageButton ibtnSearchClear) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.ibtnSearch = ibtnSearch;
    this.ibtnSearchClear = ibtnSearchClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root instead of parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // If editText1 is found but both buttons are absent, id is R.id.ibtn_search at the break, and
    // only that ID is reported.
    missingId: {
      id = R.id.editText1;
      AutoCompleteTextView editText1 = rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.ibtn_search;
      ImageButton ibtnSearch = rootView.findViewById(id);
      if (ibtnSearch == null) {
        break missingId;
      }

      id = R.id.ibtn_search_clear;
      ImageButton ibtnSearchClear = rootView.findViewById(id);
      if (ibtnSearchClear == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new SearchBinding((RelativeLayout) rootView, editText1, ibtnSearch, ibtnSearchClear);
    }
    // Resolves the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
