/*
 * Holds typed references to the views of the content_request_return layout, so callers can reach
 * each widget without doing their own lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or call bind directly on a view tree they
 * already have. bind looks up every required id in a fixed order under the root and stops at the
 * first one that is absent, reporting its resource name; otherwise it passes all the found views
 * to the private constructor. The root must be a ScrollView, and one included block is wrapped in
 * its own PincodeNonServicableBlockBinding rather than stored as a plain view. All reference
 * fields are final, so an instance describes exactly one view tree for its whole life.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Implements ViewBinding so that code which only knows that interface can still reach the root
 * through getRoot. Instances come only from bind, because the constructor is private. Every public
 * field is fixed at construction and points into the same tree as rootView, so a binding describes
 * one inflation of the layout and cannot be pointed at another.
 */
public final class ContentRequestReturnBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind casts the view it receives to ScrollView
   * before storing it here, so this field and svRequestReturn hold the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as a TextView, as are btnIncrease and btnSubmitRequest. The binding sets no listeners on
   * any view, so click handling must be attached by the caller through these references.
   */
  @NonNull
  public final TextView btnDecrease;

  @NonNull
  public final TextView btnIncrease;

  @NonNull
  public final TextView btnSubmitRequest;

  /**
   * Unlike the other btn fields, this one is an ImageView, so code that treats all of them alike
   * must account for the different type.
   */
  @NonNull
  public final ImageView btnUploadImage;

  @NonNull
  public final TextView count;

  @NonNull
  public final CardView cvModeOfRefund;

  @NonNull
  public final CardView cvPickUpAddress;

  @NonNull
  public final CardView cvProductList;

  @NonNull
  public final CardView cvReturnDetails;

  @NonNull
  public final CardView cvReturnOptions;

  @NonNull
  public final RadioButton dropAtStore;

  @NonNull
  public final TextView dropAtStoreCreditVal;

  @NonNull
  public final TextView dropAtStoreNearestStoreLink;

  @NonNull
  public final RelativeLayout dropAtStoreRl;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final RadioButton homepickup;

  /**
   * Declared as ScrollView. HorizontalScrollView does not extend ScrollView, so this field can
   * only hold a ScrollView or one of its subclasses.
   */
  @NonNull
  public final ScrollView hsVariantscroll;

  @NonNull
  public final TextView infoDropAtStore;

  @NonNull
  public final TextView invalidPincodeLink;

  @NonNull
  public final ImageView ivCbInfo;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivRemove1;

  @NonNull
  public final ImageView ivRemove2;

  @NonNull
  public final ImageView ivRemove3;

  @NonNull
  public final LinearLayout llCluesbucksInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llImageUpload;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llReplacementInfo;

  @NonNull
  public final LinearLayout llReplacemetOptions;

  @NonNull
  public final LinearLayout llUploadImages;

  @NonNull
  public final LinearLayout llVariantBlockRow2;

  /**
   * The three ProgressBars are held like any other view. The binding sets no visibility or
   * progress, so their starting state is whatever the layout declares.
   */
  @NonNull
  public final ProgressBar pbAddressCheck;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbVariant;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbCluesbucks;

  @NonNull
  public final RadioButton rbRefund;

  @NonNull
  public final RadioButton rbReplacement;

  /**
   * A nested binding rather than a View. It is built by passing the view found under
   * request_return_block to PincodeNonServicableBlockBinding.bind, and the views inside it are
   * reached through that object's own fields.
   */
  @NonNull
  public final PincodeNonServicableBlockBinding requestReturnBlock;

  @NonNull
  public final LinearLayout returnDetailsLl;

  @NonNull
  public final RadioGroup rgModeRefund;

  @NonNull
  public final RadioGroup rgOptionsType;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlImage1;

  @NonNull
  public final RelativeLayout rlImage2;

  @NonNull
  public final RelativeLayout rlImage3;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlOrderId;

  @NonNull
  public final RelativeLayout rlQuantity;

  @NonNull
  public final RelativeLayout rlSellingPrice;

  @NonNull
  public final RelativeLayout rlVariantBlock;

  @NonNull
  public final RelativeLayout rlVariantBlockRow1;

  @NonNull
  public final RelativeLayout rlVariants;

  /**
   * Both Spinners are bound with no adapter set by this class, so any choices they show come from
   * the layout or from the caller.
   */
  @NonNull
  public final Spinner spinnerMainReasons;

  @NonNull
  public final Spinner spinnerSecReasons;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object as rootView
   * and as the value getRoot returns.
   */
  @NonNull
  public final ScrollView svRequestReturn;

  @NonNull
  public final TextView tvAddNewBank;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressEligible;

  @NonNull
  public final TextView tvAddressNotEligible;

  @NonNull
  public final TextView tvAddresstype;

  @NonNull
  public final TextView tvBankDetail;

  @NonNull
  public final TextView tvCbNonRefund;

  @NonNull
  public final TextView tvDoYouWant;

  @NonNull
  public final TextView tvHeadingAddress;

  @NonNull
  public final TextView tvHeadingReturnDetails;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageNovariant;

  @NonNull
  public final TextView tvMinQty;

  @NonNull
  public final TextView tvModeOfRefund;

  @NonNull
  public final TextView tvMoreAddresses;

  @NonNull
  public final TextView tvNotEligibleInfo;

  @NonNull
  public final TextView tvNotEligibleInfo2;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReturnAlreadyFiled;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvTxtQuantity;

  @NonNull
  public final TextView tvTxtSellingPrice;

  @NonNull
  public final TextView tvTxtVariants;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVariants;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final LinearLayout userDetail;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind does no cast for
   * it and therefore accepts any widget carrying the id view.
   */
  @NonNull
  public final View view;

  private ContentRequestReturnBinding(@NonNull ScrollView rootView, @NonNull TextView btnDecrease,
      @NonNull TextView btnIncrease, @NonNull TextView btnSubmitRequest,
      @NonNull ImageView btnUploadImage, @NonNull TextView count, @NonNull CardView cvModeOfRefund,
      @NonNull CardView cvPickUpAddress, @NonNull CardView cvProductList,
      @NonNull CardView cvReturnDetails, @NonNull CardView cvReturnOptions,
      @NonNull RadioButton dropAtStore, @NonNull TextView dropAtStoreCreditVal,
      @NonNull TextView dropAtStoreNearestStoreLink, @NonNull RelativeLayout dropAtStoreRl,
      @NonNull EditText etComment, @NonNull EditText etQuantity, @NonNull RadioButton homepickup,
      @NonNull ScrollView hsVariantscroll, @NonNull TextView infoDropAtStore,
      @NonNull TextView invalidPincodeLink, @NonNull ImageView ivCbInfo,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivRemove1, @NonNull ImageView ivRemove2,
      @NonNull ImageView ivRemove3, @NonNull LinearLayout llCluesbucksInfo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llImageUpload,
      @NonNull LinearLayout llQuantity, @NonNull LinearLayout llReplacementInfo,
      @NonNull LinearLayout llReplacemetOptions, @NonNull LinearLayout llUploadImages,
      @NonNull LinearLayout llVariantBlockRow2, @NonNull ProgressBar pbAddressCheck,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbVariant, @NonNull RadioButton rbBank,
      @NonNull RadioButton rbCluesbucks, @NonNull RadioButton rbRefund,
      @NonNull RadioButton rbReplacement,
      @NonNull PincodeNonServicableBlockBinding requestReturnBlock,
      @NonNull LinearLayout returnDetailsLl, @NonNull RadioGroup rgModeRefund,
      @NonNull RadioGroup rgOptionsType, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlImage1, @NonNull RelativeLayout rlImage2,
      @NonNull RelativeLayout rlImage3, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlOrderId, @NonNull RelativeLayout rlQuantity,
      @NonNull RelativeLayout rlSellingPrice, @NonNull RelativeLayout rlVariantBlock,
      @NonNull RelativeLayout rlVariantBlockRow1, @NonNull RelativeLayout rlVariants,
      @NonNull Spinner spinnerMainReasons, @NonNull Spinner spinnerSecReasons,
      @NonNull ScrollView svRequestReturn, @NonNull TextView tvAddNewBank,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressEligible,
      @NonNull TextView tvAddressNotEligible, @NonNull TextView tvAddresstype,
      @NonNull TextView tvBankDetail, @NonNull TextView tvCbNonRefund,
      @NonNull TextView tvDoYouWant, @NonNull TextView tvHeadingAddress,
      @NonNull TextView tvHeadingReturnDetails, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageNovariant, @NonNull TextView tvMinQty,
      @NonNull TextView tvModeOfRefund, @NonNull TextView tvMoreAddresses,
      @NonNull TextView tvNotEligibleInfo, @NonNull TextView tvNotEligibleInfo2,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvProductName, @NonNull TextView tvReturnAlreadyFiled,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvTxtQuantity,
      @NonNull TextView tvTxtSellingPrice, @NonNull TextView tvTxtVariants,
      @NonNull TextView tvUsername, @NonNull TextView tvVariants, @NonNull TextView txtMsg,
      @NonNull LinearLayout userDetail, @NonNull View view) {
    // rootView is assigned separately from svRequestReturn below, even though bind passes the same
    // ScrollView for both.
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnSubmitRequest = btnSubmitRequest;
    this.btnUploadImage = btnUploadImage;
    this.count = count;
    this.cvModeOfRefund = cvModeOfRefund;
    this.cvPickUpAddress = cvPickUpAddress;
    this.cvProductList = cvProductList;
    this.cvReturnDetails = cvReturnDetails;
    this.cvReturnOptions = cvReturnOptions;
    this.dropAtStore = dropAtStore;
    this.dropAtStoreCreditVal = dropAtStoreCreditVal;
    this.dropAtStoreNearestStoreLink = dropAtStoreNearestStoreLink;
    this.dropAtStoreRl = dropAtStoreRl;
    this.etComment = etComment;
    this.etQuantity = etQuantity;
    this.homepickup = homepickup;
    this.hsVariantscroll = hsVariantscroll;
    this.infoDropAtStore = infoDropAtStore;
    this.invalidPincodeLink = invalidPincodeLink;
    this.ivCbInfo = ivCbInfo;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivProductImage = ivProductImage;
    this.ivRemove1 = ivRemove1;
    this.ivRemove2 = ivRemove2;
    this.ivRemove3 = ivRemove3;
    this.llCluesbucksInfo = llCluesbucksInfo;
    this.llContent = llContent;
    this.llImageUpload = llImageUpload;
    this.llQuantity = llQuantity;
    this.llReplacementInfo = llReplacementInfo;
    this.llReplacemetOptions = llReplacemetOptions;
    this.llUploadImages = llUploadImages;
    this.llVariantBlockRow2 = llVariantBlockRow2;
    this.pbAddressCheck = pbAddressCheck;
    this.pbLoading = pbLoading;
    this.pbVariant = pbVariant;
    this.rbBank = rbBank;
    this.rbCluesbucks = rbCluesbucks;
    this.rbRefund = rbRefund;
    this.rbReplacement = rbReplacement;
    // The nested binding is stored as built; this constructor does not rebind or inspect it.
    this.requestReturnBlock = requestReturnBlock;
    this.returnDetailsLl = returnDetailsLl;
    this.rgModeRefund = rgModeRefund;
    this.rgOptionsType = rgOptionsType;
    this.rlContent = rlContent;
    this.rlImage1 = rlImage1;
    this.rlImage2 = rlImage2;
    this.rlImage3 = rlImage3;
    this.rlItem = rlItem;
    this.rlOrderId = rlOrderId;
    this.rlQuantity = rlQuantity;
    this.rlSellingPrice = rlSellingPrice;
    this.rlVariantBlock = rlVariantBlock;
    this.rlVariantBlockRow1 = rlVariantBlockRow1;
    this.rlVariants = rlVariants;
    this.spinnerMainReasons = spinnerMainReasons;
    this.spinnerSecReasons = spinnerSecReasons;
    this.svRequestReturn = svRequestReturn;
    this.tvAddNewBank = tvAddNewBank;
    this.tvAddress = tvAddress;
    this.tvAddressEligible = tvAddressEligible;
    this.tvAddressNotEligible = tvAddressNotEligible;
    this.tvAddresstype = tvAddresstype;
    this.tvBankDetail = tvBankDetail;
    this.tvCbNonRefund = tvCbNonRefund;
    this.tvDoYouWant = tvDoYouWant;
    this.tvHeadingAddress = tvHeadingAddress;
    this.tvHeadingReturnDetails = tvHeadingReturnDetails;
    this.tvMessage = tvMessage;
    this.tvMessageNovariant = tvMessageNovariant;
    this.tvMinQty = tvMinQty;
    this.tvModeOfRefund = tvModeOfRefund;
    this.tvMoreAddresses = tvMoreAddresses;
    this.tvNotEligibleInfo = tvNotEligibleInfo;
    this.tvNotEligibleInfo2 = tvNotEligibleInfo2;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvProductName = tvProductName;
    this.tvReturnAlreadyFiled = tvReturnAlreadyFiled;
    this.tvSellingPrice = tvSellingPrice;
    this.tvTxtQuantity = tvTxtQuantity;
    this.tvTxtSellingPrice = tvTxtSellingPrice;
    this.tvTxtVariants = tvTxtVariants;
    this.tvUsername = tvUsername;
    this.tvVariants = tvVariants;
    this.txtMsg = txtMsg;
    this.userDetail = userDetail;
    this.view = view;
  }

  /**
   * Returns the stored ScrollView. The covariant return type lets callers use ScrollView methods
   * without casting the View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container. The caller must add getRoot() to a parent, or set it as content, for it to be
   * shown.
   */
  @NonNull
  public static ContentRequestReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * for addView. When attachToParent is false, parent may be null and is only handed to the
   * inflater.
   */
  @NonNull
  public static ContentRequestReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment. With a
    // non-null parent the inflater still builds layout parameters from it, and the return value is
    // the new root rather than the parent, which bind needs because it casts that root to
    // ScrollView.
    View root = inflater.inflate(R.layout.content_request_return, parent, false);
    // The root is attached by hand afterwards, so the tree is already inside parent by the time
    // bind looks up its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place where lookups happen, so both inflate overloads fail the same way:
    // a NullPointerException naming the first missing id.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView and which contains every id listed below,
   * whether or not it came from inflate. findViewById searches the root and all its descendants,
   * so nested views are found at any depth. The first match for an id is used, so if the layout
   * repeats an id, only the first view found is bound.
   */
  @NonNull
  public static ContentRequestReturnBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a name for the error.
    int id;
    // Each break jumps past the rest of this block to the error path, so reaching the return at
    // its end proves every required view was found. For example, if btn_decrease is present but
    // btn_increase is absent, id was last set to R.id.btn_increase, the break at that check fires,
    // and the exception message names that id.
    missingId: {
      // The id is recorded before each lookup, never after, so the error path reports the lookup
      // whose null check just took the break.
      id = R.id.btn_decrease;
      // The cast runs before the null check. A view of an unrelated type under this id raises
      // ClassCastException here instead of the missing-view error, while a null result casts
      // without error and is caught by the check.
      TextView btnDecrease = (TextView) rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      TextView btnIncrease = (TextView) rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_submitRequest;
      TextView btnSubmitRequest = (TextView) rootView.findViewById(id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.btn_uploadImage;
      ImageView btnUploadImage = (ImageView) rootView.findViewById(id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cv_modeOfRefund;
      CardView cvModeOfRefund = (CardView) rootView.findViewById(id);
      if (cvModeOfRefund == null) {
        break missingId;
      }

      id = R.id.cv_pickUpAddress;
      CardView cvPickUpAddress = (CardView) rootView.findViewById(id);
      if (cvPickUpAddress == null) {
        break missingId;
      }

      id = R.id.cv_productList;
      CardView cvProductList = (CardView) rootView.findViewById(id);
      if (cvProductList == null) {
        break missingId;
      }

      id = R.id.cv_returnDetails;
      CardView cvReturnDetails = (CardView) rootView.findViewById(id);
      if (cvReturnDetails == null) {
        break missingId;
      }

      id = R.id.cv_returnOptions;
      CardView cvReturnOptions = (CardView) rootView.findViewById(id);
      if (cvReturnOptions == null) {
        break missingId;
      }

      // Each RadioButton is looked up by its own id. Whether it sits inside rgModeRefund or
      // rgOptionsType is not checked here, so which buttons exclude each other depends only on how
      // the layout nests them.
      id = R.id.drop_at_store;
      RadioButton dropAtStore = (RadioButton) rootView.findViewById(id);
      if (dropAtStore == null) {
        break missingId;
      }

      id = R.id.drop_at_store_credit_val;
      TextView dropAtStoreCreditVal = (TextView) rootView.findViewById(id);
      if (dropAtStoreCreditVal == null) {
        break missingId;
      }

      id = R.id.drop_at_store_nearest_store_link;
      TextView dropAtStoreNearestStoreLink = (TextView) rootView.findViewById(id);
      if (dropAtStoreNearestStoreLink == null) {
        break missingId;
      }

      id = R.id.drop_at_store_rl;
      RelativeLayout dropAtStoreRl = (RelativeLayout) rootView.findViewById(id);
      if (dropAtStoreRl == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = (EditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = (EditText) rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.homepickup;
      RadioButton homepickup = (RadioButton) rootView.findViewById(id);
      if (homepickup == null) {
        break missingId;
      }

      // A HorizontalScrollView under this id would fail at this cast with ClassCastException, not
      // with the missing-view error.
      id = R.id.hs_variantscroll;
      ScrollView hsVariantscroll = (ScrollView) rootView.findViewById(id);
      if (hsVariantscroll == null) {
        break missingId;
      }

      id = R.id.info_drop_at_store;
      TextView infoDropAtStore = (TextView) rootView.findViewById(id);
      if (infoDropAtStore == null) {
        break missingId;
      }

      id = R.id.invalid_pincode_link;
      TextView invalidPincodeLink = (TextView) rootView.findViewById(id);
      if (invalidPincodeLink == null) {
        break missingId;
      }

      id = R.id.iv_cb_info;
      ImageView ivCbInfo = (ImageView) rootView.findViewById(id);
      if (ivCbInfo == null) {
        break missingId;
      }

      // The three image slots are bound as separate fields: ivImage1 to ivImage3 here, ivRemove1
      // to ivRemove3 next, and rlImage1 to rlImage3 further down. The trailing number is the only
      // link between them; the binding does not group them.
      id = R.id.iv_image1;
      ImageView ivImage1 = (ImageView) rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = (ImageView) rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = (ImageView) rootView.findViewById(id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_productImage;
      ImageView ivProductImage = (ImageView) rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_remove1;
      ImageView ivRemove1 = (ImageView) rootView.findViewById(id);
      if (ivRemove1 == null) {
        break missingId;
      }

      id = R.id.iv_remove2;
      ImageView ivRemove2 = (ImageView) rootView.findViewById(id);
      if (ivRemove2 == null) {
        break missingId;
      }

      id = R.id.iv_remove3;
      ImageView ivRemove3 = (ImageView) rootView.findViewById(id);
      if (ivRemove3 == null) {
        break missingId;
      }

      id = R.id.ll_cluesbucksInfo;
      LinearLayout llCluesbucksInfo = (LinearLayout) rootView.findViewById(id);
      if (llCluesbucksInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_imageUpload;
      LinearLayout llImageUpload = (LinearLayout) rootView.findViewById(id);
      if (llImageUpload == null) {
        break missingId;
      }

      id = R.id.ll_quantity;
      LinearLayout llQuantity = (LinearLayout) rootView.findViewById(id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.ll_replacementInfo;
      LinearLayout llReplacementInfo = (LinearLayout) rootView.findViewById(id);
      if (llReplacementInfo == null) {
        break missingId;
      }

      id = R.id.ll_replacemet_options;
      LinearLayout llReplacemetOptions = (LinearLayout) rootView.findViewById(id);
      if (llReplacemetOptions == null) {
        break missingId;
      }

      id = R.id.ll_uploadImages;
      LinearLayout llUploadImages = (LinearLayout) rootView.findViewById(id);
      if (llUploadImages == null) {
        break missingId;
      }

      id = R.id.ll_variant_block_row2;
      LinearLayout llVariantBlockRow2 = (LinearLayout) rootView.findViewById(id);
      if (llVariantBlockRow2 == null) {
        break missingId;
      }

      id = R.id.pb_addressCheck;
      ProgressBar pbAddressCheck = (ProgressBar) rootView.findViewById(id);
      if (pbAddressCheck == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_variant;
      ProgressBar pbVariant = (ProgressBar) rootView.findViewById(id);
      if (pbVariant == null) {
        break missingId;
      }

      id = R.id.rb_bank;
      RadioButton rbBank = (RadioButton) rootView.findViewById(id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rb_cluesbucks;
      RadioButton rbCluesbucks = (RadioButton) rootView.findViewById(id);
      if (rbCluesbucks == null) {
        break missingId;
      }

      id = R.id.rb_refund;
      RadioButton rbRefund = (RadioButton) rootView.findViewById(id);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rb_replacement;
      RadioButton rbReplacement = (RadioButton) rootView.findViewById(id);
      if (rbReplacement == null) {
        break missingId;
      }

      id = R.id.request_return_block;
      // Fetched as a plain View with no cast, because only its presence is checked here; what it
      // contains is left to the nested binding.
      View requestReturnBlock = rootView.findViewById(id);
      if (requestReturnBlock == null) {
        break missingId;
      }
      // Built as soon as the include root is found, before the remaining lookups, and discarded
      // with the other locals if a later id is missing. A non-null include root does not show that
      // its children exist; any check of them is up to PincodeNonServicableBlockBinding.bind. If
      // that call throws, the exception leaves this method directly rather than through the
      // missing-view path below.
      PincodeNonServicableBlockBinding binding_requestReturnBlock = PincodeNonServicableBlockBinding.bind(requestReturnBlock);

      id = R.id.returnDetails_ll;
      LinearLayout returnDetailsLl = (LinearLayout) rootView.findViewById(id);
      if (returnDetailsLl == null) {
        break missingId;
      }

      id = R.id.rg_modeRefund;
      RadioGroup rgModeRefund = (RadioGroup) rootView.findViewById(id);
      if (rgModeRefund == null) {
        break missingId;
      }

      id = R.id.rg_optionsType;
      RadioGroup rgOptionsType = (RadioGroup) rootView.findViewById(id);
      if (rgOptionsType == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_image1;
      RelativeLayout rlImage1 = (RelativeLayout) rootView.findViewById(id);
      if (rlImage1 == null) {
        break missingId;
      }

      id = R.id.rl_image2;
      RelativeLayout rlImage2 = (RelativeLayout) rootView.findViewById(id);
      if (rlImage2 == null) {
        break missingId;
      }

      id = R.id.rl_image3;
      RelativeLayout rlImage3 = (RelativeLayout) rootView.findViewById(id);
      if (rlImage3 == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_orderId;
      RelativeLayout rlOrderId = (RelativeLayout) rootView.findViewById(id);
      if (rlOrderId == null) {
        break missingId;
      }

      id = R.id.rl_quantity;
      RelativeLayout rlQuantity = (RelativeLayout) rootView.findViewById(id);
      if (rlQuantity == null) {
        break missingId;
      }

      id = R.id.rl_sellingPrice;
      RelativeLayout rlSellingPrice = (RelativeLayout) rootView.findViewById(id);
      if (rlSellingPrice == null) {
        break missingId;
      }

      id = R.id.rl_variant_block;
      RelativeLayout rlVariantBlock = (RelativeLayout) rootView.findViewById(id);
      if (rlVariantBlock == null) {
        break missingId;
      }

      id = R.id.rl_variant_block_row1;
      RelativeLayout rlVariantBlockRow1 = (RelativeLayout) rootView.findViewById(id);
      if (rlVariantBlockRow1 == null) {
        break missingId;
      }

      id = R.id.rl_variants;
      RelativeLayout rlVariants = (RelativeLayout) rootView.findViewById(id);
      if (rlVariants == null) {
        break missingId;
      }

      id = R.id.spinner_mainReasons;
      Spinner spinnerMainReasons = (Spinner) rootView.findViewById(id);
      if (spinnerMainReasons == null) {
        break missingId;
      }

      id = R.id.spinner_secReasons;
      Spinner spinnerSecReasons = (Spinner) rootView.findViewById(id);
      if (spinnerSecReasons == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the scroll view, and the cast throws
      // ClassCastException if the tree passed to bind has a different root type. id is not updated
      // here, since this step cannot take the break.
      ScrollView svRequestReturn = (ScrollView) rootView;

      id = R.id.tv_add_new_bank;
      TextView tvAddNewBank = (TextView) rootView.findViewById(id);
      if (tvAddNewBank == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressEligible;
      TextView tvAddressEligible = (TextView) rootView.findViewById(id);
      if (tvAddressEligible == null) {
        break missingId;
      }

      id = R.id.tv_addressNotEligible;
      TextView tvAddressNotEligible = (TextView) rootView.findViewById(id);
      if (tvAddressNotEligible == null) {
        break missingId;
      }

      id = R.id.tv_addresstype;
      TextView tvAddresstype = (TextView) rootView.findViewById(id);
      if (tvAddresstype == null) {
        break missingId;
      }

      id = R.id.tv_bank_detail;
      TextView tvBankDetail = (TextView) rootView.findViewById(id);
      if (tvBankDetail == null) {
        break missingId;
      }

      id = R.id.tv_cb_non_refund;
      TextView tvCbNonRefund = (TextView) rootView.findViewById(id);
      if (tvCbNonRefund == null) {
        break missingId;
      }

      id = R.id.tv_doYouWant;
      TextView tvDoYouWant = (TextView) rootView.findViewById(id);
      if (tvDoYouWant == null) {
        break missingId;
      }

      id = R.id.tv_heading_address;
      TextView tvHeadingAddress = (TextView) rootView.findViewById(id);
      if (tvHeadingAddress == null) {
        break missingId;
      }

      id = R.id.tv_headingReturnDetails;
      TextView tvHeadingReturnDetails = (TextView) rootView.findViewById(id);
      if (tvHeadingReturnDetails == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_novariant;
      TextView tvMessageNovariant = (TextView) rootView.findViewById(id);
      if (tvMessageNovariant == null) {
        break missingId;
      }

      id = R.id.tv_min_qty;
      TextView tvMinQty = (TextView) rootView.findViewById(id);
      if (tvMinQty == null) {
        break missingId;
      }

      id = R.id.tv_modeOfRefund;
      TextView tvModeOfRefund = (TextView) rootView.findViewById(id);
      if (tvModeOfRefund == null) {
        break missingId;
      }

      id = R.id.tv_more_addresses;
      TextView tvMoreAddresses = (TextView) rootView.findViewById(id);
      if (tvMoreAddresses == null) {
        break missingId;
      }

      id = R.id.tv_notEligibleInfo;
      TextView tvNotEligibleInfo = (TextView) rootView.findViewById(id);
      if (tvNotEligibleInfo == null) {
        break missingId;
      }

      id = R.id.tv_notEligibleInfo2;
      TextView tvNotEligibleInfo2 = (TextView) rootView.findViewById(id);
      if (tvNotEligibleInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      TextView tvOrderDate = (TextView) rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_returnAlreadyFiled;
      TextView tvReturnAlreadyFiled = (TextView) rootView.findViewById(id);
      if (tvReturnAlreadyFiled == null) {
        break missingId;
      }

      id = R.id.tv_sellingPrice;
      TextView tvSellingPrice = (TextView) rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_txtQuantity;
      TextView tvTxtQuantity = (TextView) rootView.findViewById(id);
      if (tvTxtQuantity == null) {
        break missingId;
      }

      id = R.id.tv_txtSellingPrice;
      TextView tvTxtSellingPrice = (TextView) rootView.findViewById(id);
      if (tvTxtSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_txtVariants;
      TextView tvTxtVariants = (TextView) rootView.findViewById(id);
      if (tvTxtVariants == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_variants;
      TextView tvVariants = (TextView) rootView.findViewById(id);
      if (tvVariants == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = (TextView) rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.userDetail;
      // Found by the id userDetail and cast to LinearLayout, like the ll fields.
      LinearLayout userDetail = (LinearLayout) rootView.findViewById(id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast, so this check tests presence only; any widget type under the id view is accepted.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ScrollView again for the
      // rootView parameter, and svRequestReturn holds the same reference, so both constructor
      // arguments are one object. Arguments are positional and must follow the constructor's
      // parameter order exactly.
      return new ContentRequestReturnBinding((ScrollView) rootView, btnDecrease, btnIncrease,
          btnSubmitRequest, btnUploadImage, count, cvModeOfRefund, cvPickUpAddress, cvProductList,
          cvReturnDetails, cvReturnOptions, dropAtStore, dropAtStoreCreditVal,
          dropAtStoreNearestStoreLink, dropAtStoreRl, etComment, etQuantity, homepickup,
          hsVariantscroll, infoDropAtStore, invalidPincodeLink, ivCbInfo, ivImage1, ivImage2,
          ivImage3, ivProductImage, ivRemove1, ivRemove2, ivRemove3, llCluesbucksInfo, llContent,
          llImageUpload, llQuantity, llReplacementInfo, llReplacemetOptions, llUploadImages,
          llVariantBlockRow2, pbAddressCheck, pbLoading, pbVariant, rbBank, rbCluesbucks, rbRefund,
          rbReplacement, binding_requestReturnBlock, returnDetailsLl, rgModeRefund, rgOptionsType,
          rlContent, rlImage1, rlImage2, rlImage3, rlItem, rlOrderId, rlQuantity, rlSellingPrice,
          rlVariantBlock, rlVariantBlockRow1, rlVariants, spinnerMainReasons, spinnerSecReasons,
          svRequestReturn, tvAddNewBank, tvAddress, tvAddressEligible, tvAddressNotEligible,
          tvAddresstype, tvBankDetail, tvCbNonRefund, tvDoYouWant, tvHeadingAddress,
          tvHeadingReturnDetails, tvMessage, tvMessageNovariant, tvMinQty, tvModeOfRefund,
          tvMoreAddresses, tvNotEligibleInfo, tvNotEligibleInfo2, tvOrderDate, tvOrderId,
          tvProductName, tvReturnAlreadyFiled, tvSellingPrice, tvTxtQuantity, tvTxtSellingPrice,
          tvTxtVariants, tvUsername, tvVariants, txtMsg, userDetail, view);
    }
    // Converts the numeric id left by the failed step into its resource name, in the
    // package:type/entry form that getResourceName returns, so the message shows a name such as
    // com.fenvovel:id/btn_increase rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view.
    // In the earlier example the message ends with the name of btn_increase.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
