/*
 * Binds the search_suggestion_row1 layout: a RelativeLayout root with an ImageView, imageView1,
 * and a TextView, text1. inflate produces the view and passes it to bind, which finds both
 * children by ID and throws with the resource name of whichever is missing first.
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

public final class SearchSuggestionRow1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView text1;

  /**
   * Reached only from bind after both children were found.
   */
  private SearchSuggestionRow1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView text1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root rather than parent; attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_suggestion_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionRow1Binding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Lookups run image first, then text. If both are absent, the message names imageView1.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SearchSuggestionRow1Binding((RelativeLayout) rootView, imageView1, text1);
    }
    // Reports the ID held in id at the break as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
