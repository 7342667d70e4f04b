/*
 * Wraps the offer_tandc_dialog view tree in an object that holds a close image, a header row, a
 * title text and a WebView under a RelativeLayout root. An instance comes from inflate, which
 * delegates to bind, or from bind called directly on a tree that already exists. bind resolves
 * img_cross, rl_row1, tv_title and webview in that order and builds the instance only when every
 * lookup returns a view. The first id that is missing becomes a NullPointerException carrying its
 * resource name.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class OfferTandcDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout rlRow1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the WebView found in the layout; the binding only stores the reference and sets no
   * content or settings on it.
   */
  @NonNull
  public final WebView webview;

  private OfferTandcDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCross,
      @NonNull RelativeLayout rlRow1, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.rlRow1 = rlRow1;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferTandcDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; addView attaches the root
   * afterwards when asked, so a true flag needs a non-null parent.
   */
  @NonNull
  public static OfferTandcDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_tandc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferTandcDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if rl_row1 is absent, img_cross was found, id was then set to R.id.rl_row1, and the
    // break leaves it at that value, so that name appears in the message.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.rl_row1;
      RelativeLayout rlRow1 = rootView.findViewById(id);
      if (rlRow1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new OfferTandcDialogBinding((RelativeLayout) rootView, imgCross, rlRow1, tvTitle,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
