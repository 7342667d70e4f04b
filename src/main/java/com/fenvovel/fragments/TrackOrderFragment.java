/*
 * Shows an order's tracking progress as a four-stage checkpoint bar and a newest-first list of
 * status rows. onCreateView reads the order from the fragment arguments and starts the
 * order-status request. That request's parser builds the stage checkpoints and saves its status
 * rows in orderTrackingBeanList. Whether that request succeeds or fails, the carrier track request
 * runs next. Its parser merges the saved rows with the carrier scans by time, and onResponse draws
 * them under ll_bazooka, while tapping the details text opens TrackBazookaFragment as a bottom
 * sheet.
 */
package com.fenvovel.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.bean.myaccount.ReasonItem;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.MyBazooka;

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
 * The fragment is itself the listener of the carrier track request; the order-status request uses
 * an anonymous listener instead.
 */
public class TrackOrderFragment extends Fragment implements NetworkRequest.ResponseListener<List<TrackOrderFragment.OrderTrackingBean>> {
    View view;
    private MyBazooka bazooka;
    /**
     * Highest tracking stage seen in the status history, from 0 to 3; it picks which checkpoint
     * titles use the reached label and, unless the order is RTO, how many checkpoints are
     * selected.
     */
    private int bazookaValue;
    private TrackBazookaFragment trackBazookaFragment;
    private TextView tv_showDetails_txt;
    private OrderItemBean orderItemBean;
    private ArrayList<ReasonItem> reasonItems;
    private ProgressBar progressBar;
    private String url;
    private boolean isFromDetail = false;
    /**
     * One row per checkpoint stage in order: index 0 is the label for a reached stage, index 1 the
     * label for a pending one.
     */
    private String texts[][] = {{"Approved", "To approve"}, {"Processed", "To process"}, {"Shipped", "To Ship"}, {"Delivered", "To Deliver"}};
    private boolean isDetailVisible = false;
    private String carrierStatus = "";

    /**
     * Status rows from the order-status response; mergeTrackingList adds them to the carrier
     * scans, so they stay empty when that request fails.
     */
    private List<OrderTrackingBean> orderTrackingBeanList = new ArrayList<>();


    /**
     * Epoch milliseconds of the shipped and delivered status entries, 0 until one is found; when
     * set they replace the estimated dates of checkpoints 2 and 3.
     */
    private long shippedDate = 0;
    private long deliveredDate = 0;
    /**
     * Set by a J status and cleared by a C status processed after it; while set, the bar selects
     * two checkpoints and the delivery checkpoint shows as pending with no date.
     */
    private boolean isRTOOrder = false;

