/*
 * Handles the server's reply to an order-cancellation request and updates the shown order to
 * match. Every reply or error first dismisses the progress dialog. If the stored login flag is
 * off, the listener is told and the user is asked to log in. Otherwise, a JSON reply whose status
 * is "Successful" marks the order bean as cancellation requested, with wording that depends on
 * isCODOrder, and then tells the listener. Any other status, a null body or a parse failure leaves
 * the bean unchanged and calls no listener.
 */
package com.fenvovel.helpers;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelTask implements NetworkRequest.ResponseListener<String> {
    private CustomProgressDialog progressDialog;
    private Activity activity;
    /**
     * The bean is changed in place on success, so the caller sees the new values through its own
     * reference.
     */
    private OrderItemBean orderItemBean;
    private OnCancelTaskListener onCancelTaskListener;

    public CancelTask(CustomProgressDialog progressDialog, Activity activity, OrderItemBean orderItemBean, OnCancelTaskListener onCancelTaskListener) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.orderItemBean = orderItemBean;
        this.onCancelTaskListener = onCancelTaskListener;
    }

    @Override
    public void onResponse(String response) {
        CustomProgressDialog.dismiss(progressDialog);
        // The login check runs before the body is read, so a logged-out user gets the prompt even
        // when the server reported success.
        if (!SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {

            // The listener is optional, and both calls in this class pass false as
            // isCancellationAllowed.
            if (onCancelTaskListener!=null)
            onCancelTaskListener.onCancelListener(false, orderItemBean.isCODOrder);

            Toast.makeText(activity, activity.getString(R.string.plz_login_or_register), Toast.LENGTH_LONG).show();

        } else {
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = JsonUtils.getString("status", object);
                    JsonUtils.getString("msg", object, "");

                    // Matching ignores case, so "SUCCESSFUL" also counts; a missing status gives
                    // null and skips the whole update.
                    if (status != null && status.equalsIgnoreCase("Successful")) {
                        if (!orderItemBean.isCODOrder) {
                            orderItemBean.statusName = "Refund Requested";
                            orderItemBean.status = "41";
                            orderItemBean.textColor = Color.parseColor("#777777");
                            orderItemBean.strokeColor = Color.parseColor("#f1675b");
                            orderItemBean.backgroundColor = Color.parseColor("#00ffffff");
                        } else {
                            orderItemBean.statusName = "Order on Hold - Cancellation Requested by Customer";
                            orderItemBean.status = "41";
                            orderItemBean.strokeColor = Color.parseColor("#f1675b");
                            orderItemBean.backgroundColor = Color.parseColor("#00ffffff");
                        }

                        // These flags are cleared in both branches after the status change.
                        orderItemBean.isCancellationAllowed = 0;
                        orderItemBean.isECodEligible = false;
                        orderItemBean.isOrderEditable = false;
                        orderItemBean.toShowEddPdd = false;
                        // This runs after the branch above, so the "#777777" set for
                        // non-isCODOrder orders is replaced and both branches end with text color
                        // "#f1675b".
                        orderItemBean.textColor = Color.parseColor("#f1675b");

                        if (onCancelTaskListener!=null)
                        onCancelTaskListener.onCancelListener(false, orderItemBean.isCODOrder);

                    }

                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        CustomProgressDialog.dismiss(progressDialog);
        // With a connection present, the failure is shown as a server error; without one, as
        // missing connectivity.
        if (Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String parseData(String data) throws JSONException {
        // The body is passed through unparsed because onResponse does its own JSON handling.
        return data;
    }

    /**
     * Receives the outcome after a reply; the code here only ever passes false as the first
     * argument.
     */
    public interface OnCancelTaskListener {
        void onCancelListener(boolean isCancellationAllowed, boolean isCODOrder);
    }

}
