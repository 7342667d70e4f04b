/*
 * Runs the screen where a customer files a return for one item of an order. onCreate reads the
 * order, item, image and product ids from the intent, binds the views and starts
 * fetchReturnFromData. That response drives setReturnFromData, which fills the product details,
 * reason spinners, refund-mode radios and bank details, and starts a pincode serviceability check
 * that picks between home pickup and the customer sending the parcel (the isNss path, with a
 * nearest-hub lookup). The submit button checks the address and bank state, asks for permission,
 * then calls sendReturnRequest. That path can upload one image first and builds the body in
 * createReturnObject before posting it. Results from the address book, image picker and bank
 * screens come back through onActivityResult and update the shared fields (profileId, isNss,
 * isNssCheckFailed, bankAccountBean, the picked images) that createReturnObject later reads.
 */
package com.fenvovel.myaccount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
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
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.activities.AddressBookActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.SizeChartActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.SizeChartBean;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.myaccount.BankAccountBean;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.bean.myaccount.ReturnFormBean;
import com.fenvovel.bean.myaccount.ReturnFormBean.ReturnReasonBean;
import com.fenvovel.bean.myaccount.ReturnFormBean.ReturnReasonMain;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.listener.PermissionCheckListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.UploadingHelper;
import com.fenvovel.network.VolleyMultipartRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.AnimationExpandColl;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.ImageGetter;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomProgressDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnRequestActivity extends ShopcluesBaseActivity implements CompoundButton.OnCheckedChangeListener {

  /**
   * Intent extra key for the order id, passed in to this screen and also sent on to
   * AddressBookActivity. createReturnObject uses it as the JSON key for the order id.
   */
  public static final String ORDER_ID = "order_id";
  /**
   * Extra set to true when AddressBookActivity is opened from here, so that screen can tell it was
   * launched for a return.
   */
  public static final String IS_FROM_RETURNS = "is_from_returns";
  private static final int GET_BANK_NAME = 0;
  private static final int GET_BANK_DETAIL = 1;
  public static final String REFRESH_BANK_LIST = "refresh_bank_list";
  /**
   * Request code for BankingDetailsActivity; onActivityResult replaces bankAccountBean with the
   * "bank" extra it returns.
   */
  private static final int REQUEST_CODE_CHANGE_BANK = 1001;

  /**
   * Item id from the intent; setReturnFromData matches it case-insensitively against each product
   * item's itemId to find the item being returned.
   */
  private String itemId;
  private String orderId;
  private Spinner sprMainReasons, sprSecReasons;
  private EditText etComment, etQuantity;
  private String mainReason;
  /**
   * Sub-reason picked in the second spinner. setSecSpinnerData resets it to null whenever the main
   * reason changes, and createReturnObject refuses to build a request while it is null.
   */
  private ReturnReasonBean selectedReason;
  private ReturnFormBean returnFormBean;
  /**
   * Return action (refund or replacement) that matches the checked option radio; its
   * customerMessage and propertyId go into the request as cust_msg and action.
   */
  private ReturnReasonBean selectedAction;
  RadioGroup rgOptions;
  /**
   * Address id sent as return_address_id. It starts as "0", is replaced by the form response's
   * profileId and again by any address picked in the address book.
   */
  private String profileId = "0";
  ProductInfoBean productInfoBean;
  /**
   * True when the pickup address is not serviceable, so the customer sends the product. It
   * switches createReturnObject to the customer-send shipping mode with hub details, and the
   * submit button then requires one of the two nss radios.
   */
  private boolean isNss = false;
  /**
   * Sent as nssCheckFail "Y" or "N". It starts true and is cleared only when the serviceability
   * check reports is_serviceable == 1 or the address book returns false.
   */
  private boolean isNssCheckFailed = true;
  private TextView nearest_store_link_txt, hub_address_txt;
  private TextView drop_at_store_credit_val_textView, nss_selfCourier_credit_val_textView, nss_drop_at_store_info_textView, nss_drop_at_store_credit_val_textView;

  private RadioButton drop_at_store_rb, homepickup_rb;
  private RadioButton nss_self_courier_rb, nss_drop_at_store_rb;
  private RadioButton rbBank, rbCB;

  /**
   * Either "refund_in_ac" (bank) or "refund_in_cb" (store credit), set by setReturnFromData and
   * the refund radio group. While it stays empty, createReturnObject stops with a toast.
   */
  private String refundMode = "";
  private String bankAccountType = "";
  private String bankBranchName = "";
  private TextView tvNonRefund;

  private UploadingHelper uploadingHelper;
  /**
   * Mirrors the selected sub-reason's pictureRequired flag. When true, sendReturnRequest will not
   * submit until an image is uploaded or picked.
   */
  private boolean isImagesRequired = false;
  /**
   * Icon of the last picked image shown by setImagesOnViews. It is the single bitmap that
   * uploadBitmap sends.
   */
  private Bitmap bitmap;
  ImageView btnSelectImage;
  private String productImage = "";
  private TextView btnSubmit;

  /**
   * The three thumbnail slots iv_image1..3, rebound by setImageUploadLayout each time a reason
   * with pictures is chosen.
   */
  private ImageView[] imageViews = new ImageView[3];
  private ImageView[] imageCross = new ImageView[3];
  /**
   * Progress dialog used during the image upload and the FAQ fetch. It is cancelable, so the user
   * can dismiss it while a request is still running.
   */
  private CustomProgressDialog dialog;
  private CustomProgressDialog progressDialog;

  private TextView tvChangeAddress;
  String hubId;

  private String productId = "";
  private TextView textView_addresstype;
  /**
   * Guards the FAQ link so only one fetch or popup is in progress at a time; it is reset on fetch
   * error and when the popup is cancelled.
   */
  private boolean isDialogOpen = false;
  private TextView tvMessage, tvMessageNovariant, tvNotEligibleInfo2;
  private LinearLayout llvariantBlock, linearLayout;
  LinearLayout llReplacemetOptions;
  /**
   * Maps each replacement option id to the chosen variant id, with "" until the user picks one.
   * Insertion order matches the order in which setUpVariantBlock adds rows, and
   * checkForNextVaraint depends on that order.
   */
  private LinkedHashMap<String, String> selecetedVariant = new LinkedHashMap<>();
  private boolean showNextVariant;
  private SizeChartBean sizeChartBean;
  TextView invalid_pincode_link_txt;
  private RelativeLayout rlVariantBlock, rlVariantBlockRow1, drop_at_store_relativelayout;
  private BottomSheet bottomVariantSheet;
  private ProgressBar pgbar, pgbarVariant;
  /**
   * Set once product info for replacement loads. createReturnObject rejects a replacement with
   * options while this is still false.
   */
  private boolean isEligibleForClone = false;
  private JSONArray bankDetailArray;
  private BankAccountBean bankAccountBean;
  private TextInputLayout tilUserName, tilAccNumber, tilIfscCode;
  private EditText etUserName, etAccNumber, etIfscCode;
  /**
   * First hub returned by the nearest-hub lookup. It is sent whole as nearest_hub_address inside
   * the request's extra object on the isNss path.
   */
  JSONObject hubDetails;
  private String bankPaymentId = "";
  private LinearLayout userDetail_ll;
  private TextView drop_at_store_nearest_store_link_txtView;
  /**
   * Index of the returned item in productItems, found by counting items before the one with the
   * matching itemId. It picks the price, cartId and quantity used in the request.
   */
  private int selectedIndex = 0;
  private int editBankPosition = 0;
  /**
   * Option id to variant id pairs collected by the last checkForNextVaraint run.
   * createReturnObject reads its length to choose between two error messages.
   */
  private JSONObject variantsJson;
  /**
   * Pin and formatted address of the nearest hub, filled while parsing the hub response;
   * nss_pincode is sent in the extra object on the isNss path.
   */
  String nss_pincode, nss_hub_address;
  private ProgressBar progressBar;
  private ScrollView svReturnRequest;
  private LinearLayout returnDetails_linearLayout;
  private CardView cv_pickUpAddressCardView;
  private CardView cv_modeOfRefundAddressCardView;


  @Override protected void onCreate(Bundle savedInstanceState) {

    // Recolours the status bar before the base onCreate runs and before the layout is inflated.
    CommonUtils.changeStatusBarColor(this);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_request_return);
    setToolBar("Request Return");

    // productImage and productId fall back to "" when their extras are absent; orderId and itemId
    // have no fallback and can stay null.
    if (getIntent() != null) {
      orderId = getIntent().getStringExtra(ORDER_ID);
      itemId = getIntent().getStringExtra("item_id");
      productImage = getIntent().getStringExtra("productImage") == null ? "" : getIntent().getStringExtra("productImage");

      String productID = getIntent().getStringExtra("productId");
      productId = productID != null ? productID : "";
    }

    uploadingHelper = new UploadingHelper(this);
    dialog = new CustomProgressDialog(this);
    dialog.setCancelable(true);
    // Starts the form fetch before the views below are bound. Its response handler writes to
    // several of these fields, such as the credit text views and rbBank, so all of them must be
    // assigned before that response is handled.
    fetchReturnFromData();

    returnDetails_linearLayout = findViewById(R.id.returnDetails_ll);
    cv_pickUpAddressCardView = findViewById(R.id.cv_pickUpAddress);
    cv_modeOfRefundAddressCardView = findViewById(R.id.cv_modeOfRefund);
    textView_addresstype = findViewById(R.id.tv_addresstype);
    drop_at_store_credit_val_textView = findViewById(R.id.drop_at_store_credit_val);
    nss_selfCourier_credit_val_textView = findViewById(R.id.nss_selfCourier_credit_val);
    nss_drop_at_store_credit_val_textView = findViewById(R.id.nss_drop_at_store_credit_val);
    nss_drop_at_store_info_textView = findViewById(R.id.nss_drop_at_store_info);
    drop_at_store_relativelayout = findViewById(R.id.drop_at_store_rl);
    drop_at_store_rb = findViewById(R.id.drop_at_store);
    homepickup_rb = findViewById(R.id.homepickup);
    nss_self_courier_rb = findViewById(R.id.nss_self_courier);
    // The two nss radios are made mutually exclusive by hand. Choosing self courier unchecks the
    // other and keeps submit visible, because that path still files the request here.
    nss_self_courier_rb.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (((RadioButton) v).isChecked()) {
          nss_drop_at_store_rb.setChecked(false);
          btnSubmit.setVisibility(View.VISIBLE);
        }
      }
    });
    nss_drop_at_store_rb = findViewById(R.id.nss_drop_at_store);
    // Choosing store drop unchecks self courier and hides the submit button, so the return is not
    // filed from this screen; unchecking it brings the button back.
    nss_drop_at_store_rb.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (((RadioButton) v).isChecked()) {
          nss_self_courier_rb.setChecked(false);
          btnSubmit.setVisibility(View.GONE);
        } else {
          btnSubmit.setVisibility(View.VISIBLE);
        }
      }
    });

    // Store drop and home pickup are also made exclusive by hand. Store drop shows the store panel
    // and hides the return details, pickup address and refund-mode cards, which only apply to
    // pickup.
    drop_at_store_rb.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (((RadioButton) v).isChecked()) {
          homepickup_rb.setChecked(false);
          drop_at_store_relativelayout.setVisibility(View.VISIBLE);
          returnDetails_linearLayout.setVisibility(View.GONE);
          cv_pickUpAddressCardView.setVisibility(View.GONE);
          cv_modeOfRefundAddressCardView.setVisibility(View.GONE);
        } else {
          drop_at_store_relativelayout.setVisibility(View.GONE);
        }
      }
    });
    // Home pickup reverses the store-drop layout. Unchecking it hides the return details, pickup
    // address and refund-mode cards without showing the store panel.
    homepickup_rb.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (((RadioButton) v).isChecked()) {
          drop_at_store_rb.setChecked(false);
          drop_at_store_relativelayout.setVisibility(View.GONE);
          returnDetails_linearLayout.setVisibility(View.VISIBLE);
          cv_pickUpAddressCardView.setVisibility(View.VISIBLE);
          cv_modeOfRefundAddressCardView.setVisibility(View.VISIBLE);
        } else {
          returnDetails_linearLayout.setVisibility(View.GONE);
          cv_pickUpAddressCardView.setVisibility(View.GONE);
          cv_modeOfRefundAddressCardView.setVisibility(View.GONE);
        }
      }
    });

    // Builds the store-locator prompt as two coloured HTML font runs, so only the second phrase
    // looks like a link.
    invalid_pincode_link_txt = (TextView) findViewById(R.id.invalid_pincode_link);
    invalid_pincode_link_txt.setText(Html.fromHtml("<font color=#000000>" + "You can directly place return request by visiting our  " + "</font>"
        + " " + "<font color=#007dc5>" + "nearest store" + "</font>"));

    drop_at_store_nearest_store_link_txtView = (TextView) findViewById(R.id.drop_at_store_nearest_store_link);
    progressBar = findViewById(R.id.pb_addressCheck);
    svReturnRequest = findViewById(R.id.sv_requestReturn);
    userDetail_ll = (LinearLayout) findViewById(R.id.userDetail);
    linearLayout = (LinearLayout) findViewById(R.id.request_return_block);
    nearest_store_link_txt = (TextView) findViewById(R.id.nearest_store_link);
    hub_address_txt = (TextView) findViewById(R.id.hub_address);
    rbBank = (RadioButton) findViewById(R.id.rb_bank);
    rbCB = (RadioButton) findViewById(R.id.rb_cluesbucks);

    // This link, the invalid-pincode prompt and the store-drop link all open the same store
    // locator page in WebViewActivity with a fade transition.
    nearest_store_link_txt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(ReturnRequestActivity.this, WebViewActivity.class);
        intent.putExtra("page_name", "Store Locator");
        intent.putExtra("value", "https://www.acme-retail.example/store-locator.html");
        intent.putExtra("to_open_url", true);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
      }
    });

    invalid_pincode_link_txt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(ReturnRequestActivity.this, WebViewActivity.class);
        intent.putExtra("page_name", "Store Locator");
        intent.putExtra("value", "https://www.acme-retail.example/store-locator.html");
        intent.putExtra("to_open_url", true);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
      }
    });

    drop_at_store_nearest_store_link_txtView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(ReturnRequestActivity.this, WebViewActivity.class);
        intent.putExtra("page_name", "Store Locator");
        intent.putExtra("value", "https://www.acme-retail.example/store-locator.html");
        intent.putExtra("to_open_url", true);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
      }
    });
    // ImageGetter resolves the inline img tag so an info icon appears after the non-refundable
    // text; tapping the text opens the store-credit terms page.
    tvNonRefund = findViewById(R.id.tv_cb_non_refund);
    tvNonRefund.setText(Html.fromHtml("Acme Bonus are <font color='#16a6b1'>Non-refundable <img src='info.png'></font>",
        new ImageGetter(this), null));
    tvNonRefund.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(ReturnRequestActivity.this, WebViewActivity.class);
        intent.putExtra("to_open_url", true);
        intent.putExtra("value", "https://cdn.acme-retail.example/images/banners/tnc_cluesbucks.html");
        startActivity(intent);
      }
    });
  }

  /**
   * Loads the return form for this order and the logged-in user (user_id from shared preferences).
   * parseData builds the form bean and also sets bankAccountBean from the same JSON, so bank data
   * is ready before onResponse runs. On error it only logs, so the loading indicator and hidden
   * content stay as they are.
   */
  private void fetchReturnFromData() {
    NetworkRequest request = new NetworkRequest<ReturnFormBean>(this, new NetworkRequest.ResponseListener<ReturnFormBean>() {
      @Override public ReturnFormBean parseData(String jsonString) throws JSONException {
        ReturnFormBean formBean = new ReturnFormBean().parseReturnFromData(new JSONObject(jsonString));
        bankAccountBean = formBean.parseBankData(new JSONObject(jsonString));
        return formBean;
      }

      @Override public void onResponse(ReturnFormBean response) {
        findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
        findViewById(R.id.pb_loading).setVisibility(View.GONE);
        returnFormBean = response;
        setReturnFromData(returnFormBean);
      }

      @Override public void onError(VolleyError error) {
        Logger.log(error);
      }
    });

    request.setRequestMethod(Request.Method.GET);
    request.setSecureRequest(true);
    request.execute(Constants.refund_api + orderId + "&user_id=" + SharedPrefUtils.getString(this, "user_id", ""));
  }

  /**
   * Fills the whole form from the response and wires every control that depends on it. A missing
   * response, order detail or empty product list shows a generic error and returns before any
   * listener is set. That leaves the submit button without a click handler and its enable state
   * untouched.
   */
  public void setReturnFromData(final ReturnFormBean returnResponse) {
    if (returnResponse == null || returnResponse.orderDetailItem == null || returnResponse.orderDetailItem.productItems == null || returnResponse.orderDetailItem.productItems.size() == 0) {
      TextView textView = findViewById(R.id.tv_returnAlreadyFiled);
      textView.setText("Something went wrong.");
      findViewById(R.id.tv_returnAlreadyFiled).setVisibility(View.VISIBLE);
      return;
    }
    // The incentive and courier refund amounts are shown as a rupee symbol, a space and the raw
    // value from the response.
    drop_at_store_credit_val_textView.setText(getString(R.string.rupee_symbol) + " " + returnResponse.store_drop_incentive_amount + " Credits");
    nss_selfCourier_credit_val_textView.setText("We will refund courier charges " + getString(R.string.rupee_symbol) + " " + returnResponse.self_dispatched_courrier_refund_amount + " to you once we receive the order");
    nss_drop_at_store_credit_val_textView.setText(getString(R.string.rupee_symbol) + " " + returnResponse.store_drop_incentive_amount + " Credits");
    nss_drop_at_store_info_textView.setText("We will give " + getString(R.string.rupee_symbol) + " " + returnResponse.store_drop_incentive_amount + " as Acme credit to you once we receive the return");

    profileId = returnResponse.profileId;

    ImageView productImage = (ImageView) findViewById(R.id.iv_productImage);
    TextView productName = (TextView) findViewById(R.id.tv_productName);
    TextView tvOrderId = (TextView) findViewById(R.id.tv_orderId);
    TextView tvOrderDate = (TextView) findViewById(R.id.tv_orderDate);
    TextView tvSellingPrice = (TextView) findViewById(R.id.tv_sellingPrice);
    etQuantity = (EditText) findViewById(R.id.et_quantity);
    RelativeLayout rlVariants = (RelativeLayout) findViewById(R.id.rl_variants);
    TextView tvVariantName = (TextView) rlVariants.findViewById(R.id.tv_variants);
    RadioGroup rgRefundModes = (RadioGroup) findViewById(R.id.rg_modeRefund);

    // Prepaid orders can only be refunded to the bank, so the bank radio is preselected and bank
    // details are shown. COD orders default to store credit with its info block, and the bank
    // option is relabelled.
    if (!returnFormBean.isCod) {
      rbBank.setVisibility(View.VISIBLE);
      rbBank.setChecked(true);
      findViewById(R.id.ll_cluesbucksInfo).setVisibility(View.GONE);
      findViewById(R.id.tv_bank_detail).setVisibility(View.VISIBLE);
      refundMode = "refund_in_ac";
      showBankDetails();
    } else {
      rbBank.setText("Refund in Bank Account");
      rbCB.setVisibility(View.VISIBLE);
      rbCB.setChecked(true);
      refundMode = "refund_in_cb";
      if (returnResponse.isCod) {
        findViewById(R.id.tv_bank_detail).setVisibility(View.GONE);
        findViewById(R.id.tv_add_new_bank).setVisibility(View.GONE);
      }
      findViewById(R.id.ll_cluesbucksInfo).setVisibility(View.VISIBLE);
    }

    // Runs only when productId is non-empty; otherwise selectedIndex stays at 0. For example, with
    // items A, B, C and itemId B, the loop increments once and stops with selectedIndex 1.
    if (Utils.objectValidator(returnResponse.orderDetailItem.productItems) && Utils.objectValidator(productId)) {
      for (int i = 0; i < returnResponse.orderDetailItem.productItems.size(); i++) {
        if (itemId.equalsIgnoreCase(returnResponse.orderDetailItem.productItems.get(i).itemId)) {
          break;
        }
        selectedIndex++;
      }
      if (returnResponse.orderDetailItem.productItems.get(selectedIndex).options.size() > 0) {
        // Joins every option of the item into one label. For example, colour Red and size M give
        // "Color - Red, \tSize - M", in the map's iteration order.
        Map<String, OrderProductBean.ProductVariant> variantHashMap = returnResponse.orderDetailItem.productItems.get(selectedIndex).options;
        Iterator iterator = variantHashMap.entrySet().iterator();

        String variantName = "";
        while (iterator.hasNext()) {
          Map.Entry pair = (Map.Entry) iterator.next();

          OrderProductBean.ProductVariant productVariant = (OrderProductBean.ProductVariant) pair.getValue();
          if (variantName.length() > 0) {
            variantName = variantName + ", " + "\t" + productVariant.optionName + " - " + productVariant.variantName;
          } else {
            variantName = productVariant.optionName + " - " + productVariant.variantName;
          }
        }
        tvVariantName.setText(variantName);
        rlVariants.setVisibility(View.VISIBLE);
      } else {
        rlVariants.setVisibility(View.GONE);
      }
    }

    etComment = (EditText) findViewById(R.id.et_comment);
    sprMainReasons = (Spinner) findViewById(R.id.spinner_mainReasons);
    sprSecReasons = (Spinner) findViewById(R.id.spinner_secReasons);
    TextView tvAddress = (TextView) findViewById(R.id.tv_address);
    TextView tvUserName = (TextView) findViewById(R.id.tv_username);
    rgOptions = (RadioGroup) findViewById(R.id.rg_optionsType);
    tvChangeAddress = (TextView) findViewById(R.id.tv_more_addresses);
    //Available quantity of product...
    int currentProduct = 0;
    if (!returnResponse.orderDetailItem.productItems.isEmpty()) {
      for (int i = 0; i < returnResponse.orderDetailItem.productItems.size(); i++) {
        if (returnResponse.orderDetailItem.productItems.get(i).itemId.equalsIgnoreCase(itemId)) {
          loadImage(productImage, returnResponse.orderDetailItem.productItems.get(i).productImage);
          productName.setText(returnResponse.orderDetailItem.productItems.get(i).productName);
          currentProduct = returnResponse.orderDetailItem.productItems.get(i).returnedQuantity;
          etQuantity.setText(currentProduct + "");
          break;
        }
      }
    }
    // When nothing is left to return, the form is replaced by the already-filed message.
    if (currentProduct == 0) {
      findViewById(R.id.tv_returnAlreadyFiled).setVisibility(View.VISIBLE);
      findViewById(R.id.ll_content).setVisibility(View.GONE);
    }
    tvChangeAddress.setVisibility(View.GONE);
    tvOrderId.setText("Order ID: " + orderId);
    tvOrderDate.setText(returnResponse.orderDetailItem.placedDate);
    tvSellingPrice.setText(getString(R.string.Rs) + returnResponse.orderDetailItem.subtotal);

    // Inserts a placeholder at index 0 with an empty bucketId, so the initial selection disables
    // the sub-reason spinner. This changes the response's own list, and createReturnObject treats
    // position 0 as no reason chosen.
    ReturnReasonMain defaultBean = new ReturnReasonMain();
    defaultBean.bucketId = "";
    defaultBean.reason = "Select reason for return";
    returnResponse.reasonsMain.add(0, defaultBean);
    ArrayAdapter<ReturnReasonMain> apdapter = new ArrayAdapter<ReturnReasonMain>(this, R.layout.item_spinner, returnResponse.reasonsMain);
    sprMainReasons.setAdapter(apdapter);
    sprMainReasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      // mainReason is updated only for real reasons, but the sub-reason list is rebuilt for every
      // position, including the placeholder.
      @Override public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (position != 0)
          mainReason = returnResponse.reasonsMain.get(position).toString();
        setSecSpinnerData(position, returnResponse.reasonsMain.get(position).bucketId, returnResponse);
      }

      @Override public void onNothingSelected(AdapterView<?> arg0) {

      }
    });
    // Hides the image upload block until a sub-reason that needs pictures is chosen.
    setImageUploadLayout(returnResponse, null);

    tvUserName.setText(WordUtils.capitalize(returnResponse.orderDetailItem.sAddress.sAddFName + " " + returnResponse.orderDetailItem.sAddress.sAddLName));
    tvAddress.setText(returnResponse.orderDetailItem.shippingAddress);

    // Refund is the default action. getActionByProperty falls back to the first action when none
    // is named "Refund".
    rgOptions.check(R.id.rb_refund);
    selectedAction = getActionByProperty(returnResponse, "Refund");
    rgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      // Decides by comparing the button's label with the refund string. Refund clears any chosen
      // variants and collapses the replacement panel; any other button switches to the replacement
      // action and loads the variants.
      @Override public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
        RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(checkID);
        if (checkedRadioButton.getText().toString().equalsIgnoreCase(getString(R.string.refund))) {
          selectedAction = getActionByProperty(returnResponse, "Refund");
          AnimationExpandColl.collapse(findViewById(R.id.ll_replacementInfo));
          llReplacemetOptions.setVisibility(View.GONE);
          selecetedVariant = new LinkedHashMap<>();
          tvNonRefund.setVisibility(View.VISIBLE);
        } else {
          tvNonRefund.setVisibility(View.GONE);
          selectedAction = getActionByProperty(returnResponse, "Replacement");
          AnimationExpandColl.expand(findViewById(R.id.ll_replacementInfo));
          loadProductInfo();
        }
      }
    });

    rgRefundModes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      // Store credit hides the bank block on COD orders; any other button switches to bank refund
      // and redraws the bank details.
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radio = (RadioButton) group.findViewById(checkedId);
        if (radio.getId() == R.id.rb_cluesbucks) {
          refundMode = "refund_in_cb";
          if (returnResponse.isCod) {
            findViewById(R.id.tv_bank_detail).setVisibility(View.GONE);
            findViewById(R.id.tv_add_new_bank).setVisibility(View.GONE);
          }
          findViewById(R.id.ll_cluesbucksInfo).setVisibility(View.VISIBLE);
        } else {
          findViewById(R.id.ll_cluesbucksInfo).setVisibility(View.GONE);
          findViewById(R.id.tv_bank_detail).setVisibility(View.VISIBLE);
          refundMode = "refund_in_ac";
          showBankDetails();
        }
      }
    });
    // Checks the default shipping pincode straight away; the result sets isNss and
    // isNssCheckFailed and shows the change-address link.
    checkPinCodeEligibility(orderId, returnResponse.orderDetailItem.sAddress.zipCode);

    // Opens the address book with the current address id; a picked address comes back under
    // request code 101.
    tvChangeAddress.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(ReturnRequestActivity.this, AddressBookActivity.class);
        intent.putExtra(IS_FROM_RETURNS, true);
        Address address = new Address();
        address.id = profileId;
        intent.putExtra("extra_address", address);
        intent.putExtra(ORDER_ID, orderId);
        startActivityForResult(intent, 101);
      }
    });

    // Maximum quantity for the plus/minus buttons. If the lookup throws, the exception is logged
    // and the limit stays 0.
    int setQuantity = 0;
    try {
      setQuantity = returnResponse.orderDetailItem.productItems.get(selectedIndex).returnedQuantity;
    } catch (Exception e) {
      Logger.log(e);
    }

    try {
      llReplacemetOptions = (LinearLayout) findViewById(R.id.ll_replacemet_options);
      tvMessage = (TextView) findViewById(R.id.tv_message);
      tvMessageNovariant = (TextView) findViewById(R.id.tv_message_novariant);
      llvariantBlock = (LinearLayout) findViewById(R.id.ll_variant_block_row2);
      rlVariantBlock = (RelativeLayout) findViewById(R.id.rl_variant_block);
      rlVariantBlockRow1 = (RelativeLayout) findViewById(R.id.rl_variant_block_row1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Called after the replacement views are bound so the quantity buttons are wired whatever the
    // replacement state is.
    quantityManage(setQuantity);

    btnSubmit = (TextView) findViewById(R.id.btn_submitRequest);

    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {

        // On the isNss path one of the two nss radios must be chosen before anything else is
        // checked.
        if (isNss && !(nss_self_courier_rb.isChecked() || nss_drop_at_store_rb.isChecked())) {
          Toast.makeText(ReturnRequestActivity.this, "This address is not eligible for pickup. Please change address.", Toast.LENGTH_LONG).show();
          return;
        }

        // A COD order refunded to the bank needs a saved account. createReturnObject also returns
        // null in this case, but without a message, so the toast is shown here.
        if (returnFormBean != null && returnFormBean.isCod && bankAccountBean == null && rbBank.isChecked()) {
          Toast.makeText(ReturnRequestActivity.this, "Please add bank account.", Toast.LENGTH_LONG).show();
          return;
        }

        // Request code 102 identifies this permission check. When some store credit was redeemed
        // on the order, a confirmation dialog appears first, because that credit is not refunded.
        checkPermissions(new PermissionCheckListener() {
          @Override public void onPermissionGranted(boolean status) {
            if (status) {
              if (Utils.parseInt(returnResponse.orderDetailItem.cluesBucksRedeemed) > 0) {
                new AlertDialog.Builder(ReturnRequestActivity.this).setTitle("Are you sure?")
                    .setMessage(Html.fromHtml("Redeemed Acme Bonus are non-refundable on order returns."))
                    .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialog, int which) {
                        sendReturnRequest(returnResponse);
                      }
                    })
                    .setNegativeButton("Cancel", null).show();
              } else {
                sendReturnRequest(returnResponse);
              }
            }
          }
        }, false, 102);
      }
    });

    setSubmitButtonEnable(true);
  }

  /**
   * Loads the replacement variants only when the "is_replacementclone_enable" preference is on;
   * otherwise the replacement options stay hidden. A null response means no replacement is
   * possible. Anything else marks the product eligible and builds the variant rows into the shared
   * selecetedVariant map.
   */
  private void loadProductInfo() {
    if (SharedPrefUtils.getBoolean(ReturnRequestActivity.this, "is_replacementclone_enable", false)) {
      pgbarVariant = (ProgressBar) findViewById(R.id.pb_variant);
      pgbarVariant.setVisibility(View.VISIBLE);
      ProductDetailUtils.getInstance(ReturnRequestActivity.this).getProductInfoForReturn(productId, new VolleyListener() {
        @Override public void onResponse(VolleyResponse response) {
          try {
            pgbarVariant.setVisibility(View.GONE);
          } catch (Exception e) {
          }
          if (response == null) {
            Toast.makeText(ReturnRequestActivity.this, "Replacement not available", Toast.LENGTH_LONG).show();
          } else {
            productInfoBean = (ProductInfoBean) response;
            isEligibleForClone = true;
            setUpVariantBlock(ReturnRequestActivity.this, productInfoBean, productInfoBean.productOptions, selecetedVariant, llvariantBlock, rlVariantBlockRow1, rlVariantBlock, bottomVariantSheet);
          }
        }

        @Override public void onError(VolleyError error) {
          Logger.log("Error in Loading Product Id on return" + productId);
        }
      });
    } else {
      try {
        llReplacemetOptions.setVisibility(View.GONE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Rebuilds one row per product option. The productOptionList argument is replaced with
   * productInfoBean.productOptions. Each option that has variants gets a "Select" value tagged
   * with its optionId, an empty entry in the map and a click listener. The replacement panel is
   * shown only when options exist and the replacement radio is checked.
   */
  private void setUpVariantBlock(final Activity activity, final ProductInfoBean productInfoBean, List<ProductOptions> productOptionList, LinkedHashMap<String, String> selecetedVariant, final LinearLayout llvariantBlock, RelativeLayout rlVariantBlockRow1, final RelativeLayout rlVariantBlock, final BottomSheet bottomVariantSheet) {
    productOptionList = productInfoBean.productOptions;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    layoutParams.gravity = Gravity.CENTER_VERTICAL;
    if (Utils.objectValidator(productOptionList)) {
      int optionSize = productOptionList.size();
      if (optionSize > 0 && rgOptions != null && rgOptions.getCheckedRadioButtonId() == R.id.rb_replacement) {
        llReplacemetOptions.setVisibility(View.VISIBLE);
      } else {
        llReplacemetOptions.setVisibility(View.GONE);
      }
      if (llvariantBlock != null) {
        // Clearing the old rows keeps child indices in step with the map entries when the block is
        // rebuilt.
        llvariantBlock.removeAllViews();
      }
      for (int variantPosition = 0; variantPosition < optionSize; variantPosition++) {
        boolean showSizeChart = false;
        View variantView = null;
        if (productOptionList.get(variantPosition).showSizeChart == 1) {
          showSizeChart = true;
        }
        variantView = activity.getLayoutInflater().inflate(R.layout.layout_product_variant, null);
        final ProductOptions productOptionsItem = productOptionList.get(variantPosition);
        TextView tv_variant_name = (TextView) variantView.findViewById(R.id.tv_variant_name);
        tv_variant_name.setText(productOptionsItem.optionName);
        final TextView viewSizeChart = (TextView) variantView.findViewById(R.id.tv_size_chart);
        if (Utils.objectValidator(productOptionsItem.variants)) {
          final TextView tvVariantValue = (TextView) variantView.findViewById(R.id.tv_variant_value);
          final ImageView ivColorPalette = (ImageView) variantView.findViewById(R.id.iv_color_palette);
          tvVariantValue.setText("Select");
          tvVariantValue.setTag(productOptionsItem.optionId);
          selecetedVariant.put(productOptionsItem.optionId, "");
          // The size chart is fetched per option that asks for one. A failed or "failure" result
          // hides that row's size chart link but leaves it in the layout.
          if (showSizeChart) {
            ProductDetailUtils productDetailUtils = ProductDetailUtils.getInstance(activity);
            productDetailUtils.getSizeChart(activity, productId, new NetworkRequestListener<SizeChartBean>() {
              @Override public void onResponse(SizeChartBean sizeChartBean, int errorCode) {
                if (Utils.objectValidator(sizeChartBean) && !"failure".equalsIgnoreCase(sizeChartBean.result)) {
                  ReturnRequestActivity.this.sizeChartBean = sizeChartBean;
                  manageSizeChartVisibility(
                      activity, productInfoBean, ReturnRequestActivity.this.sizeChartBean, true,
                      viewSizeChart, llvariantBlock, rlVariantBlock);
                } else {
                  manageSizeChartVisibility(activity, productInfoBean, ReturnRequestActivity.this.sizeChartBean, false,
                      viewSizeChart, llvariantBlock, rlVariantBlock);
                }
              }
            });
          }
          tvVariantValue.setOnClickListener(onClickVariantValue(
              activity, productOptionList, tvVariantValue, ivColorPalette,
              true, selecetedVariant, productInfoBean, bottomVariantSheet));
        }
        llvariantBlock.addView(variantView);
      }
      llvariantBlock.setVisibility(View.VISIBLE);
      rlVariantBlock.setVisibility(View.VISIBLE);
    } else {
      rlVariantBlock.setVisibility(View.GONE);
      llvariantBlock.setVisibility(View.GONE);
    }
    // Row 1 is hidden in every case, whether or not options exist.
    rlVariantBlockRow1.setVisibility(View.GONE);
  }

  /**
   * Finds the option whose optionId equals the tapped value's tag and opens its picker. A
   * case-insensitive match is used, so differently cased duplicate ids would each open a sheet.
   */
  private View.OnClickListener onClickVariantValue(final Activity activity, final List<ProductOptions> productOptionList,
                                                   final TextView tvVariantValue, final ImageView ivColorPalette,
                                                   final boolean colorPallet, final LinkedHashMap<String, String> selecetedVariant, final ProductInfoBean productInfoBean, final BottomSheet bottomVariantSheet) {
    return new View.OnClickListener() {
      @Override public void onClick(View v) {
        showNextVariant = false;
        for (int j = 0; j < productOptionList.size(); j++) {
          if (productOptionList.get(j).optionId.equalsIgnoreCase(tvVariantValue.getTag().toString())) {
            showOption(activity, productOptionList.get(j).variants, tvVariantValue, productOptionList.get(j).optionName, productOptionList.get(j).optionId, ivColorPalette, colorPallet, selecetedVariant, productInfoBean, bottomVariantSheet);
          }
        }
      }
    };
  }

  /**
   * Shows a bottom sheet with one entry per variant, using the list index as the entry id so that
   * which in the listener indexes variantList directly. Colours need a non-null, non-"null",
   * non-blank code containing "#". If parsing fails, the entry falls back to plain text. Picking
   * an entry stores the variant id under optionId and shows its name.
   */
  public void showOption(final Activity activity, final ArrayList<Variant> variantList, final TextView tvVariantValue, final String optionName, final String optionId, final ImageView ivColorPalette, final boolean colorPallet, final LinkedHashMap<String, String> selecetedVariant, final ProductInfoBean productInfoBean, BottomSheet bottomVariantSheet) {
    BottomSheet.Builder builder = new BottomSheet.Builder(activity);
    builder.title(optionName);
    for (int i = 0; i < variantList.size(); i++) {
      try {
        if (colorPallet && (variantList.get(i).hexColorCode != null && !"null".equalsIgnoreCase(variantList.get(i).hexColorCode))) {
          if ((variantList.get(i).hexColorCode.trim().length() > 0) && (variantList.get(i).hexColorCode.contains("#"))) {
            // mutate gives this entry its own drawable, so tinting layer2 does not recolour the
            // shared resource used by other entries.
            LayerDrawable colorPalette = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable).mutate();
            final GradientDrawable colorDrawable = (GradientDrawable) colorPalette.findDrawableByLayerId(R.id.layer2);
            colorDrawable.setColor(Color.parseColor(variantList.get(i).hexColorCode));
            builder.sheet(i, colorPalette, variantList.get(i).variantName);
          } else {
            final Drawable iconDrawable = activity.getResources().getDrawable(R.drawable.multicolor_icon);
            builder.sheet(i, iconDrawable, variantList.get(i).variantName);
          }
        } else {
          builder.sheet(i, variantList.get(i).variantName);
        }
      } catch (Exception e) {
        Logger.log(e);
        builder.sheet(i, variantList.get(i).variantName);
      }
    }
    builder.listener(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        try {
          tvMessage.setVisibility(View.GONE);
        } catch (Exception e) {
          try {
            e.printStackTrace();
          } catch (Exception e1) {
            Logger.log(e1);
          }
        }
        try {
          // Updates the row's swatch. A colour code that does not match the rules above shows the
          // multicolour icon, and rows without a colour code hide the swatch.
          if (colorPallet && (ivColorPalette != null && (variantList.get(which).hexColorCode != null && !"null".equalsIgnoreCase(variantList.get(which).hexColorCode)))) {
            if ((variantList.get(which).hexColorCode.trim().length() > 0) && (variantList.get(which).hexColorCode.contains("#"))) {
              LayerDrawable colorPalette = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable).mutate();
              final GradientDrawable colorDrawable = (GradientDrawable) colorPalette.findDrawableByLayerId(R.id.layer2);
              colorDrawable.setColor(Color.parseColor(variantList.get(which).hexColorCode));
              ivColorPalette.setImageDrawable(colorDrawable);
            } else {
              final Drawable iconDrawable = activity.getResources().getDrawable(R.drawable.multicolor_icon);
              ivColorPalette.setImageDrawable(iconDrawable);
            }
            ivColorPalette.setVisibility(View.VISIBLE);
          } else {
            ivColorPalette.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          Logger.log(e);
        }
        tvVariantValue.setText(variantList.get(which).variantName);
        selecetedVariant.put(optionId, variantList.get(which).variantId);
      }
    });
    builder.show();
  }

  /**
   * Walks the chosen variants in insertion order and copies each one into a fresh variantsJson. It
   * stops at the first option still set to "" and opens its picker so the user can finish. For
   * example, {size:"12", colour:""} leaves variantsJson {size:12}, opens the colour sheet and
   * returns false. An empty map returns true; any exception shows a toast and returns false.
   */
  private boolean checkForNextVaraint(Activity activity, List<ProductOptions> productOptionList, final ImageView ivColorPalette, boolean colorPallet) {
    variantsJson = new JSONObject();
    if (Utils.objectValidator(selecetedVariant)) {
      int i = 0;
      for (Map.Entry<String, String> selectedVariantItem : selecetedVariant.entrySet()) {
        try {
          // Assumes the i-th map entry, the i-th child of llvariantBlock and the i-th product
          // option all describe the same option. This holds because setUpVariantBlock inserts them
          // in one loop and the map is a LinkedHashMap. Each inflated row holds the value TextView
          // and the colour swatch under their own ids.
          final TextView tvVariantValue = (TextView) llvariantBlock.getChildAt(i).findViewById(R.id.tv_variant_value);
          // The row's own swatch is used, so the ivColorPalette argument is ignored.
          final ImageView ivColorPalette1 = (ImageView) llvariantBlock.getChildAt(i).findViewById(R.id.iv_color_palette);
          String key = selectedVariantItem.getKey();
          String value = selectedVariantItem.getValue();
          if (value.equalsIgnoreCase("")) {
            if (Utils.objectValidator(productOptionList) && Utils.objectValidator(productOptionList.get(i).optionId)) {
              if (Utils.objectValidator(tvVariantValue) && productOptionList.get(i).optionId.equalsIgnoreCase(tvVariantValue.getTag().toString())) {
                showOption(activity, productOptionList.get(i).variants, tvVariantValue, productOptionList.get(i).optionName, productOptionList.get(i).optionId, ivColorPalette1, colorPallet, selecetedVariant, productInfoBean, bottomVariantSheet);
              } else {
                showOption(activity, productOptionList.get(i).variants, tvVariantValue, productOptionList.get(i).optionName, productOptionList.get(i).optionId, ivColorPalette1, colorPallet, selecetedVariant, productInfoBean, bottomVariantSheet);
              }
            } else {
              Toast.makeText(ReturnRequestActivity.this, "Please select Options", Toast.LENGTH_LONG).show();
            }
            return false;
          } else
            variantsJson.put(key, value);
          i++;
        } catch (Exception e) {
          Toast.makeText(ReturnRequestActivity.this, "Please select Options", Toast.LENGTH_LONG).show();
          return false;
        }
      }
    }
    return true;
  }

  /**
   * When showSizeChart is true, the link is made visible and opens SizeChartActivity with the
   * product id, name and chart in a bundle. The non-wholesale, non-bulk branch also shows the
   * variant blocks; the other branch omits product_id when it is not valid. When false, the link
   * becomes INVISIBLE, so the row keeps its space.
   */
  private void manageSizeChartVisibility(final Activity activity, final ProductInfoBean productInfoBean,
                                         final SizeChartBean sizeChartBean, boolean showSizeChart,
                                         View tvSizeChart, LinearLayout llvariantBlock, RelativeLayout rlVariantBlock) {

    if (showSizeChart) {
      tvSizeChart.setVisibility(View.VISIBLE);
      if (!productInfoBean.isWholesaleProduct && !productInfoBean.isProductOnBulkDiscount) {
        tvSizeChart.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent sIntent = new Intent(activity, SizeChartActivity.class);
            Bundle sizeChartBundle = new Bundle();
            sizeChartBundle.putString("product_id", productInfoBean.productId);
            sizeChartBundle.putString("product_name", productInfoBean.productName);
            sizeChartBundle.putParcelable("sizechart_data", sizeChartBean);
            sIntent.putExtra("sizechart_info", sizeChartBundle);
            startActivity(sIntent);
          }
        });
        llvariantBlock.setVisibility(View.VISIBLE);
        rlVariantBlock.setVisibility(View.VISIBLE);
      } else {
        tvSizeChart.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent sIntent = new Intent(activity, SizeChartActivity.class);
            Bundle sizeChartBundle = new Bundle();
            if (Utils.objectValidator(productInfoBean.productId)) {
              sizeChartBundle.putString("product_id", productInfoBean.productId);
            }
            sizeChartBundle.putString("product_name", productInfoBean.productName);
            sizeChartBundle.putParcelable("sizechart_data", sizeChartBean);
            sIntent.putExtra("sizechart_info", sizeChartBundle);
            startActivity(sIntent);
          }
        });
      }
    } else {
      tvSizeChart.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Returns the first action whose property matches case-insensitively, or the first action in the
   * list when none does.
   */
  private ReturnReasonBean getActionByProperty(ReturnFormBean returnResponse, String property) {
    for (int i = 0; i < returnResponse.returnActions.size(); i++) {
      if (returnResponse.returnActions.get(i).property.equalsIgnoreCase(property)) {
        return returnResponse.returnActions.get(i);
      }
    }
    return returnResponse.returnActions.get(0);
  }

  /**
   * Shows the picked address using its capitalised first and last name and its toString for the
   * address text.
   */
  private void setAddress(Address sAddressBean, String pinCode) {
    TextView tvAddress = (TextView) findViewById(R.id.tv_address);
    TextView tvUserName = (TextView) findViewById(R.id.tv_username);
    tvUserName.setText(WordUtils.capitalize(sAddressBean.firstName + " " + sAddressBean.lastName));
    tvAddress.setText(sAddressBean.toString());
  }

  /**
   * Quantity starts at available, the most that can be returned. Minus stops at 1 and plus stops
   * at available, and each button's background greys out at its limit. For example, with available
   * 3 and text "2", plus sets 3 and greys itself, while minus sets 1 and greys itself.
   */
  private void quantityManage(final int available) {
    final View btnIncrease = findViewById(R.id.btn_increase);
    final View btnDecrease = findViewById(R.id.btn_decrease);

    if (available <= 1) {
      btnIncrease.setBackgroundResource(R.drawable.bg_circle_white_unselected);
      btnDecrease.setBackgroundResource(R.drawable.bg_circle_white_unselected);
    }
    // The increase button always starts greyed, since the field already starts at the maximum.
    btnIncrease.setBackgroundResource(R.drawable.bg_circle_white_unselected);

    btnDecrease.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Reads the current field text each time, so the buttons work from whatever number the
        // field holds.
        int quantity = Utils.parseInt(etQuantity.getText().toString());
        if (quantity > 1) {
          etQuantity.setText((quantity - 1) + "");
          btnIncrease.setBackgroundResource(R.drawable.bg_circle_white);
          quantity--;
          if (quantity == 1) {
            btnDecrease.setBackgroundResource(R.drawable.bg_circle_white_unselected);
          }
        }
      }
    });
    btnIncrease.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int quantity = Utils.parseInt(etQuantity.getText().toString());
        if (quantity < available) {
          etQuantity.setText((quantity + 1) + "");
          btnDecrease.setBackgroundResource(R.drawable.bg_circle_white);
          quantity++;
          if (quantity == available) {
            btnIncrease.setBackgroundResource(R.drawable.bg_circle_white_unselected);
          }
        }
      }
    });
  }

  /**
   * Cancelled or failed results are ignored. Code 101 is the address book, 64 is the image picker
   * and REQUEST_CODE_CHANGE_BANK is the bank screen.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 101:
        // The address book returns the address, the two nss flags and a zipcode. These replace
        // profileId and the serviceability state that createReturnObject will send.
        Address address = data.getParcelableExtra("extra_address");
        isNss = data.getBooleanExtra("isNss", false);
        isNssCheckFailed = data.getBooleanExtra("isNssCheckFailed", false);
        profileId = address.id;
        String pinCode = data.getStringExtra("zipcode");
        setAddress(address, pinCode);
        TextView tvEligibleAddress = findViewById(R.id.tv_addressEligible);
        if (address.addressType != null) {
          textView_addresstype.setVisibility(View.VISIBLE);
          textView_addresstype.setText(address.addressType);
        } else {
          textView_addresstype.setVisibility(View.GONE);
        }

        // A failed check shows the address as eligible. A non-serviceable address shows the
        // not-eligible texts and the return block and looks up the nearest hub. A serviceable one
        // hides all of those, including the store link.
        if (isNssCheckFailed) {
          tvEligibleAddress.setVisibility(View.VISIBLE);
          tvNotEligibleInfo2.setVisibility(View.GONE);
        } else if (isNss) {
          fetchNearestHubAddress(pinCode);
          findViewById(R.id.tv_addressNotEligible).setVisibility(View.VISIBLE);
          findViewById(R.id.tv_notEligibleInfo).setVisibility(View.VISIBLE);
          tvNotEligibleInfo2.setVisibility(View.VISIBLE);
          tvEligibleAddress.setVisibility(View.GONE);
          findViewById(R.id.request_return_block).setVisibility(View.VISIBLE);
          tvEligibleAddress.setVisibility(View.GONE);
        } else {
          findViewById(R.id.tv_addressNotEligible).setVisibility(View.GONE);
          tvEligibleAddress.setVisibility(View.VISIBLE);
          findViewById(R.id.request_return_block).setVisibility(View.GONE);
          findViewById(R.id.tv_notEligibleInfo).setVisibility(View.GONE);
          tvNotEligibleInfo2.setVisibility(View.GONE);
          invalid_pincode_link_txt.setVisibility(View.GONE);
        }
        break;
      case 64:
        // uploadingHelper takes in the picked images before the thumbnails are redrawn.
        uploadingHelper.onActivityResult(requestCode, resultCode, data);
        setImagesOnViews();
        break;

      case REQUEST_CODE_CHANGE_BANK:
        bankAccountBean = data.getParcelableExtra("bank");
        showBankDetails();
        break;
    }
  }

  /**
   * With no reason, or a reason whose pictureRequired is not "Y", the upload block is hidden and
   * images are not required. A "Y" reason shows it and sets isImagesRequired. After a non-null
   * reason, the select button and the three slots are rebound by looking up their view ids by
   * name.
   */
  private void setImageUploadLayout(final ReturnFormBean returnResponse, ReturnReasonBean selectedReason) {

    View uploadingBlock = findViewById(R.id.ll_imageUpload);
    if (selectedReason == null) {
      uploadingBlock.setVisibility(View.GONE);
      isImagesRequired = false;
      return;
    }
    if ("Y".equalsIgnoreCase(selectedReason.pictureRequired)) {
      uploadingBlock.setVisibility(View.VISIBLE);
      isImagesRequired = true;
    } else {
      uploadingBlock.setVisibility(View.GONE);
      isImagesRequired = false;
    }

    btnSelectImage = (ImageView) findViewById(R.id.btn_uploadImage);
    btnSelectImage.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        // Request code 103 identifies this permission check; the add button opens the picker with
        // multi-select.
        checkPermissions(new PermissionCheckListener() {
          @Override public void onPermissionGranted(boolean status) {
            if (status) {
              openImageSelectActivity(true);
            }
          }
        }, false, 103);
      }
    });

    imageViews = new ImageView[3];
    for (int i = 1; i <= imageViews.length; i++) {
      final int imageNumber = i;
      // Slots are found by resource name, iv_image1 to iv_image3, so those ids must exist in the
      // layout.
      imageViews[i - 1] = (ImageView) findViewById(getResources().getIdentifier("iv_image" + i, "id", getPackageName()));
      imageViews[i - 1].setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          checkPermissions(new PermissionCheckListener() {
            @Override public void onPermissionGranted(boolean status) {
              if (status) {
                // Opening the picker only schedules the other activity, so the replace position
                // set next is already in place when the picked image comes back.
                openImageSelectActivity(false);
                uploadingHelper.setReplacePosition(imageNumber - 1);
              }
            }
          }, false, 103);
        }
      });
    }
    imageCross = new ImageView[3];
    for (int i = 1; i <= imageCross.length; i++) {
      final int removeIndex = i;
      imageCross[i - 1] = (ImageView) findViewById(getResources().getIdentifier("iv_remove" + i, "id", getPackageName()));
      imageCross[i - 1].setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Removes the image at this slot only if that many images exist; for example, the third
          // cross with two images does nothing.
          if (removeIndex - 1 < uploadingHelper.getImages().size()) {
            uploadingHelper.getImages().remove(removeIndex - 1);
            setImagesOnViews();
          }
        }
      });
    }
  }

  /**
   * Uses the content picker for any image type under request code 64. Multi-select is requested
   * only on API 18 and above, where EXTRA_ALLOW_MULTIPLE exists.
   */
  private void openImageSelectActivity(boolean isMultiSelect) {
    Intent intent = new Intent();
    intent.setType("image/*");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      if (isMultiSelect) {
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
      }
    }
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 64);
  }

  /**
   * Shows at most three images, but every pass replaces the same button icon and bitmap field. For
   * example, five picked images cap size at 3, and the icon and bitmap end as the third image. Any
   * exception is logged and leaves the views as they were.
   */
  private void setImagesOnViews() {
    try {
      if (uploadingHelper.getImages() != null) {
        int size = uploadingHelper.getImages().size();
        if (size > imageViews.length) {
          size = imageViews.length;
        }
        for (int i = 0; i < size; i++) {
          btnSelectImage.setImageBitmap(uploadingHelper.getImages().get(i).icon);
          bitmap = uploadingHelper.getImages().get(i).icon;
          findViewById(R.id.iv_remove3).setVisibility(View.VISIBLE);
        }
        // This cross resets the preview icon, hides itself and clears the images held by
        // uploadingHelper along with the bitmap field.
        findViewById(R.id.iv_remove3).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            uploadingHelper.getImages().clear();
            bitmap = null;
            btnSelectImage.setImageResource(R.drawable.ic_add);
            findViewById(R.id.iv_remove3).setVisibility(View.GONE);
          }
        });
      }
    } catch (Exception e) {
      Logger.log(e);
    }
  }

  /**
   * Relative image paths get the CDN prefix. A non-empty productImage extra overrides the URL
   * entirely, and the loaded bitmap is set straight onto the view.
   */
  private void loadImage(final ImageView imageView, String imageUrl) {
    if (!imageUrl.contains("http")) {
      imageUrl = "http://cdn1.acme-market.example/" + imageUrl;
    }
    if (productImage != null && !productImage.equalsIgnoreCase("")) {
      imageUrl = productImage;
    }
    VolleySingleton.getInstance(this).getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
      @Override public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        Bitmap bmp = response.getBitmap();
        imageView.setImageBitmap(bmp);
      }

      @Override public void onErrorResponse(VolleyError error) {
        Logger.log(error);
      }
    });

  }

  /**
   * Rebuilds the sub-reason spinner for a main reason and always clears selectedReason first. An
   * empty bucketId (the placeholder) disables the spinner. Otherwise it lists every reason whose
   * trimmed bucketId matches, and each match also re-hides the upload block.
   */
  public void setSecSpinnerData(final int position, String bucketId, final ReturnFormBean response) {
    final List<String> spinnerValues = new ArrayList<>();
    spinnerValues.clear();
    spinnerValues.add("Select sub reason for return");
    selectedReason = null;
    sprSecReasons.setEnabled(true);
    if (!bucketId.equalsIgnoreCase("")) {
      for (int i = 0; i < response.returnReason.size(); i++) {
        if (response.returnReason.get(i).bucketId.trim().equalsIgnoreCase(bucketId)) {
          spinnerValues.add(response.returnReason.get(i).property);
          setImageUploadLayout(response, null);
        }
      }
    } else {
      sprSecReasons.setEnabled(false);
    }
    ArrayAdapter<String> apdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, spinnerValues);
    apdapter.setDropDownViewResource(R.layout.item_spinner);
    sprSecReasons.setAdapter(apdapter);
    sprSecReasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Maps the chosen label back to a reason by case-insensitive property text. When two
        // reasons share a label, the last one wins and sets the upload layout.
        if (pos != 0) {
          for (int i = 0; i < response.returnReason.size(); i++) {
            if (response.returnReason.get(i).property.equalsIgnoreCase(spinnerValues.get(pos))) {
              selectedReason = response.returnReason.get(i);
              setImageUploadLayout(response, response.returnReason.get(i));
            }
          }
        }
      }

      @Override public void onNothingSelected(AdapterView<?> arg0) {
      }
    });
  }

  /**
   * Resets all eligibility texts, shows the progress bar and asks the server whether the order can
   * be picked up at pinCode. is_serviceable == 1 selects home pickup. Any other value selects the
   * isNss path and starts the hub lookup. An error keeps isNssCheckFailed true and still shows the
   * address as eligible.
   */
  private void checkPinCodeEligibility(String orderId, final String pinCode) {
    final TextView tvAddServiceable = (TextView) findViewById(R.id.tv_addressEligible);
    final TextView tvAddNotServiceable = (TextView) findViewById(R.id.tv_addressNotEligible);
    final TextView tvNotEligibleInfo = (TextView) findViewById(R.id.tv_notEligibleInfo);
    tvNotEligibleInfo2 = (TextView) findViewById(R.id.tv_notEligibleInfo2);
    tvAddServiceable.setVisibility(View.GONE);
    tvAddNotServiceable.setVisibility(View.GONE);
    tvNotEligibleInfo.setVisibility(View.GONE);
    tvNotEligibleInfo2.setVisibility(View.GONE);
    // The FAQ link disables itself and sets isDialogOpen so repeated taps do not fetch twice. The
    // fetch error path and displayData turn it back on.
    tvNotEligibleInfo2.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!isDialogOpen) {

          fetchFaqs();
          isDialogOpen = true;
          tvNotEligibleInfo2.setEnabled(false);
        }
      }
    });
    tvChangeAddress.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);

    NetworkRequest<JSONObject> request = new NetworkRequest<JSONObject>(this, new NetworkRequest.ResponseListener<JSONObject>() {
      @Override public JSONObject parseData(String jsonString) throws JSONException {
        return new JSONObject(jsonString);
      }

      @Override public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        JSONObject jsonResponse = null;
        jsonResponse = JsonUtils.getJsonObject("response", response);
        // A missing "response" object or is_serviceable key counts as 0, meaning not serviceable.
        boolean isServiceable = JsonUtils.getInt("is_serviceable", jsonResponse, 0) == 1;
        if (isServiceable) {
          isNssCheckFailed = false;
          isNss = false;
          tvAddServiceable.setVisibility(View.VISIBLE);
          tvNotEligibleInfo.setVisibility(View.GONE);
          tvNotEligibleInfo2.setVisibility(View.GONE);
        } else {
          isNssCheckFailed = true;
          isNss = true;
          tvAddNotServiceable.setVisibility(View.VISIBLE);
          tvNotEligibleInfo.setVisibility(View.VISIBLE);
          tvNotEligibleInfo2.setVisibility(View.VISIBLE);
          fetchNearestHubAddress(pinCode);

        }
        tvChangeAddress.setVisibility(View.VISIBLE);
      }

      @Override public void onError(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        isNssCheckFailed = true;
        tvAddServiceable.setVisibility(View.VISIBLE);
        Logger.log(error);
        if (tvChangeAddress != null) {
          tvChangeAddress.setVisibility(View.VISIBLE);
        }
      }
    });
    request.setRequestMethod(Request.Method.GET);
    request.execute(Constants.ApiUrl.CHECK_RETURN_SERVICEABILITY + "&orderId=" + orderId + "&pinCode=" + pinCode + "&shipment_type=3");
  }

  /**
   * Builds the submit body or returns null when a check fails. The checks run in this order: COD
   * bank account, main reason, sub-reason, action, replacement variants and refund mode, and all
   * but the first show a toast. Bank fields are added only for COD orders refunded to the bank.
   * The returned item goes under "returns" keyed by its cartId, and that cartId is also the single
   * entry in "items".
   */
  private JSONObject createReturnObject(ReturnFormBean returnResponse, List<String> uploadedImages) {
    if (returnResponse.isCod && rbBank.isChecked() && bankAccountBean == null) {
      return null;
    }
    JSONObject jsonObject = new JSONObject();
    if (returnResponse.isCod && rbBank.isChecked()) {
      JsonUtils.putData("bank_name", bankAccountBean.userBankName, jsonObject);
      JsonUtils.putData("other_bank", "", jsonObject);
      JsonUtils.putData("bank_type", bankAccountBean.userBankAccType, jsonObject);
      JsonUtils.putData("account_no", bankAccountBean.userBankAccNo, jsonObject);
      JsonUtils.putData("ifsc_code", bankAccountBean.userBankIfsc, jsonObject);
      JsonUtils.putData("bank_branch", bankAccountBean.userBankBranch, jsonObject);
      JsonUtils.putData("user_neft_id", bankAccountBean.userNeftId, jsonObject);
    }
    JsonUtils.putData("company_id", returnResponse.orderDetailItem.companyId, jsonObject);
    JsonUtils.putData(ORDER_ID, orderId, jsonObject);
    JsonUtils.putData("user_id", returnResponse.userId, jsonObject);

    // Position 0 is the placeholder added in setReturnFromData, so it counts as no main reason.
    if (sprMainReasons.getSelectedItemPosition() == 0) {
      Toast.makeText(ReturnRequestActivity.this, "Please select reason", Toast.LENGTH_LONG).show();
      sprMainReasons.requestFocus();
      return null;
    }

    if (selectedReason != null) {
      JsonUtils.putData("apv_req", selectedReason.approvalRequired, jsonObject);
      JsonUtils.putData("mc_apv_req", selectedReason.merchantApprovalRequired, jsonObject);
      JsonUtils.putData("picture_req", selectedReason.pictureRequired, jsonObject);
      JsonUtils.putData("payment_id", returnResponse.orderDetailItem.paymentId, jsonObject);

    } else {
      Toast.makeText(ReturnRequestActivity.this, "Please select sub reason", Toast.LENGTH_LONG).show();
      return null;
    }

    if (selectedAction != null) {
      JsonUtils.putData("cust_msg", selectedAction.customerMessage, jsonObject);
      JsonUtils.putData("action", selectedAction.propertyId, jsonObject);
    } else {
      Toast.makeText(ReturnRequestActivity.this, "Please select a method", Toast.LENGTH_LONG).show();
      return null;
    }
    if (rgOptions != null && rgOptions.getCheckedRadioButtonId() == R.id.rb_replacement) {

      if (productInfoBean != null && productInfoBean.productOptions != null && productInfoBean.productOptions.size() > 0) {
        // When the product is not eligible, the variant walk is skipped, and variantsJson from any
        // earlier run chooses the message. Otherwise, a walk that stops on an empty option shows
        // "select other variant" when some options were already collected.
        if (!isEligibleForClone || !checkForNextVaraint(ReturnRequestActivity.this, productInfoBean.productOptions, new ImageView(this), false)) {
          if (variantsJson != null && variantsJson.length() > 0) {
            Toast.makeText(ReturnRequestActivity.this, "Please select other variant", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(ReturnRequestActivity.this, "Please select variant", Toast.LENGTH_SHORT).show();
          }

          return null;
        }
      }
    }
    // An empty comment is still sent, as "".
    if (!etComment.getText().toString().isEmpty()) {
      JsonUtils.putData("comment", etComment.getText().toString(), jsonObject);
    } else {
      JsonUtils.putData("comment", "", jsonObject);
    }

    JsonUtils.putData("meta_reason", mainReason, jsonObject);
    JsonUtils.putData("return_address_id", profileId, jsonObject);
    // nssCheckFail carries whether the serviceability check failed, separately from the isNss
    // shipping choice below.
    if (isNssCheckFailed) {
      JsonUtils.putData("nssCheckFail", "Y", jsonObject);
    } else {
      JsonUtils.putData("nssCheckFail", "N", jsonObject);
    }

    // On the isNss path the customer sends the product, so the hub id, hub pincode and hub object
    // are attached. Otherwise pickup from the shipping address is requested.
    if (isNss) {
      JSONObject jsonObjectExtra = new JSONObject();
      JsonUtils.putData("nss_pincode", nss_pincode, jsonObjectExtra);
      JsonUtils.putData("nearest_hub_address", hubDetails, jsonObjectExtra);
      JsonUtils.putData("shipping_mode", "cust_will_send_product", jsonObject);
      JsonUtils.putData("hub_id", hubId, jsonObject);
      JsonUtils.putData("extra", jsonObjectExtra, jsonObject);
    } else {
      JsonUtils.putData("shipping_mode", "pick_up_frm_my_shipping_add", jsonObject);
    }

    if (refundMode != null && !"".equalsIgnoreCase(refundMode)) {
      JsonUtils.putData("refund_mode", refundMode, jsonObject);
    } else {
      Toast.makeText(ReturnRequestActivity.this, "Please select the refund mode", Toast.LENGTH_LONG).show();
      return null;
    }
    JSONArray uploadedImagesArray = new JSONArray();
    for (int i = 0; i < uploadedImages.size(); i++) {
      uploadedImagesArray.put(uploadedImages.get(i));
    }
    JsonUtils.putData("upload_rma_pic", uploadedImagesArray, jsonObject);
    JSONObject returnsObject = new JSONObject();
    JSONObject productJson = new JSONObject();
    JsonUtils.putData("product_id", productId, productJson);
    JsonUtils.putData("chosen", "Y", productJson);
    // "amount" carries the quantity text from the field, and "available_amount" carries the item's
    // price.
    JsonUtils.putData("amount", etQuantity.getText().toString(), productJson);
    if (selectedReason != null) {
      JsonUtils.putData("reason", selectedReason.propertyId, productJson);
    }
    JsonUtils.putData("available_amount", returnResponse.orderDetailItem.productItems.get(selectedIndex).price, productJson);
    // The product object is keyed by the item's cartId, so the server can match it with the same
    // cartId in "items".
    JsonUtils.putData(returnResponse.orderDetailItem.productItems.get(selectedIndex).cartId, productJson, returnsObject);
    JsonUtils.putData("returns", returnsObject, jsonObject);
    JSONArray itemsArray = new JSONArray();
    try {
      itemsArray.put(0, returnResponse.orderDetailItem.productItems.get(selectedIndex).cartId);
    } catch (JSONException e) {
      Logger.log(e);
    }
    JsonUtils.putData("items", itemsArray, jsonObject);
    JsonUtils.putData("key", "YOUR_API_KEY", jsonObject);
    return jsonObject;
  }
  /**
   * Checks the three bank fields in order and stops at the first failure, showing its error and
   * focusing its field. The name must be non-blank, and the account number 8 to 28 characters
   * after trimming. The IFSC code must be four letters or '*', then '0', then six letters, digits
   * or '*'.
   */
  private boolean isFormValidated() {
    if (etUserName.getText().toString().trim().isEmpty()) {
      tilUserName.setError(getResources().getString(R.string.invalid_banking_username));
      requestFocus(etUserName);
      return false;
    } else {
      tilUserName.setError(null);
    }

    if (etAccNumber.getText().toString().trim().isEmpty()
        || etAccNumber.getText().toString().trim().length() < 8
        || etAccNumber.getText().toString().trim().length() > 28) {
      tilAccNumber.setError(getResources().getString(R.string.invalid_banking_bankaccnumber));
      requestFocus(etAccNumber);
      return false;
    } else {
      tilAccNumber.setError(null);
    }

    if (etIfscCode.getText().toString().trim().isEmpty()
        || !etIfscCode.getText().toString().trim().matches("[A-Za-z*]{4}[0][0-9A-Za-z*]{6}")) {
      tilIfscCode.setError(getResources().getString(R.string.invalid_banking_bankifsccode));
      requestFocus(etIfscCode);
      return false;
    } else {
      tilAccNumber.setError(null);
    }
    return true;
  }

  /**
   * The keyboard is forced visible only when the field actually takes focus.
   */
  private void requestFocus(View view) {
    if (view.requestFocus()) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  /**
   * Without required images the body is built with an empty image list. With images already
   * uploaded, their paths are used. With only picked images, the bitmap is uploaded first, with
   * the dialog shown and submit disabled, and uploadBitmap continues the submission. With no
   * images at all, a toast is shown.
   */
  private void sendReturnRequest(final ReturnFormBean returnResponse) {

    if (isImagesRequired == false) {
      JSONObject jsonObject = createReturnObject(returnResponse, new ArrayList<String>());
      if (jsonObject != null) {
        submitReturnRequest(jsonObject);
      }
    } else {
      if (!uploadingHelper.getUploadedImagesPath().isEmpty()) {
        JSONObject jsonObject = createReturnObject(returnResponse, uploadingHelper.getUploadedImagesPath());
        if (jsonObject != null) {
          submitReturnRequest(jsonObject);
        }
      } else if (!uploadingHelper.getImages().isEmpty()) {

        dialog.show();
        setSubmitButtonEnable(false);
        uploadBitmap(bitmap, returnResponse);
      } else {
        Toast.makeText(ReturnRequestActivity.this, "Please add some images", Toast.LENGTH_SHORT).show();
        return;
      }
    }
  }

  /**
   * Fades the user details and the not-eligible text to 30% opacity when the watched button is
   * checked and back to full when unchecked, over 300 ms.
   */
  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    if (checked) {
      userDetail_ll.animate().alpha(0.3f).setDuration(300);
      findViewById(R.id.tv_addressNotEligible).animate().alpha(0.3f).setDuration(300);
    } else {
      userDetail_ll.animate().alpha(1f).setDuration(300);
      findViewById(R.id.tv_addressNotEligible).animate().alpha(1f).setDuration(300);
    }
  }

  /**
   * Clears the error of the TextInputLayout it was created with once its text becomes non-empty;
   * the view passed in must be a TextInputLayout or the cast throws.
   */
  private class MyTextWatcher implements TextWatcher {

    private View view;

    private MyTextWatcher(View view) {
      this.view = view;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
      if (editable.length() > 0) {
        ((TextInputLayout) view).setError(null);
      }
    }
  }

  /**
   * The disabled state also changes the label to a progress message, so the user sees that a
   * submission is running.
   */
  private void setSubmitButtonEnable(final boolean isEnable) {
    btnSubmit.setEnabled(isEnable);
    if (!isEnable) {
      btnSubmit.setText("Submitting your request...");
    } else {
      btnSubmit.setText(getString(R.string.confirm_return));
    }
  }

  /**
   * Disables submit and shows a progress dialog before posting, so repeated taps do not start a
   * second submission while this one is running. The body is the JSON text, sent as a secure POST
   * with retry turned off.
   */
  public void submitReturnRequest(JSONObject jsonObject) {
    setSubmitButtonEnable(false);
    GoogleTracker.trackEvents("ReturnForm", "Click", "Submit Form", ReturnRequestActivity.this);
    progressDialog = CustomProgressDialog.show(this, "", "");
    NetworkRequest<String> request = new NetworkRequest<String>(this, String.class, new MyNetworkResponseForReturn());
    request.setRequestMethod(Request.Method.POST);
    request.setBody(jsonObject.toString());
    request.setBodyContentType(false);
    request.setSecureRequest(true);
    request.setSecureBody(true);
    request.setRetry(false);
    request.execute(Constants.submit_api);
  }

  /**
   * Handles the submit reply. The dialog is dismissed, the button is re-enabled and "return_filed"
   * is fired for every reply, whatever its status. A status of "success" with an inner response
   * opens the confirmation screen with return_id and the nss flag, then finishes. Other statuses
   * show the server message or a generic error.
   */
  class MyNetworkResponseForReturn implements NetworkRequest.ResponseListener<String> {
    @Override public void onResponse(String response) {
      CustomProgressDialog.dismiss(progressDialog);
      setSubmitButtonEnable(true);
      EventManager.getInstance().fireEvent("return_filed", "");
      if (response != null) {
        try {
          // Expects status at response.status and the message and return_id one level deeper, at
          // response.response.
          JSONObject jObject = JsonUtils.getJsonObject("response", new JSONObject(response));
          String status = JsonUtils.getString("status", jObject);
          if (status != null) {
            JSONObject jObj = JsonUtils.getJsonObject("response", jObject);
            String message = JsonUtils.getString("message", jObj);
            if (status.equalsIgnoreCase("success")) {
              if (jObj != null) {
                Intent i = new Intent(ReturnRequestActivity.this, SubmitNotificationActivity.class);
                i.putExtra("return_id", JsonUtils.getString("return_id", jObj));
                i.putExtra("nss", isNss);
                startActivity(i);
                finish();
              }
            } else if (Utils.objectValidator(message)) {
              Toast.makeText(ReturnRequestActivity.this, message, Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(ReturnRequestActivity.this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
            }
          } else {
            Toast.makeText(ReturnRequestActivity.this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
          }
        } catch (Exception e) {
          Logger.log(e);
          Toast.makeText(ReturnRequestActivity.this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
        }

      } else {
        Toast.makeText(ReturnRequestActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
      }
    }

    @Override public void onError(VolleyError error) {
      CustomProgressDialog.dismiss(progressDialog);
      setSubmitButtonEnable(true);
      // Picks the message by connectivity: a generic server error when online, a no-internet
      // message when offline.
      if (Utils.checkInternetConnection(ReturnRequestActivity.this)) {
        Toast.makeText(ReturnRequestActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(ReturnRequestActivity.this, getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
      }
    }

    @Override public String parseData(String response) {
      return response;
    }
  }

  /**
   * Fetches an FAQ block to explain why the address is not eligible. parseData pulls block_text
   * from the first page_content entry under the configured key, so a different shape throws during
   * parsing. On error the guard and link are reset so the user can try again.
   */
  private void fetchFaqs() {
    if (dialog != null && !dialog.isShowing()) {
      dialog.show();
    }
    new NetworkRequest<>(this, new NetworkRequest.ResponseListener<String>() {
      @Override public String parseData(String jsonString) throws JSONException {
        JSONObject res = new JSONObject(jsonString);
        return res.getJSONObject(Constants.all[9][0]).getJSONArray("page_content").getJSONObject(0).getString("block_text");
      }

      @Override public void onResponse(String response) {
        CustomProgressDialog.dismiss(dialog);
        displayData(response);
      }

      @Override public void onError(VolleyError error) {
        Logger.log(error);
        CustomProgressDialog.dismiss(dialog);
        isDialogOpen = false;
        tvNotEligibleInfo2.setEnabled(true);
      }
    }).execute(Constants.all[9][1]);
  }

  /**
   * Shows the HTML in a WebView inside an alert with JavaScript on, after clearing history, form
   * data and cache. Cancel and back both reset isDialogOpen so the link can open it again.
   */
  private void displayData(final String data) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    final View popUpLayout = getLayoutInflater().inflate(R.layout.web, null, false);
    final WebView webView = (WebView) popUpLayout.findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.clearHistory();
    tvNotEligibleInfo2.setEnabled(true);
    webView.clearFormData();
    webView.clearCache(true);
    // The empty base URL is passed for relative links in the HTML, which is written as UTF-8
    // text/html.
    webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", null);
    webView.setWebChromeClient(new WebChromeClient() {
      // Shows the popup's progress bar while loading and hides it at 100; nothing happens if the
      // layout has no progress bar.
      @Override public void onProgressChanged(WebView view, int progress) {
        if (popUpLayout != null) {
          ProgressBar progressBar = (ProgressBar) popUpLayout.findViewById(R.id.progressBar);
          if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
              progressBar.setVisibility(ProgressBar.VISIBLE);
            }
          } else {
            return;
          }
          progressBar.setProgress(progress);
          if (progress == 100) {
            progressBar.setVisibility(ProgressBar.GONE);
          }
        }
      }
    });

    builder.setView(popUpLayout);
    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        isDialogOpen = false;
      }
    });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        isDialogOpen = false;
      }
    });

    AlertDialog alert = builder.create();
    alert.show();
  }

  private void showbankForm(ReturnFormBean response) {
    setUpBankFrom(response);
    boolean isCod = response.isCod;
  }

  private void setUpBankFrom(final ReturnFormBean response) {

  }

  /**
   * Prepaid orders show only the prepaid info text. COD orders show an add/change account button
   * that opens the bank screen. With a saved account the text becomes the prepaid info, a blank
   * line and an HTML block with bank name, holder, account number, IFSC and branch; without one it
   * is cleared.
   */
  public void showBankDetails() {

    final TextView tvBankDetail = (TextView) findViewById(R.id.tv_bank_detail);

    if (returnFormBean != null && returnFormBean.isCod) {
      final TextView tvAddBank = (TextView) findViewById(R.id.tv_add_new_bank);
      tvAddBank.setVisibility(View.VISIBLE);
      tvAddBank.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          openAddNew();
        }
      });
      if (returnFormBean.isCod && bankAccountBean != null) {
        tvBankDetail.setText(getString(R.string.prepaid_info) + "\n\n");
        String bankDetails = "<b>" + bankAccountBean.userBankName + "</b>" +
            "<br>";
        bankDetails = bankDetails + "Name - " + bankAccountBean.userName + "<br>";
        bankDetails = bankDetails + "A/c no. - " + bankAccountBean.userBankAccNo + "<br>";
        bankDetails = bankDetails + "IFSC - " + bankAccountBean.userBankIfsc + "<br>";
        bankDetails = bankDetails + "Branch - " + bankAccountBean.userBankBranch;
        // append keeps the prepaid info line set just above and adds the styled bank block after
        // it.
        tvBankDetail.append(Html.fromHtml(bankDetails));
        tvAddBank.setText("CHANGE ACCOUNT");
      } else {
        tvBankDetail.setText("");
        tvAddBank.setText("ADD ACCOUNT");
      }
    } else {
      tvBankDetail.setText(getString(R.string.prepaid_info));
    }
  }

  /**
   * Opens the bank screen for a return refund, passing the current account number or "" when none
   * is saved; the result comes back under REQUEST_CODE_CHANGE_BANK.
   */
  private void openAddNew() {
    Intent intent = new Intent(this, BankingDetailsActivity.class);
    intent.putExtra("IS_FOR_RETURN", true);
    intent.putExtra("IS_FOR_REFUND", true);
    if (bankAccountBean != null) {
      intent.putExtra("bank_account_number", bankAccountBean.userBankAccNo);
    } else {
      intent.putExtra("bank_account_number", "");
    }
    startActivityForResult(intent, REQUEST_CODE_CHANGE_BANK);
  }

  /**
   * Looks up the nearest hub for the pincode, asking for one result. parseData reads the first
   * array entry and sets hubDetails, hubId, nss_pincode and nss_hub_address as it goes, which
   * createReturnObject sends on the isNss path. It returns "address1, city, state pin", or null
   * when the array is empty.
   */
  private void fetchNearestHubAddress(String pinCodeIs) {
    NetworkRequest<String> request = new NetworkRequest<String>(this, new NetworkRequest.ResponseListener<String>() {
      @Override public String parseData(String jsonString) throws JSONException {
        JSONArray responseJsonArray = JsonUtils.getJsonArray("response", new JSONObject(jsonString));
        if (responseJsonArray.length() > 0) {
          if (responseJsonArray.length() > 0) {
            hubDetails = responseJsonArray.getJSONObject(0);
            String hubAdd1 = JsonUtils.getString("warehouse_address1", hubDetails);
            String hubAddCity = JsonUtils.getString("warehouse_city", hubDetails);
            String hubAddPin = JsonUtils.getString("warehouse_pin", hubDetails);
            nss_pincode = hubAddPin;
            String hubAddState = JsonUtils.getString("warehouse_state_name", hubDetails);
            hubId = JsonUtils.getString("hub_id", hubDetails);
            String hubAddress = hubAdd1 + ", " + hubAddCity + ", " + hubAddState + " " + hubAddPin;
            nss_hub_address = hubAddress;
            return hubAddress;
          }
        }
        return null;
      }

      @Override public void onResponse(String response) {
        // A null or empty address hides the return block and shows the store-visit prompt instead;
        // errors are only logged.
        if (response != null && response.length() != 0) {
          hub_address_txt.setVisibility(View.VISIBLE);
          linearLayout.setVisibility(View.VISIBLE);
          invalid_pincode_link_txt.setVisibility(View.GONE);
          hub_address_txt.setText(response);
        } else {
          linearLayout.setVisibility(View.GONE);
          invalid_pincode_link_txt.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onError(VolleyError error) {
        Logger.log(error);
      }
    });

    request.setRequestMethod(Request.Method.GET);
    request.setSecureRequest(true);
    request.execute(Constants.storelocator_api + "&pincode=" + pinCodeIs + "&retry_store_for_km=1&limit=" + 1);
  }


  /**
   * Uploads the single bitmap as a multipart part named "product_image", using the current time in
   * milliseconds as the file name. The server's data.message is treated as the uploaded image path
   * and passed to createReturnObject. A null body there (a failed check) closes the dialog and
   * re-enables submit without posting.
   */
  public void uploadBitmap(final Bitmap bitmap, final ReturnFormBean response) {
    Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
    long imagename = System.currentTimeMillis();
    params.put("product_image", new VolleyMultipartRequest.DataPart(imagename + ".png", getFileDataFromDrawable(bitmap)));
    NetworkRequest<String> request = new NetworkRequest<String>(this, new NetworkRequest.ResponseListener<String>() {
      @Override public String parseData(String jsonString) throws JSONException {
        // A missing data object or message leaves msg null, which onResponse treats as a failed
        // upload.
        String msg = null;
        try {
          JSONObject jObj = JsonUtils.getJsonObject("data", new JSONObject(jsonString));
          msg = jObj.getString("message");
        } catch (Exception e) {
          e.printStackTrace();
        }
        return msg;
      }

      @Override public void onResponse(String message) {
        if (message != null) {
          List<String> strings = new ArrayList<String>();
          strings.add(message);
          JSONObject jsonObject = createReturnObject(response, strings);
          if (jsonObject != null) {
            CustomProgressDialog.dismiss(dialog);
            Toast.makeText(ReturnRequestActivity.this, "Images Uploaded", Toast.LENGTH_SHORT).show();
            submitReturnRequest(jsonObject);
          } else {
            dialog.dismiss();
            setSubmitButtonEnable(true);

          }
        } else {
          CustomProgressDialog.dismiss(dialog);
          setSubmitButtonEnable(true);
          Toast.makeText(ReturnRequestActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
        }
      }

      @Override public void onError(VolleyError error) {
        Logger.log(error);
        CustomProgressDialog.dismiss(dialog);
        setSubmitButtonEnable(true);
        Toast.makeText(ReturnRequestActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
      }
    });
    request.setSoaRequest(true);
    request.setMultiPartRequest(true, params);
    request.execute(Constants.imageUploadUrl);
  }

  /**
   * Encodes the bitmap as PNG into memory for the multipart part; PNG is lossless, so Android
   * ignores the quality value of 80.
   */
  public byte[] getFileDataFromDrawable(Bitmap bitmap) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
    return byteArrayOutputStream.toByteArray();
  }
}
