/*
 * An activity that runs a product search screen: typing fetches live suggestions from a server,
 * and when the field is empty it shows recent searches kept in shared preferences and trending
 * searches fetched once from a server. Each text change runs doAfterTextChanged, which requests
 * suggestions; the parsed list is stored in itemsList, and the list view's click handler reads the
 * tapped entry from it. Tapping a suggestion, a recent row or a trending row, or pressing Enter,
 * calls the private setResult. That method records the term in recentSearchList and shared
 * preferences, returns it to the caller as intent extras with RESULT_OK, and finishes the
 * activity.
 */
package com.fenvovel.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.MyPerformanceArrayAdapter;
import com.fenvovel.bean.RecentSearch;
import com.fenvovel.bean.SearchSuggestionItemDetail;
import com.fenvovel.bean.TrendingSearch;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the views, the recent list loaded in onCreate and updated by saveRecentSearch and the
 * clear button, and the latest trending and suggestion lists that the click handlers read.
 */
public class SearchFragment extends ShopcluesBaseActivity implements View.OnClickListener {

    private EditText etSearch;
    private View ivClearSearch;
    private ListView listView;
    private LinearLayout llRecent;
    private View rlRecent, rlTrending;
    private LinearLayout llTrending;

    private List<RecentSearch> recentSearchList = new ArrayList<>();
    private List<TrendingSearch> trendingSearchList;
    private List<SearchSuggestionItemDetail> itemsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Colour the status bar before the content is set up
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(SearchFragment.this, R.color.status_bar));
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every view field would be null.
        setContentView(R.layout.fragment_search);
        this.llRecent = (LinearLayout) findViewById(R.id.ll_recent);
        this.llTrending = (LinearLayout) findViewById(R.id.ll_trending);
        this.listView = (ListView) findViewById(R.id.listView);
        this.etSearch = (EditText) findViewById(R.id.et_search);
        this.ivClearSearch = findViewById(R.id.iv_clear_search);
        this.rlRecent = findViewById(R.id.rl_recent);
        this.rlTrending = findViewById(R.id.rl_trending);

        // The incoming title is URL-decoded and put in the field before the text watcher is
        // attached. Setting the text here therefore does not start a suggestion request. A title
        // equal to the no-product-found string is skipped here and handled in
        // doAfterGetRecentSearch instead.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            if (Utils.objectValidator(title) && !title.equalsIgnoreCase(getString(R.string.no_product_found))) {
                try {
                    title = URLDecoder.decode(title, "UTF-8");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                SearchFragment.this.etSearch.setText(title.toLowerCase());
                SearchFragment.this.etSearch.setSelection(SearchFragment.this.etSearch.getText().length());
                SearchFragment.this.ivClearSearch.setVisibility(View.VISIBLE);
            }
        }

        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doAfterTextChanged();
            }
        });
        this.etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key down on DPAD_CENTER or ENTER submits the search
                if ((event.getAction() == 0) && ((keyCode == 23) || (keyCode == 66))) {
                    getSearchResult();
                    // Returning true consumes the key, so the field never receives the Enter as
                    // text.
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.iv_clear_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position is checked against the current suggestion list, because
                    // itemsList is replaced each time a suggestion response arrives.
                    if (position < itemsList.size()) {
                        boolean checkInternet = Utils.checkInternetConnection(SearchFragment.this);
                        if (!checkInternet) {
                            SearchFragment localSearchFragment = SearchFragment.this;
                            Toast.makeText(localSearchFragment, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                            return;
                        }
                        String result = (itemsList.get(position)).value;
                        if (result.length() > 0) {
                            // The suggestion value is URL-encoded here and passed with its real
                            // position, so setResult sees a non-negative position and does not
                            // encode it a second time.
                            String strEncodeVal = URLEncoder.encode(result, "UTF-8");
                            String inputString = "";
                            try {
                                inputString = etSearch.getText().toString().trim();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            setResult(strEncodeVal, false, position, itemsList.get(position).id, false, inputString);
                        }
                        Utils.hideSoftKeyboard(SearchFragment.this);
                        // Stores the tapped suggestion's position under the preference key "-1".
                        SharedPrefUtils.setInt(SearchFragment.this, "-1", position);
                    }
                } catch (Exception ex) {
                    Logger.log(ex);
                }
            }
        });

        // Recent searches come from local storage and are shown at once, while trending searches
        // arrive later from the network.
        getRecentSearch();
        getTrendingSearch();
    }

    /**
     * Fills the recent panel with one clickable row per stored keyword. This runs after the text
     * watcher is attached, so setText at the no-product-found branch does trigger a suggestion
     * request for the latest keyword.
     */
    private void doAfterGetRecentSearch() {
        if (recentSearchList.size() > 0) {
            String strTitle = getIntent().getStringExtra("title");

            if (Utils.objectValidator(strTitle) && strTitle.equalsIgnoreCase(getString(R.string.no_product_found))) {
                etSearch.setText(recentSearchList.get(0).searchKeyword);
                etSearch.setSelection(etSearch.getText().length());
                ivClearSearch.setVisibility(View.VISIBLE);
            }

            LayoutInflater layoutInflater = LayoutInflater.from(SearchFragment.this);
            for (final RecentSearch recentSearch : recentSearchList) {
                View view = layoutInflater.inflate(R.layout.search_suggestion_row1, null);
                ((TextView) view.findViewById(R.id.text1)).setText(recentSearch.searchKeyword);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A recent row returns its raw keyword with position -1 and category "-1",
                        // so setResult URL-encodes it before saving.
                        setResult(recentSearch.searchKeyword, false, -1, "-1", true, "");
                    }
                });
                llRecent.addView(view);
            }

            rlRecent.setVisibility(View.VISIBLE);
        } else {
            rlRecent.setVisibility(View.GONE);
        }
    }


    /**
     * An empty field resets the screen: it hides the clear icon, drops the suggestions and shows
     * the recent and trending panels. A non-empty field requests suggestions, but only when online
     * and when Constants.isAdapterHasNotified is set.
     */
    private void doAfterTextChanged() {
        try {
            String strSerachKeyword = etSearch.getText().toString().trim();
            if (Utils.objectValidator(strSerachKeyword))
                ivClearSearch.setVisibility(View.VISIBLE);
            else {
                ivClearSearch.setVisibility(View.INVISIBLE);
                itemsList = null;
                listView.setAdapter(null);
                listView.setVisibility(View.GONE);
                showRecentSearch();
                showTrendingSearch();
            }

            boolean checkInternet = Utils.checkInternetConnection(SearchFragment.this);
            if (checkInternet && !strSerachKeyword.equalsIgnoreCase("")) {
                if (Constants.isAdapterHasNotified) {
                    // The term is URL-encoded into the query, for example "red shoes" becomes
                    // "&term=red+shoes", followed by "&z=" and the value from
                    // Utils.getZettataValue.
                    String strSearchUrl = Constants.autosuggest + "&term=" + URLEncoder.encode(strSerachKeyword, "UTF-8").replaceAll(" ", "%20");
                    strSearchUrl = strSearchUrl + "&z=" + Utils.getZettataValue(this);
                    getSearchSuggestion(strSearchUrl);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void getSearchSuggestion(String searchUrl) {
        new NetworkRequest<>(SearchFragment.this, String.class, new NetworkRequest.ResponseListener<List<SearchSuggestionItemDetail>>() {

            @Override
            public List<SearchSuggestionItemDetail> parseData(String response) {
                return parseSearchSuggestion(response);
            }

            @Override
            public void onResponse(List<SearchSuggestionItemDetail> response) {
                doAfterSearchSuggestion(response);
            }

            // A failed suggestion request leaves the current list and panels as they are.
            @Override
            public void onError(VolleyError volleyError) {

            }
        }).execute(searchUrl);
    }


    private void getTrendingSearch() {
        new NetworkRequest<>(SearchFragment.this, String.class, new NetworkRequest.ResponseListener<List<TrendingSearch>>() {

            @Override
            public List<TrendingSearch> parseData(String response) {
                return parseTrendingSearch(response);
            }

            @Override
            public void onResponse(List<TrendingSearch> response) {
                doAfterTrendingSearch(response);
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        }).execute(Constants.ApiUrl.TRENDING_SEARCH);
    }

    /**
     * Expects a JSON array of objects with id, value and label. On a parse error it returns
     * whatever entries were built before the error, which may be none.
     */
    private List<SearchSuggestionItemDetail> parseSearchSuggestion(String response) {
        List<SearchSuggestionItemDetail> childItemsList = new ArrayList<>();
        try {

            JSONArray jsonarray = new JSONArray(response);
            for (int counter = 0; counter < jsonarray.length(); counter++) {
                JSONObject item = JsonUtils.getJsonObject(counter, jsonarray);

                SearchSuggestionItemDetail itemObj = new SearchSuggestionItemDetail();
                itemObj.id = JsonUtils.getString("id", item);
                // Strip the leading pair of zero-width spaces
                itemObj.value = JsonUtils.getString("value", item).replaceFirst("\u200b\u200b", "");
                // A label from an entry with a valid id gets the zero-width pair stripped, and any
                // other label is only trimmed.
                if (Utils.objectValidator(itemObj.id))
                    itemObj.name = JsonUtils.getString("label", item).replaceFirst("\u200b\u200b", "");
                else
                    itemObj.name = JsonUtils.getString("label", item).trim();
                childItemsList.add(itemObj);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return childItemsList;
    }

    /**
     * Expects {"response":{"objects":[...]}}, where each object has name, seo_name and image_url.
     * On any failure it returns the entries read so far.
     */
    private List<TrendingSearch> parseTrendingSearch(String response) {
        List<TrendingSearch> childItemsList = new ArrayList<>();
        try {

            JSONObject jsonObj = new JSONObject(response);
            jsonObj = JsonUtils.getJsonObject("response", jsonObj);
            JSONArray objects = JsonUtils.getJsonArray("objects", jsonObj);

            for (int counter = 0; counter < objects.length(); counter++) {
                JSONObject item = JsonUtils.getJsonObject(counter, objects);

                TrendingSearch trendingSearch = new TrendingSearch();
                trendingSearch.name = JsonUtils.getString("name", item);
                trendingSearch.seoName = JsonUtils.getString("seo_name", item);
                trendingSearch.imageUrl = JsonUtils.getString("image_url", item);
                childItemsList.add(trendingSearch);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return childItemsList;
    }

    /**
     * Shows the list only if there are results and the field still has text. A response that
     * arrives after the field was cleared therefore does not cover the recent and trending panels.
     */
    private void doAfterSearchSuggestion(List<SearchSuggestionItemDetail> result) {
        itemsList = result;

        if (itemsList != null && itemsList.size() > 0 && Utils.objectValidator(etSearch.getText().toString())) {
            MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(SearchFragment.this, itemsList, etSearch);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            rlRecent.setVisibility(View.GONE);
            rlTrending.setVisibility(View.GONE);
        } else {
            listView.setAdapter(null);
            listView.setVisibility(View.GONE);
            showRecentSearch();
            showTrendingSearch();
        }
    }

    /**
     * Adds one row per trending entry and then sets the panel's visibility. An empty or null
     * result hides the panel.
     */
    private void doAfterTrendingSearch(List<TrendingSearch> result) {
        trendingSearchList = result;
        if (trendingSearchList != null && trendingSearchList.size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(SearchFragment.this);
            for (final TrendingSearch trendingSearch : trendingSearchList) {
                View view = layoutInflater.inflate(R.layout.search_suggestion_row1, null);
                ((TextView) view.findViewById(R.id.text1)).setText(trendingSearch.name);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A trending row returns its seoName, not its display name, flagged as
                        // trending with position -1.
                        setResult(trendingSearch.seoName, true, -1, "-1", false, "");
                    }
                });
                llTrending.addView(view);
            }
        }
        showTrendingSearch();
    }

    /**
     * A negative position marks a raw term (typed, recent or trending). The term is URL-encoded
     * only for saving, for example "red shoes" to "red+shoes", while search_string keeps it as
     * passed. setResult(RESULT_OK, data) below is the Activity overload, not this method.
     */
    private void setResult(String productName, boolean isTrending, int position, String categoryId, boolean isRecent, String autoSuggestInput) {
        String recentTerm = productName;
        if (position < 0) {
            try {
                recentTerm = URLEncoder.encode(productName, "UTF-8");
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        saveRecentSearch(recentTerm);
        Intent data = new Intent();
        data.putExtra("search_string", productName);
        data.putExtra("is_trending_result", isTrending);
        data.putExtra("is_recent_result", isRecent);
        data.putExtra("auto_suggest_pos", position);
        data.putExtra("category_id", categoryId);
        data.putExtra("AUTO_SUGGEST_INPUT", autoSuggestInput);
        setResult(RESULT_OK, data);
        Utils.hideSoftKeyboard(SearchFragment.this);
        finish();
    }

    /**
     * Shows the trending panel only when at least one trending entry was loaded.
     */
    private void showTrendingSearch() {
        if (trendingSearchList != null && trendingSearchList.size() > 0) {
            rlTrending.setVisibility(View.VISIBLE);
        } else {
            rlTrending.setVisibility(View.GONE);
        }
    }

    /**
     * Controls only the panel's visibility. Rows already added to llRecent stay in the layout.
     */
    private void showRecentSearch() {
        if (recentSearchList.size() > 0) {
            rlRecent.setVisibility(View.VISIBLE);
        } else {
            rlRecent.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the Enter key. When offline it only shows a toast and stays open. An empty term
     * closes the screen without setting a result.
     */
    private void getSearchResult() {
        try {
            boolean checkInternet = Utils.checkInternetConnection(SearchFragment.this);
            if (!checkInternet) {
                Toast.makeText(SearchFragment.this, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                return;
            }

            String strSearchTerm = etSearch.getText().toString().trim();
            if (strSearchTerm.length() > 0)
                setResult(strSearchTerm, false, -1, "-1", false, "");
            Utils.hideSoftKeyboard(SearchFragment.this);
            finish();
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    @Override
    public void onClick(View view) {
        // Clicks from the back icon, the clear icon and the clear-history text all come through
        // this single handler.
        switch (view.getId()) {
            case R.id.iv_back:
                Utils.hideSoftKeyboard(SearchFragment.this);
                finish();
                break;
            case R.id.iv_clear_search:
                // Clearing the text also fires the watcher, which does the same reset. The
                // explicit calls keep this branch independent of that.
                etSearch.getText().clear();
                itemsList = null;
                listView.setAdapter(null);
                listView.setVisibility(View.GONE);
                showRecentSearch();
                showTrendingSearch();
                break;
            case R.id.tv_clear:
                // Clearing the text first runs the watcher while the list is still full, so the
                // recent panel is shown. The showRecentSearch call after the list is emptied is
                // what hides it.
                etSearch.getText().clear();
                SharedPrefUtils.removePreferenceByKey(SearchFragment.this, "recent_search_json");
                recentSearchList.clear();
                showRecentSearch();
                break;
        }
    }

    /**
     * Reads the stored JSON array of {searchKeyword, searchTime}; a missing time defaults to 0.
     * The list is sorted by RecentSearch's own ordering, and on a parse error the sort is skipped.
     * doAfterGetRecentSearch runs in either case.
     */
    private void getRecentSearch() {
        try {
            String jsonArray = SharedPrefUtils.getString(SearchFragment.this, "recent_search_json", null);

            if (Utils.objectValidator(jsonArray)) {
                JSONArray recentArray = new JSONArray(jsonArray);
                for (int iCounter = 0; iCounter < recentArray.length(); iCounter++) {
                    JSONObject recentObject = JsonUtils.getJsonObject(iCounter, recentArray);
                    RecentSearch recentSearch = new RecentSearch();
                    recentSearch.searchKeyword = JsonUtils.getString("searchKeyword", recentObject);
                    recentSearch.searchTime = JsonUtils.getLong("searchTime", recentObject, 0L);
                    recentSearchList.add(recentSearch);
                }
                Collections.sort(recentSearchList);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        doAfterGetRecentSearch();
    }


    private void saveRecentSearch(String searchGiven) {
        long currentTime = System.currentTimeMillis();
        RecentSearch recentSearch = new RecentSearch();
        // Incoming terms are URL-encoded; setResult encodes the raw ones (typed, recent,
        // trending). '+' becomes a space before decoding, so an encoded "%2B" still ends up as a
        // literal '+'.
        recentSearch.searchKeyword = searchGiven.replaceAll("\\+", " ");
        try {

            // If decode throws, the keyword keeps only the '+' replacement.
            recentSearch.searchKeyword = URLDecoder.decode(recentSearch.searchKeyword, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        recentSearch.searchTime = currentTime;

        // Drop an existing entry for the same keyword so it is not stored twice
        for (RecentSearch recentSearch1 : recentSearchList) {
            if (recentSearch1.searchKeyword.equalsIgnoreCase(recentSearch.searchKeyword)) {
                recentSearchList.remove(recentSearch1);
                break;
            }
        }

        // Caps the history at five. With five entries, index 4 is removed before the new one is
        // appended, so the size stays five.
        if (recentSearchList.size() == 5) {
            recentSearchList.remove(4);
        }
        recentSearchList.add(recentSearch);

        // Gson writes the field names searchKeyword and searchTime, which are the keys
        // getRecentSearch reads back.
        SharedPrefUtils.setString(SearchFragment.this, "recent_search_json", new Gson().toJson(recentSearchList));
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling has already started finishing the
        // activity.
        super.onBackPressed();
        try {
            Utils.hideSoftKeyboard(SearchFragment.this);
        } catch (Exception ex) {
            Logger.log(ex);
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard on every destroy path, including finish() from setResult and the back
        // icon.
        Utils.hideSoftKeyboard(SearchFragment.this);
        super.onDestroy();
    }
}
