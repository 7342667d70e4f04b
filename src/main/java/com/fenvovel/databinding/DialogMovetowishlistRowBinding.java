/*
 * Binds one row of the dialog_movetowishlist_row layout, a LinearLayout holding imgItemImage,
 * txtItemName and txtItemVariant. The inflate overloads inflate the row and pass it to bind, which
 * looks up the three children by ID and builds the object, or throws if any of them is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogMovetowishlistRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemImage;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemVariant;

  private DialogMovetowishlistRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemImage, @NonNull TextView txtItemName,
      @NonNull TextView txtItemVariant) {
    this.rootView = rootView;
    this.imgItemImage = imgItemImage;
    this.txtItemName = txtItemName;
    this.txtItemVariant = txtItemVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovetowishlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovetowishlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets a list parent supply layout parameters.
    // Adding the row is left to the caller, or to attachToParent.
    View root = inflater.inflate(R.layout.dialog_movetowishlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovetowishlistRowBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first null lookup, and id then names that view; the checks
    // run in the order img_item_image, txt_item_name, txt_item_variant.
    missingId: {
      id = R.id.img_item_image;
      ImageView imgItemImage = rootView.findViewById(R.id.img_item_image);
      if (imgItemImage == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = rootView.findViewById(R.id.txt_item_name);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txt_item_variant;
      TextView txtItemVariant = rootView.findViewById(R.id.txt_item_variant);
      if (txtItemVariant == null) {
        break missingId;
      }

      return new DialogMovetowishlistRowBinding((LinearLayout) rootView, imgItemImage, txtItemName,
          txtItemVariant);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing txt_item_name
    // yields a message ending in that entry's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
