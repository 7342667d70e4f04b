/*
 * Shows a two-pane filter screen for a product list. The left list holds filter groups passed in
 * through the launching intent. The right side shows either the selectable values of the chosen
 * group or, for the category group, an expandable category tree. Switching groups sends the
 * current selections to the product API, rebuilds both lists from the returned filter JSON and
 * reselects the group that was clicked. Apply returns a PLPUtils filter string as the activity
 * result, clear returns an empty one, and leaving with unapplied changes opens a confirm dialog.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.adapter.FilterCategoryListAdapter;
import com.fenvovel.adapter.plp.FilterAdapter;
import com.fenvovel.adapter.plp.FilterItemAdapter;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PLP.FilterKeyBean;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.parser.PLPParsers;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Filter screen activity that keeps all selection state in the FilterKeyBean and
 * MetacategoriesBean lists it was given and hands the chosen filters back to its caller through
 * setResult.
 */
public class PLPFilterActivity extends ShopcluesBaseActivity implements View.OnClickListener {
    private ListView filterList;
    private FilterAdapter filterAdapter;
    private FilterItemAdapter filterItemAdapter;
    private ListView filterItemList;
    private TextView btnClearFilter;
    private TextView btnApplyFilter;
    private ExpandableListView filterCategoryExpandableList;
    private ImageView imgCategoryFilterCross;
    private LinearLayout llFilterItemList;
    private View view_topbrand_header;
    private String baseUrl;
    private String baseUrlType;
    private String hCategoryId;
    private String openFilter;
    /**
     * Left-pane filter groups; each bean's filterItemList holds the values shown on the right, and
     * their isSelected flags are what getFilterString reads.
     */
    private ArrayList<FilterKeyBean> filterKeyList;
    /**
     * Category tree shown in the expandable list; it is replaced from the API only when the last
     * response carried a category tree.
     */
    private ArrayList<FilterKeyBean> categoryFilterList;
    private boolean isAddCategoryFilter = false;
    /**
     * Index into filterKeyList of the group whose values are on screen; setSingleSelected keeps
     * the previous value when no name matches.
     */
    private int selectedFilterPosition = 0;
    private final String CATEGORY_FILTER = "Category";
    private final String BRAND_FILTER = "Brand";
    private EditText etSearchFilter;
    private ImageView ivSearchCross;
    private RelativeLayout rlBrandSearch;
    private Bundle filterBundle;
    private String sortByString = "";
    /**
     * Group last expanded in the category tree, starting at -1 so the first expansion has nothing
     * real to collapse.
     */
    int previousCategoryPosition = -1;
    /**
     * Helper received from the caller; applyFilters builds its own local helper for requests, so
     * this field keeps the caller's values.
     */
    private GetProductHelperBean getProductHelperBean;
    /**
     * Raw JSON strings from the latest API response; parseData turns them into the filter lists.
     */
    String filter = null;
    String filterLabel = null;
    String digitalTrackingDataLabel = null;
    String categoryFilter = null;
    /**
     * Set by any value or category click and cleared only by the clear button; it decides whether
     * apply returns a result and whether leaving opens the exit dialog.
     */
    private boolean isFilterChanged = false;
    private boolean isFilterClear = false;
    /**
     * Number of top brands in the brand list when it was last shown; the search watcher reuses it
     * when it falls back to the full list.
     */
    private int prevTotalBrandCount = -1;
    /**
     * Enables letter headers in the brand list; while false, addHeaderAlphas returns at once and
     * no item is marked as a letter header.
     */
    private boolean alphaBetsInList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // change status bar color
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_plpfilter);
        CommonUtils.setElevationOnView(findViewById(R.id.ll_headerWrap), findViewById(R.id.view_layout_seperator), 14.0F);
        // Slides the screen in from the bottom; the close paths use the matching reverse
        // animation.
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);

        imgCategoryFilterCross = findViewById(R.id.img_category_filter_cross);
        // Closing with unapplied changes asks first, so selections are not silently dropped.
        imgCategoryFilterCross.setOnClickListener(view -> {
            overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
            Utils.hideSoftKeyboard(PLPFilterActivity.this);
            if (isFilterChanged) {
                openExitDialog();
            } else {
                finish();
            }
        });
        // Every value below comes from the same bundle; if it is absent the lists stay null and
        // later calls fail inside their try blocks instead of crashing.
        filterBundle = getIntent().getBundleExtra("plp_filter_data");
        if (Utils.objectValidator(filterBundle)) {
            baseUrl = filterBundle.getString("plp_base_url");
            hCategoryId = filterBundle.getString("hcategory_id");
            baseUrlType = filterBundle.getString("plp_base_url_type");
            filterKeyList = filterBundle.getParcelableArrayList("plp_filter_string_data");
            sortByString = filterBundle.getString("sort_by");
            categoryFilterList = filterBundle.getParcelableArrayList("plp_category_filter_data");
            getProductHelperBean = filterBundle.getParcelable("plp_api_response_object");
        }

        // The top-brand header is inflated once and reused, so it can be removed and added again
        // without piling up copies.
        view_topbrand_header = this.getLayoutInflater().inflate(R.layout.layout_filter_brand_header, null);

        filterList = findViewById(R.id.lv_filter_list);
        filterItemList = findViewById(R.id.filter_item_list);
        llFilterItemList = findViewById(R.id.ll_filter_item_list);
        etSearchFilter = findViewById(R.id.et_search_filter);
        etSearchFilter.addTextChangedListener(searchFilterWatcher);
        ivSearchCross = findViewById(R.id.iv_cross);
        // Clearing the text fires the search watcher, which restores the full value list.
        ivSearchCross.setOnClickListener(view -> etSearchFilter.setText(""));
        rlBrandSearch = findViewById(R.id.rl_brandSearch);
        filterCategoryExpandableList = findViewById(R.id.filter_expandable_listitem);
        // Both panes share the same bean objects, so toggling isSelected in an adapter row changes
        // the data that apply later serialises.
        filterAdapter = new FilterAdapter(this, filterKeyList);
        filterList.setAdapter(filterAdapter);
        filterItemAdapter = new FilterItemAdapter(this, null);
        filterItemList.setAdapter(filterItemAdapter);
        // Clicking the group already shown does nothing; any other group triggers a round trip
        // that sends the current selections and reloads counts before showing the new group.
        filterList.setOnItemClickListener((adapterView, view, i, l) -> {
            try {
                if (!filterKeyList.get(selectedFilterPosition).filterName.equalsIgnoreCase(filterKeyList.get(i).filterName)) {
                    updateFilterFromAPI(filterKeyList.get(i).filterName);
                    Utils.hideSoftKeyboard(PLPFilterActivity.this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        // This listener only lives until setFilterItemList runs, because that method installs its
        // own item listener on the same list.
        filterItemList.setOnItemClickListener((adapterView, view, i, l) -> {
            try {
                if (!filterKeyList.get(selectedFilterPosition).filterName.equalsIgnoreCase(filterKeyList.get(i).filterName)) {
                    updateFilterFromAPI(filterKeyList.get(i).filterName);
                    Utils.hideSoftKeyboard(PLPFilterActivity.this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        // An empty name makes updateFilter open the first group, so the screen starts with content
        // on the right.
        updateFilter("");

        btnClearFilter = findViewById(R.id.btn_clear_filter);
        btnClearFilter.setOnClickListener(this);
        btnApplyFilter = findViewById(R.id.btn_apply_filter);
        btnApplyFilter.setOnClickListener(this);
    }

    /**
     * Adds the shared header view to the brand list and refreshes the adapter so row positions
     * move to make room for it.
     */
    public void addTopBrandHeader() {
        try {
            filterItemList.addHeaderView(view_topbrand_header);
            filterItemAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removing before any add is allowed; callers use remove-then-add so the header appears at
     * most once.
     */
    public void removeTopBrandHeader() {
        try {
            filterItemList.removeHeaderView(view_topbrand_header);
            filterItemAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switching groups is done by re-querying the API with the current selections, and the
     * response callback then opens the named group.
     */
    private void updateFilterFromAPI(String name) {
        applyFilters(name);
    }

    /**
     * Replaces filterKeyList only when the filter JSON passes validation, so a bad response keeps
     * the old groups; the category tree is replaced only when the response flagged one.
     */
    private void parseData() {
        JSONObject jsonObject_filter = JsonUtils.getJsonObject(filter);
        JSONObject jsonObject_filterLabel = JsonUtils.getJsonObject(filterLabel);
        JSONObject jsonObject_digital_tracking_data_label = JsonUtils.getJsonObject(digitalTrackingDataLabel);
        if (Utils.objectValidator(jsonObject_filter)) {
            PLPParsers parsers = new PLPParsers();
            filterKeyList = parsers.getFilterList(jsonObject_filter, isAddCategoryFilter,jsonObject_filterLabel, jsonObject_digital_tracking_data_label);
        }
        if (isAddCategoryFilter) {
            JSONObject jsonObject_categoryFilter = JsonUtils.getJsonObject(categoryFilter);
            if (Utils.objectValidator(jsonObject_categoryFilter)) {
                PLPParsers parsers = new PLPParsers();
                categoryFilterList = parsers.getCategoryList(jsonObject_categoryFilter);
            }
        }
    }

    /**
     * Picks the group to show (the first one when the name is empty), then chooses the right pane:
     * the category tree, the brand list with search box and top-brand header, or a plain value
     * list.
     */
    private void updateFilter(String openFilter) {
        try {
            if (!Utils.objectValidator(openFilter)) {
                try {
                    openFilter = filterKeyList.get(0).filterName;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            setSingleSelected(openFilter);
            FilterKeyBean filterKeyBean = null;
            try {
                filterKeyBean = filterKeyList.get(selectedFilterPosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Resetting the search text here means a new group always opens with its full value
            // list.
            etSearchFilter.setText("");
            rlBrandSearch.setVisibility(View.GONE);
            if (Utils.objectValidator(filterKeyBean)) {
                if (CATEGORY_FILTER.equalsIgnoreCase(filterKeyBean.filterName)) {
                    setCategoryFilterList();
                } else if (BRAND_FILTER.equalsIgnoreCase(filterKeyBean.filterName)) {
                    rlBrandSearch.setVisibility(View.VISIBLE);
                    // The top-brand count also acts as the index where ordinary brands begin; with
                    // 3 top brands, item 3 is the first non-top entry and gets the letter header.
                    int totalBrandCount = checkTotalBrandProducts(filterKeyBean);
                    prevTotalBrandCount = totalBrandCount;
                    addHeaderAlphas(totalBrandCount, filterKeyBean.filterItemList);
                    // Only runs when letter headers are on; an empty brand list would throw here
                    // and be caught by the outer try.
                    if (alphaBetsInList)
                    filterKeyBean.filterItemList.get(prevTotalBrandCount).isHeaderAlpha = true;
                    setFilterItemList(filterKeyBean.filterItemList);
                    filterItemAdapter.setTotalBrandCount(totalBrandCount);
                    if (totalBrandCount > 0) {
                        removeTopBrandHeader();
                        // Remove then add, so repeated visits to the brand group never stack two
                        // headers.
                        addTopBrandHeader();
                    }

                } else {
                    setFilterItemList(filterKeyBean.filterItemList);
                    // Non-brand groups never show the top-brand header, even if the brand group
                    // added it earlier.
                    removeTopBrandHeader();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts values whose topBrand is exactly 1; a missing or empty list gives 0, which later
     * means no header.
     */
    private int checkTotalBrandProducts(FilterKeyBean filterKeyBean) {
        int totalTopBrands = 0;
        ArrayList<MetacategoriesBean> metacategoryList = filterKeyBean.filterItemList;
        if (Utils.objectValidator(metacategoryList)) {
            for (int i = 0; i < metacategoryList.size(); i++) {
                try {
                    if (metacategoryList.get(i).topBrand == 1) {
                        totalTopBrands++;
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
        return totalTopBrands;
    }


    /**
     * Pushes the current filterKeyList into the left-pane adapter and redraws it.
     */
    private void setFilterKeyList() {
        filterAdapter.setList(this, filterKeyList);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Marks exactly the group whose name matches (ignoring case) as selected. If no name matches,
     * the group at the previous selectedFilterPosition stays marked, so one row stays highlighted.
     */
    private void setSingleSelected(String filterName) {
        try {
            boolean isSelected = false;
            if (Utils.objectValidator(filterKeyList)) {
                for (int i = 0; i < filterKeyList.size(); i++) {
                    try {
                        FilterKeyBean filterKeyBean = filterKeyList.get(i);
                        if (Utils.objectValidator(filterName) && filterName.equalsIgnoreCase(filterKeyBean.filterName)) {
                            filterKeyBean.isSelected = true;
                            selectedFilterPosition = i;
                            isSelected = true;
                        } else {
                            filterKeyBean.isSelected = false;
                        }
                    } catch (Exception es) {
                        es.printStackTrace();
                    }
                }
                if (!isSelected) {
                    try {
                        filterKeyList.get(selectedFilterPosition).isSelected = true;
                    } catch (Exception es) {
                        es.printStackTrace();
                    }
                }
            }
            filterAdapter.setList(this, filterKeyList);
            filterAdapter.notifyDataSetChanged();
            Logger.d("Test12345", "selectedFilterPosition = " + selectedFilterPosition);
            // Scrolls the left pane so the highlighted group is visible after the list is rebuilt.
            filterList.smoothScrollToPosition(selectedFilterPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the flat value list and records it in actualMetaCatList, which the brand search
     * filters against.
     */
    private void setFilterItemList(final ArrayList<MetacategoriesBean> metacategoryList) {
        llFilterItemList.setVisibility(View.VISIBLE);
        filterItemList.setVisibility(View.VISIBLE);
        // Any click counts as a change, even on a value with no products, so the exit dialog can
        // appear without a real toggle.
        filterItemList.setOnItemClickListener((adapterView, view, i, l) -> {
            isFilterChanged = true;
            try {
                MetacategoriesBean metacategoriesBean = (MetacategoriesBean) adapterView.getItemAtPosition(i);
                // Values with a zero product count cannot be toggled and only show a message;
                // clearFilter sets every count to 0.
                if (metacategoriesBean.count > 0) {
                    metacategoriesBean.isSelected = metacategoriesBean.isSelected ? false : true;
                } else {
                    Toast.makeText(PLPFilterActivity.this, "No product for this filter.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            filterItemAdapter.notifyDataSetChanged();
        });
        filterCategoryExpandableList.setVisibility(View.GONE);
        filterItemAdapter.setList(this, metacategoryList);
        actualMetaCatList = metacategoryList;
    }

    /**
     * Unfiltered value list of the group on screen; the search watcher builds its filtered copy
     * from it and never changes its order.
     */
    private ArrayList<MetacategoriesBean> actualMetaCatList;
    /**
     * Swaps the flat list for the category tree and builds a fresh adapter over categoryFilterList
     * on each visit.
     */
    private void setCategoryFilterList() {
        filterItemList.setVisibility(View.GONE);
        llFilterItemList.setVisibility(View.GONE);
        filterCategoryExpandableList.setVisibility(View.VISIBLE);
        FilterCategoryListAdapter filterCategoryListAdapter = new FilterCategoryListAdapter(PLPFilterActivity.this, categoryFilterList);
        filterCategoryExpandableList.setCacheColorHint(0);
        filterCategoryExpandableList.setDivider(null);
        // Divider set to null and a negative height so the tree rows draw with no gap between
        // them.
        filterCategoryExpandableList.setDividerHeight(-1);
        filterCategoryExpandableList.setAdapter(filterCategoryListAdapter);
        setGroupIndicatorToRight(filterCategoryExpandableList);
        // Keeps one group open: expanding a different group collapses the one stored in
        // previousCategoryPosition.
        filterCategoryExpandableList.setOnGroupExpandListener(cpi -> {
            if (cpi != previousCategoryPosition)
                filterCategoryExpandableList.collapseGroup(previousCategoryPosition);
            previousCategoryPosition = cpi;
        });
        // A child click makes its category the only selected one across the tree, or unselects it
        // if it was already selected, then redraws the tree.
        filterCategoryExpandableList.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            isFilterChanged = true;
            Logger.d("Test12345", "groupPosition = " + groupPosition + "childPosition = " + childPosition + "id = " + id);
            MetacategoriesBean metacategoriesBean = null;
            try {
                metacategoriesBean = categoryFilterList.get(groupPosition).filterItemList.get(childPosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (metacategoriesBean != null) {
                singleSelectedList(metacategoriesBean.id);
            }
            filterCategoryListAdapter.setList(PLPFilterActivity.this, categoryFilterList);
            filterCategoryListAdapter.notifyDataSetChanged();
            // Returning false leaves the click unconsumed, so the list's default child click
            // handling still runs.
            return false;
        });
    }

    /**
     * Moves the expand indicator to the right edge. With a 1080 px wide screen at density 2.0 the
     * bounds are 1080-530=550 to 1080-200=880.
     */
    private void setGroupIndicatorToRight(ExpandableListView expListView) {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        expListView.setIndicatorBoundsRelative(width - getDipsFromPixel(265),
                width - getDipsFromPixel(100));
    }

    /**
     * Despite its name, turns a dp value into pixels, rounded to nearest: 265 dp at density 2.0
     * gives 265*2+0.5=530.5, cast to 530.
     */
    private int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


    /**
     * Resets every group count and every value's selection and count to zero; null beans or lists
     * are skipped, and a failure on one value is caught so the loop goes on.
     */
    private void clearFilter() {
        if (!Utils.objectValidator(filterKeyList)) {
            return;
        }
        for (FilterKeyBean filterKeyBean : filterKeyList) {
            if (Utils.objectValidator(filterKeyBean)) {
                filterKeyBean.filterCount = 0;

                ArrayList<MetacategoriesBean> metacategoryList = filterKeyBean.filterItemList;
                if (Utils.objectValidator(metacategoryList)) {
                    for (int i = 0; i < metacategoryList.size(); i++) {
                        try {
                            MetacategoriesBean metacategoriesBean = metacategoryList.get(i);
                            metacategoriesBean.isSelected = false;
                            metacategoriesBean.count = 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same reset as clearFilter, applied to the category tree instead of the left-pane groups.
     */
    private void clearCategoryFilter() {
        if (!Utils.objectValidator(categoryFilterList)) {
            return;
        }
        for (FilterKeyBean filterKeyBean : categoryFilterList) {
            if (Utils.objectValidator(filterKeyBean)) {
                filterKeyBean.filterCount = 0;

                ArrayList<MetacategoriesBean> metacategoryList = filterKeyBean.filterItemList;
                if (Utils.objectValidator(metacategoryList)) {
                    for (int i = 0; i < metacategoryList.size(); i++) {
                        try {
                            MetacategoriesBean metacategoriesBean = metacategoryList.get(i);
                            metacategoriesBean.isSelected = false;
                            metacategoriesBean.count = 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons hide the keyboard first; the exit dialog's APPLY also lands here through
     * performClick.
     */
    @Override
    public void onClick(View view) {
        Utils.hideSoftKeyboard(PLPFilterActivity.this);
        if (view.getId() == R.id.btn_apply_filter) {
            // With no changes the screen still closes, but without setting a result.
            if (isFilterChanged) {
                String filterString = PLPUtils.getInstance(this).getFilterString(filterKeyList, categoryFilterList, false, getProductHelperBean);
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("filter_string", filterString);
                // The same lists are serialised twice, once plain for the request and once with
                // the tracking flag set, and both go back in one bundle.
                bundle.putString("filter_string_tracking", PLPUtils.getInstance(this).getFilterString(filterKeyList, categoryFilterList, true, getProductHelperBean));
                data.putExtra("data", bundle);
                setResult(RESULT_OK, data);
            } else {
                Toast.makeText(PLPFilterActivity.this, "No Change", Toast.LENGTH_LONG).show();
            }
            finish();
        } else if (view.getId() == R.id.btn_clear_filter) {
            // Clearing is allowed only when the current selections produce a filter string that
            // passes validation; otherwise nothing is returned and the screen stays open.
            String filterStringClear = PLPUtils.getInstance(this).getFilterString(filterKeyList, categoryFilterList, false, getProductHelperBean);
            if (Utils.objectValidator(filterStringClear)) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("filter_string", "");
                // The lists are swapped for empty ones, not reset in place, so the shared beans
                // keep their flags while the activity finishes.
                filterKeyList = new ArrayList<>();
                categoryFilterList = new ArrayList<>();
                data.putExtra("data", bundle);
                setResult(RESULT_OK, data);
                isFilterChanged = false;
                Toast.makeText(PLPFilterActivity.this, "Filters Cleared", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(PLPFilterActivity.this, "No Filter applied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the product URL from baseUrl plus the current filter string, the category id, an
     * optional cid and the sort string, then fetches products. Counts and lists are rebuilt from
     * the response before filterName is opened.
     */
    private void applyFilters(final String filterName) {
        // The progress dialog blocks the screen during the request and is dismissed on each exit
        // path: early return, response and error.
        CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
        String filterString;
        try
        {
            filterString=PLPUtils.getInstance(PLPFilterActivity.this).getFilterString(filterKeyList, categoryFilterList, false,getProductHelperBean);
        }
        catch (Exception ex)
        {
            CustomProgressDialog.dismiss(progressDialog);
            Toast.makeText(PLPFilterActivity.this, "Something went wrong,Try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = baseUrl;
        // Any hcat_id already in the filter string is stripped so only the screen's own category
        // id is sent. For example, filter "&brand=x&hcat_id=12" with hCategoryId "34" becomes
        // "&brand=x", and the URL ends "&brand=x&hcat_id=34".
        if (Utils.objectValidator(hCategoryId)) {
            // Prefixing "?" makes the filter string parse as a query so Uri can read the
            // parameter.
            String hCatIdExtractedOld = "?" + filterString;
            String extractedHCatId = Uri.parse(hCatIdExtractedOld).getQueryParameter("hcat_id");
            if (Utils.objectValidator(extractedHCatId) && filterString.contains("&hcat_id=" + extractedHCatId)) {
                filterString = filterString.replace("&hcat_id=" + extractedHCatId, "");
            } else if (Utils.objectValidator(extractedHCatId)) {
                filterString = filterString.replace("hcat_id=" + extractedHCatId, "");
            }
            url = url + filterString + "&hcat_id=" + hCategoryId;
        } else {
            url = url + filterString;
        }
        try {
            // The caller's selected search category is added as cid only when the filter string
            // does not already carry a cid, so it is never sent twice.
            if(Utils.objectValidator(getProductHelperBean) && Utils.objectValidator(getProductHelperBean.selectedSearchCat)) {
                String cidExtractedStr = "?" + filterString;

                String extractCid= Uri.parse(cidExtractedStr).getQueryParameter("cid");

                if(!Utils.objectValidator(extractCid))
                {
                    url = url + "&cid=" + getProductHelperBean.selectedSearchCat;
                }

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Sort options go last and are appended as given, so sortByString must already start with
        // its own separator.
        if (Utils.objectValidator(sortByString)) {
            url = url + sortByString;
        }
        // A fresh helper for this request; isOpenNewPLP false and an empty extraVal keep the fetch
        // inside this screen.
        GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
        getProductHelperBean.baseUrlType = baseUrlType;
        getProductHelperBean.baseUrl = url;
        getProductHelperBean.isOpenNewPLP = false;
        getProductHelperBean.extraVal = "";
        PLPNetworkUtils.getInstance(PLPFilterActivity.this).getProduct(PLPFilterActivity.this, getProductHelperBean, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                // A missing or empty response leaves the stored JSON strings as they were, so
                // parseData rebuilds from the previous data.
                if (Utils.objectValidator(response)) {
                    PLPApiBean plpApiBean = (PLPApiBean) response;
                    if (Utils.objectValidator(plpApiBean)) {
                        filter = plpApiBean.filterJson;
                        filterLabel = plpApiBean.filterLabelsJson;
                        categoryFilter = plpApiBean.categoryTree;
                        digitalTrackingDataLabel = plpApiBean.digitalTrackingData;
                        // A category tree in the response turns the category group on for
                        // parseData; its absence turns it off.
                        if (Utils.objectValidator(plpApiBean.categoryTree)) {
                            isAddCategoryFilter = true;
                        } else {
                            isAddCategoryFilter = false;
                        }
                    }
                }
                // Rebuilds the lists, then opens the clicked group; updateFilter finds it by name
                // in the new list.
                parseData();
                updateFilter(filterName);
                CustomProgressDialog.dismiss(progressDialog);
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(progressDialog);
                Toast.makeText(PLPFilterActivity.this, "Try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(PLPFilterActivity.this);
        if (isFilterChanged) {
            openExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Two-choice dialog: APPLY runs the apply button's handler, which sets the result and
     * finishes; EXIT closes without a result.
     */
    private void openExitDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PLPFilterActivity.this);
        builder.setTitle("Apply Filter Changes");
        builder.setMessage("Would you like to apply the changes?");
        builder.setPositiveButton("APPLY", (dialogInterface, i) -> {
            try {
                btnApplyFilter.performClick();
            } catch (Exception ex) {
                Logger.log(ex);
            }
        });
        builder.setNegativeButton("EXIT", (dialog, which) -> {
            finish();
        });
        final androidx.appcompat.app.AlertDialog base = builder.create();
        base.show();
    }

    /**
     * Returns the first group whose name matches ignoring case, or null for an empty name, a
     * missing list or no match.
     */
    private FilterKeyBean getSelectFilter(String filterName) {
        if (!Utils.objectValidator(filterName) || !Utils.objectValidator(filterKeyList)) {
            return null;
        }
        for (int i = 0; i < filterKeyList.size(); i++) {
            try {
                FilterKeyBean filterKeyBean = filterKeyList.get(i);
                if (filterName.equalsIgnoreCase(filterKeyBean.filterName)) {
                    return filterKeyBean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Toggles every category whose id matches (ignoring case) and clears all others in every
     * group. A repeated id therefore toggles all of its copies together.
     */
    private void singleSelectedList(String id) {
        if (!Utils.objectValidator(categoryFilterList)) {
            return;
        }
        for (FilterKeyBean filterKeyBean : categoryFilterList) {
            if (Utils.objectValidator(filterKeyBean)) {
                ArrayList<MetacategoriesBean> metacategoryList = filterKeyBean.filterItemList;
                if (Utils.objectValidator(metacategoryList)) {
                    for (int i = 0; i < metacategoryList.size(); i++) {
                        try {
                            MetacategoriesBean metacategoriesBean = metacategoryList.get(i);
                            if (id.equalsIgnoreCase(metacategoriesBean.id)) {
                                metacategoriesBean.isSelected = metacategoriesBean.isSelected ? false : true;
                            } else {
                                metacategoriesBean.isSelected = false;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks an item as a letter header when its first letter, lowercased, differs from the
     * previous item's. Names of one character or less are skipped on either side. For
     * "apple","avocado","banana" starting at 0, only "banana" is marked.
     */
    private void addHeaderAlphas(int index , List<MetacategoriesBean> metacategoryList){

        if (!alphaBetsInList) {
            return;
        }
        for(int i =index; i<metacategoryList.size(); i++)
        {
            // The i>0 check keeps the lookback in range, and starting at index skips the top-brand
            // block at the front.
            if(i>0 && metacategoryList.get(i).categoryName.length() >1 && metacategoryList.get(i-1).categoryName.length()>1)
            {
                char firstLetter=metacategoryList.get(i-1).categoryName.toLowerCase().charAt(0);

                char firstLetterNext=metacategoryList.get(i).categoryName.toLowerCase().charAt(0);

                if(firstLetter != firstLetterNext) {

                    metacategoryList.get(i).isHeaderAlpha = true;
                }

            }

        }

    }
    /**
     * Live search over actualMetaCatList that rebuilds the shown list, its top-brand count and its
     * header on each keystroke.
     */
    private TextWatcher searchFilterWatcher = new TextWatcher() {
        // Reused buffer for the matches; it is cleared each time and handed to the adapter, so the
        // adapter shows it directly.
        ArrayList<MetacategoriesBean> tempMetaCatList = new ArrayList<>();

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            try {
                // Does nothing until a value list has been shown, such as while the category tree
                // is up.
                if (filterItemList == null || filterItemAdapter == null || !Utils.objectValidator(actualMetaCatList)) {
                    return;
                }
                tempMetaCatList.clear();
                int totalBrandCount = 0;

                // Matching is a lowercase substring test. For names "Red" (top brand), "Ready" and
                // "Blue" with query "re", the result is "Red" and "Ready" with a top-brand count
                // of 1.
                for (MetacategoriesBean metacategoriesBean : actualMetaCatList) {

                    if (metacategoriesBean.categoryName.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        if (metacategoriesBean.topBrand == 1) {
                            totalBrandCount++;
                        }
                        // Old letter-header flags are cleared on each match so addHeaderAlphas can
                        // mark them again for the shortened list.
                        metacategoriesBean.isHeaderAlpha = false;
                        tempMetaCatList.add(metacategoriesBean);
                    }
                }
                // Falls back to the full list with its remembered top-brand count only when the
                // query is blank and nothing matched.
                if (charSequence.toString().trim().equalsIgnoreCase("") && !Utils.objectValidator(tempMetaCatList)) {
                    filterItemAdapter.setList(PLPFilterActivity.this, actualMetaCatList);
                    totalBrandCount = prevTotalBrandCount;
                    addHeaderAlphas((totalBrandCount), actualMetaCatList);
                } else {
                    filterItemAdapter.setList(PLPFilterActivity.this, tempMetaCatList);
                    addHeaderAlphas((totalBrandCount), tempMetaCatList);
                    // With no top brands among the matches and letter headers on, the first row
                    // starts a letter group.
                    if (totalBrandCount == 0 && tempMetaCatList.size() > 0 && alphaBetsInList) {
                        tempMetaCatList.get(0).isHeaderAlpha = true;
                    }
                }
                // The header follows the filtered results: shown with the new count when any top
                // brand matched, and removed otherwise.
                if (totalBrandCount > 0) {

                    filterItemList.removeHeaderView(view_topbrand_header);
                    filterItemList.addHeaderView(view_topbrand_header);
                    filterItemAdapter.setTotalBrandCount(totalBrandCount);
                    filterItemAdapter.notifyDataSetChanged();
                } else {
                    filterItemList.removeHeaderView(view_topbrand_header);
                    filterItemAdapter.notifyDataSetChanged();
                }
            } catch (Exception ex) {
                Logger.log(ex);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
