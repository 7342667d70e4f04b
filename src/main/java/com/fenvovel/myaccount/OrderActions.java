/*
 * Turns an order into navigation. Each method builds an Intent or bundle from OrderItemBean fields
 * and starts the matching screen from the activity given at construction. Where product data is
 * needed, most methods read only the first entry of productItems, after checking the list is not
 * empty. retryPayment first fetches cart details over the network and opens payment mode only on
 * error code 0, otherwise showing a toast. openProductDetail acts only inside HomeActivity, where
 * it adds a product fragment instead of starting an activity.
 */
package com.fenvovel.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fenvovel.HomeActivity;
import com.fenvovel.activities.PaymentModeActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Utils;

public class OrderActions {
    private Activity activity;

    public OrderActions(Activity activity) {
        this.activity = activity;
    }

    public void openTrackActivity(OrderItemBean order) {
        Intent intent = new Intent(activity, TrackOrderActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("reasonList", order);
        activity.startActivity(intent);
    }

    /**
     * Sends the whole order along with its id and QR flag as separate extras.
     */
    public void openOrderDetail(OrderItemBean order) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("orderId", order.orderId);
        intent.putExtra("order_qr_flag", order.flagForQrCode);
        activity.startActivity(intent);
    }

    public void openRate(OrderItemBean order) {
        Bundle bundle = new Bundle();
        // Uses the first product only; an empty productItems list leaves product_id out of the
        // bundle.
        if (order.productItems.size() > 0) {
            bundle.putString("product_id", order.productItems.get(0).productId);
        }
        bundle.putString("order_id", order.orderId);
        Intent intent = new Intent(activity, RateProductActivity.class);
        intent.putExtra("data", bundle);
        activity.startActivity(intent);

    }

    /**
     * Sends the support bundle plus the order itself. Exactly one of from_order_list or
     * from_order_details is set to true.
     */
    public void openSupport(OrderItemBean order, boolean fromOrderList) {
        Bundle bunlde = getSupportBundle(order);
        bunlde.putParcelable("orderObj", order);
        Intent supportIntent = new Intent(activity, CustomerSupportActivity.class);
        supportIntent.putExtra("data", bunlde);
        if (fromOrderList)
            supportIntent.putExtra("from_order_list", true);
        else
            supportIntent.putExtra("from_order_details", true);
        activity.startActivity(supportIntent);
    }

    /**
     * Order fields come from orderData and product fields from productBean, the item being
     * returned. overridePendingTransition(0, 0) opens the screen without an animation.
     */
    public void openReturnRequest(OrderItemBean orderData, OrderProductBean productBean) {
        Intent returnRequestIntent = new Intent(activity, ReturnRequestActivity.class);
        returnRequestIntent.putExtra("order_id", orderData.orderId);
        returnRequestIntent.putExtra("order_date", orderData.placedDate);
        returnRequestIntent.putExtra("return_id", orderData.returnId);
        returnRequestIntent.putExtra("productImage", productBean.productImage);
        returnRequestIntent.putExtra("order_status_name", orderData.statusName);
        returnRequestIntent.putExtra("productId", productBean.productId);
        returnRequestIntent.putExtra("item_id", productBean.itemId);
        activity.startActivity(returnRequestIntent);
        activity.overridePendingTransition(0, 0);
    }

    public void openPaymentUrl(OrderItemBean orderData) {
        Utils.openUrlInExternalWeb(orderData.eCodPaymentUrl, activity);
    }

    /**
     * With no products, name, id and image fall back to empty strings, so those keys are always
     * present. index is always 0.
     */
    private Bundle getSupportBundle(OrderItemBean orderData) {
        Bundle bundle = new Bundle();
        bundle.putString("order_number", orderData.orderId);
        if (orderData.productItems.size() > 0) {
            bundle.putString("order_name", orderData.productItems.get(0).productName);
            bundle.putString("product_id", orderData.productItems.get(0).productId);
            bundle.putString("imagePath", orderData.productItems.get(0).productImage);
        } else {
            bundle.putString("order_name", "");
            bundle.putString("product_id", "");
            bundle.putString("imagePath", "");
        }
        bundle.putString("order_date", orderData.placedDate);
        bundle.putString("order_status_code", orderData.status);
        bundle.putString("order_status", orderData.statusName);
        // True only when isCancellationAllowed equals 1; any other value, such as 0 or 2, gives
        // false.
        bundle.putBoolean("is_cancellable", orderData.isCancellationAllowed == 1);
        // True for any non-empty cancellationText. Since "".equalsIgnoreCase(null) is false, a
        // null text also gives true.
        bundle.putBoolean("is_cancelDisabled", !"".equalsIgnoreCase(orderData.cancellationText));
        bundle.putBoolean("allow_return", orderData.isReturnAllowed);
        bundle.putInt("index", 0);
        bundle.putBoolean("is_orderEditable", orderData.isOrderEditable);
        bundle.putString("return_id", orderData.returnId);
        return bundle;
    }

    /**
     * Looks up the cart for the order id. On error code 0 it opens payment mode with the order id,
     * the cart and the from-payment-result flag; any other code shows a short toast.
     */
    public void retryPayment(final OrderItemBean orderData) {
        new CartUtils().getOrderDetails(activity, orderData.orderId, new NetworkRequestListener<CartBean>() {
            @Override
            public void onResponse(CartBean cartBean, int errorCode) {
                if (errorCode == 0) {
                    Intent intent = new Intent(activity, PaymentModeActivity.class);
                    intent.putExtra("extra_from_payment_result", true);
                    intent.putExtra("extra_order_id", orderData.orderId);
                    intent.putExtra("extra_cart", cartBean);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Error in retry payment. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Returns without doing anything unless the activity is a HomeActivity. With no products,
     * product_id is left out, and the source page name is always MyOrders.
     */
    public void openProductDetail(OrderItemBean orderData) {
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        if (orderData.productItems.size() > 0) {
            bundle.putString("product_id", orderData.productItems.get(0).productId);
        }
        bundle.putString("pdp_source_page_name", "MyOrders");
        productDetailsFragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).addFragment(productDetailsFragment, ProductDetailsFragment.class.getName());
    }

    /**
     * Passes the full product list, not just the first item.
     */
    public void openEditOrder(OrderItemBean orderData, boolean fromOrderList) {
        Intent editOrderIntent = new Intent(activity, EditOrderActivity.class);
        editOrderIntent.putExtra("order_id", orderData.orderId);
        if (fromOrderList) {
            editOrderIntent.putExtra("from_order_list", true);
        } else {
            editOrderIntent.putExtra("from_order_details", true);
        }
        editOrderIntent.putParcelableArrayListExtra("order_products", orderData.productItems);
        activity.startActivity(editOrderIntent);
    }

    /**
     * Opens the banking screen with IS_FOR_REFUND set to true.
     */
    public void openAddBankAccount() {
        Intent intent = new Intent(activity, BankingDetailsActivity.class);
        intent.putExtra("IS_FOR_REFUND", true);
        activity.startActivity(intent);
    }
}
