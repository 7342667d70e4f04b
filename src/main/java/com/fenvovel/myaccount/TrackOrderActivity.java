/*
 * Shows the tracking screen for one order passed in the intent, using two chained requests. The
 * first reads status events and estimated dates, fills the horizontal checkpoint bar, and keeps
 * the usable events in orderTrackingBeanList. Its success or failure then starts the carrier-scan
 * request, which is handled by this activity's own listener methods. The scans are merged with the
 * stored events and sorted newest first, then drawn as a vertical timeline whose newest
 * description becomes the current status. setOrderData must run before fetchShipmentData because
 * it assigns bazooka, which the first parser writes to.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.bean.myaccount.ReasonItem;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.MyBazooka;
import com.fenvovel.view.VerticalBazooka;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener only for the second request (fetchOrderTrack); the first request
 * uses an anonymous listener inside fetchShipmentData.
 */
public class TrackOrderActivity extends ShopcluesBaseActivity implements NetworkRequest.ResponseListener<List<TrackOrderActivity.OrderTrackingBean>> {

    /**
     * Read from the "orderData" extra; when it is null the header stays empty and no request is
     * sent.
     */
    private OrderItemBean orderItemBean;
    /**
     * Decides whether the order-details link closes this screen or opens a new details screen.
     */
    private boolean isFromDetail = false;

    private MyBazooka bazooka;

    /**
     * One pair per checkpoint index 0 to 3: the first label is used once that stage is reached,
     * the second while it is still pending.
     */
    private String[][] texts = {{"Approved", "To approve"}, {"Processed", "To process"}, {"Shipped", "To Ship"}, {"Delivered", "To Deliver"}};
    private VerticalBazooka verticalBazooka;
    private TextView tvUrl;
    private View rlVerticalBazooka;
    /**
     * Tracks whether the vertical timeline is expanded, so the same button can toggle it.
     */
    private boolean isDetailVisible = false;
    private String carrierStatus = "";

