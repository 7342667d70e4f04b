/*
 * Shows an order's tracking history in a bottom sheet from two chained requests. When the view is
 * created, fetchShipmentData calls the order-status endpoint. Its parser turns status_info into
 * beans, finds the furthest stage reached and fills the checkpoints on the BazookaFirst view. It
 * keeps those beans in orderTrackingBeanList. Whether that request succeeds or fails,
 * fetchOrderTrack then calls the Trackorder endpoint with this fragment as listener. That parser
 * merges the carrier scans with the stored beans, so the first request must finish before it, and
 * onResponse draws one timeline row per merged entry.
 */
package com.fenvovel.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.bean.myaccount.ReasonItem;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SOAUrlBuilder;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.BazookaFirst;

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
 * Acts as the response listener for the second (Trackorder) request; the first request uses its
 * own anonymous listener inside fetchShipmentData.
 */
public class TrackBazookaFragment extends BottomSheetDialogFragment implements View.OnClickListener, NetworkRequest.ResponseListener<List<TrackBazookaFragment.OrderTrackingBean>> {

    /**
     * Static, so newInstance sets it for every instance. Both request URLs read orderIdArg instead.
     */
    static String orderID;
    /**
     * Read from the arguments in onCreate and used to build both request URLs; stays null if the
     * fragment was built without arguments.
     */
    private String orderIdArg;
    private BazookaFirst bazooka;
    private View rlVerticalBazooka;
    private ProgressBar progressBar;
    private ImageView closeDialog;
    private OrderItemBean orderItemBean;
    private boolean isFromDetail = false;
    private ArrayList<ReasonItem> reasonItems;
    /**
     * Furthest stage reached, from 0 to 3, set by the status parser; it picks the row of texts
     * used for each checkpoint label and the selected count.
     */
    private int bazookaValue;
    /**
     * One row per checkpoint in stage order, holding the reached label and then the pending label;
     * the row index is the checkpoint's position among the estimated dates.
     */
    private String texts[][] = {{"Approved", "To approve"}, {"Processed", "To process"}, {"Shipped", "To Ship"}, {"Delivered", "To Deliver"}};
    private boolean isDetailVisible = false;
    private String carrierStatus = "";
    View view;
    View view1;
    /**
     * Starts empty and is replaced by the status parser's result; mergeTrackingList adds it to the
     * carrier scans, so if the status request fails only scans are shown.
     */
    private List<OrderTrackingBean> orderTrackingBeanList = new ArrayList<>();
    /**
     * Actual shipped and delivered times in milliseconds; 0 means no matching status was seen, and
     * the estimated date is kept instead.
     */
    private long shippedDate = 0;
    private long deliveredDate = 0;
    /**
     * Set by a "J" status and cleared by a later-processed "C" status; when true it caps the
     * selected count at 2 and blanks the fourth checkpoint.
     */
    private boolean isRTOOrder = false;
    public TrackBazookaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderIdArg = getArguments().getString("order_id");
        }
    }

    /**
     * The id goes into the arguments bundle, which onCreate reads back. setCancelable(false) stops
     * back presses and outside touches from closing the sheet, so the close icon is the way out.
     */
    public static TrackBazookaFragment newInstance(String order_id) {
        orderID = order_id;
        TrackBazookaFragment fragment = new TrackBazookaFragment();
        Bundle args = new Bundle();
        args.putString("order_id", order_id);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Override method {@link DialogFragment#onCreateDialog(Bundle)}
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views looked up here are used later by the network callbacks, so they must be
        // assigned before fetchShipmentData starts the request chain.
        view = inflater.inflate(R.layout.fragment_track_bazooka, container, false);
        closeDialog = view.findViewById(R.id.close_dialog);
        TextView tvTxtUrl = view.findViewById(R.id.tv_showDetails);
        rlVerticalBazooka = view.findViewById(R.id.rl_bazooka);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loadingTrack);
        bazooka = view.findViewById(R.id.bazooka_1);
        view1 = view.findViewById(R.id.triangle);

        fetchShipmentData();
        closeDialog.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Only the close icon registers this listener, so any click dismisses the sheet.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * First request of the chain: parses order status entries and estimated dates into the
     * checkpoint view, then both its success and error callbacks start fetchOrderTrack.
     */
    private void fetchShipmentData() {
        NetworkRequest request = new NetworkRequest<>(getContext(), new NetworkRequest.ResponseListener<List<OrderTrackingBean>>() {
            @Override
            public List<OrderTrackingBean> parseData(String json) throws JSONException {
                List<OrderTrackingBean> orderTrackingList = new ArrayList<>();
                JSONObject jObject = new JSONObject(json);
                JSONObject jhead = jObject.getJSONObject("data");
                JSONArray statusInfo = jhead.getJSONArray("status_info");
                // Walks status_info from the last entry to the first, so later-processed entries
                // overwrite shippedDate, deliveredDate and isRTOOrder.
                for (int i = statusInfo.length() - 1; i >= 0; i--) {
                    OrderTrackingBean orderTracking = new OrderTrackingBean();
                    orderTracking.status = statusInfo.getJSONObject(i).getString("status");
                    if(orderTracking.status.equalsIgnoreCase("J")) {
                        isRTOOrder = true;
                    }
                    // Of a run of equal neighbouring statuses only the lowest-index one is kept.
                    // For example, with statuses [A, A, H], index 2 (H) is kept, index 1 is
                    // skipped because index 0 is also A, and index 0 is kept.
                    if (i != 0 && orderTracking.status.equalsIgnoreCase(statusInfo.getJSONObject(i - 1).getString("status"))) {
                        continue;
                    }

                    // A "C" entry is never added to the list; it only clears the flag set by "J".
                    if(orderTracking.status.equalsIgnoreCase("C")) {
                        isRTOOrder = false;
                        continue;
                    }

                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                    orderTracking.type = 2;
                    try {
                        // The timestamp is in seconds and is scaled to milliseconds. If it is not
                        // numeric, timeStamp becomes 0 and changedDate stays unset.
                        orderTracking.timeStamp = Long.parseLong(statusInfo.getJSONObject(i).getString("timestamp")) * 1000;
                        orderTracking.changedDate = (dateFormat.format(new Date(orderTracking.timeStamp)));
                    } catch (NumberFormatException e) {
                        Logger.log(e);
                        orderTracking.timeStamp = 0;
                    }
                    orderTracking.description = statusInfo.getJSONObject(i).getString("description");
                    // An entry is added to the list, and counts toward the stage, only when
                    // Utils.objectValidator accepts its description.
                    if (Utils.objectValidator(orderTracking.description)) {
                        int position = 0;
                        // The three checks cascade, each later one overriding position. For
                        // example, "H" matches all three, so position ends at 3 and both
                        // shippedDate and deliveredDate take its time, while "L" matches only this
                        // one, giving position 1.
                        if (orderTracking.status.equalsIgnoreCase("L") || orderTracking.status.equalsIgnoreCase("104")
                                || orderTracking.status.equalsIgnoreCase("A")
                                || orderTracking.status.equalsIgnoreCase("H") || orderTracking.status.equalsIgnoreCase("C")
                                || orderTracking.status.equalsIgnoreCase("117")) {
                            orderTracking.type = 1;
                            position = 1;
                        }

                        if (orderTracking.status.equalsIgnoreCase("A")
                                || orderTracking.status.equalsIgnoreCase("H") || orderTracking.status.equalsIgnoreCase("C")
                                || orderTracking.status.equalsIgnoreCase("117")) {
                            orderTracking.type = 1;
                            shippedDate = orderTracking.timeStamp;
                            position = 2;
                        }

                        if (orderTracking.status.equalsIgnoreCase("H") || orderTracking.status.equalsIgnoreCase("C") || orderTracking.status.equalsIgnoreCase("117")) {
                            orderTracking.type = 1;
                            deliveredDate = orderTracking.timeStamp;
                            position = 3;
                        }


                        // bazookaValue only ever rises, so it ends as the highest position of any
                        // kept entry.
                        if (bazookaValue < position) {
                            bazookaValue = position;
                        }

                        orderTrackingList.add(orderTracking);
                    }

                }
                // Checkpoints are built in the order keys() returns, and count maps each one to a
                // row of texts.
                JSONObject estimatedDate = jObject.getJSONObject("data").getJSONObject("estimated_dates");
                Iterator<String> keys = estimatedDate.keys();
                // Clears the view's current checkpoints before the new list is set below.
                bazooka.getCheckPoints().clear();
                List<BazookaFirst.CheckPoint> checkPoints = new ArrayList<>();
                int count = 0;

                while (keys.hasNext()) {
                    BazookaFirst.CheckPoint point = new BazookaFirst.CheckPoint();

                    String key = keys.next();

                    // quality_check produces no checkpoint and does not advance count.
                    if (key.equalsIgnoreCase("quality_check")) {
                        continue;
                    }
                    point.title = key;

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.US);

                    try {

                        // count advances only when the value parses. A non-numeric value leaves
                        // the raw key as the title with a blank date, and the next key reuses the
                        // same texts row.
                        long timeStamp = Long.parseLong(estimatedDate.getString(key));
                        int length = texts.length;
                        // Positions up to bazookaValue get the reached label, later ones the
                        // pending label, and positions past the four rows keep the raw key. For
                        // example, with bazookaValue 2 the titles read Approved, Processed,
                        // Shipped, To Deliver.
                        if (count < length && count <= bazookaValue) {
                            point.title = texts[count][0];
                        } else {
                            if (count < texts.length) {
                                point.title = texts[count][1];
                            }
                        }
                        point.estDate = dateFormat.format(new Date(timeStamp * 1000));
                        Logger.d(getClass().getName(), "date====" + new Date(timeStamp * 1000) + "  formatted date==" + point.estDate + "timestamp " + estimatedDate.getString(key));

                        // Real shipped and delivered times replace the estimates for the third and
                        // fourth checkpoints.
                        if (count == 2 && shippedDate != 0) {
                            point.estDate = dateFormat.format(new Date(shippedDate));
                        }

                        if (count == 3 && deliveredDate != 0) {
                            point.estDate = dateFormat.format(new Date(deliveredDate));
                        }

                        // Overrides the delivered date just set: the fourth checkpoint gets no
                        // date and the pending label.
                        if (count == 3 && isRTOOrder) {
                                point.estDate = "";
                                point.title = texts[count][1];

                        }

                        count++;


                    } catch (NumberFormatException e) {
                        Logger.log(e);
                        point.estDate = "";
                    }
                    checkPoints.add(point);
                }

                // When the flag is set, the selection stops at the shipped stage, whatever stage
                // was reached.
                if(isRTOOrder) {
                    bazooka.setSelectedCount(2);
                } else {
                    bazooka.setSelectedCount(bazookaValue);
                }
                bazooka.setChecksPoints(checkPoints);
                // The stored list is what mergeTrackingList reads later; onResponse below does not
                // use the returned value and only starts the second request.
                orderTrackingBeanList = orderTrackingList;
                return orderTrackingBeanList;
            }

            @Override
            public void onResponse(List<OrderTrackingBean> response) {
                fetchOrderTrack();
            }

            @Override
            public void onError(VolleyError error) {
                // The error path still calls fetchOrderTrack, so carrier scans can be shown
                // without the status entries.
                progressBar.setVisibility(View.GONE);
                fetchOrderTrack();

                Logger.log(error);
            }
        });
        request.setSoaRequest(true);
        request.execute(new SOAUrlBuilder().getHostNameOAuth() + "ordertracking/orderstatus?order_id=" + orderIdArg);

    }

    /**
     * Second request: its parseData, onResponse and onError are this fragment's own methods below.
     */
    private void fetchOrderTrack() {
        NetworkRequest request = new NetworkRequest<>(getContext(), TrackBazookaFragment.this);
        request.setSoaRequest(true);
        request.execute(new SOAUrlBuilder().getHostNameOAuth() + "v1/Trackorder?order_id=" + orderIdArg);

    }

    /**
     * Reads carrier scans from data.scans and merges them with the stored status entries. When
     * data holds "url", or data is missing, nothing is parsed and the result is just the stored
     * entries sorted.
     */
    @Override
    public List<OrderTrackingBean> parseData(String json) throws JSONException {
        List<OrderTrackingBean> orderTrackingList = new ArrayList<>();
        JSONObject object = new JSONObject(json);
        if (object.has("data")) {
            JSONObject data = object.getJSONObject("data");
            if (data.has("url")) {
                JSONObject url = data.getJSONObject("url");
            } else if (data.has("scans")) {
                JSONObject scans = data.getJSONObject("scans");
                Iterator<String> itr = scans.keys();
                if (itr.hasNext()) {
                    try {
                        // Only the array under the first key of scans is read.
                        JSONArray jsonArray = scans.getJSONArray(itr.next());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderTrackingBean orderTracking = new OrderTrackingBean();
                            orderTracking.status = jsonArray.getJSONObject(i).getString("status");
                            orderTracking.description = jsonArray.getJSONObject(i).getString("status") + " "
                                    + jsonArray.getJSONObject(i).getString("location");
                            // The marker is filled (type 1) when the status is "shipped" or the
                            // description contains "delivered" or "processing", ignoring case;
                            // otherwise it is type 2.
                            orderTracking.type = 2;
                            if ("shipped".equalsIgnoreCase(orderTracking.status)) {
                                orderTracking.type = 1;
                            }
                            if (orderTracking.description.toLowerCase().contains("delivered")) {
                                orderTracking.type = 1;
                            }
                            if (orderTracking.description.toLowerCase().contains("processing")) {
                                orderTracking.type = 1;
                            }

                            // The date and time fields are joined and parsed in the device's
                            // default time zone. A missing field defaults to an empty string,
                            // which makes the parse fail, so the bean keeps timeStamp 0 and no
                            // changedDate.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            try {
                                Date createdDate = dateFormat
                                        .parse(JsonUtils.getString("date", jsonArray.getJSONObject(i), "") + " "
                                                + JsonUtils.getString("time", jsonArray.getJSONObject(i), ""));

                                orderTracking.timeStamp = createdDate.getTime();
                                dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                                orderTracking.changedDate = (dateFormat.format(createdDate));
                            } catch (ParseException e) {
                                Logger.log(e);
                            }

                            orderTrackingList.add(orderTracking);
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
            return mergeTrackingList(orderTrackingList);
        }
        return mergeTrackingList(orderTrackingList);
    }


    @Override
    public void onResponse(List<OrderTrackingBean> response) {
        // An empty merged list hides the status and timeline views and shows a toast instead.
        if (response.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            view.findViewById(R.id.tv_status).setVisibility(View.GONE);
            view.findViewById(R.id.tv_currentStatus).setVisibility(View.GONE);
            rlVerticalBazooka.setVisibility(View.GONE);
            view.findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
            view.findViewById(R.id.tv_txt_url).setVisibility(View.GONE);
            Toast.makeText(getContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
            return;
        }

        // After sorting, entry 0 holds the latest timestamp, so the status line shows the most
        // recent description.
        createBazooka(response);

        progressBar.setVisibility(View.GONE);
        view.findViewById(R.id.ll_bazookaWrap).setVisibility(View.VISIBLE);
        carrierStatus = response.get(0).description;
        ((TextView) view.findViewById(R.id.tv_status)).setText(carrierStatus);


        if (response.isEmpty()) {
            view.findViewById(R.id.tv_status).setVisibility(View.GONE);
            view.findViewById(R.id.tv_currentStatus).setVisibility(View.GONE);
            rlVerticalBazooka.setVisibility(View.GONE);
            view.findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
            view.findViewById(R.id.tv_txt_url).setVisibility(View.GONE);
        }
    }

    /**
     * A failure here hides the timeline even if the status request succeeded and filled the
     * checkpoints.
     */
    @Override
    public void onError(VolleyError error) {
        Logger.log(error);
        progressBar.setVisibility(View.GONE);
        view.findViewById(R.id.tv_status).setVisibility(View.GONE);
        view.findViewById(R.id.tv_currentStatus).setVisibility(View.GONE);
        rlVerticalBazooka.setVisibility(View.GONE);
        view.findViewById(R.id.tv_showDetails).setVisibility(View.GONE);
        view.findViewById(R.id.tv_txt_url).setVisibility(View.GONE);
        Toast.makeText(getContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
    }

    /**
     * One timeline entry: timeStamp in milliseconds (0 when unknown), changedDate as formatted
     * text, and type 1 for a filled marker or 2 for the default one.
     */
    public class OrderTrackingBean {
        public String description;
        public String changedDate;
        public long timeStamp;
        public int type;
        public String status;

        @Override
        public String toString() {
            return description;
        }
    }

    /**
     * Puts the stored status entries first, then the new scans, and sorts by timestamp descending.
     * Collections.sort is stable, so on equal timestamps status entries stay ahead of scans, and
     * entries with timestamp 0 sink to the end.
     */
    private List<OrderTrackingBean> mergeTrackingList(List<OrderTrackingBean> orderTrackingList) {
        List<OrderTrackingBean> newTrackingList = new ArrayList<>();
        newTrackingList.addAll(orderTrackingBeanList);
        newTrackingList.addAll(orderTrackingList);

        Collections.sort(newTrackingList, new Comparator<OrderTrackingBean>() {
            @Override
            public int compare(OrderTrackingBean o1, OrderTrackingBean o2) {
                if(o1.timeStamp < o2.timeStamp) {
                    return 1;
                } else if (o1.timeStamp > o2.timeStamp){
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return newTrackingList;
    }

    /**
     * Inflates one row per entry into ll_bazooka. Index 0 uses the first-row layout and the last
     * index hides its connector line. A null bean or description is skipped but still uses up its
     * index.
     */
    private void createBazooka(List<OrderTrackingBean> response) {
        if (response == null || response.size() <= 0) return;

        LinearLayout llBazooka = view.findViewById(R.id.ll_bazooka);
        LayoutInflater inflter = LayoutInflater.from(getContext());
        for (int i = 0; i < response.size(); i++) {
            View view;
            OrderTrackingBean bean = response.get(i);
            if (bean == null || bean.description == null) continue;
            if (i == 0) {
                view = inflter.inflate(R.layout.item_bazooka_first, llBazooka, false);
            } else {
                view = inflter.inflate(R.layout.item_bazooka, llBazooka, false);
            }
            TextView tvStatus = view.findViewById(R.id.tv_status);
            ImageView point = view.findViewById(R.id.point);
            View line = view.findViewById(R.id.line);

            if (bean.type == 1) {
                point.setImageResource(R.drawable.circle_bazooka_fill);
            }

            if (i == response.size() - 1) {
                line.setVisibility(View.GONE);
            }

            // Shows the date in grey parentheses before the description, rendered through
            // Html.fromHtml.
            tvStatus.setText(Html.fromHtml("<font color ='#777777'>(" + bean.changedDate + ")</font> " + bean.description));
            llBazooka.addView(view);
        }
    }
}
