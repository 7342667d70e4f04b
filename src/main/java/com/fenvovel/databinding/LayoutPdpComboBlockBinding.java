/*
 * Holds typed references to the views of the layout_pdp_combo_block layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both routes end in bind, which looks up twelve child views by
 * id and then calls the private constructor, so every field is set once and never reassigned. The
 * root doubles as llCombo, and getRoot hands back that same object. A missing child stops binding
 * with a NullPointerException naming its id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpComboBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCombo;

  @NonNull
  public final TextView btnFeed;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgProductImage;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by a lookup, so changes
   * made through it apply to the whole block.
   */
  @NonNull
  public final LinearLayout llCombo;

  @NonNull
  public final LinearLayout llProductDetails;

  @NonNull
  public final RelativeLayout llProductInfo;

  @NonNull
  public final RecyclerView recyclerViewCombo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTotalprice;

  private LayoutPdpComboBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCombo, @NonNull TextView btnFeed, @NonNull CardView cardView,
      @NonNull ImageView imgProductImage, @NonNull LinearLayout llCombo,
      @NonNull LinearLayout llProductDetails, @NonNull RelativeLayout llProductInfo,
      @NonNull RecyclerView recyclerViewCombo, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvHeader, @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvTotalprice) {
    this.rootView = rootView;
    this.btnCombo = btnCombo;
    this.btnFeed = btnFeed;
    this.cardView = cardView;
    this.imgProductImage = imgProductImage;
    this.llCombo = llCombo;
    this.llProductDetails = llProductDetails;
    this.llProductInfo = llProductInfo;
    this.recyclerViewCombo = recyclerViewCombo;
    this.recyclerview = recyclerview;
    this.tvHeader = tvHeader;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTotalprice = tvTotalprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpComboBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpComboBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens in the explicit addView below. With attachToParent true and a null parent,
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_pdp_combo_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpComboBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id before searching. If several views are missing, the message names
    // the earliest in this order: with both tv_header and tv_totalprice absent, it reports
    // tv_header.
    missingId: {
      id = R.id.btn_combo;
      // findViewById searches the root and its descendants. Its generic result is cast to
      // LinearLayout on assignment, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-view path.
      LinearLayout btnCombo = rootView.findViewById(id);
      if (btnCombo == null) {
        break missingId;
      }

      id = R.id.btn_feed;
      TextView btnFeed = rootView.findViewById(id);
      if (btnFeed == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_product_image;
      ImageView imgProductImage = rootView.findViewById(id);
      if (imgProductImage == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself is the combo container. The cast throws
      // ClassCastException if bind is handed a non-LinearLayout root, but only after the four
      // lookups above succeed.
      LinearLayout llCombo = (LinearLayout) rootView;

      id = R.id.ll_product_details;
      LinearLayout llProductDetails = rootView.findViewById(id);
      if (llProductDetails == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      RelativeLayout llProductInfo = rootView.findViewById(id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view_combo;
      RecyclerView recyclerViewCombo = rootView.findViewById(id);
      if (recyclerViewCombo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_totalprice;
      TextView tvTotalprice = rootView.findViewById(id);
      if (tvTotalprice == null) {
        break missingId;
      }

      return new LayoutPdpComboBlockBinding((LinearLayout) rootView, btnCombo, btnFeed, cardView,
          imgProductImage, llCombo, llProductDetails, llProductInfo, recyclerViewCombo, recyclerview,
          tvHeader, tvProductName, tvProductPrice, tvTotalprice);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name,
    // so a missing tv_totalprice yields a message ending in id/tv_totalprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