    /**
     * Filled by the first parser with status events and later merged with the carrier scans in
     * mergeTrackingList.
     */
    private List<OrderTrackingBean> orderTrackingBeanList = new ArrayList<>();
    /**
     * Millisecond timestamps of the shipped and delivered events; 0 means no such event was seen,
     * so the estimated date is kept instead.
     */
    private long shippedDate = 0;
    private long deliveredDate = 0;
    /**
     * Set by a "J" status and cleared by a "C" status; whichever of them is processed last wins.
     */
    private boolean isRTOOrder = false;
    private ProgressBar progressBar;
    /**
     * Tracking link taken from the second response; it stays null if that response has no "url"
     * object.
     */
    private String url;
    /**
     * Highest stage reached (0 to 3), taken as the maximum over all classified status events.
     */
    private int bazookaValue;
    private ArrayList<ReasonItem> reasonItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_order);
        setToolBar("Track Order");

        orderItemBean = getIntent().getParcelableExtra("orderData");
        isFromDetail = getIntent().getBooleanExtra("fromDetails", false);
        reasonItems = getIntent().getParcelableArrayListExtra("reasonList");
        // Must come before fetchShipmentData, since it is where bazooka is looked up.
        setOrderData();

        fetchShipmentData();
        verticalBazooka = findViewById(R.id.verticalBazooka);
        rlVerticalBazooka = findViewById(R.id.rl_bazooka);

        final TextView tvShowDetails = findViewById(R.id.tv_showDetails);
        tvUrl = findViewById(R.id.tv_url);
        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url may still be null here, but onResponse hides this link whenever url fails
                // validation.
                Utils.openUrlInExternalWeb(url, TrackOrderActivity.this);
            }
        });

        tvShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing hides both the timeline and its pointer triangle; expanding shows
                // both again.
                if (isDetailVisible) {
                    findViewById(R.id.triangle).setVisibility(View.GONE);
                    rlVerticalBazooka.setVisibility(View.GONE);
                    tvShowDetails.setText("Show Details");
                    isDetailVisible = false;
                } else {
                    rlVerticalBazooka.setVisibility(View.VISIBLE);
                    findViewById(R.id.triangle).setVisibility(View.VISIBLE);

                    tvShowDetails.setText("Hide Details");
                    isDetailVisible = true;
                }
            }
        });
        progressBar = findViewById(R.id.pb_loadingTrack);

        findViewById(R.id.tv_orderDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from the details screen, finishing returns to it instead of stacking
                // a second copy.
                if (isFromDetail) {
                    finish();
                } else {
                    openOrderDetails();
                }
            }
        });

    }

    private void openOrderDetails() {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("orderData", orderItemBean);
        intent.putParcelableArrayListExtra("reasonList",reasonItems);
        startActivity(intent);

    }

    private void fetchShipmentData() {
        // Without an order there is no id to request, so neither network call is made.
        if (orderItemBean == null) {
            return;
        }
        NetworkRequest networkRequest = new NetworkRequest<>(this, new NetworkRequest.ResponseListener<List<OrderTrackingBean>>() {
            @Override
            public List<OrderTrackingBean> parseData(String data)
                    throws JSONException {

                List<OrderTrackingBean> orderTrackingBeanList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jArray = jsonObject.getJSONObject("data").getJSONArray("status_info");

                // Walks the array from last to first, so when a status repeats in a row the
                // lowest-index copy is the one kept.
                for (int i = jArray.length() - 1; i >= 0; i--) {
                    int bazookaMapping = 0;
                    OrderTrackingBean bean = new OrderTrackingBean();
                    bean.status = jArray.getJSONObject(i).getString("status");
                    // Checked before the duplicate skip, so a repeated "J" still flags the order.
                    if (bean.status.equalsIgnoreCase("J")) {
                        isRTOOrder = true;
                    }

                    // Skips this entry when the entry just below it has the same status; for
                    // example, with statuses A, A, H at indexes 0 to 2, index 1 is skipped and
                    // index 0 is kept.
                    if (i != 0 && bean.status.equalsIgnoreCase(jArray.getJSONObject(i - 1).getString("status"))) {
                        continue;
                    }

                    // A "C" status clears the flag and is never added to the list.
                    if (bean.status.equalsIgnoreCase("C")) {
                        isRTOOrder = false;
                        continue;
                    }

                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                    bean.type = 2;
                    try {
                        // The server value is in seconds; 90 becomes 90000 ms. If it does not
                        // parse, timeStamp is 0 and changedDate stays null.
                        bean.timeStamp = Long.parseLong(jArray.getJSONObject(i).getString("timestamp")) * 1000;
                        bean.changedDate = dateFormat.format(new Date(bean.timeStamp));
                    } catch (NumberFormatException e) {
                        Logger.log(e);
                        bean.timeStamp = 0;
                    }
                    bean.description = jArray.getJSONObject(i).getString("description");
                    // Only events with a valid description are classified and listed; the others
                    // still count for the "J" flag.
                    if (Utils.objectValidator(bean.description)) {
                        // The three checks cascade, so a later match overrides an earlier one. "L"
                        // maps to stage 1, "A" to stage 2 (and sets shippedDate), and "H" or "117"
                        // to stage 3 (and sets both dates). Type 1 marks the event as a milestone.
                        if (bean.status.equalsIgnoreCase("L") || bean.status.equalsIgnoreCase("104") || bean.status.equalsIgnoreCase("A") ||
                                bean.status.equalsIgnoreCase("H") || bean.status.equalsIgnoreCase("C") || bean.status.equalsIgnoreCase("117")) {
                            bean.type = 1;
                            bazookaMapping = 1;
                        }
                        if (bean.status.equalsIgnoreCase("A") || bean.status.equalsIgnoreCase("H") || bean.status.equalsIgnoreCase("C")
                                || bean.status.equalsIgnoreCase("117")) {
                            bean.type = 1;
                            shippedDate = bean.timeStamp;
                            bazookaMapping = 2;
                        }
                        if (bean.status.equalsIgnoreCase("H") || bean.status.equalsIgnoreCase("C") || bean.status.equalsIgnoreCase("117")) {
                            bean.type = 1;
                            deliveredDate = bean.timeStamp;
                            bazookaMapping = 3;
                        }
                        if (bazookaValue < bazookaMapping) {
                            bazookaValue = bazookaMapping;
                        }

                        orderTrackingBeanList.add(bean);
                    }
                }
                // Each key of estimated_dates becomes one checkpoint, taken in the order the
                // iterator returns the keys.
                JSONObject estimatedObj = jsonObject.getJSONObject("data").getJSONObject("estimated_dates");
                Iterator<String> keys = estimatedObj.keys();
                int counter = 0;
                // Empties the bar's current points before the new list is built.
                bazooka.getCheckPoints().clear();
                ArrayList<MyBazooka.CheckPoint> checks = new ArrayList<>();
                while (keys.hasNext()) {
                    MyBazooka.CheckPoint point = new MyBazooka.CheckPoint();
                    String key = keys.next();
                    if (key.equalsIgnoreCase("quality_check")) {
                        continue;
                    }
                    point.title = key;
                    SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.US);
                    try {
                        long timeStamp = Long.parseLong(estimatedObj.getString(key));
                        // Picks the label by position: with bazookaValue 2, positions 0 to 2 read
                        // "Approved", "Processed", "Shipped" and position 3 reads "To Deliver".
                        // Positions beyond texts keep the raw key as the title.
                        if (counter < texts.length && counter <= bazookaValue) {
                            point.title = texts[counter][0];
                        } else if (counter < texts.length) {
                            point.title = texts[counter][1];
                        }
                        point.estDate = format.format(new Date(timeStamp * 1000));
                        Logger.d(getClass().getName(), "date====" + new Date(timeStamp * 1000) + "  formatted date==" + point.estDate
                                + "timestamp " + estimatedObj.getString(key));
                        // Actual event times replace the estimate for the Shipped (2) and
                        // Delivered (3) positions when those events were seen.
                        if (counter == 2 && shippedDate != 0) {
                            point.estDate = format.format(new Date(shippedDate));
                        }

                        if (counter == 3 && deliveredDate != 0) {
                            point.estDate = format.format(new Date(deliveredDate));
                        }
                        // For a returned order the delivery stage shows the pending label with no
                        // date, whatever came before.
                        if (counter == 3 && isRTOOrder) {
                            point.estDate = "";
                            point.title = texts[counter][1];
                        }
                        // only checkpoints with a valid estimated date advance the counter
                        counter++;
                    } catch (NumberFormatException e) {
                        // The point is still added, with its raw key as the title and an empty
                        // date.
                        Logger.log(e);
                        point.estDate = "";
                    }

                    checks.add(point);

                }

                // A returned order always shows two stages selected, whatever stage was reached.
                if (isRTOOrder) {
                    bazooka.setSelectedCount(2);
                } else {
                    bazooka.setSelectedCount(bazookaValue);
                }

                // For orders in status "I" or "41", only the first checkpoint keeps a date.
                if (orderItemBean.status.equalsIgnoreCase("I") || orderItemBean.status.equalsIgnoreCase("41")) {

                    for (int j = 1; j < checks.size(); j++) {
                        checks.get(j).estDate = "";
                    }
                }

                bazooka.setChecksPoints(checks);

                // Stored in the field so mergeTrackingList can use it once the scan response
                // arrives.
                TrackOrderActivity.this.orderTrackingBeanList = orderTrackingBeanList;
                return TrackOrderActivity.this.orderTrackingBeanList;
            }

            @Override
            public void onResponse(List<OrderTrackingBean> result) {
                // Only starts the second request; the parsed list is not used directly here.
                fetchOrderTrack();
            }

            @Override
            public void onError(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // The scan request still runs after a failure here, in which case only the scans
                // are shown.
                fetchOrderTrack();
                Logger.log(error);
            }
        });
        networkRequest.setSoaRequest(true);
        networkRequest.execute(new SOAUrlBuilder().getHostNameOAuth() + "ordertracking/orderstatus?order_id=" + orderItemBean.orderId);
    }

    /**
     * Combines stored status events with the newly parsed scans. A status event is placed ahead of
     * a scan with the same timestamp because Collections.sort is stable.
     */
    private List<OrderTrackingBean> mergeTrackingList(List<OrderTrackingBean> orderTrackingBeenList) {
        List<OrderTrackingBean> mergedList = new ArrayList<>();
        mergedList.addAll(orderTrackingBeanList);
        mergedList.addAll(orderTrackingBeenList);
        // Sorts newest first; entries whose time failed to parse (timestamp 0) go to the end.
        Collections.sort(mergedList, new Comparator<OrderTrackingBean>() {
            @Override
            public int compare(OrderTrackingBean lhs, OrderTrackingBean rhs) {
                if (lhs.timeStamp < rhs.timeStamp) {
                    return 1;
                }
                if (lhs.timeStamp > rhs.timeStamp) {
                    return -1;
                }
                return 0;
            }
        });
        return mergedList;
    }

    private void setOrderData() {
        if (orderItemBean != null) {

            ((TextView) findViewById(R.id.tv_orderId)).setText("Order ID: " + orderItemBean.orderId);
            ((TextView) findViewById(R.id.tv_date)).setText("Order placed on " + orderItemBean.placedDate);

            // Only the first product is shown, so productItems must not be empty.
            loadImage(((ImageView) findViewById(R.id.iv_productImage)), orderItemBean.productItems.get(0).productImage);
            ((TextView) findViewById(R.id.tv_productName)).setText(orderItemBean.productItems.get(0).productName);

        }
        // Looked up even when there is no order, so the field is set whenever this runs.
        bazooka = findViewById(R.id.bazooka_1);

    }

    private void loadImage(final ImageView view, String productImage) {
        ImageLoader imageLoader = VolleySingleton.getInstance(this).getImageLoader();
        // Volley calls onResponse at once with a null bitmap when the image is not cached, and
        // again when it loads, so the view may be cleared briefly.
        imageLoader.get(productImage, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                view.setImageBitmap(response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
            }
        });
    }

    /**
     * Returns the value of whichever key the iterator yields first, or "" for an empty object or a
     * non-string value.
     */
    private String getUrl(JSONObject data) {
        Iterator<String> keys = data.keys();
        if (keys.hasNext()) {
            try {
                return data.getString(keys.next());
            } catch (JSONException e) {
                Logger.log(e);
            }
        }
        return "";
    }


    private void fetchOrderTrack() {
        // Passing this activity routes the response to its parseData, onResponse and onError.
        NetworkRequest networkRequest = new NetworkRequest<>(this, this);
        networkRequest.setSoaRequest(true);
        networkRequest.execute(new SOAUrlBuilder().getHostNameOAuth() + "v1/Trackorder?order_id=" + orderItemBean.orderId);
    }


    @Override
    public List<OrderTrackingBean> parseData(String data) throws JSONException {
        JSONObject jsonRoot = new JSONObject(data);
        List<OrderTrackingBean> orderTrackingBeanList = new ArrayList<>();
        if (jsonRoot.has("data")) {

            JSONObject jsonObject = jsonRoot.getJSONObject("data");
            // A "url" object and "scans" exclude each other: with a url, no scans are parsed and
            // only the stored status events are returned.
            if (jsonObject.has("url")) {
                url = getUrl(jsonObject.getJSONObject("url"));
            } else if (jsonObject.has("scans")) {
                JSONObject scanObj = jsonObject.getJSONObject("scans");
                Iterator<String> keys = scanObj.keys();

                // Only the first key under scans is read; any further keys are ignored.
                if (keys.hasNext()) {
                    String key = keys.next();
                    OrderTrackingBean bean = null;
                    try {
                        JSONArray jArray = scanObj.getJSONArray(key);

                        for (int i = 0; i < jArray.length(); i++) {
                            bean = new OrderTrackingBean();
                            try {
                                bean.status = jArray.getJSONObject(i).getString("status");
                                // Scans missing status or location are skipped; the description is
                                // both joined, e.g. "In transit Delhi".
                                bean.description = jArray.getJSONObject(i).getString("status")
                                        + " " + jArray.getJSONObject(i).getString("location");
                            } catch (JSONException e) {
                                Logger.log(e);
                                continue;
                            }
                            bean.type = 2;
                            // A scan is a milestone if its status is "shipped" or its description
                            // mentions delivered or processing.
                            if ("shipped".equalsIgnoreCase(bean.status)) {
                                bean.type = 1;
                            }
                            if (bean.description.toLowerCase().contains("delivered")) {
                                bean.type = 1;
                            }
                            if (bean.description.toLowerCase().contains("processing")) {
                                bean.type = 1;
                            }

                            // Joins the date and time fields, e.g. "2020-01-05" and "14:30:00". If
                            // either is missing, the parse fails and the scan keeps timestamp 0
                            // and a null changedDate.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            try {
                                Date date = format.parse(JsonUtils.getString("date", jArray.getJSONObject(i), "") + " "
                                        + JsonUtils.getString("time", jArray.getJSONObject(i), ""));

                                bean.timeStamp = date.getTime();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                                bean.changedDate = dateFormat.format(date);
                            } catch (ParseException e) {
                                Logger.log(e);
                            }
                            orderTrackingBeanList.add(bean);
                        }

                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        }
        // Returns the merged list even when no scans were parsed, so the status events alone can
        // still fill the screen.
        return mergeTrackingList(orderTrackingBeanList);
    }

    @Override
    public void onResponse(List<OrderTrackingBean> result) {

        // Nothing to show from either request: hides the tracking views and shows an error toast.
        if (result.isEmpty()) {
            findViewById(R.id.tv_status).setVisibility(View.GONE);
            findViewById(R.id.tv_currentStatus).setVisibility(View.GONE);
            rlVerticalBazooka.setVisibility(View.GONE);
            tvUrl.setVisibility(View.GONE);
            findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
            findViewById(R.id.tv_txt_url).setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_LONG).show();
            return;
        }
        createBazooka(result);
        progressBar.setVisibility(View.GONE);
        findViewById(R.id.ll_bazookaWrap).setVisibility(View.VISIBLE);
        tvUrl.setText(url);
        // After sorting, the first entry is the newest event, so its text becomes the current
        // status.
        carrierStatus = result.get(0).description;
        ((TextView) findViewById(R.id.tv_status)).setText(carrierStatus);


        // Hides the link row when the response supplied no valid url.
        if (!Utils.objectValidator(url)) {
            findViewById(R.id.tv_txt_url).setVisibility(View.GONE);
            tvUrl.setVisibility(View.GONE);
        }
        if (result.isEmpty()) {
            findViewById(R.id.tv_status).setVisibility(View.GONE);
            findViewById(R.id.tv_currentStatus).setVisibility(View.GONE);
            rlVerticalBazooka.setVisibility(View.GONE);
            tvUrl.setVisibility(View.GONE);
            findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
            findViewById(R.id.tv_txt_url).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(VolleyError error) {

        // Hides the same views as an empty result, so a failed scan request shows only the order
        // header and the checkpoint bar.
        Logger.log(error);
        progressBar.setVisibility(View.GONE);
        findViewById(R.id.tv_status).setVisibility(View.GONE);
        findViewById(R.id.tv_currentStatus).setVisibility(View.GONE);
        rlVerticalBazooka.setVisibility(View.GONE);
        tvUrl.setVisibility(View.GONE);
        findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
        findViewById(R.id.tv_txt_url).setVisibility(View.GONE);
        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_LONG).show();
    }

    private void createBazooka(List<OrderTrackingBean> dataList) {

        // Guards against an empty or null list, though onResponse already returns early when the
        // list is empty.
        if (null == dataList || dataList.size() <= 0) {
            return;
        }


        LinearLayout verticalBazooka = findViewById(R.id.ll_bazooka);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        for (int i = 0; i < dataList.size(); i++) {
            OrderTrackingBean data = dataList.get(i);
            if (data == null || data.description == null) {
                continue;
            }
            // Inflated without attaching so the row can be filled before addView.
            View itemView = layoutInflater.inflate(R.layout.item_bazooka, verticalBazooka, false);
            TextView statusText = itemView.findViewById(R.id.tv_status);
            ImageView point = itemView.findViewById(R.id.point);
            View line = itemView.findViewById(R.id.line);
            if (data.type == 1) {
                point.setImageResource(R.drawable.circle_bazooka_fill);
            }
            // The connector is hidden by list index, so if the last entry was skipped for a null
            // description, the row above it keeps its line.
            if (i == dataList.size() - 1)
                line.setVisibility(View.GONE);
            // Shows the date in grey parentheses before the description; a null changedDate is
            // printed as "null".
            statusText.setText(Html.fromHtml("<font color ='#777777'>(" + data.changedDate + ")</font> " + data.description));

            verticalBazooka.addView(itemView);
        }
    }


    /**
     * Non-static inner class, so each bean holds a reference to the activity.
     */
    public class OrderTrackingBean {

        public String status;
        public String description;
        public String changedDate;
        public long timeStamp;
        /**
         * 1 marks a milestone shown with a filled point; 2 is an ordinary event.
         */
        public int type;

        @Override
        public String toString() {
            return description;
        }
    }


}
