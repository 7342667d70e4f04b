/*
 * Holds typed references to the views of the content_return_details layout, so callers reach them
 * as fields instead of looking up ids again. Either inflate overload builds the layout and passes
 * its root to bind. bind resolves every required id under that root and stops at the first one it
 * cannot find, reporting it by resource name. When all are found, it wraps the root and the views
 * in a new instance. Each field is final and is assigned once by the private constructor, so a
 * binding comes only from bind and keeps the same view objects for its lifetime.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

/**
 * Meets the ViewBinding contract by handing back the layout's outermost view from getRoot; the
 * class is final and has no public constructor.
 */
public final class ContentReturnDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers receive it with its NestedScrollView
   * type rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind calls the
   * constructor only after each lookup has returned a view, so callers can use them without null
   * checks.
   */
  @NonNull
  public final CardView cvAddComment;

  @NonNull
  public final CardView cvProductDetails;

  @NonNull
  public final CardView cvProductList;

  @NonNull
  public final CardView cvRefundDetails;

  @NonNull
  public final CardView cvReturnDetails;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llProductImages;

  @NonNull
  public final LinearLayout llRefundInfo;

  @NonNull
  public final LinearLayout llUploadedImages;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvAskedFor;

  @NonNull
  public final TextView tvCancelReturn;

  @NonNull
  public final TextView tvContactsDetails;

  @NonNull
  public final TextView tvCourier;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPlacedOn;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundMode;

  @NonNull
  public final TextView tvReturnId;

  @NonNull
  public final TextView tvReturnStatus;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final TextView tvTextAskedFor;

  @NonNull
  public final TextView tvTextReason;

  @NonNull
  public final TextView tvTxtCreatedDate;

  @NonNull
  public final TextView tvTxtNumber;

  @NonNull
  public final TextView tvTxtProductImages;

  @NonNull
  public final TextView tvTxtRefund;

  @NonNull
  public final TextView tvTxtRefundMode;

  @NonNull
  public final TextView tvTxtReturnStatus;

  @NonNull
  public final TextView tvTxtShip;

  @NonNull
  public final TextView tvVariant;

  /**
   * Typed as plain View, so the layout may put any View subclass under v_courier and v_topBorder
   * without making the lookup fail.
   */
  @NonNull
  public final View vCourier;

  @NonNull
  public final View vTopBorder;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, the only
   * caller of this private constructor.
   */
  private ContentReturnDetailsBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvAddComment,
      @NonNull CardView cvProductDetails, @NonNull CardView cvProductList,
      @NonNull CardView cvRefundDetails, @NonNull CardView cvReturnDetails,
      @NonNull EditText etComment, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llProductImages, @NonNull LinearLayout llRefundInfo,
      @NonNull LinearLayout llUploadedImages, @NonNull RelativeLayout rlItem,
      @NonNull TextInputLayout tilComment, @NonNull TextView tvAddComment,
      @NonNull TextView tvAskedFor, @NonNull TextView tvCancelReturn,
      @NonNull TextView tvContactsDetails, @NonNull TextView tvCourier,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDate, @NonNull TextView tvNumber,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderPlacedOn,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvProductName,
      @NonNull TextView tvQuantity, @NonNull TextView tvReason, @NonNull TextView tvRefundMode,
      @NonNull TextView tvReturnId, @NonNull TextView tvReturnStatus,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvShip,
      @NonNull TextView tvTextAskedFor, @NonNull TextView tvTextReason,
      @NonNull TextView tvTxtCreatedDate, @NonNull TextView tvTxtNumber,
      @NonNull TextView tvTxtProductImages, @NonNull TextView tvTxtRefund,
      @NonNull TextView tvTxtRefundMode, @NonNull TextView tvTxtReturnStatus,
      @NonNull TextView tvTxtShip, @NonNull TextView tvVariant, @NonNull View vCourier,
      @NonNull View vTopBorder) {
    this.rootView = rootView;
    this.cvAddComment = cvAddComment;
    this.cvProductDetails = cvProductDetails;
    this.cvProductList = cvProductList;
    this.cvRefundDetails = cvRefundDetails;
    this.cvReturnDetails = cvReturnDetails;
    this.etComment = etComment;
    this.ivProductImage = ivProductImage;
    this.llComments = llComments;
    this.llContent = llContent;
    this.llProductImages = llProductImages;
    this.llRefundInfo = llRefundInfo;
    this.llUploadedImages = llUploadedImages;
    this.rlItem = rlItem;
    this.tilComment = tilComment;
    this.tvAddComment = tvAddComment;
    this.tvAskedFor = tvAskedFor;
    this.tvCancelReturn = tvCancelReturn;
    this.tvContactsDetails = tvContactsDetails;
    this.tvCourier = tvCourier;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvOrderId = tvOrderId;
    this.tvOrderPlacedOn = tvOrderPlacedOn;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvReason = tvReason;
    this.tvRefundMode = tvRefundMode;
    this.tvReturnId = tvReturnId;
    this.tvReturnStatus = tvReturnStatus;
    this.tvSellingPrice = tvSellingPrice;
    this.tvShip = tvShip;
    this.tvTextAskedFor = tvTextAskedFor;
    this.tvTextReason = tvTextReason;
    this.tvTxtCreatedDate = tvTxtCreatedDate;
    this.tvTxtNumber = tvTxtNumber;
    this.tvTxtProductImages = tvTxtProductImages;
    this.tvTxtRefund = tvTxtRefund;
    this.tvTxtRefundMode = tvTxtRefundMode;
    this.tvTxtReturnStatus = tvTxtReturnStatus;
    this.tvTxtShip = tvTxtShip;
    this.tvVariant = tvVariant;
    this.vCourier = vCourier;
    this.vTopBorder = vTopBorder;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView; the object is the same one bind
   * received as rootView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ContentReturnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static ContentReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attachToRoot
    // stays false because the inflater would otherwise return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.content_return_details, parent, false);
    // Attaching after inflation keeps the returned binding wrapping the inflated root whether or
    // not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that drops or
    // renames one fails here, at inflation time.
    return bind(root);
  }

  /**
   * rootView must be the layout's outermost view and a NestedScrollView: each lookup searches it
   * and its descendants, and the final constructor call casts it, throwing ClassCastException for
   * any other type.
   */
  @NonNull
  public static ContentReturnDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // The labeled block works as a forward jump: a break skips the constructor call and lands on
    // the error path with id still holding the id that failed. For example, if cv_addComment is
    // found but cv_productDetails is not, id equals R.id.cv_productDetails when the block exits,
    // and the exception names that resource.
    missingId: {
      // id is updated before each lookup so that after any break it names the view that was not
      // found; when several are absent, only the first in this sequence is reported.
      id = R.id.cv_addComment;
      // findViewById infers its return type from the variable, so a view with this id but an
      // incompatible class throws ClassCastException here instead of taking the missing-id path.
      CardView cvAddComment = rootView.findViewById(id);
      if (cvAddComment == null) {
        break missingId;
      }

      id = R.id.cv_productDetails;
      CardView cvProductDetails = rootView.findViewById(id);
      if (cvProductDetails == null) {
        break missingId;
      }

      id = R.id.cv_productList;
      CardView cvProductList = rootView.findViewById(id);
      if (cvProductList == null) {
        break missingId;
      }

      id = R.id.cv_refundDetails;
      CardView cvRefundDetails = rootView.findViewById(id);
      if (cvRefundDetails == null) {
        break missingId;
      }

      id = R.id.cv_returnDetails;
      CardView cvReturnDetails = rootView.findViewById(id);
      if (cvReturnDetails == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = rootView.findViewById(id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_productImages;
      LinearLayout llProductImages = rootView.findViewById(id);
      if (llProductImages == null) {
        break missingId;
      }

      id = R.id.ll_refundInfo;
      LinearLayout llRefundInfo = rootView.findViewById(id);
      if (llRefundInfo == null) {
        break missingId;
      }

      id = R.id.ll_uploadedImages;
      LinearLayout llUploadedImages = rootView.findViewById(id);
      if (llUploadedImages == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // TextInputLayout comes from the Material components library, so the lookup relies on that
      // dependency being on the classpath.
      id = R.id.til_comment;
      TextInputLayout tilComment = rootView.findViewById(id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.tv_addComment;
      TextView tvAddComment = rootView.findViewById(id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_askedFor;
      TextView tvAskedFor = rootView.findViewById(id);
      if (tvAskedFor == null) {
        break missingId;
      }

      id = R.id.tv_cancelReturn;
      TextView tvCancelReturn = rootView.findViewById(id);
      if (tvCancelReturn == null) {
        break missingId;
      }

      id = R.id.tv_contacts_details;
      TextView tvContactsDetails = rootView.findViewById(id);
      if (tvContactsDetails == null) {
        break missingId;
      }

      id = R.id.tv_courier;
      TextView tvCourier = rootView.findViewById(id);
      if (tvCourier == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_placed_on;
      TextView tvOrderPlacedOn = rootView.findViewById(id);
      if (tvOrderPlacedOn == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refundMode;
      TextView tvRefundMode = rootView.findViewById(id);
      if (tvRefundMode == null) {
        break missingId;
      }

      id = R.id.tv_returnId;
      TextView tvReturnId = rootView.findViewById(id);
      if (tvReturnId == null) {
        break missingId;
      }

      id = R.id.tv_return_status;
      TextView tvReturnStatus = rootView.findViewById(id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_ship;
      TextView tvShip = rootView.findViewById(id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tv_text_askedFor;
      TextView tvTextAskedFor = rootView.findViewById(id);
      if (tvTextAskedFor == null) {
        break missingId;
      }

      id = R.id.tv_text_reason;
      TextView tvTextReason = rootView.findViewById(id);
      if (tvTextReason == null) {
        break missingId;
      }

      id = R.id.tv_txt_created_date;
      TextView tvTxtCreatedDate = rootView.findViewById(id);
      if (tvTxtCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_txt_number;
      TextView tvTxtNumber = rootView.findViewById(id);
      if (tvTxtNumber == null) {
        break missingId;
      }

      id = R.id.tv_txt_productImages;
      TextView tvTxtProductImages = rootView.findViewById(id);
      if (tvTxtProductImages == null) {
        break missingId;
      }

      id = R.id.tv_txt_refund;
      TextView tvTxtRefund = rootView.findViewById(id);
      if (tvTxtRefund == null) {
        break missingId;
      }

      id = R.id.tv_txt_refund_mode;
      TextView tvTxtRefundMode = rootView.findViewById(id);
      if (tvTxtRefundMode == null) {
        break missingId;
      }

      id = R.id.tv_txt_return_status;
      TextView tvTxtReturnStatus = rootView.findViewById(id);
      if (tvTxtReturnStatus == null) {
        break missingId;
      }

      id = R.id.tv_txt_ship;
      TextView tvTxtShip = rootView.findViewById(id);
      if (tvTxtShip == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      TextView tvVariant = rootView.findViewById(id);
      if (tvVariant == null) {
        break missingId;
      }

      // These last two lookups accept any View class, so only the absence of the id can make them
      // fail.
      id = R.id.v_courier;
      View vCourier = rootView.findViewById(id);
      if (vCourier == null) {
        break missingId;
      }

      id = R.id.v_topBorder;
      View vTopBorder = rootView.findViewById(id);
      if (vTopBorder == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the cast of rootView is
      // deferred until after all lookups have succeeded.
      return new ContentReturnDetailsBinding((NestedScrollView) rootView, cvAddComment,
          cvProductDetails, cvProductList, cvRefundDetails, cvReturnDetails, etComment, ivProductImage,
          llComments, llContent, llProductImages, llRefundInfo, llUploadedImages, rlItem,
          tilComment, tvAddComment, tvAskedFor, tvCancelReturn, tvContactsDetails, tvCourier,
          tvCreatedDate, tvDate, tvNumber, tvOrderId, tvOrderPlacedOn, tvOrderStatus,
          tvProductName, tvQuantity, tvReason, tvRefundMode, tvReturnId, tvReturnStatus,
          tvSellingPrice, tvShip, tvTextAskedFor, tvTextReason, tvTxtCreatedDate, tvTxtNumber,
          tvTxtProductImages, tvTxtRefund, tvTxtRefundMode, tvTxtReturnStatus, tvTxtShip, tvVariant,
          vCourier, vTopBorder);
    }
    // Converts the numeric id into its full resource name using rootView's resources, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view absent from the layout; bind never returns a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
