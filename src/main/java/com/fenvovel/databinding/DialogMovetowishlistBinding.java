/*
 * Binds the dialog_movetowishlist layout, rooted in a LinearLayout, to typed references for an
 * ImageView, a LinearLayout, a RecyclerView and four TextViews. Inflation goes through inflate,
 * which always ends in bind. bind looks up the seven children by ID in a fixed order and either
 * builds the object or throws an exception naming the first ID it could not find. The binding only
 * holds references and sets no adapter or content on any view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogMovetowishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDailog;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Found by the recycler_view ID and typed as the AndroidX RecyclerView, so the layout must use
   * that class for this ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMoveToWishlist;

  @NonNull
  public final TextView tvProductRemoveMsg;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView txtDialogtitle;

  private DialogMovetowishlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseDailog, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMoveToWishlist,
      @NonNull TextView tvProductRemoveMsg, @NonNull TextView tvRemove,
      @NonNull TextView txtDialogtitle) {
    this.rootView = rootView;
    this.imgCloseDailog = imgCloseDailog;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
    this.tvMoveToWishlist = tvMoveToWishlist;
    this.tvProductRemoveMsg = tvProductRemoveMsg;
    this.tvRemove = tvRemove;
    this.txtDialogtitle = txtDialogtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovetowishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovetowishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at inflation. Attaching waits for the check below,
    // which calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_movetowishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovetowishlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close_dailog;
      ImageView imgCloseDailog = rootView.findViewById(R.id.img_close_dailog);
      if (imgCloseDailog == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(R.id.ll_btn);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // As with every lookup here, the result is cast to the declared type, so a view with this ID
      // but of another class throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_move_to_wishlist;
      TextView tvMoveToWishlist = rootView.findViewById(R.id.tv_move_to_wishlist);
      if (tvMoveToWishlist == null) {
        break missingId;
      }

      id = R.id.tv_product_remove_msg;
      TextView tvProductRemoveMsg = rootView.findViewById(R.id.tv_product_remove_msg);
      if (tvProductRemoveMsg == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(R.id.tv_remove);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.txt_dialogtitle;
      TextView txtDialogtitle = rootView.findViewById(R.id.txt_dialogtitle);
      if (txtDialogtitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. Casting rootView fails with
      // ClassCastException if bind is handed a root that is not a LinearLayout.
      return new DialogMovetowishlistBinding((LinearLayout) rootView, imgCloseDailog, llBtn,
          recyclerView, tvMoveToWishlist, tvProductRemoveMsg, tvRemove, txtDialogtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
