/*
 * Binds the single_choice_filter_item row: a LinearLayout root with dot and palette images, a
 * count container, name, count and header-letter TextViews, and a separator view. inflate creates
 * the row and bind resolves each child by ID in a fixed order, failing on the first one absent.
 * The root itself is also exposed as llSingleItemRow.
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

public final class SingleChoiceFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView ivColorPalette;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llSingleItemRow;

  @NonNull
  public final TextView tvFilterItemCount;

  @NonNull
  public final TextView tvFilterItemName;

  @NonNull
  public final TextView tvHeaderAlpha;

  /**
   * Declared as a plain View, so any widget type under view_seperator binds without a cast.
   */
  @NonNull
  public final View viewSeperator;

  private SingleChoiceFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDot, @NonNull ImageView ivColorPalette, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llSingleItemRow, @NonNull TextView tvFilterItemCount,
      @NonNull TextView tvFilterItemName, @NonNull TextView tvHeaderAlpha,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.ivColorPalette = ivColorPalette;
    this.llCount = llCount;
    this.llSingleItemRow = llSingleItemRow;
    this.tvFilterItemCount = tvFilterItemCount;
    this.tvFilterItemName = tvFilterItemName;
    this.tvHeaderAlpha = tvHeaderAlpha;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the inflater never attaches the row itself;
    // the parent argument still shapes the layout params.
    View root = inflater.inflate(R.layout.single_choice_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_dot, iv_color_palette, ll_count, tv_filter_item_count, tv_filter_item_name,
    // tv_headerAlpha, view_seperator. Only the first missing one is reported, so with both
    // ll_count and tv_headerAlpha absent the message names ll_count.
    missingId: {
      id = R.id.img_dot;
      ImageView imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.iv_color_palette;
      ImageView ivColorPalette = rootView.findViewById(id);
      if (ivColorPalette == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      // No lookup here because the row is the root itself. id is not updated, and a root that is
      // not a LinearLayout fails with ClassCastException instead of the missing-view message.
      LinearLayout llSingleItemRow = (LinearLayout) rootView;

      id = R.id.tv_filter_item_count;
      TextView tvFilterItemCount = rootView.findViewById(id);
      if (tvFilterItemCount == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_name;
      TextView tvFilterItemName = rootView.findViewById(id);
      if (tvFilterItemName == null) {
        break missingId;
      }

      id = R.id.tv_headerAlpha;
      TextView tvHeaderAlpha = rootView.findViewById(id);
      if (tvHeaderAlpha == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = rootView.findViewById(id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new SingleChoiceFilterItemBinding((LinearLayout) rootView, imgDot, ivColorPalette,
          llCount, llSingleItemRow, tvFilterItemCount, tvFilterItemName, tvHeaderAlpha,
          viewSeperator);
    }
    // id holds the last ID assigned before the break, e.g. R.id.tv_headerAlpha when only that view
    // is missing. Its resource name, of the form package:id/tv_headerAlpha, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
