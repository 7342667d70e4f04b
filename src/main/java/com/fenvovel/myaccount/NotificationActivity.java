/*
 * Shows the notification screen: it sets the status bar colour before the base onCreate, then
 * inflates the layout and titles the toolbar.
 */
package com.fenvovel.myaccount;

import android.os.Bundle;

import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.utils.CommonUtils;

public class NotificationActivity extends ShopcluesBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setToolBar("My Goodybag");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
