/*
 * Binds a layout of three parallel slots, numbered 1 to 3, each with a RelativeLayout, a
 * RoundedImageView, a second ImageView and a FrameLayout. Callers reach the views of slot n
 * through the fields that end in n. inflate creates the layout and passes its root to bind, which
 * finds all twelve views by id in a fixed order and throws naming the first one it cannot find.
 * Unlike a binding whose root also fills a public field, every public field here comes from a
 * lookup.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.R;

public final class ItemGalleryNewLaunchesBinding implements ViewBinding {
  /**
   * Kept only for getRoot. No public field refers to it, because rlMain1 to rlMain3 are children
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in groups of three, one per slot. Code that updates a slot by its index has to
   * pick the field with the matching suffix.
   */
  @NonNull
  public final FrameLayout flOutOfStock1;

  @NonNull
  public final FrameLayout flOutOfStock2;

  @NonNull
  public final FrameLayout flOutOfStock3;

  /**
   * RoundedImageView from the makeramen library. bind's assignment rejects a plain ImageView under
   * these ids with ClassCastException.
   */
  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final ImageView imageDefault1;

  @NonNull
  public final ImageView imageDefault2;

  @NonNull
  public final ImageView imageDefault3;

  @NonNull
  public final RelativeLayout rlMain1;

  @NonNull
  public final RelativeLayout rlMain2;

  @NonNull
  public final RelativeLayout rlMain3;

  /**
   * Private, so instances exist only after bind has confirmed that all twelve views are present.
   */
  private ItemGalleryNewLaunchesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOutOfStock1, @NonNull FrameLayout flOutOfStock2,
      @NonNull FrameLayout flOutOfStock3, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull ImageView imageDefault1, @NonNull ImageView imageDefault2,
      @NonNull ImageView imageDefault3, @NonNull RelativeLayout rlMain1,
      @NonNull RelativeLayout rlMain2, @NonNull RelativeLayout rlMain3) {
    this.rootView = rootView;
    this.flOutOfStock1 = flOutOfStock1;
    this.flOutOfStock2 = flOutOfStock2;
    this.flOutOfStock3 = flOutOfStock3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageDefault1 = imageDefault1;
    this.imageDefault2 = imageDefault2;
    this.imageDefault3 = imageDefault3;
    this.rlMain1 = rlMain1;
    this.rlMain2 = rlMain2;
    this.rlMain3 = rlMain3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemGalleryNewLaunchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryNewLaunchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new item rather than parent, and bind depends on
    // that. Attaching is done just below when requested.
    View root = inflater.inflate(R.layout.item_gallery_new_launches, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast only at construction. A root that is not a RelativeLayout therefore passes
   * all twelve lookups and then fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ItemGalleryNewLaunchesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The order is fixed: the FrameLayouts first, then the rounded images, then the plain
      // images, then the containers. For example, if both fl_outOfStock2 and rl_main3 are absent,
      // only fl_outOfStock2 is reported, because its check comes first.
      id = R.id.fl_outOfStock1;
      FrameLayout flOutOfStock1 = rootView.findViewById(id);
      if (flOutOfStock1 == null) {
        break missingId;
      }

      id = R.id.fl_outOfStock2;
      FrameLayout flOutOfStock2 = rootView.findViewById(id);
      if (flOutOfStock2 == null) {
        break missingId;
      }

      id = R.id.fl_outOfStock3;
      FrameLayout flOutOfStock3 = rootView.findViewById(id);
      if (flOutOfStock3 == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      RoundedImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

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

      // Reached only when none of the twelve lookups returned null.
      return new ItemGalleryNewLaunchesBinding((RelativeLayout) rootView, flOutOfStock1,
          flOutOfStock2, flOutOfStock3, image1, image2, image3, imageDefault1, imageDefault2,
          imageDefault3, rlMain1, rlMain2, rlMain3);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/image_default2 when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
