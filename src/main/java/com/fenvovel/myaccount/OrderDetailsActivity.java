/*
 * Shows one order's details. The order comes from the launching intent, either as a full order
 * item or as a bare id, and its details are requested from the server. The parsed bean then fills
 * a product adapter and cards for the price breakup, shipment, return and refunds. The product
 * adapter reports user choices as integer option codes, which map to tracking, cancel, return,
 * rate, edit and payment-retry flows, most handed to OrderActions. Returns may pass through a QR
 * help screen or scanner, whose results come back under request code 9002, or through a
 * delivery-confirmation dialog and a product picker. Two event-bus events let other screens close
 * this page.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.PersonalizeProductAdapter;
import com.fenvovel.adapter.myaccount.OrderItemsAdapter;
import com.fenvovel.barcodereader.QRCodeHelperActivity;
import com.fenvovel.barcodereader.QRCodeScanActivity;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.myaccount.OrderDetailBean;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.bean.myaccount.ReasonItem;
import com.fenvovel.bean.myaccount.ReturnDetailBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.fragments.TrackOrderFragment;
import com.fenvovel.helpers.CancelTask;
import com.fenvovel.listener.PermissionCheckListener;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.listener.TrackBazooka;
import com.fenvovel.myaccount.fragments.MyOrdersFragment;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.ImageGetter;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is both the listener for its own order-detail request and the TrackBazooka handed
 * to the product adapter. parseData turns the raw response into an OrderDetailBean, and onResponse
 * or onError receives the outcome.
 */
