/*
 * Offline screen. If a connection is present on create, it clears the is_offline_screen_displayed
 * flag and returns to the home activity; otherwise it stays with two buttons. Shop now repeats
 * that check-and-return and shows a network toast while still offline. Go online opens system
 * settings, and onResume hides that button once a connection is back.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.HashMap;

public class OfflineActivity extends ShopcluesBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_offline);
        if(Utils.checkInternetConnection(this)) {
            SharedPrefUtils.setBoolean(OfflineActivity.this,"is_offline_screen_displayed",false);
            Intent intent = new Intent(OfflineActivity.this, HomeActivity.class);
            intent.putExtra("entry_point", "pop_all_fragment");
            // CLEAR_TOP brings back an existing home activity and removes the activities above it,
            // and the entry point extra tells home which path to take; the transition animation is
            // suppressed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);
            try {
                HashMap<String, Object> atributes = new HashMap<>();
                atributes.put("appAttribution", "offline cart open");
            }catch(Exception e) {
            }
            // finish does not return from onCreate, so the rest of the method still runs and the
            // button listeners are set on the finishing activity.
            finish();
        }else {
            try {
                HashMap<String, Object> atributes = new HashMap<>();
                atributes.put("myapp.homenotification", "offline page open");
            }catch(Exception e) {
            }

        }
        findViewById(R.id.btn_shop_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.checkInternetConnection(OfflineActivity.this)) {
                    SharedPrefUtils.setBoolean(OfflineActivity.this,"is_offline_screen_displayed",false);
                    Intent intent = new Intent(OfflineActivity.this, HomeActivity.class);
                    intent.putExtra("entry_point", "pop_all_fragment");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    try {
                        HashMap<String, Object> atributes = new HashMap<>();
                        atributes.put("appAttribution", "offline shopnow click");
                    }catch(Exception e) {
                    }
                    finish();
                }else{
                    Toast.makeText(OfflineActivity.this,getString(R.string.error_network_issue),Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.btn_go_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // Coming back from settings runs onResume, which checks the connection again.
                startActivityForResult(intent, 0);
                try {
                    HashMap<String, Object> atributes = new HashMap<>();
                    atributes.put("appAttribution", "offline setting click");
                }catch(Exception e) {
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only go online depends on the connection; shop now stays visible either way.
        if(Utils.checkInternetConnection(OfflineActivity.this)){
            findViewById(R.id.btn_go_online).setVisibility(View.GONE);
        }else
            findViewById(R.id.btn_go_online).setVisibility(View.VISIBLE);
    }
}
