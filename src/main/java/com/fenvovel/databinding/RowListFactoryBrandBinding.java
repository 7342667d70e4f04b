/*
 * Binds the row_list_factory_brand layout: a RelativeLayout root that doubles as completeView,
 * plus a description, a text and left and right images. bind is reached directly or through
 * inflate. It takes completeView from the root itself, finds the other four children by ID, and
 * throws with the resource name of the first one it misses.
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

public final class RowListFactoryBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, so changes made through completeView affect the whole row.
   */
  @NonNull
  public final RelativeLayout completeView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView leftimage;

  @NonNull
  public final ImageView rightimage;

  @NonNull
  public final TextView text;

  private RowListFactoryBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout completeView, @NonNull TextView description,
      @NonNull ImageView leftimage, @NonNull ImageView rightimage, @NonNull TextView text) {
    this.rootView = rootView;
    this.completeView = completeView;
    this.description = description;
    this.leftimage = leftimage;
    this.rightimage = rightimage;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListFactoryBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListFactoryBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root rather than parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_list_factory_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListFactoryBrandBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Because completeView needs no lookup, id is first set for description. The error path can
    // therefore only report one of the four looked-up IDs.
    missingId: {
      // No lookup here: the root is used as completeView, so this cast, not a null check, is where
      // a non-RelativeLayout root fails.
      RelativeLayout completeView = (RelativeLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.leftimage;
      ImageView leftimage = rootView.findViewById(id);
      if (leftimage == null) {
        break missingId;
      }

      id = R.id.rightimage;
      ImageView rightimage = rootView.findViewById(id);
      if (rightimage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new RowListFactoryBrandBinding((RelativeLayout) rootView, completeView, description,
          leftimage, rightimage, text);
    }
    // Reports the ID left in id by the failed lookup, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
