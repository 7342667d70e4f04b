/*
 * Shows the signed-in user's order history as a paged, searchable list and routes each order's
 * action buttons to detail, tracking, cancel, return, reorder, payment-retry and bank-refund
 * flows. fetchData builds a GET URL from the stored user id, the page number and the search text.
 * parseResponseData turns the reply into orders, a total count and the cancel reasons.
 * doAfterResponse either replaces the list or appends a page to it. The scroll listener,
 * doAfterResponse and doAfterError share the loading flag, pageNo and totalItems to keep one page
 * load in flight at a time. When QR scanning is enabled, a return goes through a scan screen
 * first; its result triggers a refetch, and the refetch's response opens the return request.
 */
package com.fenvovel.myaccount.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.PaymentModeActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.myaccount.MyOrdersAdapter;
import com.fenvovel.analytics.AppsFlyerTracker;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.barcodereader.QRCodeHelperActivity;
import com.fenvovel.barcodereader.QRCodeScanActivity;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.bean.myaccount.ReasonItem;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.helpers.CancelTask;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.listener.PermissionCheckListener;
import com.fenvovel.myaccount.OrderActions;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.AnimationExpandColl;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns the orders RecyclerView and its adapter, the search bar, and every dialog
 * started from an order row. It reports to the host activity only by starting activities and
 * adding the cart fragment.
 */
public class MyOrdersFragment extends Fragment {

    /**
     * Page name placed in the analytics context table built in onResume.
     */
    public static final String OMNI_PAGE_NAME = "Home:My Account:My Orders";
    /**
     * Option codes that the adapter passes to OnOrderOptionClick; the switch in onCreateView maps
     * each code to one action, so a new code needs a new case there.
     */
    public static final int OPTION_ORDER_DETAIL = 0;
    public static final int OPTION_TRACK_ORDER = 1;
    public static final int OPTION_CANCEL_ORDER = 2;
    public static final int OPTION_RETURN_ORDER = 3;
    public static final int OPTION_SUPPORT = 4;
    public static final int OPTION_RATE = 5;
    public static final int OPTION_IMAGE = 6;
    public static final int OPTION_E_COD = 7;
    public static final int OPTION_REORDER = 8;
    public static final int OPTION_CANCEL_ORDER_DISABLED = 9;
    public static final int OPTION_EDIT_ORDER = 10;
    public static final int OPTION_ADD_BANK_DETAILS = 11;
    public static final int OPTION_REFUND_TO_BANK = 12;
    public static final int OPTION_RETRY_PAYMENT = 13;


    private LinearLayoutManager linearLayoutManager;
    /**
     * True while no next-page request is pending. The scroll listener starts a page load only when
     * it is true, sets it false while the load runs, and doAfterResponse or doAfterError sets it
     * back to true.
     */
    private boolean loading = true;
    /**
     * Last page number requested. It is reset to 1 after each full-list response and decremented
     * again when a page request fails.
     */
    private int pageNo = 1;
    private MyOrdersAdapter myOrdersAdapter;
    private OrderActions orderActions;
    private ProgressDialog progressDialog;
    /**
     * Total order count reported by the server; -1 until the first response is parsed, and
     * load-more stays off while it is -1.
     */
    private int totalItems = -1;
    private CustomProgressDialog customProgressDialog;
    private ImageButton ibtnSearchClear;
    /**
     * Cancel reasons from the latest order-history response; the cancel dialog's spinner is built
     * from this same list object.
     */
    private ArrayList<ReasonItem> reasonList=new ArrayList<>();
    private ProgressBar pbLoadingOrders;
    private View searchLayout;
    /**
     * Tracks whether the search bar is expanded so the menu action can toggle it.
     */
    private boolean isSearchVisible = false;
    /**
     * Query of the most recent fetch; page loads reuse it so appended pages match the current
     * search.
     */
    private String searchQuery = "";
    private CustomProgressDialog qrProgress;
    /**
     * Set when a QR scan result arrives; doAfterResponse uses it together with orderItemForQRCode
     * to open the return flow once, then clears it.
     */
    private boolean isFromQRCode = false;
    private OrderItemBean orderItemForQRCode;


    public static MyOrdersFragment newInstance() {
        return new MyOrdersFragment();
    }

