/*
 * Binds the item_my_order layout, whose root is a CardView, to final typed fields so callers can
 * reach its image, layouts, text views and plain views without doing their own lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each child by ID
 * in a fixed order and hands them all to the private constructor. A binding is produced only when
 * every required view is present; the first absent ID stops the search and is named in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Instances are immutable holders: every field is final and set once, and because the constructor
 * is private, bind is the only way to obtain one.
 */
public final class ItemMyOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CardView so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llOrderOptions;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvECod;

  @NonNull
  public final TextView tvEditOrder;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRateOrder;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvRefundToBank;

  @NonNull
  public final TextView tvReturnOrder;

  @NonNull
  public final TextView tvSupportOrder;

  @NonNull
  public final TextView tvTrackOrder;

  @NonNull
  public final TextView tvTxtOrderId;

  /**
   * The v-prefixed fields are typed as plain View, so bind looks them up without a cast and
   * accepts any widget class that carries the matching ID.
   */
  @NonNull
  public final View vCancelBorder;

  @NonNull
  public final View vECod;

  @NonNull
  public final View vEditOrder;

  @NonNull
  public final View vRateBorder;

  @NonNull
  public final View vReOrder;

  @NonNull
  public final View vRefundToBank;

  @NonNull
  public final View vReturnBorder;

  @NonNull
  public final View vTrackBorder;

  /**
   * Stores views that bind has already checked; it does no null checking itself and relies on bind
   * never calling it with a failed lookup.
   */
  private ItemMyOrderBinding(@NonNull CardView rootView, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llOrderOptions, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvDate, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvECod, @NonNull TextView tvEditOrder, @NonNull TextView tvItems,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvProductName,
      @NonNull TextView tvRateOrder, @NonNull TextView tvReOrder, @NonNull TextView tvRefundToBank,
      @NonNull TextView tvReturnOrder, @NonNull TextView tvSupportOrder,
      @NonNull TextView tvTrackOrder, @NonNull TextView tvTxtOrderId, @NonNull View vCancelBorder,
      @NonNull View vECod, @NonNull View vEditOrder, @NonNull View vRateBorder,
      @NonNull View vReOrder, @NonNull View vRefundToBank, @NonNull View vReturnBorder,
      @NonNull View vTrackBorder) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.llOrderOptions = llOrderOptions;
    this.rlItem = rlItem;
    this.tvCancelOrder = tvCancelOrder;
    this.tvDate = tvDate;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvECod = tvECod;
    this.tvEditOrder = tvEditOrder;
    this.tvItems = tvItems;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductName = tvProductName;
    this.tvRateOrder = tvRateOrder;
    this.tvReOrder = tvReOrder;
    this.tvRefundToBank = tvRefundToBank;
    this.tvReturnOrder = tvReturnOrder;
    this.tvSupportOrder = tvSupportOrder;
    this.tvTrackOrder = tvTrackOrder;
    this.tvTxtOrderId = tvTxtOrderId;
    this.vCancelBorder = vCancelBorder;
    this.vECod = vECod;
    this.vEditOrder = vEditOrder;
    this.vRateBorder = vRateBorder;
    this.vReOrder = vReOrder;
    this.vRefundToBank = vRefundToBank;
    this.vReturnBorder = vReturnBorder;
    this.vTrackBorder = vTrackBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes have nothing to resolve against and the
   * inflater creates no layout params for it; use the three-argument form when the item goes into
   * a container.
   */
  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so matching layout params can be built. Attachment is always
   * false there and done by addView afterwards, so a list adapter passes false and lets the list
   * attach the view. When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required view fails only once its root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree came from item_my_order, such as a recycled item view; rootView
   * itself must be a CardView, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so the
    // code after the block runs only on failure, while success returns from inside it.
    missingId: {
      // findViewById searches rootView and all its descendants; if the ID belongs to a widget of
      // another type, the cast throws ClassCastException instead of taking the missing-ID path.
      id = R.id.iv_product_image;
      ImageView ivProductImage = (ImageView) rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_orderOptions;
      LinearLayout llOrderOptions = (LinearLayout) rootView.findViewById(id);
      if (llOrderOptions == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_cancelOrder;
      TextView tvCancelOrder = (TextView) rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, if tv_date is absent but the four views
      // before it exist, id still holds R.id.tv_date when the block is left, and the exception
      // names tv_date even if later views are missing too.
      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = (TextView) rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_eCod;
      TextView tvECod = (TextView) rootView.findViewById(id);
      if (tvECod == null) {
        break missingId;
      }

      id = R.id.tv_editOrder;
      TextView tvEditOrder = (TextView) rootView.findViewById(id);
      if (tvEditOrder == null) {
        break missingId;
      }

      id = R.id.tv_items;
      TextView tvItems = (TextView) rootView.findViewById(id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rateOrder;
      TextView tvRateOrder = (TextView) rootView.findViewById(id);
      if (tvRateOrder == null) {
        break missingId;
      }

      id = R.id.tv_reOrder;
      TextView tvReOrder = (TextView) rootView.findViewById(id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tv_refundToBank;
      TextView tvRefundToBank = (TextView) rootView.findViewById(id);
      if (tvRefundToBank == null) {
        break missingId;
      }

      id = R.id.tv_returnOrder;
      TextView tvReturnOrder = (TextView) rootView.findViewById(id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_supportOrder;
      TextView tvSupportOrder = (TextView) rootView.findViewById(id);
      if (tvSupportOrder == null) {
        break missingId;
      }

      id = R.id.tv_trackOrder;
      TextView tvTrackOrder = (TextView) rootView.findViewById(id);
      if (tvTrackOrder == null) {
        break missingId;
      }

      id = R.id.tv_txt_orderId;
      TextView tvTxtOrderId = (TextView) rootView.findViewById(id);
      if (tvTxtOrderId == null) {
        break missingId;
      }

      // From here the results stay plain View, so no cast can fail for these IDs.
      id = R.id.v_cancelBorder;
      View vCancelBorder = rootView.findViewById(id);
      if (vCancelBorder == null) {
        break missingId;
      }

      id = R.id.v_eCod;
      View vECod = rootView.findViewById(id);
      if (vECod == null) {
        break missingId;
      }

      id = R.id.v_editOrder;
      View vEditOrder = rootView.findViewById(id);
      if (vEditOrder == null) {
        break missingId;
      }

      id = R.id.v_rateBorder;
      View vRateBorder = rootView.findViewById(id);
      if (vRateBorder == null) {
        break missingId;
      }

      id = R.id.v_reOrder;
      View vReOrder = rootView.findViewById(id);
      if (vReOrder == null) {
        break missingId;
      }

      id = R.id.v_refundToBank;
      View vRefundToBank = rootView.findViewById(id);
      if (vRefundToBank == null) {
        break missingId;
      }

      id = R.id.v_returnBorder;
      View vReturnBorder = rootView.findViewById(id);
      if (vReturnBorder == null) {
        break missingId;
      }

      id = R.id.v_trackBorder;
      View vTrackBorder = rootView.findViewById(id);
      if (vTrackBorder == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child has been found.
      return new ItemMyOrderBinding((CardView) rootView, ivProductImage, llOrderOptions, rlItem,
          tvCancelOrder, tvDate, tvDeliveryDate, tvECod, tvEditOrder, tvItems, tvOrderId,
          tvOrderStatus, tvProductName, tvRateOrder, tvReOrder, tvRefundToBank, tvReturnOrder,
          tvSupportOrder, tvTrackOrder, tvTxtOrderId, vCancelBorder, vECod, vEditOrder, vRateBorder,
          vReOrder, vRefundToBank, vReturnBorder, vTrackBorder);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry. The
    // local String may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
