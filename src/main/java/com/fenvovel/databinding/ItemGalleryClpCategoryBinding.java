/*
 * Wraps the item_gallery_clp_category layout in an object with its LinearLayout root and twelve
 * child views: four ImageViews with image_default ids, four with iv_image ids and four
 * RelativeLayouts, each group numbered 1 to 4. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the tree to bind. bind resolves the twelve ids group by
 * group and builds the instance through the private constructor only after every lookup succeeds,
 * so no field of a returned binding is null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemGalleryClpCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDefault1;

  @NonNull
  public final ImageView imageDefault2;

  @NonNull
  public final ImageView imageDefault3;

  @NonNull
  public final ImageView imageDefault4;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final RelativeLayout rlMain1;

  @NonNull
  public final RelativeLayout rlMain2;

  @NonNull
  public final RelativeLayout rlMain3;

  @NonNull
  public final RelativeLayout rlMain4;

  /**
   * Called only from bind with views already checked for null; argument order must match bind's
   * call, since several parameters share a type and a swap would still compile.
   */
  private ItemGalleryClpCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDefault1, @NonNull ImageView imageDefault2,
      @NonNull ImageView imageDefault3, @NonNull ImageView imageDefault4,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivImage4, @NonNull RelativeLayout rlMain1,
      @NonNull RelativeLayout rlMain2, @NonNull RelativeLayout rlMain3,
      @NonNull RelativeLayout rlMain4) {
    this.rootView = rootView;
    this.imageDefault1 = imageDefault1;
    this.imageDefault2 = imageDefault2;
    this.imageDefault3 = imageDefault3;
    this.imageDefault4 = imageDefault4;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.rlMain1 = rlMain1;
    this.rlMain2 = rlMain2;
    this.rlMain3 = rlMain3;
    this.rlMain4 = rlMain4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryClpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryClpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate makes the call return the layout root; the parent, if given,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.item_gallery_clp_category, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryClpCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in the order written below: the four image_default ids, then iv_image, then
      // rl_main. If image_default4 and iv_image1 were both absent, only image_default4 is
      // reported, since the search halts at the first miss.
      id = R.id.image_default1;
      ImageView imageDefault1 = rootView.findViewById(id);
      if (imageDefault1 == null) {
        break missingId;
      }

      id = R.id.image_default2;
      ImageView imageDefault2 = rootView.findViewById(id);
      if (imageDefault2 == null) {
        break missingId;
      }

      id = R.id.image_default3;
      ImageView imageDefault3 = rootView.findViewById(id);
      if (imageDefault3 == null) {
        break missingId;
      }

      id = R.id.image_default4;
      ImageView imageDefault4 = rootView.findViewById(id);
      if (imageDefault4 == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = rootView.findViewById(id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      ImageView ivImage4 = rootView.findViewById(id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.rl_main1;
      RelativeLayout rlMain1 = rootView.findViewById(id);
      if (rlMain1 == null) {
        break missingId;
      }

      id = R.id.rl_main2;
      RelativeLayout rlMain2 = rootView.findViewById(id);
      if (rlMain2 == null) {
        break missingId;
      }

      id = R.id.rl_main3;
      RelativeLayout rlMain3 = rootView.findViewById(id);
      if (rlMain3 == null) {
        break missingId;
      }

      id = R.id.rl_main4;
      RelativeLayout rlMain4 = rootView.findViewById(id);
      if (rlMain4 == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when the root is another type, even
      // after all twelve lookups passed.
      return new ItemGalleryClpCategoryBinding((LinearLayout) rootView, imageDefault1,
          imageDefault2, imageDefault3, imageDefault4, ivImage1, ivImage2, ivImage3, ivImage4,
          rlMain1, rlMain2, rlMain3, rlMain4);
    }
    // The failed id is converted to its resource name, which throws Resources.NotFoundException if
    // the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
