/*
 * Shows a two-column grid of entries fetched from one of two server endpoints, chosen by the
 * "NRHCategory" argument, and opens a product list when a market is clicked. onCreateView sets up
 * the views and grid, then calls fetchNRHData, whose response handler builds the adapter, the span
 * lookup and the market-click navigation. The tap handler and onBackPress share prevPosition and
 * isMarketAlreadyVisible: a tap on a new position calls makeMarketsVisible for it, a repeat tap
 * only scrolls, and onBackPress undoes the tap and reports whether it consumed the back press.
 */
package com.fenvovel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.adapter.NRHViewAdapter;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.helpers.OnRecyclerItemClickListener;
import com.fenvovel.helpers.RecyclerItemClickListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NRHMarketFragment extends Fragment {
    public static final String TAG = "com.fenvovel.fragments.NRHMarketFragment";
    RecyclerView recyclerViewNRH;
    ProgressBar progressBar;
    Bundle mBundle;
    GridLayoutManager gridLayoutManager;
    NRHViewAdapter nrhViewAdapter;
    /**
     * Set to true once a tap has called makeMarketsVisible; onBackPress reads it to decide whether
     * to consume the back press.
     */
    boolean isMarketAlreadyVisible = false;
    /**
     * banner_height is handed to the adapter; prevPosition holds the last tapped position, with -1
     * meaning none.
     */
    public int banner_height = 0; int prevPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both are reset on each view creation, because the fragment instance can outlive its view
        // and a stale prevPosition would make the first tap look like a repeat.
        isMarketAlreadyVisible = false;
        prevPosition = -1;
        mBundle = getArguments();
        View rootView = inflater.inflate(R.layout.fragment_nrh_market, container, false);
        progressBar = rootView.findViewById(R.id.pb_loadingNRH);
        banner_height = Utils.getNRHBannerHeight((getActivity()));
        recyclerViewNRH = rootView.findViewById(R.id.rv_nrhView);
        recyclerViewNRH.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerViewNRH, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Read before any change; positions 0 and 1 count as already at the top, being the
                // first row of the two-span grid when both are single-span.
                int currPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                // A repeat tap on the same position does not refresh the list and only scrolls
                // back up when away from the top, e.g. prevPosition 4, tap on 4 with item 6 first
                // fully visible scrolls to 0 and returns.
                if(position ==prevPosition){
                    if(position != 0 && currPosition != 0 && currPosition != 1) {
                        recyclerViewNRH.smoothScrollToPosition(0);
                    }
                    return;
                }
                prevPosition = position;
                // The whole data set is refreshed rather than one item, so every row is rebound
                // after the visibility change.
                nrhViewAdapter.makeMarketsVisible(position);
                nrhViewAdapter.notifyDataSetChanged();
                if(position != 0 && currPosition != 0 && currPosition != 1) {
                    recyclerViewNRH.smoothScrollToPosition(0);
                }
                isMarketAlreadyVisible = true;
            }
        }));
        // The touch listener above reads gridLayoutManager only when a tap happens, by which time
        // this assignment has run.
        gridLayoutManager = new GridLayoutManager(getActivity().getBaseContext(), 2);
        recyclerViewNRH.setLayoutManager(gridLayoutManager);
        fetchNRHData();
        return rootView;
    }
    public void fetchNRHData() {
        if (mBundle != null) {
            // getBoolean yields false when the key is absent, so the state endpoint is the
            // default.
            String url = mBundle.getBoolean("NRHCategory") ? Constants.NRH_CATEGORY : Constants.NRH_STATE;
            NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
                @Override
                public String parseData(String response) {
                    // The body is passed through untouched; onResponse does the JSON parsing
                    // itself.
                    return response;
                }
                @Override
                public void onResponse(String response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        JSONObject object = new JSONObject(response);
                        // Expects a top-level object whose "response" key holds an array; bad JSON
                        // or a missing key throws JSONException, caught below, and no adapter is
                        // set.
                        JSONArray responseArray = object.getJSONArray("response");

                        nrhViewAdapter = new NRHViewAdapter(responseArray, mBundle.getBoolean("NRHCategory"), false,banner_height);
                        nrhViewAdapter.setOnMarketClickListner(new NRHViewAdapter.OnMarketClickListener() {
                            @Override
                            public void onMarketClick(int cat_id, int market_id) {

                                String subCatUrl = "";
                                // A cat_id of 0 leaves the category out of the URL, e.g. cat_id 0
                                // and market_id 7 give subacategories_url +
                                // "&market_id=7&bannersource=A".
                                if (cat_id == 0) {
                                    subCatUrl = Constants.subacategories_url + "&market_id=" + market_id + "&bannersource=A" ;
                                } else {
                                    subCatUrl = Constants.subacategories_url + "&cat_id=" + cat_id + "&market_id=" + market_id + "&bannersource=A" ;
                                }

                                GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
                                getProductHelperBean.baseUrlType = "category";
                                getProductHelperBean.baseUrl = subCatUrl;
                                getProductHelperBean.isOpenNewPLP = true;
                                getProductHelperBean.extraVal = "&market_id=" + market_id;
                                PLPNetworkUtils.getInstance(getActivity()).getProduct(getActivity(), getProductHelperBean, null);
                            }

                        });
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Rows the adapter reports as market views span both columns; all
                                // other rows take one column, so they sit two per row.
                                if (nrhViewAdapter.isMarketView(position)) {
                                    return gridLayoutManager.getSpanCount();
                                } else {
                                    return 1;
                                }
                            }
                        });

                        // The adapter is attached only after the span lookup is installed, so the
                        // first layout already uses it.
                        recyclerViewNRH.setAdapter(nrhViewAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // Wrapped in try because getString throws IllegalStateException if the
                        // response arrives after the fragment has detached.
                        Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            NetworkRequest<String> request = new NetworkRequest<String>(getActivity(), String.class, responseListener);
            request.execute(url);
        }
    }

    /**
     * Returns true only when it undid a tap, telling the caller the back press is handled;
     * makeMarketsVisible(-1) matches no position, and resetting prevPosition lets the next tap on
     * any entry, including the previous one, take effect again.
     */
    public boolean onBackPress() {
        if (isMarketAlreadyVisible) {
            prevPosition =-1;
            recyclerViewNRH.smoothScrollToPosition(0);
            nrhViewAdapter.makeMarketsVisible(-1);
            nrhViewAdapter.notifyDataSetChanged();
            isMarketAlreadyVisible = false;
            return true;
        }
        return false;
    }
}
