/*
 * Shows the user's credit balance, its redemption terms and a log of past credit entries. onCreate
 * sets up the list with an empty adapter, shows a progress bar, hides the content and calls
 * fetchCBDetails. That method sends a secure request built from the user id and segment in shared
 * preferences. Its parse step stores the balance in the balanceDetails field as a side effect and
 * returns the log list. onResponse then reads that field to fill the balance texts, so it depends
 * on parsing having run first. A "view more" link switches the adapter from a short list to every
 * item.
 */
package com.fenvovel.myaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.myaccount.CluesBucksAdapter;
import com.fenvovel.bean.CluesBucksBalanceDetails;
import com.fenvovel.bean.CluesBucksBalanceInfo;
import com.fenvovel.bean.CluesBucksBean;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CluesBuckActivity extends ShopcluesBaseActivity {


    private static final String T_C_URL_CB_PLUS = "https://cdn.example/images/banners/tnc_credits.html";

    private static final String T_C_URL_CB = "https://cdn.example/images/banners/Work/tnc_credits1.html";


    private RecyclerView recyclerView;
    private DisplayMetrics dm;
    private ProgressBar progressBarCluesBook;
    private LinearLayout llCluesBook;
    private TextView tvCluesBucksHeader;

    private TextView tvCb;
    private TextView tvTc;
    private TextView tvTcPlus;

    private TextView tvCbPlus;
    private View ivCbPlusInfo;
    private View ivCbInfo;

    private CluesBucksAdapter cluesBucksAdapter;
    private CluesBucksBalanceDetails balanceDetails;
    /**
     * Stored as the page-name entry in the tracking table that onResume builds.
     */
    public static final String OMNI_PAGE_NAME = "Home:My Account:Clues Bucks";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clues_bucks);

        tvCb = (TextView) findViewById(R.id.tv_cb);
        tvTc = (TextView) findViewById(R.id.tv_tc_cb);
        tvTcPlus = findViewById(R.id.tv_tc_cb_plus);

        tvCbPlus = findViewById(R.id.tv_cb_plus);

        ivCbInfo = findViewById(R.id.iv_cb_info);
        ivCbPlusInfo = findViewById(R.id.iv_cb_plus_info);


        setToolBar("V-Mart Credits");
        recyclerView = (RecyclerView) findViewById(R.id.rv_user_log);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        llCluesBook = (LinearLayout) findViewById(R.id.ll_clues_book);
        cluesBucksAdapter = new CluesBucksAdapter(this, new ArrayList<CluesBucksBean>());
        // Turning off nested scrolling lets the list move with its enclosing scrolling layout
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(cluesBucksAdapter);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        progressBarCluesBook = (ProgressBar) findViewById(R.id.progress_cluesbook);
        tvCluesBucksHeader = (TextView) findViewById(R.id.tv_heading_cluesbooks);
        // The spinner stays visible and the content stays hidden until a response or an error
        // arrives.
        progressBarCluesBook.setVisibility(View.VISIBLE);
        llCluesBook.setVisibility(View.GONE);
        fetchCBDetails();

        findViewById(R.id.tv_view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter shows all items from here on, and the link hides itself because it
                // has nothing further to expand.
                cluesBucksAdapter.setAllItemVisible(true);
                cluesBucksAdapter.notifyDataSetChanged();
                v.setVisibility(View.GONE);

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void fetchCBDetails() {
        NetworkRequest<List> request = new NetworkRequest<List>(this, List.class, new NetworkRequest.ResponseListener<List>() {
            @Override
            public List parseData(String data) {
                try {
                    JSONObject msg = JsonUtils.getJsonObject("msg", new JSONObject(data));
                    balanceDetails = parseCbBalance(JsonUtils.getJsonObject("cb_balance_details", msg));

                    return CluesBucksBean.parseData(JsonUtils.getJsonArray("user_log", msg));
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
                return null;
            }

            @Override
            public void onResponse(List response) {
                try {
                    // An empty or null log only changes the header text; the balance section below
                    // is still filled and shown.
                    if (response == null || response.size() == 0) {
                        tvCluesBucksHeader.setText("You have no V-Mart Credits");

                    }
                    cluesBucksAdapter.setCluesBucksList(response);
                    progressBarCluesBook.setVisibility(View.GONE);
                    llCluesBook.setVisibility(View.VISIBLE);

                    tvCb.setText(balanceDetails.cb + "");
                    // A balance of 120 gives "Worth " followed by the rupee symbol resource and
                    // "120. T&C".
                    tvTc.setText("Worth " + getString(R.string.rupee_symbol) + balanceDetails.cb + ". T&C");
                    // A percent of 25 gives "25% redemption limits applicable. T&C".
                    tvTcPlus.setText(balanceDetails.percent + "" + "% redemption limits applicable. T&C");
                    tvCbPlus.setText(Html.fromHtml("" + balanceDetails.cbPlus));

                    // Hides the list entirely when the adapter holds no rows.
                    if (cluesBucksAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                    }

                    // The "view more" link is hidden when every entry already fits in the
                    // adapter's initial count. For example, 3 entries with an initial count of 5
                    // hide it. A null response skips this check.
                    if (response != null && response.size() <= cluesBucksAdapter.getItemToShow()) {
                        findViewById(R.id.tv_view_more).setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure only the spinner is hidden and a toast is shown; the content layout
                // stays hidden.
                error.printStackTrace();
                progressBarCluesBook.setVisibility(View.GONE);
                Toast.makeText(CluesBuckActivity.this, "Unable to load V-Mart Credits. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
        request.setSecureRequest(true);
        String userId = SharedPrefUtils.getString(this, "user_id", "");
        String userSegment = SharedPrefUtils.getString(this, "user_segment", "");
        // The user id and segment are appended to the query as stored. A missing preference sends
        // an empty value.
        request.execute(Constants.clues_bucks_url + "&user_id=" + userId + "&user_segment=" + userSegment);
    }

    /**
     * Maps "non_cb_plus_total" to cb and "cb_plus_total" to cbPlus. The two expiry lists come from
     * the nested "datewise_cb_expiry_data" object, and the redemption percent and cap come from
     * "user_applicable_configurations".
     */
    private CluesBucksBalanceDetails parseCbBalance(JSONObject jsonObject) {
        CluesBucksBalanceDetails details = new CluesBucksBalanceDetails();
        details.cb = JsonUtils.getInt("non_cb_plus_total", jsonObject);
        details.cbPlus = JsonUtils.getInt("cb_plus_total", jsonObject);

        JSONObject expiryDetails = JsonUtils.getJsonObject("datewise_cb_expiry_data", jsonObject);
        details.cbInfo = parseInfo(JsonUtils.getJsonArray("non_cb_plus_expiry_data", expiryDetails));
        details.cbPlusInfo = parseInfo(JsonUtils.getJsonArray("cb_plus_expiry_data", expiryDetails));

        JSONObject applicableConfig = JsonUtils.getJsonObject("user_applicable_configurations", jsonObject);
        details.percent = JsonUtils.getInt("percent", applicableConfig);
        details.maxCb = JsonUtils.getInt("max_cap", applicableConfig);

        return details;
    }

    /**
     * Returns an empty list rather than null when the array is null or empty. Each element becomes
     * one entry holding its expiring amount and date as strings.
     */
    private List<CluesBucksBalanceInfo> parseInfo(JSONArray jsonArray) {
        List<CluesBucksBalanceInfo> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = JsonUtils.getJsonObject(i, jsonArray);
                CluesBucksBalanceInfo info = new CluesBucksBalanceInfo();
                info.expiryCb = JsonUtils.getString("expiring_cb", object);
                info.expiryCbDate = JsonUtils.getString("expiring_date", object);
                list.add(info);
            }
        }
        return list;
    }


    /**
     * Builds a sentence from the first array element only. A total of 1 uses "is" and larger
     * totals use "are". It returns null for a total of zero or less, an invalid array, or any
     * exception.
     */
    private String parseCluesBucksExpiryDetails(JSONArray array) {
        if (Utils.objectValidator(array)) {
            try {
                JSONObject jsonObject = array.getJSONObject(0);
                String dateString = getDateInTextFormat(jsonObject.getString("expire_date"));
                int total = JsonUtils.getInt("sum_balance", jsonObject);
                if (total > 0) {
                    if (total == 1)
                        return total + " V-Mart Credits is expiring on " + dateString;
                    else
                        return total + " V-Mart Credits are expiring on " + dateString;
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Reformats a "yyyy-MM-dd" string as "dd MMM, yyyy". The US locale keeps month abbreviations
     * in English whatever the device language is. On a parse error it returns an empty string.
     */
    private String getDateInTextFormat(String dateString) {
        String dateInTextFormat = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date date = sdf.parse(dateString);
            sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            dateInTextFormat = sdf.format(date);
        } catch (ParseException e) {
            Logger.d(e.toString());
        }

        return dateInTextFormat;

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The tracking table is only filled here, and a log line is written. Any exception is
            // logged so that resuming is never interrupted.
            Hashtable<String, String> hash_recipt = new Hashtable<String, String>();
            hash_recipt.put("pageName.page", OMNI_PAGE_NAME);
            hash_recipt.put("cat.pageType", "My Clues Bucks");
            hash_recipt.put("cat.subLevProp ", "My Clues Bucks");
            hash_recipt.put("cat.metaLevProp", "My Account : My Clues Bucks");
            hash_recipt.put("cat.leafLevProp ", "My Clues Bucks");


            Logger.log("CluesBucks Page Opened");


        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Applies white text and a 0.8 relative size over the whole title. Any exception, such as one
     * from a null action bar, is logged instead of thrown.
     */
    public void setActionBarTitle(ActionBar actionBar, String text) {
        try {
            Spannable spannableTitle = new SpannableString(text);
            spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, spannableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableTitle.setSpan(new RelativeSizeSpan(.8f), 0, spannableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(spannableTitle);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

}
