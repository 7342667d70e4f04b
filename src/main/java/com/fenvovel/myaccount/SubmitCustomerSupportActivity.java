/*
 * Shows a support-ticket confirmation whose main text is the json_data string passed inside the
 * intent's data bundle; the continue button just finishes the screen.
 */
package com.fenvovel.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;

public class SubmitCustomerSupportActivity extends ShopcluesBaseActivity {

    private String responseText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_customer_support);
        setToolBar("Support Ticket Created");
        try {
            // A missing data bundle throws here, is logged, and leaves responseText null.
            responseText = getIntent().getBundleExtra("data").getString("json_data");
        } catch (Exception e) {
            Logger.log(e);
        }
        displayContent();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tracking failures are logged and never stop the screen from starting.
        try {
            GoogleTracker.trackScreen(this, "SubmitCustomerSupportForm");
        } catch (NullPointerException npe) {
            Logger.log(npe);
        } catch (Exception ex) {
            Logger.log(ex);
        }
    }

    /**
     * Fills the confirmation view; it reads responseText, so it runs after onCreate has extracted
     * it.
     */
    public void displayContent() {

        TextView submit = (TextView) findViewById(R.id.submit);
        TextView continueShopping = (TextView) findViewById(R.id.continueshopping);
        submit.setText(responseText);

        continueShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
