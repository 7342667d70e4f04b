/*
 * Lets the user change the shipping address and product options of an existing order. onCreate
 * reads the order id and origin flags from the intent, sets up an empty product list and fetches
 * the order. The fetch response stores orderDetailBean, which the address editor and the update
 * step both read later. Editing the address opens another screen for a result, and that result
 * becomes selectedAddress. The update button checks for changes, builds a JSON body and POSTs it.
 * Status 200 opens the confirmation screen and finishes this one; any other status is mapped
 * through errorMsgs to a dialog.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.AddAddressActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.myaccount.EditOrderAdapter;
import com.fenvovel.bean.myaccount.OrderDetailBean;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditOrderActivity extends ShopcluesBaseActivity {

    private OrderDetailBean orderDetailBean;
    private EditOrderAdapter editOrderItemsAdapter;
    private OrderDetailBean.SAddress selectedAddress;
    private TextView tvAddress;
    private CustomProgressDialog customProgressDialog;
    /**
     * Checked in onActivityResult so that only results from the address screen are applied.
     */
    private static final int REQUEST_CODE = 111;
    private String orderId;
    private boolean isFromMyOrders;
    private boolean isFromOrderDetails;
    /**
     * Maps a server status code to the message shown to the user. Key 0 is the fallback for any
     * code not listed.
     */
    private HashMap<Integer, String> errorMsgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        setToolBar("Modify Order");
        orderId = getIntent().getStringExtra("order_id");
        isFromMyOrders = getIntent().getBooleanExtra("from_order_list", false);
        isFromOrderDetails = getIntent().getBooleanExtra("from_order_details", false);
        setActionBarSubtitle("Order Id: " + orderId);
        getToolbar().setSubtitleTextColor(Color.parseColor("#222222"));
        getToolbar().setSubtitleTextAppearance(this, R.style.SubtitleStyle);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_productList);
        // The adapter starts empty and receives the order's products in the fetch response.
        recyclerView.setAdapter(editOrderItemsAdapter = new EditOrderAdapter(new ArrayList<OrderProductBean>()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fetchOrderDetails();


        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's list carries the user's option picks in each item's
                // selectedVariants.
                updateOrder(editOrderItemsAdapter.getProductBeanList());
            }
        });

        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditAddressActivity();
            }
        });
        tvAddress = (TextView) findViewById(R.id.tv_address);
        customProgressDialog = new CustomProgressDialog(this);
        errorMsgs = new HashMap<>();
        errorMsgs.put(0, "Sorry we are unable to update your order.");
        errorMsgs.put(5003, "The request to modify your order can not be processed as it is already in transit.");
        errorMsgs.put(5014, "Due to some error, we couldn't process your request.\u00a0Please try again after some time.");
        errorMsgs.put(5128, "The request to modify your order can not be processed as it is already in transit.");
        errorMsgs.put(5127, "Please enter 10 digit mobile number.");
        errorMsgs.put(5129, "This address is not serviceable. Please enter a different address.");
        errorMsgs.put(5125, "This order can not be modified because shipping amount has been changed.");
        errorMsgs.put(3107, "This option is unavailable on this product. Please select a different option.");
        errorMsgs.put(5126, "Cash On Delivery is not available on the phone number provided. Please try another number.");


    }

    private void openEditAddressActivity() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        // Reopening the editor starts from the latest picked address if there is one, otherwise
        // from the order's own shipping address.
        if (selectedAddress != null) {
            intent.putExtra("address", selectedAddress);
        } else {
            intent.putExtra("address", orderDetailBean.sAddress);
        }
        intent.putExtra("orderId", orderId);
        intent.putExtra("extra_is_from_edit_order", true);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code replaces the pending address and its displayed
        // text.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                selectedAddress = data.getParcelableExtra("extra_address");
                tvAddress.setText(selectedAddress.toString());
            }
        }
    }

    private void showUnableDialog(String desc) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_order, null, false);
        builder.setView(view);
        // An empty message keeps the layout's own text. Otherwise the first letter is capitalized
        // and a period is added when none is present, so "address not serviceable" becomes
        // "Address not serviceable.".
        if (!"".equalsIgnoreCase(desc)) {
            desc = desc.substring(0, 1).toUpperCase() + desc.substring(1);
            if (!desc.contains(".")) {
                desc = desc + ".";
            }
            ((TextView) view.findViewById(R.id.tv_unableToInfo)).setText(desc);
        }
        // tv_ok is looked up on the dialog after show(), once the dialog's view exists.
        final AlertDialog dialog = builder.show();
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void updateOrder(List<OrderProductBean> beanList) {
        // A change means either an address that differs from the order's address or at least one
        // product with a non-empty set of picked options.
        boolean isChange = false;
        if (Utils.objectValidator(selectedAddress) && !selectedAddress.equals(orderDetailBean.sAddress)) {
            isChange = true;
        } else {
            // With no different address picked, the original is reused so that user_info below is
            // filled from a real address.
            selectedAddress = orderDetailBean.sAddress;
        }

        if (Utils.objectValidator(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                if (Utils.objectValidator(beanList.get(i).selectedVariants)) {
                    if (beanList.get(i).selectedVariants.size() > 0) {
                        isChange = true;
                    }
                }
            }
        }

        // Nothing changed, so the user is told and no request is sent.
        if (!isChange) {
            Toast.makeText(this, "Please make some changes..!!", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject obj = new JSONObject();
        String userId = SharedPrefUtils.getString(this, "user_id", "");
        try {
            obj.put("platform", "A");
            obj.put("order_id", orderId);
            obj.put("user_id", userId);
            JSONObject obj1 = new JSONObject();
            obj1.put("s_phone", selectedAddress.sPhone);
            obj1.put("s_firstname", selectedAddress.sAddFName);
            obj1.put("s_lastname", selectedAddress.sAddLName);
            obj1.put("s_address", selectedAddress.sAddress1);
            obj1.put("s_address_2", selectedAddress.sAddress2);
            obj1.put("s_zipcode", selectedAddress.zipCode);
            obj1.put("s_city", selectedAddress.sCity);
            obj1.put("s_state", selectedAddress.sState);
            obj.put("user_info", obj1);
            JSONArray jsonArray = new JSONArray();
            // Only products with options are sent. The code indexes productItems and beanList with
            // the same i, which matches up because the adapter was filled from productItems.
            for (int i = 0; i < orderDetailBean.productItems.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                if (orderDetailBean.productItems.get(i).hasVariant) {
                    jsonObject.put("product_id", orderDetailBean.productItems.get(i).productId);
                    jsonObject.put("item_id", orderDetailBean.productItems.get(i).itemId);
                    JSONObject options = new JSONObject();
                    // With no picks, the product's current options are sent unchanged.
                    if (beanList.get(i).selectedVariants == null) {
                        Set<Map.Entry<String, OrderProductBean.ProductVariant>> entrySet = beanList.get(i).options.entrySet();
                        for (Map.Entry<String, OrderProductBean.ProductVariant> entry : entrySet) {
                            OrderProductBean.ProductVariant variant = entry.getValue();
                            options.put(variant.optionId, variant.variantId);
                        }
                    } else {
                        // Merges per option key: a picked variant replaces the current one and
                        // other keys keep their current value. For example, current size and
                        // colour with only size picked sends the new size and the old colour.
                        Set<Map.Entry<String, OrderProductBean.ProductVariant>> entrySet = beanList.get(i).options.entrySet();
                        for (Map.Entry<String, OrderProductBean.ProductVariant> entry : entrySet) {
                            String key = entry.getKey();
                            if (beanList.get(i).selectedVariants.containsKey(key)) {
                                OrderProductBean.ProductVariant variant = beanList.get(i).selectedVariants.get(key);
                                options.put(variant.optionId, variant.variantId);
                            } else {
                                OrderProductBean.ProductVariant variant = entry.getValue();
                                options.put(variant.optionId, variant.variantId);
                            }
                        }
                    }

                    jsonObject.put("product_options", options);
                    jsonArray.put(jsonObject);
                }
            }

            obj.put("product_info", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkRequest<JSONObject> request = new NetworkRequest<>(this, new NetworkRequest.ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String json) throws JSONException {
                return new JSONObject(json);
            }

            @Override
            public void onResponse(JSONObject response) {
                customProgressDialog.dismiss();
                // A missing status reads as 0, so it shows the generic message. For example, 5129
                // shows the not-serviceable text, while an unlisted code such as 9999 also falls
                // back to the generic message.
                int status = JsonUtils.getInt("status", response, 0);
                if (status == 200) {
                    openOrderUpdatedActivity();
                } else {
                    if (errorMsgs.containsKey(status)) {
                        showUnableDialog(errorMsgs.get(status));
                    } else {
                        showUnableDialog(errorMsgs.get(0));
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
                customProgressDialog.dismiss();
                Toast.makeText(EditOrderActivity.this, "Something went wrong...!!", Toast.LENGTH_LONG).show();

            }
        });

        // The progress dialog opens before sending and is dismissed in both the response and the
        // error callback.
        customProgressDialog.show();
        request.setRequestMethod(Request.Method.POST);
        request.setBody(obj.toString());
        request.execute(Constants.ApiUrl.EDIT_ORDER);
    }


    private void fetchOrderDetails() {
        // A missing "order_info" or "shipments" object defaults to an empty object. A JSON error
        // is logged and yields null.
        NetworkRequest<OrderDetailBean> request = new NetworkRequest<>(this, new NetworkRequest.ResponseListener<OrderDetailBean>() {
            @Override
            public OrderDetailBean parseData(String json) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONObject orderInfo = JsonUtils.getJsonObject("order_info", obj, new JSONObject());
                    OrderDetailBean orderDetails = new OrderDetailBean();
                    orderDetails.parseJSONData(orderInfo, JsonUtils.getJsonObject("shipments", obj, new JSONObject()));
                    return orderDetails;
                } catch (JSONException e) {
                    Logger.log(e);
                    return null;
                }
            }

            @Override
            public void onResponse(OrderDetailBean orderDetailBean) {
                // On null the loading indicator stays and the main layout remains hidden.
                if (orderDetailBean == null) return;
                findViewById(R.id.ll_main).setVisibility(View.VISIBLE);
                findViewById(R.id.pb_loading).setVisibility(View.GONE);
                EditOrderActivity.this.orderDetailBean = orderDetailBean;
                // The adapter is given the same productItems list that updateOrder later indexes
                // alongside the adapter's list.
                editOrderItemsAdapter.setProductBeanList(EditOrderActivity.this.orderDetailBean.productItems);
                tvAddress.setText(EditOrderActivity.this.orderDetailBean.sAddress.toString());
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
            }
        });
        request.setSecureRequest(true);
        String emailId = SharedPrefUtils.getString(this, "email", "");
        String user_id = SharedPrefUtils.getString(this, "user_id", "");
        // The email, user id and order id are appended as query parameters; missing preferences
        // send empty values.
        request.execute(Constants.billingAdd + "&email_id=" + emailId + "&user_id=" + user_id + "&order_id=" + orderId);
    }


    /**
     * Passes the expected delivery date as "date", along with the order id and the two origin
     * flags. It then fires "return_filed" with an empty payload and finishes, so going back does
     * not return to the edit screen.
     */
    private void openOrderUpdatedActivity() {

        Intent returnIntent = new Intent(this, OrderUpdatedActivity.class);
        returnIntent.putExtra("date", orderDetailBean.edd);
        returnIntent.putExtra("order_id", orderDetailBean.orderId);
        returnIntent.putExtra("from_order_list", isFromMyOrders);
        returnIntent.putExtra("from_order_details", isFromOrderDetails);
        startActivity(returnIntent);
        EventManager.getInstance().fireEvent("return_filed", "");
        finish();

    }

}
