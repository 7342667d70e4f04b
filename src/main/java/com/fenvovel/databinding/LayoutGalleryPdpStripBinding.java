/*
 * Binds a layout rooted in a RelativeLayout that holds a RoundedImageView and a plain ImageView,
 * and also exposes the root under a second field. inflate creates the tree, and bind checks both
 * children by ID before it builds the instance. A missing child ends in a NullPointerException
 * that names the missing resource.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.R;

public final class LayoutGalleryPdpStripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imageDefault;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private LayoutGalleryPdpStripBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull ImageView imageDefault,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.image = image;
    this.imageDefault = imageDefault;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPdpStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPdpStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attach is false. Attaching happens below only
    // when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_pdp_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPdpStripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The view under this ID must be a RoundedImageView or a subclass of it. A plain ImageView
      // here would make the implicit cast throw ClassCastException.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // any type problem with the root shows up.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new LayoutGalleryPdpStripBinding((RelativeLayout) rootView, image, imageDefault,
          rlMain);
    }
    // id still holds the ID of the failed lookup, either image or image_default, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
