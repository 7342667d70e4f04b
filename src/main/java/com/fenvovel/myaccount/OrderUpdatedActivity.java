/*
 * Shows a confirmation after an order has been modified and routes the user onward. It reads the
 * delivery date, order id and two origin flags from the launching intent. The two buttons use the
 * flags to avoid reopening the screen the user came from, and both always close this screen.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.utils.CommonUtils;

public class OrderUpdatedActivity extends ShopcluesBaseActivity {
    private String orderId;
    private boolean isFromOrderDetails, isFromMyOrders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edited);
        setToolBar("Order Modified Successfully");
        TextView tvTextMessage = (TextView) findViewById(R.id.submit);
        TextView btnOrderDetails = (TextView) findViewById(R.id.btn_orderDetails);
        TextView btnMyOrders = (TextView) findViewById(R.id.btn_myorders);
        String date = getIntent().getStringExtra("date");
        orderId = getIntent().getStringExtra("order_id");
        isFromMyOrders = getIntent().getBooleanExtra("from_order_list", false);
        isFromOrderDetails = getIntent().getBooleanExtra("from_order_details", false);
        // The date extra is wrapped in a font tag so Html.fromHtml renders it in a darker colour
        // inside the sentence.
        tvTextMessage.setText(Html.fromHtml("Your order has been successfully updated. Your product is being processed & will be delivered by <font color='#353535'>" + date + "</font>."));
        btnOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from order details, only finish() runs and no new details screen is
                // started; otherwise the id is passed on under the key "orderId", not the incoming
                // "order_id".
                if (!isFromOrderDetails) {
                    Intent intent = new Intent(OrderUpdatedActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                finish();
            }
        });
        btnMyOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from the order list, only finish() runs; otherwise two events are
                // fired in this order, refresh first and then the listing request.
                if (!isFromMyOrders) {
                    EventManager.getInstance().fireEvent("refresh_this_page", null);
                    EventManager.getInstance().fireEvent("show_order_listing", null);
                }
                finish();
            }
        });
    }
}
