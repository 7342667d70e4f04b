/*
 * Lists the user's pending or completed feedback in a paged RecyclerView, choosing the mode from
 * the boolean argument "PendingFeedback". onCreateView builds the matching adapter and requests
 * page 1. A scroll listener then asks for the next page when the last row is on screen and the
 * loaded count has not passed the server total. parseData turns a response body into rows and
 * records that total; onResponse appends the rows, and onError steps the page back. The loading,
 * pageNo and isLoadedOnce fields are shared by these callbacks and keep page requests and the
 * empty-state message in order.
 */
package com.fenvovel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.adapter.myaccount.CompleteFeedbackAdapter;
import com.fenvovel.adapter.myaccount.PendingFeedbackAdapter;
import com.fenvovel.bean.myaccount.FeedbackBean;
import com.fenvovel.myaccount.RateProductActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingFbFragment extends Fragment implements PendingFeedbackAdapter.OnFeedbackButtonClick, NetworkRequest.ResponseListener<List> {


    private ProgressBar progressBar;
    private TextView tvNoReviewFound;
    /**
     * True for the pending list; it selects the adapter class, the URL type and the JSON keys
     * throughout.
     */
    private boolean isPendingFrag = false;
    /**
     * Server-reported total for the current type, set in parseData; at -1 the scroll check
     * totalItemCount <= totalFeedBacks is always false, so no extra page is requested before the
     * first parse.
     */
    private int totalFeedBacks = -1;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView.Adapter feedbackAdapter;
    /**
     * Scroll gate: it is cleared when a next-page request starts and set again by onResponse or a
     * later-page onError, so only one next-page request runs at a time.
     */
    private boolean loading = true;
    /**
     * Last page requested; it is incremented before a scroll fetch and decremented when a later
     * page fails, so the same page is asked for again.
     */
    private int pageNo = 1;
    /**
     * Set after the first response; it decides between the adapter's in-list progress row and the
     * first-load empty message.
     */
    private boolean isLoadedOnce = false;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    String url = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().getBoolean("PendingFeedback")) {
            isPendingFrag = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_pending_fb, container, false);

        // Read again here as in onCreate; both only ever set the flag to true.
        if (getArguments().getBoolean("PendingFeedback")) {
            isPendingFrag = true;
        }
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loadingFb);
        RecyclerView feedbackRecyclerView = (RecyclerView) view.findViewById(R.id.rv_fbView);
        tvNoReviewFound = (TextView) view.findViewById(R.id.tv_noReviewsFound);
        // Paging state is reset because each onCreateView builds a fresh, empty adapter.
        isLoadedOnce = false;
        pageNo = 1;
        loading = true;


        if (isPendingFrag) {
            // Both adapters start empty and get rows only through addFeedBackBeans in onResponse.
            feedbackAdapter = new PendingFeedbackAdapter(new ArrayList<>(), isPendingFrag,null);
        } else {
            feedbackAdapter = new CompleteFeedbackAdapter(new ArrayList<>(), null);
        }

        //listen for feedback button clicks
        if (isPendingFrag && feedbackAdapter instanceof PendingFeedbackAdapter) {
            PendingFeedbackAdapter pendingFeedbackAdapter = (PendingFeedbackAdapter) feedbackAdapter;
            // Feedback button taps in pending rows arrive in onFeedClick.
            pendingFeedbackAdapter.setOnFeedBackClickListener(this);
        }
        feedbackRecyclerView.setAdapter(feedbackAdapter);
        tvNoReviewFound.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        feedbackRecyclerView.setLayoutManager(linearLayoutManager);

        feedbackRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) { //check for scroll down
                    if (loading) {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                        // True when the last adapter position is visible; e.g. 5 visible children
                        // starting at position 15 with 20 items gives 5 + 15 >= 20.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                            // With a server total of 20 and 20 items loaded, 20 <= 20 still
                            // requests the next page; with 21 items the adapter's progress row is
                            // hidden instead.
                            if (totalItemCount <= totalFeedBacks) {
                                loading = false;
                                pageNo++;
                                fetchFeedBackData(pageNo);
                            } else {
                                if (feedbackAdapter != null)
                                    showProgressBar(false);
                            }
                        }
                    }
                }
            }
        });
        // isLoadedOnce is false here, so this first request shows no adapter progress row.
        fetchFeedBackData(1);

        return view;
    }

    public void fetchFeedBackData(int pageNo) {

        // Only later pages use the adapter's progress row; the first load relies on progressBar,
        // which onResponse or onError hides.
        if (isLoadedOnce) {
            if (feedbackAdapter != null)
                showProgressBar(true);
        }
        String userId = SharedPrefUtils.getString(getActivity(), "user_id", "");
        // The user id, list type, page and a fixed page size of 320 are appended to the listing
        // base URL.
        if (isPendingFrag)
            url = Constants.feedback_listing + userId + "&type=pending&key=YOUR_API_KEY&page=" + pageNo + "&size=320";
        else
            url = Constants.feedback_listing + userId + "&type=completed&key=YOUR_API_KEY&page=" + pageNo + "&size=320";
        NetworkRequest networkRequest = new NetworkRequest<List>(getContext(), List.class, this);
        networkRequest.setSecureRequest(true);
        networkRequest.execute(url);
    }

    /**
     * The cast follows isPendingFrag, which matches the adapter class chosen in onCreateView.
     */
    private void showProgressBar(boolean show) {
        if (isPendingFrag)
            ((PendingFeedbackAdapter) feedbackAdapter).showProgressBar(show);
        else
            ((CompleteFeedbackAdapter) feedbackAdapter).showProgressBar(show);
    }

    @Override
    public void onFeedClick(boolean isPendingFrag, Bundle bundle) {
        // The adapter's bundle is passed on to RateProductActivity under the key "data".
        Intent intent = new Intent(getActivity(), RateProductActivity.class);
        intent.putExtra("data", bundle);
        startActivityForResult(intent, 7281);
    }

    @Override
    public List parseData(String json) throws JSONException {
        // Reads response.feedbacks and picks the pending or completed array and total; a missing
        // key throws JSONException. The total it stores is what the scroll listener compares the
        // item count against.
        JSONObject object = new JSONObject(json);
        JSONArray jsonArray = null;
        if (isPendingFrag) {
            jsonArray = object.getJSONObject("response").getJSONObject("feedbacks").getJSONArray("pending_feedback");
            totalFeedBacks = Utils.parseInt(object.getJSONObject("response").getJSONObject("feedbacks").getString("total_pending_feedback"));
        } else {
            jsonArray = object.getJSONObject("response").getJSONObject("feedbacks").getJSONArray("completed_feedback");
            totalFeedBacks = Utils.parseInt(object.getJSONObject("response").getJSONObject("feedbacks").getString("total_completed_feedback"));
        }
        return FeedbackBean.parseFeedBackBean(jsonArray);
    }


    @Override
    public void onResponse(List response) {

        // Stops when the fragment's view is gone, since the widgets used below belong to a
        // discarded layout.
        if(getView()==null)
        {
            return;
        }


        progressBar.setVisibility(View.GONE);

        // The empty message appears only on the first load; an empty later page just adds nothing.
        if (!Utils.objectValidator(response)&&!isLoadedOnce) {
            tvNoReviewFound.setText(this.getResources().getString(R.string.no_review));
            tvNoReviewFound.setVisibility(View.VISIBLE);
        }

        // Reopens the scroll gate so the next page can be requested.
        loading = true;
        if (isPendingFrag)
            ((PendingFeedbackAdapter) feedbackAdapter).addFeedBackBeans(response);
        else
            ((CompleteFeedbackAdapter) feedbackAdapter).addFeedBackBeans(response);
        // Redraws the whole list after the rows are appended.
        feedbackAdapter.notifyDataSetChanged();
        isLoadedOnce = true;
    }

    @Override
    public void onError(VolleyError error) {

        Logger.log(error);

        // Errors after the first load hide the progress row and let the failed page be requested
        // again, and rows already shown stay.
        if (isLoadedOnce && getView() != null) {
            pageNo--;
            loading = true;
            showProgressBar(false);
        }
        // A failed first load shows the same no-review message as an empty result and hides the
        // initial progressBar.
        if(!isLoadedOnce&&getView()!=null)
        {
            tvNoReviewFound.setText(this.getResources().getString(R.string.no_review));
            tvNoReviewFound.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

}