public class OrderDetailsActivity extends ShopcluesBaseActivity
        implements NetworkRequest.ResponseListener<OrderDetailBean>, TrackBazooka {
    /**
     * Event name; its observer finishes this activity as soon as the event fires.
     */
    public static final String REFRESH_THIS_PAGE = "refresh_this_page";
    /**
     * Event name; its observer only sets toClose, and the activity finishes at its next onResume.
     */
    public static final String EVENT_CLOSE_PAGE = "close_this_page";
    /**
     * Holds this activity so OrderItemsAdapter can call showBazooka on it.
     */
    TrackBazooka bazooka;
    TextView order_id_txt;
    TextView placed_date_txt;
    private RecyclerView rvMoreProductList;
    private View viewPersonalizeBlock;
    private TextView tvPersonalizeTitle;
    /**
     * Created in onCreate; opens the support, track, edit, rate, payment-retry and return-request
     * screens for orderItemBean.
     */
    private OrderActions orderActions;
    /**
     * Latest parsed detail, written by parseData and again near the end of onResponse. Click
     * handlers such as options 3 and 9, openPaymentUrl and the dialogs read it, so they rely on a
     * response having been parsed.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Comes from the "orderData" extra; when that is absent, onResponse builds it from the detail
     * bean. Most OrderActions calls receive this object rather than the detail bean.
     */
    private OrderItemBean orderItemBean;
    private OrderItemsAdapter orderItemsAdapter;
    private ProgressBar progressBar;
    /**
     * Cancellation reasons from the intent, never null after onCreate; if still empty when a
     * response arrives, the server's list replaces it.
     */
    private ArrayList<ReasonItem> reasonList;
    /**
     * Taken from the order item or, failing that, the "orderId" extra; a null or blank value stops
     * the request from being sent.
     */
    private String orderId = "";
    /**
     * Placed date shown in the delivery-confirmation dialog; seeded from the intent item and
     * overwritten by every response.
     */
    private String date = "";
    /**
     * Set by the close event and checked in onResume.
     */
    private boolean toClose = false;
    private Map<String, String> refundStatusDescs = new HashMap<>();
    /**
     * From the "order_qr_flag" extra; one of the conditions for the QR return flow. Cleared after
     * a scan result returns, so later returns in this instance skip scanning.
     */
    private boolean isQRScanEnable = false;

    /**
     * Reads the extras, registers the two event observers and starts the detail request when the
     * id is valid. It then binds views, sets up the empty product adapter and its option handler,
     * styles the eCOD info texts and, if possible, loads related products.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        if (getIntent() != null) {
            orderItemBean = getIntent().getParcelableExtra("orderData");
            reasonList = getIntent().getParcelableArrayListExtra("reasonList");
            isQRScanEnable = getIntent().getBooleanExtra("order_qr_flag", false);
            // With only an id, date stays empty until a response supplies it.
            if (orderItemBean == null) {
                orderId = getIntent().getStringExtra("orderId");
            } else {
                orderId = orderItemBean.orderId;
                date = orderItemBean.placedDate;
            }
            // Guarantees a non-null list for openCancelDialog even when the intent carried no
            // reasons.
            if (reasonList == null) {
                reasonList = new ArrayList<>();
            }
        }

        orderActions = new OrderActions(this);

        EventManager.getInstance().createEvent(EVENT_CLOSE_PAGE);
        EventManager.getInstance().createEvent(REFRESH_THIS_PAGE);

        // Close is deferred: the flag is set here, and onResume performs the finish.
        EventManager.getInstance().addObserver(EVENT_CLOSE_PAGE, new Observer() {
            @Override
            protected void update(Object object) {
                toClose = true;
            }
        });

        // This event finishes the page outright rather than re-fetching the details.
        EventManager.getInstance().addObserver(REFRESH_THIS_PAGE, new Observer() {
            @Override
            protected void update(Object object) {
                finish();
            }
        });

        // Trimming catches whitespace-only ids. For example, "  " becomes "", so the message is
        // shown, the spinner is hidden and no request is made.
        if (orderId == null || orderId.trim().equalsIgnoreCase("")) {
            TextView tvMsg = findViewById(R.id.tv_msg);
            tvMsg.setVisibility(View.VISIBLE);

            tvMsg.setText("Invalid Order Id");
            findViewById(R.id.pb_loading).setVisibility(View.GONE);
        } else {
            fetchOrderDetails();
        }

        setToolBar("Order Details");

        placed_date_txt = (TextView) findViewById(R.id.placed_date);
        order_id_txt = (TextView) findViewById(R.id.order_id);
        RecyclerView rvProductList = (RecyclerView) findViewById(R.id.rv_product_list);
        // Assigned before the adapter is built below, so the adapter receives this activity rather
        // than null.
        bazooka = this;
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);

        rvProductList.setLayoutManager(new LinearLayoutManager(this));

        viewPersonalizeBlock = findViewById(R.id.rl_personalize_block);
        tvPersonalizeTitle = findViewById(R.id.tv_personalize_title);
        rvMoreProductList = findViewById(R.id.rv_more_product_list);

        // The adapter starts with no products and an empty status; onResponse fills the list and
        // all of its visibility flags.
        orderItemsAdapter = new OrderItemsAdapter(new ArrayList<OrderProductBean>(), bazooka);
        orderItemsAdapter.setStatusName("");
        rvProductList.setAdapter(orderItemsAdapter);

        findViewById(R.id.tv_customer_support).setOnClickListener(view -> orderActions.openSupport(orderItemBean, false));

        // Option codes: 1 track, 2 cancel, 3 return, 5 rate, 9 explain why cancel is disabled, 10
        // edit, 13 retry payment. Any other code is ignored.
        orderItemsAdapter.setOnOptionClick(new OnOptionClick() {
            @Override
            public void onOptionClicked(int option) {
                switch (option) {
                    case 1:
                        orderActions.openTrackActivity(orderItemBean);
                        break;
                    case 3:
                        openReturnActivity(orderDetailBean.productItems);
                        break;
                    case 2:
                        openCancelDialog();
                        break;
                    case 9:
                        disabledCancel(orderDetailBean.cancellationText);
                        break;
                    case 10:
                        orderActions.openEditOrder(orderItemBean, false);
                        break;
                    case 5:
                        orderActions.openRate(orderItemBean);
                        break;
                    case 13:
                        orderActions.retryPayment(orderItemBean);
                }

            }
        });


        // A medium font is applied to characters 12 (inclusive) through 36 (exclusive) of the
        // ecod_info string. setSpan throws if the string is shorter than that range, so the error
        // is logged and the text stays plain.
        String eCodText = getString(R.string.ecod_info);
        Spannable spannable = new SpannableString(eCodText);
        try {
            spannable.setSpan(new TypefaceSpan("sans-serif-medium"), 12, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logger.log(e);
        }

        ((TextView) (findViewById(R.id.tv_info))).setText(spannable);

        // Html.fromHtml decodes &amp; and applies the font tags.
        String infoText2 = "For hassle free cashless Delivery &amp; save COD fee," +
                " pay using <font color='#353535'><b>Credit Card, Debit Card</b></font> or <font color='#353535'><b>Net Banking</b></font>";

        ((TextView)findViewById(R.id.tv_info2)).setText(Html.fromHtml(infoText2));

        // Opens the eCOD payment URL; the card holding this button is made visible only by
        // setData.
        findViewById(R.id.tv_payECod).setOnClickListener(view -> openPaymentUrl());

        // The related-products block needs an order item from the intent whose first product has
        // an id. A launch with only an orderId never shows it.
        if( Utils.objectValidator(orderItemBean) && !orderItemBean.productItems.isEmpty() &&
                Utils.objectValidator(orderItemBean.productItems.get(0).productId)){

            try {
                String productId = orderItemBean.productItems.get(0).productId;
                // Block name recorded in the tracker bean for clicks in the strip.
                String blockName = "ALSO_BOUGHT";

                if (Utils.objectValidator(productId)) {
                    PersonalizeProductsUtils.getInstance().personalizeNetworkRequest(this, productId,
                            "PDP", new PersonalizeListener<PersonalizeParentBean>() {
                                @Override
                                public void loadPersonalizeBlock(PersonalizeParentBean personalizeParentBean) {
                                    // The strip is shown only when the response bean and its
                                    // product list both pass Utils.objectValidator.
                                    if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList()))
                                        displayPersonalizeBlock(personalizeParentBean, productId, blockName);
                                }
                            });
                }
            }catch (Exception e){
                // Any failure while requesting related products is only logged; the rest of the
                // page is unaffected.
                Logger.log(e);
            }

        }
    }

    /**
     * Dialog leading to the bank-details screen for one refund. The flag chooses the heading:
     * false gives "Add Bank Account", true gives "Refund to Bank". The only caller in this file
     * passes true.
     */
    private void showRefundInfo(boolean shouldBankBeDetailAdded,
                                final ReturnDetailBean.RefundInfo refundInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View inflatedView = LayoutInflater.from(this).inflate(R.layout.dialog_refund_cb_neft, null, false);

        builder.setView(inflatedView);

        final AlertDialog dialog = builder.show();

        TextView tvHeading = inflatedView.findViewById(R.id.tv_heading);

        if (!shouldBankBeDetailAdded) {
            tvHeading.setText("Add Bank Account");
        } else {
            tvHeading.setText("Refund to Bank");
        }

        TextView tvInfo = inflatedView.findViewById(R.id.tv_info);

        if (!shouldBankBeDetailAdded) {
            tvInfo.setText("Please provide the bank details. We will transfer Acme Credits in your bank account.");
        } else {
            tvInfo.setText("Please provide the bank details. We will transfer Acme Credits in your bank account.");
        }

        // OK opens the bank-details screen for this refund, then closes the dialog.
        inflatedView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            openAddBankAccount(refundInfo);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Starts the bank-details screen with refund flags, this refund's id and its CB-to-NEFT
     * eligible amount, using a fade transition.
     */
    private void openAddBankAccount(ReturnDetailBean.RefundInfo refundInfo) {
        Intent intent = new Intent(this, BankingDetailsActivity.class);
        intent.putExtra("IS_FOR_REFUND", true);
        intent.putExtra("REFUND_ID", refundInfo.refundId);
        intent.putExtra("IS_FROM_ORDER_DETAIL", true);
        intent.putExtra("CB_TO_NEFT_AMOUNT", refundInfo.cbtoNeftEligibileAmount);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Reachable only from the eCOD card, which setData shows only when eCodPaymentUrl is
     * non-blank.
     */
    private void openPaymentUrl() {

        Utils.openUrlInExternalWeb(orderDetailBean.eCodPaymentUrl, this);
    }

    /**
     * Handles request code 9002, which both the QR help screen and the scanner use. Only
     * RESULT_CANCELED with non-null data goes on: it fires return_filed if registered and turns
     * off QR for this instance. It then opens the return request (fewer than two products) or the
     * product picker, and re-fetches the details. Every other outcome is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9002) {
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    if (EventManager.getInstance().hasEvent("return_filed")) {
                        EventManager.getInstance().fireEvent("return_filed", "");
                    }
                    isQRScanEnable = false;
                    if (Utils.objectValidator(orderItemBean) && orderItemBean.productItems != null) {
                        // With a single product the picker is skipped and its return request opens
                        // directly.
                        if (orderItemBean.productItems.size() < 2) {
                            orderActions.openReturnRequest(orderItemBean, orderItemBean.productItems.get(0));
                        } else {
                            showReturnDialog(orderItemBean.productItems);
                        }
                    }
                    // Re-fetching refreshes the adapter flags and cards after the return flow
                    // starts.
                    try {
                        fetchOrderDetails();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.d("Test1234567", "Barcode data null ");
                }

            } else {
                Logger.d("Test1234567", "Barcode NOT SUCCESS ");
            }
        }
    }

    /**
     * Checks run in this order. First the QR flow, which needs the "qr_code_enabled" pref, an
     * order item, the intent flag and a back camera. Next, a shipped order asks for delivery
     * confirmation. Then a single-product order goes straight to its return request. Anything else
     * opens the product picker.
     */
    private void openReturnActivity(List<OrderProductBean> beanList) {
        if (SharedPrefUtils.getBoolean(this, "qr_code_enabled", false) && Utils.objectValidator(orderItemBean) && isQRScanEnable && getIdForRequestedCamera() != -1) {
            int qrCount = SharedPrefUtils.getInt(this, "qr_help_screen", 0);
            // The help screen is shown on the first two QR returns, counted in preferences across
            // orders. Count 0 shows help and saves 1; count 1 shows help and saves 2; count 2
            // checks permission and opens the scanner.
            if (qrCount < 2) {
                qrCount++;
                SharedPrefUtils.setInt(this, "qr_help_screen", qrCount);
                Intent intent1 = new Intent(OrderDetailsActivity.this, QRCodeHelperActivity.class);
                intent1.putExtra("ORDER_ITEM", orderItemBean);
                startActivityForResult(intent1, 9002);
            } else {
                // The scanner opens only when permission is granted; 107 is the code passed to
                // checkPermissions, and a denial does nothing here.
                checkPermissions(new PermissionCheckListener() {
                    @Override
                    public void onPermissionGranted(boolean isGranted) {
                        if (isGranted) {
                            // REORDER_TO_FRONT brings an existing scanner activity forward instead
                            // of stacking a new one.
                            Intent intent = new Intent(OrderDetailsActivity.this, QRCodeScanActivity.class).putExtra("AutoFocus", true)
                                    .putExtra("UseFlash", false).putExtra("ORDER_ITEM", orderItemBean).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivityForResult(intent, 9002);
                        }
                    }
                }, false, 107);
            }
        } else if ("shipped".equalsIgnoreCase(orderDetailBean.orderStatusName.trim())) {
            orderConfirmDialog();
        } else if (Utils.objectValidator(orderDetailBean) && orderDetailBean.productItems.size() < 2) {
            try {
                orderActions.openReturnRequest(orderItemBean, orderItemBean.productItems.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showReturnDialog(beanList);
        }
    }

    /**
     * Shows the shared cancel-reason flow with reasonList. On success the page is updated locally:
     * edit and cancel are hidden, the status label is replaced and the eCOD card is hidden,
     * without a new request.
     */
    private void openCancelDialog() {
        MyOrdersFragment.cancelReason(orderItemBean, this, reasonList, new CancelTask.OnCancelTaskListener() {
            @Override
            public void onCancelListener(boolean isError, boolean isCOD) {
                // On error the page is left unchanged.
                if (isError)
                    return;

                showAfterCancelDialog(isCOD);

                // Notifies observers of return_filed, but only when that event has been created.
                if (EventManager.getInstance().hasEvent("return_filed")) {
                    EventManager.getInstance().fireEvent("return_filed", "");
                }

                orderItemsAdapter.setShowEditOrder(false);
                orderItemsAdapter.setShowCancel(false);
                orderItemsAdapter.setStatusDesc("");
                orderItemsAdapter.setToShowDesc(false);

                // A COD cancellation puts the order on hold; a prepaid one shows "Refund
                // Requested".
                if (isCOD) {
                    orderItemsAdapter.setStatusName("Order on Hold - Cancellation Requested by Customer");
                } else {
                    orderItemsAdapter.setStatusName("Refund Requested");
                }

                orderItemsAdapter.notifyDataSetChanged();
                findViewById(R.id.cv_eCod).setVisibility(View.GONE);
            }
        });

    }

    /**
     * Post-cancel message: a prepaid order also mentions the refund, while a COD order just
     * confirms the cancellation.
     */
    private void showAfterCancelDialog(boolean isCOD) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View inflatedView = LayoutInflater.from(this).inflate(R.layout.dialog_after_cancel, null, false);

        builder.setView(inflatedView);

        final AlertDialog dialog = builder.show();

        TextView tvInfo = (TextView) inflatedView.findViewById(R.id.tv_info);

        if (!isCOD) {
            tvInfo.setText("Your order has been cancelled and refund has been initiated. It will reflect in your account soon.");
        } else {
            tvInfo.setText("Your order has been cancelled.");
        }

        // OK only dismisses; the page was already updated by the caller.
        inflatedView.findViewById(R.id.tv_ok).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Asks the user to confirm delivery of a shipped order before filing a return. It shows the
     * first product's name, the order id and the stored placed date. Continue proceeds only when
     * the checkbox is ticked; otherwise a toast appears and the dialog stays open.
     */
    public void orderConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // cl_main is passed only for layout parameters; attachToRoot is false, so the dialog owns
        // the view.
        View inflatedView = LayoutInflater.from(this).inflate(R.layout.dialog_order_confirm, (ViewGroup) findViewById(R.id.cl_main), false);

        TextView tvOrderId = inflatedView.findViewById(R.id.tv_orderId);
        TextView tvOrderDate = inflatedView.findViewById(R.id.tv_orderDate);
        TextView tvProductName = inflatedView.findViewById(R.id.tv_productName);
        TextView tvCancel = inflatedView.findViewById(R.id.tv_cancel);
        TextView tvContinue = inflatedView.findViewById(R.id.tv_continue);
        final CheckBox confirmDelivery = inflatedView.findViewById(R.id.cb_confirmDelivery);
        tvProductName.setText(orderDetailBean.productItems.get(0).productName);
        tvOrderId.setText("Order Id: " + orderDetailBean.orderId);
        tvOrderDate.setText("Order Placed on " + date);

        builder.setView(inflatedView);

        final AlertDialog dialog = builder.show();

        // Cancel closes the dialog without starting any return flow.
        tvCancel.setOnClickListener(view -> dialog.dismiss());

        tvContinue.setOnClickListener(view -> {
            if (confirmDelivery.isChecked()) {
                // After confirmation, a single-product order opens its return request directly and
                // larger orders get the picker.
                if (orderDetailBean.productItems.size() < 2) {
                    orderActions.openReturnRequest(orderItemBean, orderItemBean.productItems.get(0));
                } else {
                    showReturnDialog(orderDetailBean.productItems);
                }
                dialog.dismiss();
            } else {
                Toast.makeText(OrderDetailsActivity.this, "Please confirm the order delivery", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Index of the first back-facing camera, or -1 if there is none.
    private static int getIdForRequestedCamera() {
        // Walks the camera ids with the legacy android.hardware.Camera API and returns the first
        // back-facing one. Any exception while querying falls through to -1, which turns off the
        // QR flow.
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sends a secure request for this order's details, with the stored email and user id and
     * orderId appended to Constants.billingAdd. Missing prefs are sent as empty values.
     */
    private void fetchOrderDetails() {
        NetworkRequest<OrderDetailBean> request = new NetworkRequest<>(this, this);
        request.setSecureRequest(true);
        String email = SharedPrefUtils.getString(this, "email", "");
        String userId = SharedPrefUtils.getString(this, "user_id", "");
        request.execute(Constants.billingAdd + "&email_id=" + email + "&user_id=" + userId + "&order_id=" + orderId);
    }

    /**
     * Completes a close requested through EVENT_CLOSE_PAGE while this page was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (toClose)
            finish();
    }

    /**
     * Fills the adapter flags from the response, picks the date line and refund description, then
     * calls setData for the cards. The spinner is hidden first, so it disappears even for a null
     * result.
     */
    @Override
    public void onResponse(OrderDetailBean orderDetailBeans) {
        progressBar.setVisibility(View.GONE);

        // A null result leaves ll_content hidden, since only setData reveals it.
        if (orderDetailBeans == null)
            return;

        // Rating is offered only for status code "C" (trimmed, any case) with no feedback yet.
        boolean showRate = "C".equalsIgnoreCase(orderDetailBeans.orderStatus.trim()) && !orderDetailBeans.feedbackStatus;

        date = orderDetailBeans.placedDate;
        placed_date_txt.setText(orderDetailBeans.placedDate);

        order_id_txt.setText("Order ID:" + orderDetailBeans.orderId);

        // For id-only launches the order item is rebuilt here from the bean that parseData stored
        // in the field.
        if (orderItemBean == null)
            orderItemBean = orderDetailBean.getOrderItemBean();

        orderItemsAdapter.setProductBeanList(orderDetailBeans.productItems);
        // Cancel shows for any non-zero isCancellationAllowed, the disabled-cancel option for any
        // non-empty cancellationText, and payment retry only when paymentRetryEligibile is exactly
        // 1.
        orderItemsAdapter.setShowCancel(orderDetailBeans.isCancellationAllowed != 0);
        orderItemsAdapter.setShowDisabledCancel(!"".equalsIgnoreCase(orderDetailBeans.cancellationText));
        orderItemsAdapter.setShowReturn(orderDetailBeans.isReturnAllowed);
        orderItemsAdapter.setShowRate(showRate);
        orderItemsAdapter.setrRetryPayment(orderDetailBeans.paymentRetryEligibile == 1);
        orderItemsAdapter.setShowTrack(orderDetailBean.isOrderTrackable);
        orderItemsAdapter.setToShowDesc(Utils.objectValidator(orderDetailBeans.statusDesc));
        orderItemsAdapter.setToShowDesc(!orderDetailBean.hasReturnData);
        orderItemsAdapter.setToShowDesc(!orderDetailBean.hasRefundData);
        orderItemsAdapter.setStatusDesc(orderDetailBeans.statusDesc);
        orderItemsAdapter.setStatusName(orderDetailBean.statusToShow);
        orderItemsAdapter.setShowEditOrder(orderDetailBean.isOrderEditable);
        orderItemsAdapter.setHasRefundData(orderDetailBean.hasRefundData);
        orderItemsAdapter.setHasReturnData(orderDetailBean.hasReturnData);

        orderItemsAdapter.setNeftEligible(orderDetailBean.isNeftEligible);
        orderItemsAdapter.setCbToNeft(orderDetailBean.isCbToNeft);

        // Free-sample flag follows the order item's wholeSaleFlag and defaults to 0 without an
        // item.
        if (Utils.objectValidator(orderItemBean)) {
            orderItemsAdapter.setFreeSampleFlag(orderItemBean.wholeSaleFlag);
        } else {
            orderItemsAdapter.setFreeSampleFlag(0);
        }

        orderDetailBean = orderDetailBeans;

        // Date line precedence: the expected delivery date if toShowEddPdd is set and edd is
        // present, else the delivered date for status H or C. Return data then replaces it, and
        // refund data with toShowExpected replaces it again. For example, an order with both
        // return and refund data, whose first refund has expected date D, shows "Expected refund
        // in your account by D".
        String dateInfo = "";

        if (orderDetailBean.toShowEddPdd && Utils.objectValidator(orderDetailBean.edd)) {
            dateInfo = "Expected delivery by " + orderDetailBean.edd;
        } else if (orderDetailBean.orderStatus.equalsIgnoreCase("H") || "C".equalsIgnoreCase(orderDetailBean.orderStatus)) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
            String deliveryDate = "";
            try {
                // orderDeliveryDate holds seconds and Date needs milliseconds, so "60" becomes
                // 60000. It is formatted in the device's default time zone, and a parse failure
                // leaves the date empty so no "Delivered on" line appears.
                deliveryDate = sdf.format(new Date(Long.parseLong(orderDetailBean.orderDeliveryDate) * 1000));
            } catch (Exception e) {
                Logger.log(e);
            }

            if (Utils.objectValidator(deliveryDate))
                dateInfo = "Delivered on " + deliveryDate;
        }

        if (orderDetailBean.hasReturnData)
            dateInfo = "Return Requested on " + orderDetailBean.returnDate;

        if (orderDetailBean.hasRefundData) {
            // Only the first refund entry drives the line: a non-empty expected date gives the
            // expected message, otherwise its processing date is shown.
            if (Utils.objectValidator(orderDetailBean.refundInfoList) && orderDetailBean.refundInfoList.get(0).toShowExpected) {

                if(!orderDetailBean.refundInfoList.get(0).expectedRefundDate.equalsIgnoreCase(""))
                {
                    dateInfo= "Expected refund in your account by " + orderDetailBean.refundInfoList.get(0).expectedRefundDate;
                }
                else
                {
                    dateInfo= "Refund processed on " + orderDetailBean.refundInfoList.get(0).refundProcessingDate;

                }

            }
        }

        orderItemsAdapter.setDateInfo(dateInfo);

        // Builds the refund sentence from the first refund entry. A non-empty UTR gives
        // "processed" plus the transaction number from refundInfo. Status P, or S on refundInfo,
        // gives "processed". R gives "initiates". Anything else leaves it empty. The description
        // is then forced visible.
        if (orderDetailBean.hasRefundData && Utils.objectValidator(orderDetailBean.refundInfoList) && Utils.objectValidator(orderDetailBean.refundInfo)) {
            String statusDesc = "";
            String toReflect = (orderDetailBean.refundInfo.expectedRefundDate);

            // The suffix is added only when the first entry has an expected date; for date D it
            // reads " It will reflect in your account by D.".
            toReflect = !Utils.objectValidator(orderDetailBean.refundInfoList.get(0).expectedRefundDate) ? "" : " It will reflect in your account by "
                    + orderDetailBean.refundInfoList.get(0).expectedRefundDate + ".";

            if (!(orderDetailBean.refundInfoList.get(0).UTR).equalsIgnoreCase("")) {
                statusDesc = "Refund of \u20B9 " + orderDetailBean.refundInfo.totalRefund + " has been processed." + toReflect
                        + "\nFor further details on refund, contact your bank with transaction number: " +
                        orderDetailBean.refundInfo.UTR + ".";
            } else if (orderDetailBean.refundInfoList.get(0).statusCode.equalsIgnoreCase("P") || (orderDetailBean.refundInfo.statusCode.equalsIgnoreCase("S"))) {
                statusDesc = "Refund of \u20B9 " + orderDetailBean.refundInfo.totalRefund + " has been processed." + toReflect;
            } else if (orderDetailBean.refundInfoList.get(0).statusCode.equalsIgnoreCase("R")) {
                statusDesc = "Refund of \u20B9 " + orderDetailBean.refundInfo.totalRefund + " initiates." + toReflect;
            }
            orderItemsAdapter.setStatusDesc(statusDesc);
            orderItemsAdapter.setToShowDesc(true);
        }

        orderItemsAdapter.notifyDataSetChanged();
        // The server's reason list is used only when the intent supplied none.
        if (reasonList == null || reasonList.isEmpty()) {
            reasonList = orderDetailBean.reasonList;
        }
        setData(orderDetailBeans);


    }

    /**
     * On failure the spinner is hidden and a connectivity message is shown; the content area stays
     * hidden.
     */
    @Override
    public void onError(VolleyError volleyError) {
        Logger.log(volleyError);

        progressBar.setVisibility(View.GONE);
        TextView tvMsg = findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Something went wrong.\nPlease check your internet connection.");
        }
    }

    /**
     * Reads the "order_info" and "shipments" objects, each defaulting to an empty JSONObject, so a
     * response without them still yields a bean. It also stores the result in the orderDetailBean
     * field. It returns null only when the text is not valid JSON.
     */
    @Override
    public OrderDetailBean parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonOrderDetail = JsonUtils.getJsonObject("order_info", jsonObject, new JSONObject());

            JSONObject shipmentJson = JsonUtils.getJsonObject("shipments", jsonObject, new JSONObject());

            orderDetailBean = new OrderDetailBean();
            orderDetailBean.parseJSONData(jsonOrderDetail, shipmentJson);
            return orderDetailBean;
        } catch (JSONException e) {
            Logger.log(e);
        }
        return null;
    }

    /**
     * Reveals the content area and fills the eCOD card, the price breakup with redeemed credits,
     * bonus, gift card and fees, the contact and payment fields, and the shipment, return and
     * refund cards. Each optional amount row hides both its value and its label when the amount is
     * zero.
     */
    public void setData(final OrderDetailBean orderDetailBean) {
        findViewById(R.id.ll_content).setVisibility(View.VISIBLE);

        // The eCOD card shows only when all hold: the order is eligible, the
        // "ecod_enable_for_android" pref is on, the payment status is "unpaid" in any case, and
        // the URL is non-blank.
        if (orderDetailBean.isECodEligible && SharedPrefUtils.getBoolean(this, "ecod_enable_for_android", false) &&
                orderDetailBean.eCodPaymentStatus.equalsIgnoreCase("unpaid") && Utils.objectValidator(orderDetailBean.eCodPaymentUrl.trim())) {
            findViewById(R.id.cv_eCod).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cv_eCod).setVisibility(View.GONE);
        }

        final TextView tv_order_val = findViewById(R.id.tv_order_val);
        final TextView tv_shipping_cost = findViewById(R.id.tv_shipping_cost);
        final TextView tv_bucks_redeem = findViewById(R.id.tv_bucks_redeem);
        final TextView tv_bucks_plus_redeem = findViewById(R.id.tv_bucks_plus_redeem);
        final TextView tv_txt_bucks_plus_redeemed = findViewById(R.id.tv_txt_bucks_plus_redeemed);
        ImageView iv_cbInfo = findViewById(R.id.iv_cb_info);
        TextView tv_gift_card = findViewById(R.id.tv_gift_card);
        TextView tv_cod_fee = findViewById(R.id.tv_cod_fee);
        TextView tv_emi_fee = findViewById(R.id.tv_emi_fee);
        TextView tv_grand_total = findViewById(R.id.tv_grand_total);
        TextView tv_payment_method = findViewById(R.id.tv_payment_method);
        TextView tv_address = findViewById(R.id.tv_address);
        TextView tv_phone = findViewById(R.id.tv_phone);
        TextView tv_email = findViewById(R.id.tv_email);

        if (orderDetailBean.cb == 0 && orderDetailBean.cbPlus == 0) {
            iv_cbInfo.setVisibility(View.GONE);
        }

        // Opens the bonus terms page inside WebViewActivity.
        tv_txt_bucks_plus_redeemed.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("to_open_url", true);
            intent.putExtra("value", "https://cdn.acme.example/images/banners/tnc_bucks.html");
            startActivity(intent);
        });

        // Tooltip text is built on each tap. A credits line is added when cb > 0, and a bonus
        // line, separated by <br>, when cbPlus > 0. With cb 50 and cbPlus 0 the body is just the
        // credits line and cbPlusInfo stays null.
        iv_cbInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cbInfo;
                String cbPlusInfo = null;

                if (orderDetailBean.cb > 0)
                    cbInfo = "Acme Credits Redeemed: <font color='#50C25F'>" + orderDetailBean.cb + "</font>";
                else
                    cbInfo = "";

                if (orderDetailBean.cbPlus > 0) {
                    cbPlusInfo = "<font color='#C69862'>" + getString(R.string.redeemed_cb_plus_info) + "</font>";

                    if (Utils.objectValidator(cbInfo))
                        cbInfo = cbInfo + "<br>";

                    cbInfo = cbInfo + "Acme Bonus Redeemed: <font color='#50C25F'>" + orderDetailBean.cbPlus + "</font>";
                }

                Utils.showToolTip(OrderDetailsActivity.this, iv_cbInfo, cbPlusInfo, cbInfo);
            }
        });

        // The subtotal gets ".00" appended, while the other amounts are shown exactly as received.
        tv_order_val.setText(getString(R.string.Rs) + " " + orderDetailBean.subtotal + ".00");
        tv_shipping_cost.setText(getString(R.string.Rs) + " " + orderDetailBean.shippingCharge);

        if (orderDetailBean.cb != 0) {
            tv_bucks_redeem.setText("- " + orderDetailBean.cb);
            iv_cbInfo.setVisibility(View.GONE);
        } else {
            iv_cbInfo.setVisibility(View.GONE);
            tv_bucks_redeem.setVisibility(View.GONE);
            findViewById(R.id.tv_txt_bucks_redeemed).setVisibility(View.GONE);
        }

        if (orderDetailBean.cbPlus != 0) {
            String txt = "Acme Bonus Redeemed<br><font color='#16a6b1'>(Non-refundable) <img src='info.png'></font>";
            // ImageGetter resolves the inline info.png in this label.
            tv_txt_bucks_plus_redeemed.setText(Html.fromHtml(txt, new ImageGetter(this), null));
            tv_bucks_plus_redeem.setText("- " + orderDetailBean.cbPlus);
        } else {
            iv_cbInfo.setVisibility(View.GONE);
            tv_bucks_plus_redeem.setVisibility(View.GONE);
            tv_txt_bucks_plus_redeemed.setVisibility(View.GONE);
        }

        // Gift card, COD and EMI fees are strings converted with Utils.parseInt; a zero result
        // hides both the row and its label.
        if (Utils.parseInt(orderDetailBean.giftCardRedeemed) != 0) {
            tv_gift_card.setText("- " + getString(R.string.Rs) + " " + orderDetailBean.giftCardRedeemed);
        } else {
            tv_gift_card.setVisibility(View.GONE);
            findViewById(R.id.tv_txt_gift_card).setVisibility(View.GONE);
        }

        if (Utils.parseInt(orderDetailBean.codFee) != 0) {
            tv_cod_fee.setText(getString(R.string.Rs) + " " + orderDetailBean.codFee);
        } else {
            tv_cod_fee.setVisibility(View.GONE);
            findViewById(R.id.tv_txt_cod_fee).setVisibility(View.GONE);
        }

        if (Utils.parseInt(orderDetailBean.emiFee) != 0) {
            tv_emi_fee.setText(getString(R.string.Rs) + " " + orderDetailBean.emiFee);
        } else {
            findViewById(R.id.tv_txt_emi_fee).setVisibility(View.GONE);
            tv_emi_fee.setVisibility(View.GONE);
        }

        tv_grand_total.setText(getString(R.string.Rs) + " " + orderDetailBean.total);
        tv_address.setText(orderDetailBean.sAddress.toString());
        tv_phone.setText(orderDetailBean.phone);
        tv_email.setText(orderDetailBean.email);
        tv_payment_method.setText(orderDetailBean.paymentMethod);

        // The shipment card shows carrier and tracking number only when toShowShipping is set.
        if (orderDetailBean.toShowShipping) {
            findViewById(R.id.cv_shipmentDetails).setVisibility(View.VISIBLE);
            TextView tvCarrierName = (TextView) findViewById(R.id.tv_carrierName);
            TextView tvTrackingNumber = (TextView) findViewById(R.id.tv_trackingNumber);
            tvCarrierName.setText(orderDetailBean.carrierName);
            tvTrackingNumber.setText(orderDetailBean.trackingNumber);
        } else {
            findViewById(R.id.cv_shipmentDetails).setVisibility(View.GONE);
        }

        // The return card's arrow opens ReturnDetailActivity with the return id and the first
        // product's image.
        if (orderDetailBean.hasReturnData) {
            findViewById(R.id.cv_returnData).setVisibility(View.VISIBLE);
            TextView tvReturnId = (TextView) findViewById(R.id.tv_returnId);
            TextView tvReturnDate = (TextView) findViewById(R.id.tv_returnDate);
            TextView tvReturnStatus = (TextView) findViewById(R.id.tv_returnStatus);
            tvReturnId.setText(orderDetailBean.returnId);
            tvReturnDate.setText(orderDetailBean.returnDate);
            tvReturnStatus.setText(orderDetailBean.returnStatus);
            findViewById(R.id.iv_gotoReturnDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailsActivity.this, ReturnDetailActivity.class);
                    intent.putExtra("return_id", orderDetailBean.returnId);
                    intent.putExtra("imagePath", orderDetailBean.productItems.get(0).productImage);
                    startActivity(intent);
                }
            });
        }
        // Rows are cleared before inflation so a repeat setData does not duplicate refund rows.
        if (orderDetailBean.hasRefundData) {
            LinearLayout infoHolder = (LinearLayout) findViewById(R.id.ll_refundInfos);
            infoHolder.removeAllViews();
            infoHolder.setVisibility(View.VISIBLE);
            if (Utils.objectValidator(orderDetailBean.refundInfoList)) {
                for (int i = 0; i < orderDetailBean.refundInfoList.size(); i++) {
                    View inflatedView = LayoutInflater.from(this).inflate(R.layout.item_refund_info, infoHolder, false);
                    TextView tvRefundId = (TextView) inflatedView.findViewById(R.id.tv_refundId);
                    TextView tvRefundAmount = (TextView) inflatedView.findViewById(R.id.tv_refundAmount);
                    TextView tvRefundDate = (TextView) inflatedView.findViewById(R.id.tv_refundDate);
                    TextView tvRefundExpectedDate = (TextView) inflatedView.findViewById(R.id.tv_refundExpDate);
                    TextView tvRefundStatus = (TextView) inflatedView.findViewById(R.id.tv_refundStatus);
                    TextView tvRefundMode = (TextView) inflatedView.findViewById(R.id.tv_refundMode);
                    TextView tvTransactionNumber = (TextView) inflatedView.findViewById(R.id.tv_transactionNo);
                    tvRefundId.setText(orderDetailBean.refundInfoList.get(i).refundId);
                    tvRefundAmount.setText(getString(R.string.Rs) + " " + orderDetailBean.refundInfoList.get(i).totalRefund);
                    tvRefundDate.setText(orderDetailBean.refundInfoList.get(i).refundProcessingDate);
                    tvRefundStatus.setText(orderDetailBean.refundInfoList.get(i).refundStatus);
                    tvRefundMode.setText(orderDetailBean.refundInfoList.get(i).refundMode);
                    // Expected date and transaction number rows are hidden when their values fail
                    // Utils.objectValidator.
                    if (Utils.objectValidator(orderDetailBean.refundInfoList.get(i).expectedRefundDate))
                        tvRefundExpectedDate.setText(orderDetailBean.refundInfoList.get(i).expectedRefundDate);
                    else
                        inflatedView.findViewById(R.id.ll_expectedDate).setVisibility(View.GONE);
                    if (Utils.objectValidator(orderDetailBean.refundInfoList.get(i).UTR))
                        tvTransactionNumber.setText(orderDetailBean.refundInfoList.get(i).UTR);
                    else
                        inflatedView.findViewById(R.id.ll_utr).setVisibility(View.GONE);

                    TextView refundToBank =  inflatedView.findViewById(R.id.tv_refundToBank);
                    // The refund-to-bank link and its divider show when the refund needs bank
                    // details or can move from credits to NEFT. Each row's listener is bound to
                    // its own refund.
                    if (orderDetailBean.refundInfoList.get(i).addBankToDetails ||orderDetailBean.refundInfoList.get(i).cbsToNeftEligible){
                        refundToBank.setVisibility(View.VISIBLE);
                        inflatedView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                        refundToBank.setOnClickListener(onClickRefundToBank(orderDetailBean.refundInfoList.get(i)));
                    }

                    infoHolder.addView(inflatedView);
                    
                }
            }
        }
    }
    
    /**
     * Returns a listener tied to one refund entry, opening the bank dialog in its "Refund to Bank"
     * form.
     */
    public View.OnClickListener onClickRefundToBank(final ReturnDetailBean.RefundInfo refundInfo){
       return new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                showRefundInfo(true ,refundInfo);
           }
       };
    }

    /**
     * Lets the user pick one product to return. The first product is preselected because the
     * adapter starts at position 0. Continue bounds-checks the choice against the detail bean's
     * list but passes the product from orderItemBean. Errors are printed, and the dialog closes
     * either way.
     */
    public void showReturnDialog(final List<OrderProductBean> beanList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View inflatedView = LayoutInflater.from(this).inflate(R.layout.dialog_return_product, null, false);

        final ListView productNames = inflatedView.findViewById(R.id.product_names);
        TextView tvContinue = (TextView) inflatedView.findViewById(R.id.tv_continue);
        TextView tvCancel = (TextView) inflatedView.findViewById(R.id.tv_cancel);

        final DialogAdapter dialogAdapter = new DialogAdapter(beanList);
        productNames.setAdapter(dialogAdapter);

        productNames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Redrawing all rows keeps exactly one radio button checked.
                dialogAdapter.setSelectedPosition(position);
                dialogAdapter.notifyDataSetChanged();
            }
        });

        builder.setView(inflatedView);

        final AlertDialog dialog = builder.show();

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (dialogAdapter.getSelectedPosition() >= 0 && dialogAdapter.getSelectedPosition() < orderDetailBean.productItems.size())
                        orderActions.openReturnRequest(orderItemBean, orderItemBean.productItems.get(dialogAdapter.getSelectedPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Callback from OrderItemsAdapter; the codes are mapped in onCreate.
     */
    public interface OnOptionClick {
        void onOptionClicked(int key);
    }

    /**
     * Shows the server-provided cancellationText explaining why the order cannot be cancelled.
     */
    private void disabledCancel(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View inflatedView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_disabled, null, false);

        TextView tv_disableText = (TextView) inflatedView.findViewById(R.id.tv_disableText);
        TextView tv_ok = (TextView) inflatedView.findViewById(R.id.tv_ok);
        tv_disableText.setText(text);
        builder.setView(inflatedView);

        final AlertDialog dialog = builder.show();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * List adapter for the return picker; it holds a single selected position, which starts at 0.
     */
    public static class DialogAdapter extends BaseAdapter {
        private List<OrderProductBean> orderProductBeans = new ArrayList<>();
        private int selectedPosition = 0;

        public DialogAdapter(List<OrderProductBean> productBeans) {
            this.orderProductBeans = productBeans;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public int getCount() {
            return orderProductBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return orderProductBeans.get(position);
        }

        @Override
        public long getItemId(int index) {
            // Uses the product's hashCode as its id, so ids follow the objects rather than their
            // positions.
            return orderProductBeans.get(index).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are reused through the ViewHolder stored as the view's tag, avoiding repeated
            // lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_return_dialog, viewGroup, false);

                holder = new ViewHolder();
                holder.rbProduct = (RadioButton) convertView.findViewById(R.id.rb_product);
                holder.tvProductName = (TextView) convertView.findViewById(R.id.tv_productName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position == selectedPosition) {
                holder.rbProduct.setChecked(true);
            } else {
                holder.rbProduct.setChecked(false);
            }
            String productNAme = orderProductBeans.get(position).productName;
            try {
                // The variant is appended in parentheses; "Shirt" with variant "L" shows as "Shirt
                // (L)". Any error leaves the plain name.
                if (Utils.objectValidator(orderProductBeans.get(position).variantTxt)) {
                    productNAme = productNAme + " (" + orderProductBeans.get(position).variantTxt + ")";
                }
            } catch (Exception ignored) {

            }
            holder.tvProductName.setText(productNAme);
            return convertView;
        }

        public class ViewHolder {
            RadioButton rbProduct;
            TextView tvProductName;
        }
    }

    /**
     * Adds a new TrackOrderFragment carrying the order item into the trackOrderFragment container
     * on every call, using add rather than replace. commitAllowingStateLoss lets the commit go
     * through even after the activity's state has been saved.
     */
    @Override
    public void showBazooka() {
        Fragment trackOrderFragment = new TrackOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderData", orderItemBean);
        bundle.putParcelable("reasonList", orderItemBean);
        trackOrderFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction trackOrder =
                fragmentManager.beginTransaction();
        int id = R.id.trackOrderFragment;
        trackOrder.add(id, trackOrderFragment, "");
        trackOrder.commitAllowingStateLoss();

    }

    /**
     * Shows the related-products strip as a horizontal list, tagged with tracker data for this
     * page and product.
     */
    private void displayPersonalizeBlock(PersonalizeParentBean personalizeParentBeans, String productId, String blockName) {
        viewPersonalizeBlock.setVisibility(View.VISIBLE);
        tvPersonalizeTitle.setText(personalizeParentBeans.getBlockTitle());
        rvMoreProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMoreProductList.setItemAnimator(new DefaultItemAnimator());
        PersonalizeProductAdapter adapter = new PersonalizeProductAdapter(this, personalizeParentBeans, getPersonalizeTrackerBean(productId, blockName));
        rvMoreProductList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tracker data marks clicks as coming from "OrderDetail", with the block name and source
     * product id.
     */
    private PersonalizeTrackerBean getPersonalizeTrackerBean(String productId, String blockName) {
        PersonalizeTrackerBean personalizeTrackerBean = new PersonalizeTrackerBean();
        personalizeTrackerBean.pageName = "OrderDetail";
        personalizeTrackerBean.blockName = blockName;
        personalizeTrackerBean.blockProductId = productId;
        return personalizeTrackerBean;
    }

}