    public TrackOrderFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_track_order, container, false);
        // The order has to be present, because the bottom sheet below reads its orderId without a
        // null check.
        orderItemBean = getArguments().getParcelable("orderData");
        try {
            reasonItems = getArguments().getParcelableArrayList("reasonList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bazooka = (MyBazooka) view.findViewById(R.id.bazooka_1);
        tv_showDetails_txt = (TextView) view.findViewById(R.id.tv_showDetails);
        // Starts the request chain; the carrier track request is started from this request's
        // callbacks.
        fetchShipmentData();
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loadingTrack);
        trackBazookaFragment = TrackBazookaFragment.newInstance(orderItemBean.orderId);
        tv_showDetails_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheet();
            }
        });


        return view;
    }


    /**
     * Opens the tracking bottom sheet; if the sheet is already added, or showing it throws, the
     * host activity is finished instead.
     */
    public void showBottomSheet() {
        try {
            if (trackBazookaFragment.isAdded()) {
                getActivity().finish();
                return;
            }
            trackBazookaFragment.show(getFragmentManager(), "ActionBottomDialog");
        } catch (Exception e) {
            getActivity().finish();
        }

    }


    private void fetchShipmentData() {
        if (orderItemBean == null) {
            return;
        }
        NetworkRequest<List<OrderTrackingBean>> request = new NetworkRequest<>(getContext(), new NetworkRequest.ResponseListener<List<OrderTrackingBean>>() {
            @Override
            public List<OrderTrackingBean> parseData(String jsonString) throws JSONException {
                List<OrderTrackingBean> orderTrackingBeanList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject status_info_Object = jsonObject.getJSONObject("data");
                JSONArray statusArray = status_info_Object.getJSONArray("status_info");
                // Walks the history from the last entry back to the first, so a J or C later in
                // the array is handled before earlier entries.
                for (int i = statusArray.length() - 1; i >= 0; i--) {
                    OrderTrackingBean bean = new OrderTrackingBean();
                    bean.status = statusArray.getJSONObject(i).getString("status");
                    if (bean.status.equalsIgnoreCase("J")) {
                        isRTOOrder = true;
                    }
                    // Skips an entry whose status equals the one just before it in the array, so a
                    // run of repeats keeps only its lowest index. E.g. [A, A, H]: i=2 keeps H, i=1
                    // skips A, i=0 keeps A.
                    if (i != 0 && (bean.status.equalsIgnoreCase(statusArray.getJSONObject(i - 1).getString("status")))) {
                        continue;
                    }
                    // A C status clears the RTO flag and never becomes a row.
                    if (bean.status.equalsIgnoreCase("C")) {
                        isRTOOrder = false;
                        continue;
                    }

                    SimpleDateFormat originalFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                    bean.type = 2; // do not complete

                    try {
                        // Timestamps arrive in seconds, and multiplying by 1000 gives epoch
                        // milliseconds. A non-numeric value leaves timeStamp 0 and changedDate
                        // null, so the row sorts last.
                        bean.timeStamp = Long.parseLong(statusArray.getJSONObject(i).getString("timestamp")) * 1000;
                        bean.changedDate = originalFormat.format(new Date(bean.timeStamp));
                    } catch (NumberFormatException e) {
                        Logger.log(e);
                        bean.timeStamp = 0;
                    }
                    bean.description = statusArray.getJSONObject(i).getString("description");

                    // Entries whose description fails Utils.objectValidator are dropped, but an
                    // RTO flag set above for them stays.
                    if (!Utils.objectValidator(bean.description)) {
                        continue;
                    }

                    // The three checks cascade, each raising state for a narrower set of statuses.
                    // E.g. H matches all three, sets shippedDate and deliveredDate and ends at
                    // state 3, while 104 matches only the first and ends at 1.
                    int state = 0;
                    if (bean.status.equalsIgnoreCase("L") || bean.status.equalsIgnoreCase("104") || bean.status.equalsIgnoreCase("A")
                            || bean.status.equalsIgnoreCase("H") || bean.status.equalsIgnoreCase("C") || bean.status.equalsIgnoreCase("117")) {
                        state = 1;
                        bean.type = 1;
                    }

                    if (bean.status.equalsIgnoreCase("A") || bean.status.equalsIgnoreCase("H") || bean.status.equalsIgnoreCase("C") || bean.status.equalsIgnoreCase("117")) {
                        bean.type = 1;
                        state = 2;
                        shippedDate = bean.timeStamp;
                    }
                    if (bean.status.equalsIgnoreCase("H") || bean.status.equalsIgnoreCase("C") || bean.status.equalsIgnoreCase("117")) {
                        bean.type = 1;
                        state = 3;
                        deliveredDate = bean.timeStamp;
                    }

                    // Keeps the maximum state over all kept rows, not the stage of the latest row.
                    if (bazookaValue < state) {
                        bazookaValue = state;
                    }
                    orderTrackingBeanList.add(bean);
                }
                JSONObject estimatedDates = status_info_Object.getJSONObject("estimated_dates");
                Iterator<String> keys = estimatedDates.keys();
                int counter = 0;
                // Checkpoints are rebuilt from scratch on each parse.
                bazooka.getCheckPoints().clear();
                List<MyBazooka.CheckPoint> checkPointList = new ArrayList<>();
                while (keys.hasNext()) {
                    MyBazooka.CheckPoint checkPoint = new MyBazooka.CheckPoint();
                    String key = keys.next();

                    if (key.equalsIgnoreCase("quality_check")) {
                        continue;
                    }
                    // The raw key stays as the title only when the date fails to parse or the
                    // index is past the four labels.
                    checkPoint.title = key;

                    SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.US);
                    try {
                        long date = Long.parseLong(estimatedDates.getString(key));
                        // E.g. with bazookaValue 2, counters 0 to 2 get Approved, Processed and
                        // Shipped, and counter 3 gets To Deliver.
                        if (counter < texts.length && counter <= bazookaValue) {
                            checkPoint.title = texts[counter][0];
                        } else if (counter < texts.length) {
                            checkPoint.title = texts[counter][1];
                        }

                        checkPoint.estDate = format.format(new Date(date * 1000));
                        Logger.d(getClass().getName(), "date====" + new Date(date * 1000) + "  formatted date==" + checkPoint.estDate + "timestamp " + estimatedDates.getString(key));
                        // Actual shipped and delivered times, when known, override the estimate
                        // for those two stages.
                        if (counter == 2 && shippedDate != 0) {
                            checkPoint.estDate = format.format(new Date(shippedDate));
                        }
                        if (counter == 3 && deliveredDate != 0) {
                            checkPoint.estDate = format.format(new Date(deliveredDate));
                        }
                        if (counter == 3 && isRTOOrder) {
                            checkPoint.estDate = "";
                            checkPoint.title = texts[counter][1];
                        }
                        // the checkpoint index only advances for entries with a valid date
                        counter++;
                    } catch (NumberFormatException e) {
                        // An unparsable date still adds the checkpoint, with its raw key as the
                        // title and an empty date.
                        Logger.log(e);
                        checkPoint.estDate = "";
                    }

                    checkPointList.add(checkPoint);
                }
                // An RTO order always selects two checkpoints, whatever stage was reached.
                if (isRTOOrder) {
                    bazooka.setSelectedCount(2);
                } else {
                    bazooka.setSelectedCount(bazookaValue);
                }
                if (orderItemBean.status.equalsIgnoreCase("I") ||
                        orderItemBean.status.equalsIgnoreCase("41")) {
                    for (int i = 1; i < checkPointList.size(); i++) {
                        checkPointList.get(i).estDate = "";
                    }
                }
                bazooka.setChecksPoints(checkPointList);
                // Stored in the field so the carrier track parser can merge these rows with the
                // scans.
                TrackOrderFragment.this.orderTrackingBeanList = orderTrackingBeanList;
                return TrackOrderFragment.this.orderTrackingBeanList;
            }

            @Override
            public void onResponse(List<OrderTrackingBean> response) {
                // The carrier track request runs after success and after failure, so scans can
                // still show when the status request fails.
                fetchOrderTrack();
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressBar.setVisibility(View.GONE);
                fetchOrderTrack();
                Logger.log(volleyError);
            }
        });
        request.setSoaRequest(true);
        request.execute(new SOAUrlBuilder().getHostNameOAuth() + "ordertracking/orderstatus?order_id=" + orderItemBean.orderId);

    }

    private void fetchOrderTrack() {
        // Passing this fragment as listener sends the result to the outer parseData, onResponse
        // and onError.
        NetworkRequest<List<OrderTrackingBean>> request = new NetworkRequest<>(getContext(), this);
        request.setSoaRequest(true);
        request.execute(new SOAUrlBuilder().getHostNameOAuth() + "v1/Trackorder?order_id=" + orderItemBean.orderId);
    }

    @Override
    public List<OrderTrackingBean> parseData(String jsonString) throws JSONException {
        List<OrderTrackingBean> orderTrackingList = new ArrayList<>();
        JSONObject orderTrackObject = new JSONObject(jsonString);
        if (orderTrackObject.has("data")) {
            JSONObject jsonObject = orderTrackObject.getJSONObject("data");
            // A url payload yields no scan rows; only the url field is set, and the merged list
            // holds just the status rows.
            if (jsonObject.has("url")) {
                url = getUrl(jsonObject.getJSONObject("url"));
            } else if (jsonObject.has("scans")) {

                JSONObject dataObject = jsonObject.getJSONObject("scans");
                Iterator<String> iterator = dataObject.keys();
                boolean hasValues = iterator.hasNext();
                // An empty scans object returns just the saved status rows.
                if (!hasValues) {
                    return mergeTrackingList(orderTrackingList);
                }
                try {
                    // Only the first key's scan array is read. An exception anywhere in the loop
                    // ends it but keeps the rows already added.
                    JSONArray jsonArray = dataObject.getJSONArray(iterator.next());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OrderTrackingBean bean = new OrderTrackingBean();
                        bean.status = jsonArray.getJSONObject(i).getString("status");
                        bean.description = jsonArray.getJSONObject(i).getString("status") + " " + jsonArray.getJSONObject(i).getString("location");
                        bean.type = 2; // do not complete
                        // The equality check only matches a status of exactly "shipped". The
                        // delivered and processing checks match anywhere in the text.
                        if ("shipped".equalsIgnoreCase(bean.status)) {
                            bean.type = 1; //complete
                        }
                        if (bean.description.toLowerCase().contains("delivered")) {
                            bean.type = 1; // complete
                        }
                        if (bean.description.toLowerCase().contains("processing")) {
                            bean.type = 1;
                        }
                        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

                        try {
                            // Missing date or time fields become empty strings, which fail to
                            // parse and leave timeStamp 0 and changedDate null.
                            Date date = simpleFormat.parse(JsonUtils.getString("date", jsonArray.getJSONObject(i), "") + " " + JsonUtils.getString("time", jsonArray.getJSONObject(i), ""));
                            bean.timeStamp = date.getTime();
                            SimpleDateFormat prettyFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                            bean.changedDate = prettyFormat.format(date);
                        } catch (ParseException e) {
                            Logger.log(e);
                        }
                        orderTrackingList.add(bean);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
            return mergeTrackingList(orderTrackingList);
        }
        return mergeTrackingList(orderTrackingList);
    }

    @Override
    public void onResponse(List<OrderTrackingBean> response) {


        // An empty list hides the details link as well as the spinner.
        if (response.isEmpty()) {
            view.findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }

        createBazooka(response);

        progressBar.setVisibility(View.GONE);
        view.findViewById(R.id.ll_bazookaWrap).setVisibility(View.VISIBLE);

        // The list is sorted newest first, so this is the latest description.
        carrierStatus = response.get(0).description;

        if (response.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            view.findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(VolleyError volleyError) {
        Logger.log(volleyError);
        progressBar.setVisibility(View.GONE);
        view.findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
    }


    /**
     * Returns the value of the first key in the url object, or an empty string when the object has
     * no keys or the lookup throws.
     */
    private String getUrl(JSONObject jsonObject) {

        Iterator<String> iterator = jsonObject.keys();
        if (iterator.hasNext()) {
            try {
                return jsonObject.getString(iterator.next());
            } catch (JSONException e) {
                Logger.log(e);
            }
        }

        return "";
    }

    /**
     * Combines the saved status rows with the new rows into a fresh list; neither input list is
     * changed.
     */
    private List<OrderTrackingBean> mergeTrackingList(List<OrderTrackingBean> orderTrackingList) {
        List<OrderTrackingBean> trackingBeanList = new ArrayList<>();
        trackingBeanList.addAll(orderTrackingBeanList);
        trackingBeanList.addAll(orderTrackingList);
        // Sorts by timeStamp descending, so the newest rows come first and rows with timeStamp 0
        // come last. Collections.sort is stable, so equal times keep status rows ahead of scan
        // rows.
        Collections.sort(trackingBeanList, new Comparator<OrderTrackingBean>() {
            @Override
            public int compare(OrderTrackingBean lhs, OrderTrackingBean rhs) {
                if (lhs.timeStamp < rhs.timeStamp) {
                    return 1;
                } else if (lhs.timeStamp > rhs.timeStamp) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return trackingBeanList;
    }
    /**
     * Inflates one item_bazooka row per entry into ll_bazooka in list order, so each call adds
     * rows without removing earlier ones.
     */
    private void createBazooka(List<OrderTrackingBean> orderTrackingList) {
        if (orderTrackingList != null && orderTrackingList.size() > 0) {
            LinearLayout lt_bazooka = (LinearLayout) view.findViewById(R.id.ll_bazooka);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < orderTrackingList.size(); i++) {
                OrderTrackingBean orderTrackingBean = orderTrackingList.get(i);
                // Entries with a null description get no row.
                if (orderTrackingBean != null && orderTrackingBean.description != null) {
                    View view = inflater.inflate(R.layout.item_bazooka, lt_bazooka, false);
                    TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
                    ImageView point = (ImageView) view.findViewById(R.id.point);
                    View line = view.findViewById(R.id.line);

                    // Completed rows get a filled dot, and other rows keep the layout's default
                    // image.
                    if (orderTrackingBean.type == 1)
                        point.setImageResource(R.drawable.circle_bazooka_fill);
                    // Hides the connector line below the row at the final list index.
                    if (i == orderTrackingList.size() - 1)
                        line.setVisibility(View.GONE);
                    String clr = "<font color ='#777777'>";
                    // The date is shown in grey parentheses before the description; both pass
                    // through Html.fromHtml, so any markup in the description is rendered.
                    tv_status.setText(Html.fromHtml(clr + "(" + orderTrackingBean.changedDate + ")" + "</font>" + " " + orderTrackingBean.description));
                    lt_bazooka.addView(view);
                }
            }
        }
    }

    /**
     * One tracking row from either response; timeStamp is epoch milliseconds and drives the sort
     * order, and changedDate is its display form.
     */
    public class OrderTrackingBean {
        public String changedDate;
        public String description;
        public String status;
        public int type; // 1 - completed, 2 - not complete
        public long timeStamp;

        @Override
        public String toString() {
            return description;
        }
    }

}
