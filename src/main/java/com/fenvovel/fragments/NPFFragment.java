/*
 * Shows a horizontal row of trending searches under the user's search term, fetched from the
 * trending endpoint. onCreate reads the search string and a product helper bean from the
 * arguments. onCreateView then calls setView, which sets up an adapter with no list, starts the
 * request through setNPFBlock and resets the bean's auto-suggest position. The response fills the
 * adapter and the block title. Tapping an item builds a search URL from its SEO name and hands it
 * to PLPNetworkUtils to open a new product list.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.adapter.plp.NPFAdapter;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.NPFSearchBean;
import com.fenvovel.helpers.OnRecyclerItemClickListener;
import com.fenvovel.helpers.RecyclerItemClickListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.parser.PLPParsers;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NPFFragment extends Fragment {

    public static final String TAG = NPFFragment.class.getName();
    private Bundle bundle;
    private Activity activity;
    private NPFAdapter npfAdapter;
    private String searchString;
    private String blockTitle;
    private TextView tvBlockTitle, tvSearch;
    private RecyclerView rvSearchList;
    /**
     * Comes from the arguments and is only touched by trackPLPState; getProductHelperBean below is
     * built fresh on each item tap.
     */
    private GetProductHelperBean productHelperBean;
    private GetProductHelperBean getProductHelperBean;
    private ProgressBar progressBar;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Keeps the host activity as the context for the adapter, the requests and
            // PLPNetworkUtils.
            activity = (Activity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        // Without arguments searchString stays null, and setView needs it to be set.
        if (bundle == null) {
            return;
        }
        searchString = bundle.getString("search_string");
        productHelperBean = bundle.getParcelable("plp_api_response_object");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_npf, container, false);
        setView(view);
        return view;
    }


    private void setView(View view) {
        tvBlockTitle = (TextView) view.findViewById(R.id.tv_block_title);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        // Plus signs in the search string become spaces for display, e.g. "red+shoes" shows as
        // "red shoes".
        String search = searchString.replaceAll("\\+", " ");
        tvSearch.setText("" + search);
        rvSearchList = (RecyclerView) view.findViewById(R.id.rc_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvSearchList.setLayoutManager(layoutManager);
        // Starts with no list; rows appear only after setNPFBlock's response calls setList.
        npfAdapter = new NPFAdapter(activity, null);
        rvSearchList.setAdapter(npfAdapter);

        rvSearchList.addOnItemTouchListener(new RecyclerItemClickListener(activity, rvSearchList, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String searchText = "";
                String searchUrl = "";
                // Before the response arrives the adapter list may be empty, and then no text is
                // picked.
                ArrayList<NPFSearchBean> list = npfAdapter.getList();
                if (Utils.objectValidator(list)) {
                    try {
                        searchText = list.get(position).seoName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (searchText.length() > 0) {
                    try {
                        // The URL is SEARCH_URL, the UTF-8 URL-encoded text and an "&z=" value,
                        // e.g. "blue jeans" becomes "blue+jeans". If encoding throws, baseUrl is
                        // set to null and the request still goes ahead.
                        searchUrl = Constants.SEARCH_URL + URLEncoder.encode(searchText, "UTF-8") + "&z=" + Utils.getZettataValue(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        searchUrl = null;
                    }

                    // Marks the request as a trending search that opens a new product list, and
                    // passes the tapped text as its extra value.
                    getProductHelperBean = new GetProductHelperBean();
                    getProductHelperBean.baseUrlType = "search";
                    getProductHelperBean.baseUrl = searchUrl;
                    getProductHelperBean.isOpenNewPLP = true;
                    getProductHelperBean.extraVal = searchText;
                    getProductHelperBean.isTrendingResult = true;
                    PLPNetworkUtils.getInstance(activity).getProduct(activity, getProductHelperBean, null);

                }
            }
        }));
        // A new request runs every time the view is created, so recreating the view fetches the
        // list again.
        setNPFBlock();

        try {
            trackPLPState("search", activity, (searchString + ""));
        } catch (Exception e) {
            Logger.log(e);
        }

    }


    public void setNPFBlock() {

        NetworkRequest.ResponseListener<ArrayList<NPFSearchBean>> responseListener = new NetworkRequest.ResponseListener<ArrayList<NPFSearchBean>>() {
            @Override
            public ArrayList<NPFSearchBean> parseData(String result) throws JSONException {

                JSONObject mainObj = new JSONObject(result);
                JSONObject responseObj = JsonUtils.getJsonObject("response", mainObj);

                // Saved into a field during parsing so onResponse can show it next to the parsed
                // list.
                blockTitle = JsonUtils.getString("block_title", responseObj);

                PLPParsers parsers = new PLPParsers();
                return parsers.parseSearchTrending(responseObj);
            }

            @Override
            public void onResponse(ArrayList<NPFSearchBean> npfSearchBeenList) {

                // A null or empty list leaves both the title and the adapter unchanged.
                if (Utils.objectValidator(npfSearchBeenList)) {

                    try {
                        tvBlockTitle.setText(blockTitle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    npfAdapter.setList(activity, npfSearchBeenList);
                    npfAdapter.notifyDataSetChanged();

                }
            }

            // Errors are ignored, so the block keeps an empty list and its layout title.
            @Override
            public void onError(VolleyError error) {

            }
        };

        // A GET request to the trending endpoint whose body is parsed by parseData above.
        NetworkRequest<ArrayList<NPFSearchBean>> npfRequest = new NetworkRequest<>(activity, String.class, responseListener);
        npfRequest.setRequestMethod(Request.Method.GET);
        npfRequest.execute(Constants.ApiUrl.NPF_SEARCH_TRENDING);
    }


    private void trackPLPState(String pageName, Activity act, String msg) {
        try {

            // Resets the auto-suggest position to -1 when the bean is present and holds any other
            // value.
            if (Utils.objectValidator(productHelperBean) && productHelperBean.autoSuggestPosition != -1) {

                productHelperBean.autoSuggestPosition = -1;
            }

        } catch (Exception e) {
            try {
                Logger.log(e);
            } catch (Exception e1) {
                Logger.log(e1);
            }
        }
    }


}
