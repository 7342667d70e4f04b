/*
 * Confirms a submitted return. It shows the return id from the intent and, based on the nss flag,
 * shows either courier-entry steps with a button to the returns listing or a pickup message. The
 * listing and Done buttons both finish the screen and then fire an event through EventManager, and
 * a policy link opens the return policy page in WebViewActivity.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;

public class SubmitNotificationActivity extends ShopcluesBaseActivity {

    /**
     * Name of the event fired by the Done button with a null payload.
     */
    public final static String POP_ALL_ACTIVITY = "pop_all_activity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_complete);
        // Without the extra, id is null and the message reads "Your return ID is null".
        final String id = getIntent().getStringExtra("return_id");
        // The flag defaults to false, which selects the pickup variant.
        boolean isNss = getIntent().getBooleanExtra("nss", false);
        setToolBar("Return Request Received");
        TextView tv = (TextView) findViewById(R.id.message);
        TextView mainHeading = (TextView) findViewById(R.id.main_heading);
        TextView secondHeading = (TextView) findViewById(R.id.second_heading);
        TextView thirdHeading = (TextView) findViewById(R.id.third_heading);

        TextView doneBtn = (TextView) findViewById(R.id.done_btn);
        TextView goToDetails = (TextView) findViewById(R.id.gotocourierdetails);
        goToDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules closing, so the event carrying the return id is still
                // fired from this click.
                finish();
                EventManager.getInstance().fireEvent("show_return_listing", id);
            }
        });
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Fires the pop-all event with a null payload after finishing this screen.
                EventManager.getInstance().fireEvent(POP_ALL_ACTIVITY, null);
            }
        });
        // The flag chooses between the courier-steps layout, with the listing button and second
        // heading shown, and the pickup message with both hidden.
        if (isNss) {
            goToDetails.setVisibility(View.VISIBLE);
            mainHeading.setText("Thank You! Your return request will be confirmed after you enter courier details.");
            secondHeading.setVisibility(View.VISIBLE);
            thirdHeading.setText("1. Go to My Account \n\n2. Click Returns\n\n3. Upload Courier details\n\n4. Upload courier slip");
        } else {
            goToDetails.setVisibility(View.GONE);
            mainHeading.setText("Thank You! The return request has been submitted.");
            secondHeading.setVisibility(View.GONE);
            thirdHeading.setText("Your return pick up will happen in next 48 hours.");
        }

        TextView viewReturnPolicy = (TextView) findViewById(R.id.view_return_policy);
        viewReturnPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy page in WebViewActivity, with to_open_url marking value as a
                // URL to load.
                Intent intent = new Intent(SubmitNotificationActivity.this, WebViewActivity.class);
                intent.putExtra("page_name", "Return Policy");
                intent.putExtra("value", "https://www.retailer.example/policies.html#returns");
                intent.putExtra("to_open_url", true);
                SubmitNotificationActivity.this.startActivity(intent);
                // Replaces the default transition with a fade-in and fade-out.
                SubmitNotificationActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        });
        tv.setText("Your return ID is " + id);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from screen tracking is logged so that onStart completes.
            GoogleTracker.trackScreen(this, "SubmitReturnRequest");
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
