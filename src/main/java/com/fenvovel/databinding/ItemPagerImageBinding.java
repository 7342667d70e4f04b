/*
 * Binds the pager image item layout: a RelativeLayout root holding a card, a rounded image, a
 * second image and a timer text. Both inflate overloads funnel into bind, which looks up the child
 * views by ID and throws if one is absent, so the public fields are never null. The rlMain field
 * is not looked up; it is the root view itself, so rlMain and getRoot return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fenvovel.R;

public final class ItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBannerTimer;

  private ItemPagerImageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView image, @NonNull ImageView imageDefault,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvBannerTimer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.imageDefault = imageDefault;
    this.rlMain = rlMain;
    this.tvBannerTimer = tvBannerTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the item root.
    // Attaching, when asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      // There is no lookup or null check here, because rlMain is the root view cast to
      // RelativeLayout and cannot be missing. The cast throws ClassCastException if the root is
      // another type.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_banner_timer;
      TextView tvBannerTimer = rootView.findViewById(id);
      if (tvBannerTimer == null) {
        break missingId;
      }

      return new ItemPagerImageBinding((RelativeLayout) rootView, cardView, image, imageDefault,
          rlMain, tvBannerTimer);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