    /**
     * Called after each full-list response so the next scroll load asks for page 2.
     */
    private void refreshScrollData() {
        pageNo = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts with an empty list, and the first page is requested immediately.
        // Because the response arrives asynchronously, listeners registered further down are
        // already in place when it lands.
        View v = inflater.inflate(R.layout.fragment_my_orders, container, false);
        orderActions = new OrderActions(getActivity());
        linearLayoutManager = new LinearLayoutManager(getContext());
        progressDialog = new ProgressDialog(getContext());
        customProgressDialog = new CustomProgressDialog(getContext());
        pbLoadingOrders = (ProgressBar) v.findViewById(R.id.pb_loading);
        RecyclerView rvOrders = (RecyclerView) v.findViewById(R.id.rv_my_orders);
        rvOrders.setLayoutManager(linearLayoutManager);
        rvOrders.setItemAnimator(new DefaultItemAnimator());
        myOrdersAdapter = new MyOrdersAdapter(new ArrayList<OrderItemBean>(), getActivity());
        rvOrders.setAdapter(myOrdersAdapter);
        // Initial load uses pageNo 1 and an empty query, so it is a full-list ("itemRequest") load
        // that replaces the adapter contents.
        fetchData(pageNo, searchQuery, false);
        searchLayout = v.findViewById(R.id.searchlay);
        ImageButton ibtnSearch = (ImageButton) searchLayout.findViewById(R.id.ibtn_search);
        final AutoCompleteTextView searchView = (AutoCompleteTextView) searchLayout.findViewById(R.id.actv_search);
        ibtnSearchClear = (ImageButton) v.findViewById(R.id.ibtn_search_clear);
        // Pressing Enter searches with the untrimmed text, unlike the search button, which first
        // compares the trimmed text with the current query.
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    fetchData(0, searchView.getText().toString(), false);
                    return true;
                }
                return false;
            }
        });
        ibtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the request when the trimmed text equals the current query ignoring case,
                // for example "Shoes " while "shoes" is already shown.
                if (searchView.getText().toString().trim().equalsIgnoreCase(
                        searchQuery)) return;
                ibtnSearchClear.setVisibility(View.VISIBLE);
                fetchData(0, searchView.getText().toString(), false);
                Utils.hideSoftKeyboard(getActivity());
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the clear button once the field holds only whitespace or nothing; the
                // button is shown again only by the search button.
                if (searchView.getText().toString().trim().length() == 0) {
                    ibtnSearchClear.setVisibility(View.GONE);
                }

            }
        });
        // Clearing reloads the unfiltered list. The custom progress dialog shown here is dismissed
        // by doAfterResponse or doAfterError.
        ibtnSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData(0, "", false);
                searchView.setText("");
                v.setVisibility(View.GONE);
                Utils.hideSoftKeyboard(getActivity());
                customProgressDialog.show();
            }
        });

        // Scroll listener that requests the next page when the last item comes into view.
        rvOrders.addOnScrollListener(new LoadMoreListener());

        myOrdersAdapter.setOnOrderOptionClick(new OnOrderOptionClick() {
            @Override
            public void onOptionClicked(final OrderItemBean orderItemBean, int position, int option) {
                // Ignores clicks whose position no longer fits the adapter's current list, for
                // example after the list was replaced by a search result.
                if (position < 0 || position >= myOrdersAdapter.getOrdersList().size()) return;
                switch (option) {
                    case OPTION_ORDER_DETAIL:
                        orderActions.openOrderDetail(orderItemBean);
                        break;
                    case OPTION_TRACK_ORDER:
                        orderActions.openTrackActivity(orderItemBean);
                        break;
                    case OPTION_CANCEL_ORDER:
                        // cancelReason is static, so the fragment passes its activity and
                        // reasonList. The listener refreshes rows and shows the result dialog only
                        // when CancelTask reports no error.
                        cancelReason(orderItemBean, getActivity(), reasonList, new CancelTask.OnCancelTaskListener() {
                            @Override
                            public void onCancelListener(boolean isError, boolean isCod) {
                                if (null != myOrdersAdapter && !isError) {
                                    myOrdersAdapter.notifyDataSetChanged();
                                    showAfterCancelDialog(isCod);
                                }
                            }
                        });
                        break;
                    case OPTION_RETURN_ORDER:
                        // The return flow may go through QR scanning, a delivery confirmation or a
                        // product chooser before the return request opens.
                        openReturnActivity(orderItemBean, orderItemBean.productItems);
                        break;
                    case OPTION_SUPPORT:
                        orderActions.openSupport(orderItemBean, true);
                        break;
                    case OPTION_RATE:
                        orderActions.openRate(orderItemBean);
                        break;
                    case OPTION_IMAGE:
                        orderActions.openProductDetail(orderItemBean);
                        break;
                    case OPTION_E_COD:
                        orderActions.openPaymentUrl(orderItemBean);
                        break;
                    case OPTION_REORDER:
                        reOrder(orderItemBean);
                        break;
                    case OPTION_CANCEL_ORDER_DISABLED:
                        disabledCancel(orderItemBean);
                        break;
                    case OPTION_EDIT_ORDER:
                        orderActions.openEditOrder(orderItemBean, true);
                        break;
                    case OPTION_ADD_BANK_DETAILS:
                        // The same bank-details dialog serves both options; the flag only switches
                        // the heading text.
                        showRefundInfo(false);
                        break;
                    case OPTION_REFUND_TO_BANK:
                        showRefundInfo(true);
                        break;
                    case OPTION_RETRY_PAYMENT:
                        retryPayment(orderItemBean);
                        break;
                }
            }
        });

        return v;
    }

    /**
     * Fetches the order as a cart, then opens the payment-mode screen with that cart and the order
     * id. A non-zero code from the cart helper shows a toast instead.
     */
    private void retryPayment(final OrderItemBean orderItemBean) {

        CartUtils cartUtils = new CartUtils();
        cartUtils.getOrderDetails(getContext(), orderItemBean.orderId, new NetworkRequestListener<CartBean>() {
            @Override
            public void onResponse(CartBean response, int code) {
                // Code 0 is the success case in this listener; any other code is treated as a
                // failure.
                if (code == 0) {
                    Intent paymentIntent = new Intent(getActivity(), PaymentModeActivity.class);
                    paymentIntent.putExtra("extra_from_payment_result", true);
                    paymentIntent.putExtra("extra_order_id", orderItemBean.orderId);
                    paymentIntent.putExtra("extra_cart", response);
                    startActivity(paymentIntent);
                } else {
                    Toast.makeText(getContext(), "Error in retry payment. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a dialog whose OK button opens the add-bank-account screen through OrderActions and
     * then closes the dialog.
     */
    private void showRefundInfo(boolean refundToBank) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_refund_cb_neft, null, false);
        builder.setView(view);
        TextView tvHead;
        final AlertDialog dialog = builder.show();
        tvHead = (TextView) view.findViewById(R.id.tv_heading);
        if (!refundToBank) {
            tvHead.setText("Add Bank Account");
        } else {
            tvHead.setText("Refund to Bank");
        }
        tvHead = (TextView) view.findViewById(R.id.tv_info);
        if (!refundToBank) {
            tvHead.setText("Please provide the bank details. We will transfer CluesBucks in your bank account.");
        } else {
            tvHead.setText("Please provide the bank details. We will transfer CluesBucks in your bank account.");
        }

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActions.openAddBankAccount();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows the order's own cancellationText in a dialog with a single dismiss button, for orders
     * whose cancel option is disabled.
     */
    private void disabledCancel(OrderItemBean orderItemBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_disabled, null, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_disableText);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tv.setText(orderItemBean.cancellationText);
        builder.setView(view);
        AlertDialog ad = builder.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
         /*Scan QR data and get order details*/
        if (requestCode == 9002) {
            // Both the QR help screen and the scan screen are started with request code 9002. Only
            // a result code of 0 that carries data continues the QR return flow.
            if (resultCode == 0) {
                if (null!=data)
                {
                    // Sets the flag and refetches the full list; doAfterResponse then opens the
                    // return request for the order carried in the result's ORDER_ITEM extra.
                    isFromQRCode =true;
                    try {
                        fetchData(0, "", false);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    // qrProgress is dismissed in doAfterResponse after the refetch completes.
                    qrProgress = CustomProgressDialog.show(getActivity(), "", "");
                    orderItemForQRCode = data.getParcelableExtra("ORDER_ITEM");
                }
                else
                {
                    Logger.d("Test1234567","Barcode read Fail ");
                }

            } else {Logger.d("Test1234567","Barcode read Fail outer else");}
        }

    }

    /**
     * Picks the return path. With QR enabled, it shows the help screen or the scanner. Otherwise,
     * a shipped order needs a delivery confirmation first. Any other order goes straight to the
     * return request or to a product chooser.
     */
    private void openReturnActivity(final OrderItemBean orderItemBean, List<OrderProductBean> orderProductBeans) {
        // QR return needs all four conditions: the stored qr_code_enabled flag, a valid order, the
        // order's QR flag, and a back-facing camera.
        boolean isQRCodeEnabled = SharedPrefUtils.getBoolean(getActivity(), "qr_code_enabled", false) && Utils.objectValidator(orderItemBean) && orderItemBean.flagForQrCode && getIdForRequestedCamera() != -1;
        if (isQRCodeEnabled)
        {
           // The help screen is shown on the first two attempts. A counter of 0 becomes 1 and 1
           // becomes 2; at 2 the scanner opens directly after the permission check.
           int shownTime = SharedPrefUtils.getInt(getActivity(), "qr_help_screen", 0);
            if (shownTime < 2) {
                SharedPrefUtils.setInt(getActivity(), "qr_help_screen", shownTime + 1);
                Intent qrIntent = new Intent(getActivity(), QRCodeHelperActivity.class);
                qrIntent.putExtra("ORDER_ITEM", orderItemBean);
                startActivityForResult(qrIntent, 9002);
            } else {
                ((ShopcluesBaseActivity)getActivity()).checkPermissions(new PermissionCheckListener() {
                    @Override
                    public void onPermissionGranted(boolean isPermissionGranted) {
                        // The scanner opens only when the permission check grants access; a denial
                        // leaves the user on the list with no message.
                        if (isPermissionGranted) {
                            Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                            intent.putExtra("AutoFocus", true);
                            intent.putExtra("UseFlash", false);
                            intent.putExtra("ORDER_ITEM", orderItemBean);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivityForResult(intent, 9002);
                        }

                    }
                }, false, 107);
            }
        }
        else if("shipped".equalsIgnoreCase(orderItemBean.statusName.trim())){
            // Status is compared after trimming and ignoring case, so " Shipped" also asks for the
            // delivery confirmation.
            orderConfirmDialog(orderItemBean);
        }
        else {

            // With fewer than two products, the first product goes straight to the return request;
            // otherwise the user chooses one in showReturnDialog.
            if (orderProductBeans.size() < 2)
                orderActions.openReturnRequest(orderItemBean, orderItemBean.productItems.get(0));
            else
                showReturnDialog(orderItemBean, orderProductBeans);
        }
}

    /**
     * Returns the index of the first back-facing camera, or -1 when there is none or the camera
     * query throws. openReturnActivity treats -1 as "no QR scanning".
     */
    private static int getIdForRequestedCamera() {
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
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
     * Shows the order id, placed date and first product name. Continue works only after the
     * delivery checkbox is ticked, and then follows the same single-product versus chooser rule as
     * openReturnActivity.
     */
    public void orderConfirmDialog(final OrderItemBean orderItemBean)
    {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_confirm, (ViewGroup) getView(), false);
            TextView orderId = (TextView) view.findViewById(R.id.tv_orderId);
            TextView orderDate = (TextView) view.findViewById(R.id.tv_orderDate);
            TextView tvProductName = (TextView) view.findViewById(R.id.tv_productName);
            TextView tvCancel=(TextView)view.findViewById(R.id.tv_cancel);
            TextView tvApply=(TextView)view.findViewById(R.id.tv_continue);
            final CheckBox chkConfirmDelivery=(CheckBox)view.findViewById(R.id.cb_confirmDelivery);
        tvProductName.setText(orderItemBean.productItems.get(0).productName);
        orderId.setText("Order Id: " + orderItemBean.orderId);
        orderDate.setText("Order Placed on " + orderItemBean.placedDate);
        builder.setView(view);
            final AlertDialog ad = builder.show();
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });
            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the box unticked, a toast is shown and the dialog stays open.
                    if (!chkConfirmDelivery.isChecked())
                    {
                        Toast.makeText(getContext(),"Please confirm the order delivery",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if (orderItemBean.productItems.size() < 2)
                            orderActions.openReturnRequest(orderItemBean, orderItemBean.productItems.get(0));
                        else
                            showReturnDialog(orderItemBean, orderItemBean.productItems);

                        ad.dismiss();
                    }

                }
            });

        }

    /**
     * Static so it can run from any activity, given the order, the reason list and a listener. The
     * listener is handed to CancelTask together with the progress dialog, and CancelTask handles
     * the server reply.
     */
    public static void cancelReason(final OrderItemBean orderItemBean, final Activity activity, final List< ReasonItem > reasonList, final CancelTask.OnCancelTaskListener onCancelTaskListener)
    {
        // A detached fragment passes a null activity; no dialog is built in that case.
        if (activity == null) return;
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        View view=activity.getLayoutInflater().inflate(R.layout.dialog_cancel_reason,null,false);
        TextView tvApply=(TextView)view.findViewById(R.id.submitAskReson);
        final Spinner spReason=(Spinner)view.findViewById(R.id.reason_select);
        ArrayAdapter arrayAdapter=new ArrayAdapter(activity,R.layout.item_spinner,reasonList);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        spReason.setAdapter(arrayAdapter);
        builder.setView(view);
        final AlertDialog alertDialog=builder.create();
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason list gives an out-of-range selection, so submit returns early
                // and the dialog stays open.
                int position = spReason.getSelectedItemPosition();
                if (position < 0 || position >= reasonList.size()) return;
                // The PUT cancel request is sent only when a connection is available; otherwise a
                // network-error toast is shown.
                if (Utils.checkInternetConnection(activity)) {
                    CustomProgressDialog progressDialog = new CustomProgressDialog(activity);
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    Map<String, String> params = new HashMap<>();
                    params.put("key", "YOUR_API_KEY");
                    params.put("order_id", orderItemBean.orderId);
                    // The reason id string is parsed to an int and written back as text.
                    params.put("reasons", "" + Utils.parseInt(reasonList.get(position).id));
                    params.put("item_comment", "");
                    CancelTask task = new CancelTask(progressDialog, activity, orderItemBean, onCancelTaskListener);
                    NetworkRequest networkRequest = new NetworkRequest<>(activity, String.class, task);
                    networkRequest.setSecureRequest(true);
                    networkRequest.setParams(params);
                    networkRequest.setSecureParam(true);
                    networkRequest.setRequestMethod(Request.Method.PUT);
                    networkRequest.setIsTokenRequired(false);
                    networkRequest.execute(Constants.cancle_order);
                }else {
                    Toast.makeText(activity, activity.getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                }
                // The cancellation event is tracked and the dialog is dismissed on every in-range
                // submit, including when there is no connection.
                Map<String, Object> params = new HashMap<>();
                params.put("order_id", orderItemBean.orderId);
                AppsFlyerTracker.trackEvent(activity, "Cancellation", params);
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();

            }
        });
        alertDialog.show();

    }

    /**
     * Loads one page of orders. isDataPage marks a scroll load that appends ("pageRequest");
     * otherwise the result replaces the list ("itemRequest"). The id is passed to both parsing and
     * response handling.
     */
    private void fetchData(final int pageNo, String query, boolean isDataPage) {
        // Search, clear and QR refetches pass page 0, which hides the inline loading bar instead
        // of showing it.
        if (pageNo == 0) {
            pbLoadingOrders.setVisibility(View.GONE);
        }
        // The "Searching for" dialog appears only for a non-empty query on a full-list load, not
        // for scroll loads of a search result.
        if (!"".equalsIgnoreCase(query) && !isDataPage) {
            progressDialog.setMessage("Searching for " + query);
            progressDialog.show();
        }
        final String finalRequestId = isDataPage ? "pageRequest" : "itemRequest";
        NetworkRequest request = new NetworkRequest<List<OrderItemBean>>(getContext(), new NetworkRequest.ResponseListener<List<OrderItemBean>>() {
            @Override
            public List<OrderItemBean> parseData(String data) throws JSONException {
                return parseResponseData(data, finalRequestId);
            }

            @Override
            public void onResponse(List<OrderItemBean> orderItemBeans) {
                doAfterResponse(orderItemBeans, finalRequestId);
            }

            @Override
            public void onError(VolleyError error) {
                doAfterError(error);
            }
        });
        request.setSecureRequest(true);
        request.setRequestMethod(Request.Method.GET);
        // User id comes from shared preferences, with an empty string when nothing is stored.
        String userId = SharedPrefUtils.getString(getContext(), "user_id", "");

        // Fixed page size of 10, newest order id first. For example, the second page of a search
        // for "bag" ends with
        // "&page=2&limit=10&sort_by=order_id&sort_order=desc&orderedproductsearch=bag".
        String orderHistoryUrl = Constants.order_history
                + "&user_id="
                + userId
                + "&page=" + pageNo
                + "&limit=10"
                + "&sort_by=order_id"
                + "&sort_order=desc";
        // The query is URL-encoded with Uri.encode, so spaces and symbols in the search text stay
        // within this one parameter.
        if ( !"".equalsIgnoreCase(query)) {
            orderHistoryUrl += "&orderedproductsearch=" + Uri.encode(query);
        }
        // Stored before the request runs, so a scroll load started meanwhile already uses the new
        // query.
        searchQuery = query;

        request.execute(orderHistoryUrl);

    }


    /**
     * Parses the response into orders, and updates totalItems and reasonList on the way. Any
     * JSONException is logged and yields an empty list, which doAfterResponse treats like a reply
     * with no orders.
     */
    private List<OrderItemBean> parseResponseData(String data, String finalRequestId) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A full-list response always updates the total. A page response updates it only if
            // none has been read yet, so a search's count stays in force while its pages load.
            if (totalItems == -1 || finalRequestId.equalsIgnoreCase("itemRequest")) {
                totalItems = Utils.parseInt(JsonUtils.getString("total_count", jsonObject));
            }
            // Reasons from each parsed response replace those in the same list that the cancel
            // dialog's spinner shows.
            JSONArray reasonsArray=JsonUtils.getJsonArray("reasons",jsonObject,new JSONArray());
            reasonList.clear();
            ReasonItem reasonItem;
            for (int i=0;i<reasonsArray.length();i++){
                reasonItem=new ReasonItem();
                reasonItem.id=JsonUtils.getString("reason_id",JsonUtils.getJsonObject(i,reasonsArray));
                reasonItem.reason=JsonUtils.getString("reason",JsonUtils.getJsonObject(i,reasonsArray));
                reasonList.add(reasonItem);
            }
            // Orders are built from the "summary" and "details" arrays together. If either array
            // is missing, the exception path returns an empty list, but reasonList has already
            // been replaced by then.
            return OrderItemBean.parseData(new JSONObject(data).getJSONArray("summary"),new JSONObject(data).getJSONArray("details"));
        } catch (JSONException e) {
            Logger.log(e);
        }
        return new ArrayList<>();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Builds the page context table and writes a log line to the crash tracker; exceptions are
        // logged and swallowed.
        try {
            Hashtable<String, String> contextData = new Hashtable<String, String>();
            contextData.put("pageName.page", OMNI_PAGE_NAME);
            contextData.put("cat.pageType", "My Orders");
            contextData.put("cat.subLevProp ", "My Orders");
            contextData.put("cat.metaLevProp", "My Account: My Orders");
            contextData.put("cat.leafLevProp ", "My Orders");
            CrashlyticsTracker.log("Order History Fragment Opened.");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Called with the parsed list on each successful fetch. It closes any open progress UI,
     * decides between the empty-state text and the "No order found" toast, then replaces or
     * appends the list and reopens load-more.
     */
    public void doAfterResponse(List<OrderItemBean> orderItemBeans, String finalRequestId) {
        // The fragment's view may be gone by the time a response arrives; all UI work is skipped
        // then.
        if (getView() == null) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        pbLoadingOrders.setVisibility(View.GONE);
        // The empty-state text appears only when both the shown list and the new result are empty.
        // A non-empty list with an empty result means a search found nothing, so a toast is shown
        // instead.
        if (myOrdersAdapter.getOrdersList().isEmpty()) {
            if (orderItemBeans.isEmpty()) {
                TextView tvNoReturns = (TextView) getView().findViewById(R.id.tv_noReturns);
                tvNoReturns.setText("You have not placed any order yet.");
                tvNoReturns.setVisibility(View.VISIBLE);
            }
        } else if (orderItemBeans.isEmpty()) {
            Toast.makeText(getActivity(), "No order found", Toast.LENGTH_SHORT).show();
            ibtnSearchClear.setVisibility(View.GONE);
        }

        // A full-list response resets pageNo to 1 and replaces the adapter list, while a page
        // response appends. Both set loading back to true so scrolling can request again.
        if (Utils.objectValidator(orderItemBeans)) {
            if (finalRequestId.equalsIgnoreCase("itemRequest")) {
                refreshScrollData();
                myOrdersAdapter.setOrdersList(orderItemBeans);
                loading = true;
            } else {
                myOrdersAdapter.addOrdersList(orderItemBeans);

                loading = true;
            }
        }
        // qrProgress exists only after a scan result has arrived; on other responses dismiss
        // throws and the empty catch absorbs it.
        try {
            qrProgress.dismiss();
        }catch (Exception e)
        {}
        // Opens the scanned order's return once the refetch is done, using the same
        // fewer-than-two-products rule. The flag is cleared so later refreshes do not reopen it.
        if (Utils.objectValidator(orderItemForQRCode) && isFromQRCode) {
            if (orderItemForQRCode.productItems.size() < 2)
                orderActions.openReturnRequest(orderItemForQRCode, orderItemForQRCode.productItems.get(0));
            else
                showReturnDialog(orderItemForQRCode, orderItemForQRCode.productItems);
            isFromQRCode=false;
        }

    }

    /**
     * Closes progress UI and logs the error. It then undoes a failed scroll load and shows either
     * a toast or the empty-state text.
     */
    public void doAfterError(VolleyError error) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        pbLoadingOrders.setVisibility(View.GONE);

        Logger.log(error);

        // loading is false only while a page request is pending. For example, a failed request for
        // page 3 brings pageNo back to 2 so the next scroll asks for page 3 again.
        if (!loading) {
            pageNo--;
            loading = true;
            if (myOrdersAdapter != null) {
                myOrdersAdapter.hideLoadingFooter();
                myOrdersAdapter.notifyDataSetChanged();
            }
        }

        // Everything after this point touches views, so it is skipped once the view is destroyed.
        if (getView() == null) return;
        // When orders are already shown, they stay and a server-error toast appears; with no
        // orders, the empty-state text is shown instead.
        if (myOrdersAdapter.getOrdersList().size() > 0) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
        } else {
            pbLoadingOrders.setVisibility(View.GONE);
            TextView tvNoReturns = (TextView) getView().findViewById(R.id.tv_noReturns);
            tvNoReturns.setText("You have not placed any order yet.");
            tvNoReturns.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Starts a page load when the user scrolls down to the end of the list, provided no load is
     * pending and the server total has not yet been reached.
     */
    private class LoadMoreListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView,
                               int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls with no page request pending are considered.
            if (dy > 0 && loading) {
                int visibleItemCount = linearLayoutManager
                        .getChildCount();
                int totalItemCount = linearLayoutManager
                        .getItemCount();
                int pastVisiblesItems = linearLayoutManager
                        .findFirstVisibleItemPosition();

                // True when the last item is on screen. For example, 4 visible rows starting at
                // position 6 reach 10 items.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // With 10 items shown and totalItems 25, the footer is shown, pageNo goes from
                    // 1 to 2 and page 2 is requested with the current query. At 25 of 25 the
                    // footer is hidden instead.
                    if (totalItems != -1 && totalItemCount < totalItems) {
                        if (myOrdersAdapter != null) {
                            myOrdersAdapter.showLoadingFooter();
                            myOrdersAdapter.notifyDataSetChanged();
                        }
                        loading = false;
                        pageNo++;
                        myOrdersAdapter.showLoadingFooter();
                        fetchData(pageNo, searchQuery, true);
                    } else {
                        if (myOrdersAdapter != null) {
                            myOrdersAdapter.notifyDataSetChanged();
                            myOrdersAdapter.hideLoadingFooter();
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented in onCreateView and set on the adapter; type carries one of the OPTION_ codes.
     */
    public interface OnOrderOptionClick {
        void onOptionClicked(OrderItemBean orderItemBean, int position, int type);
    }


    /**
     * Hides the search bar, search and cart items after the menu is inflated; findItem must find
     * each id, because the result is used without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem delete = menu.findItem(R.id.action_search_bar);
        delete.setVisible(false);
        delete = menu.findItem(R.id.action_search);
        delete.setVisible(false);

        delete=menu.findItem(R.id.action_cart);
        delete.setVisible(false);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_myorder,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * The search action toggles the search bar. It collapses it with AnimationExpandColl or
     * expands it with expand, and flips isSearchVisible to match.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            if (isSearchVisible) {
                AnimationExpandColl.collapse(searchLayout);
                isSearchVisible = false;
            } else {
                expand(searchLayout);
                isSearchVisible = true;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Grows the view from 1 px to 55 dp in height. For example, at density 3 the target is 165 px,
     * halfway through the animation the height is 82 px, and the duration works out to 165 / 3 =
     * 55 ms.
     */
    public void expand(final View v) {
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int targetHeight = Utils.getPixelsFromDP(getActivity(), 55.0F);

        // Starting at 1 rather than 0 keeps the view in layout while it becomes visible.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                v.requestLayout();

                // Clamps the height to the target if the interpolated value ever goes above it.
                if (v.getLayoutParams().height > targetHeight) {
                    v.getLayoutParams().height = targetHeight;
                    v.clearAnimation();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }


    /**
     * Lists the order's products and opens a return request for the tapped one when Continue is
     * pressed. Continue with no valid selection only closes the dialog.
     */
    public void showReturnDialog(final OrderItemBean orderItemBean, final List<OrderProductBean> orderProductBeans) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_return_product, null, false);
        ListView lvProducts = (ListView) view.findViewById(R.id.product_names);
        final TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The adapter from OrderDetailsActivity keeps the selected position, and each row tap
        // updates it and redraws the list.
        final OrderDetailsActivity.DialogAdapter dialogAdapter = new OrderDetailsActivity.DialogAdapter(orderProductBeans);
        lvProducts.setAdapter(dialogAdapter);
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogAdapter.setSelectedPosition(position);
                dialogAdapter.notifyDataSetChanged();
            }
        });
        builder.setView(view);
        final AlertDialog ad = builder.show();
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is range-checked against this product list before the return
                // request opens.
                if (dialogAdapter.getSelectedPosition() >= 0 && dialogAdapter.getSelectedPosition() < orderProductBeans.size())
                    orderActions.openReturnRequest(orderItemBean, orderProductBeans.get(dialogAdapter.getSelectedPosition()));
                ad.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
    }


    /**
     * Sends a reorder request for the order and opens the cart fragment when the response status
     * is 200. Another status shows the server's message if there is one, and a network error only
     * closes the progress dialog.
     */
    private void reOrder(OrderItemBean orderItemBean) {
        final CustomProgressDialog customProgressDialog = new CustomProgressDialog(getContext());
        customProgressDialog.show();

        // The URL carries the user id, the order id, the device Android id as session_id, and
        // fixed platform and return_cart values.
        String reOrderUrl = Constants.ApiUrl.REORDER;
        String userId = SharedPrefUtils.getString(getContext(), "user_id", "");
        reOrderUrl += "&user_id=" + userId;
        reOrderUrl += "&order_id=" + orderItemBean.orderId;
        reOrderUrl += "&session_id=" + Utils.getAndroidId(getContext());
        reOrderUrl += "&platform=A&return_cart=0";


        NetworkRequest networkRequest = new NetworkRequest<JSONObject>(getContext(), new NetworkRequest.ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String data) throws JSONException {
                return new JSONObject(data);
            }

            @Override
            public void onResponse(JSONObject reOrderJsonObject) {
                CustomProgressDialog.dismiss(customProgressDialog);
                try {
                    // A reply without an int "status", or a failure inside goCartScreen's caller
                    // path, lands in the catch, which shows a generic toast while a context is
                    // still attached.
                    if (reOrderJsonObject.getInt("status") == 200) {
                        goCartScreen(getActivity());
                    } else if (reOrderJsonObject.has("message")) {
                        Toast.makeText(getContext(), reOrderJsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Logger.log(e);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Something Went Wrong..!!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
                CustomProgressDialog.dismiss(customProgressDialog);

            }
        });
        networkRequest.setSecureRequest(true);
        networkRequest.execute(reOrderUrl);
    }

    /**
     * Adds the cart fragment through the host activity, which must be a HomeActivity. A different
     * or null activity makes the cast throw, and the exception is only logged.
     */
    public void goCartScreen(Activity activity) {
        try {
            CrashlyticsTracker.log("Reorder from order history");
            ((HomeActivity) activity).addFragment(new CartFragment(), "cart");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * After a successful cancel, shows a one-button dialog. A COD cancel only confirms the
     * cancellation, while any other order also says a refund was started. It returns early when
     * the fragment has no context.
     */
    private void showAfterCancelDialog(boolean isCODEnabled) {
        if (getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_after_cancel, null, false);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        TextView tvHead = (TextView) view.findViewById(R.id.tv_info);
        if (!isCODEnabled) {
            tvHead.setText("Your order has been cancelled and refund has been initiated.");
        } else {
            tvHead.setText("Your order has been cancelled.");
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
