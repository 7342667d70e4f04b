/*
 * Shows the "Order Placed" screen with the order id taken from the launching intent, and sends the
 * user to the home screen from either its button or the system back key, clearing the task so this
 * screen cannot be reached again.
 */
package com.fenvovel.C2B;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

public class C2BOrderPlaced extends ShopcluesBaseActivity {

    private String orderId;

    private TextView llBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.changeStatusBarColor(this);

        setContentView(R.layout.activity_order_placed_c2b);
        setToolBar("Order Placed");

        // The id line is filled only when the extra is present and passes Utils.objectValidator;
        // otherwise the layout's own text stays.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("extra_order_id");
        }
        if (Utils.objectValidator(orderId)) {
            ((TextView) findViewById(R.id.tv_orderId)).setText("Order ID : " + orderId);
        }
        llBtn = (TextView) findViewById(R.id.tv_button);

        llBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackButtonPress();
            }
        });
    }

    private void onBackButtonPress() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK together with CLEAR_TASK clears the whole task, so Home opens as its only
        // activity and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the home intent then replaces the task.
        super.onBackPressed();
        onBackButtonPress();
    }


}
