/*
 * Holds typed references to the nine required views of the item_edit_order_product layout, under a
 * LinearLayout root, among them a CardView and two Spinners. The inflate overloads create the tree
 * and pass it to bind. bind looks up each ID in turn, cv_variants first and v_size last, and
 * throws an exception naming the first one absent; otherwise it builds the binding, whose final
 * fields stay tied to that tree.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemEditOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView from the androidx cardview library, so that library must be on the classpath for
   * this class to load.
   */
  @NonNull
  public final CardView cvVariants;

  @NonNull
  public final LinearLayout llVariant;

  /**
   * Each Spinner field holds the view found under its own ID; bind attaches no adapter and sets no
   * selection.
   */
  @NonNull
  public final Spinner spnrColor;

  @NonNull
  public final Spinner spnrSize;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTxtHeading;

  /**
   * vColor and vSize are plain Views, so any widget class under those IDs satisfies the lookup.
   */
  @NonNull
  public final View vColor;

  @NonNull
  public final View vSize;

  private ItemEditOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvVariants, @NonNull LinearLayout llVariant, @NonNull Spinner spnrColor,
      @NonNull Spinner spnrSize, @NonNull TextView tvColor, @NonNull TextView tvSize,
      @NonNull TextView tvTxtHeading, @NonNull View vColor, @NonNull View vSize) {
    this.rootView = rootView;
    this.cvVariants = cvVariants;
    this.llVariant = llVariant;
    this.spnrColor = spnrColor;
    this.spnrSize = spnrSize;
    this.tvColor = tvColor;
    this.tvSize = tvSize;
    this.tvTxtHeading = tvTxtHeading;
    this.vColor = vColor;
    this.vSize = vSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root; with attaching on it would
    // return parent instead, which bind would wrongly treat as the root.
    View root = inflater.inflate(R.layout.item_edit_order_product, parent, false);
    // If attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditOrderProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Control leaves this labeled block early only through a break, which skips the return and
    // reaches the throw with id still holding the failed ID.
    missingId: {
      id = R.id.cv_variants;
      // findViewById casts its result to the declared type, so a view under cv_variants that is
      // not a CardView throws ClassCastException rather than reaching the missing-view message.
      CardView cvVariants = rootView.findViewById(id);
      if (cvVariants == null) {
        break missingId;
      }

      id = R.id.ll_variant;
      LinearLayout llVariant = rootView.findViewById(id);
      if (llVariant == null) {
        break missingId;
      }

      id = R.id.spnr_color;
      Spinner spnrColor = rootView.findViewById(id);
      if (spnrColor == null) {
        break missingId;
      }

      id = R.id.spnr_size;
      Spinner spnrSize = rootView.findViewById(id);
      if (spnrSize == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_txt_heading;
      TextView tvTxtHeading = rootView.findViewById(id);
      if (tvTxtHeading == null) {
        break missingId;
      }

      id = R.id.v_color;
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      id = R.id.v_size;
      View vSize = rootView.findViewById(id);
      if (vSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new ItemEditOrderProductBinding((LinearLayout) rootView, cvVariants, llVariant,
          spnrColor, spnrSize, tvColor, tvSize, tvTxtHeading, vColor, vSize);
    }
    // getResourceName turns the int ID back into its package:id/entry name; for example, a missing
    // spnr_size gives a name ending in id/spnr_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
