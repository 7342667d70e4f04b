/*
 * Shows a multi-level category tree built from a compressed filter response passed in the
 * launching bundle, and reports the chosen category back through a local broadcast. onCreate
 * decompresses and parses the tree, binds it to the multi-level list, then half a second later
 * expands the ancestors of the previously selected category. Tapping a category sends
 * "on_category_filter_apply" and closes; the close icon just finishes with a slide-down animation.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.CategoryFilterAdapter;
import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;
import com.fenvovel.helpers.categoryFilterhelper.OnRecyclerItemClickListener;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.parser.HcategoryParser;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CategoryFilterActivity extends ShopcluesBaseActivity {
    private static final String TAG = HomeActivity.class.getName();
    private List<RecyclerViewItem> categoryList = null;
    private CategoryModel selectedCategory = null;
    private MultiLevelRecyclerView multiLevelRecyclerView = null;
    private CategoryFilterAdapter categoryFilterAdapter = null;
    private String uniqueKey = "";
    private String baseUrlType;
    /**
     * Created on the main thread in onCreate, so posted work runs there; onDestroy removes
     * anything still pending.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_category_filter);
        CommonUtils.setElevationOnView(findViewById(R.id.ll_headerWrap), findViewById(R.id.view_layout_seperator), 14.0f);
        overridePendingTransition(R.anim.slide_out_up,R.anim.stay);

        // All inputs come from the "data" bundle; without it categoryList stays null and the
        // adapter is built with null.
        Bundle data = getIntent().getBundleExtra("data");
        HcategoryParser hcategoryParser = new HcategoryParser();
        if (data != null) {
            selectedCategory = (CategoryModel) data.getParcelable("selected_category");
            uniqueKey = data.getString("plp_unique_object");
            baseUrlType = data.getString("plp_base_url");

            try {
                // The response arrives as compressed bytes and is decompressed, then parsed with
                // the base URL type; if either step throws, the error is logged and categoryList
                // stays null.
                categoryList = hcategoryParser.parserMethod(Utils.decompress(data.getByteArray("category_filter_response")),baseUrlType);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        multiLevelRecyclerView = (MultiLevelRecyclerView) findViewById(R.id.rv_category_filter);
        multiLevelRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //  Here categoryList is a List of Object which extends RecyclerViewItem
        categoryFilterAdapter = new CategoryFilterAdapter(this, categoryList, multiLevelRecyclerView);

        //  Set the adapter to multilevel RecyclerView
        multiLevelRecyclerView.setAdapter(categoryFilterAdapter);
        multiLevelRecyclerView.setAccordion(true);

        multiLevelRecyclerView.refreshPosition();

        // Only CategoryModel items produce a result: their id, name and the model itself go into a
        // bundle broadcast locally, and the screen then closes.
        multiLevelRecyclerView.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerViewItem item, int positionToOpem) {
                if (item instanceof CategoryModel) {
                    CategoryModel category = (CategoryModel) item;
                    Bundle bundle = new Bundle();
                    bundle.putString("hcategory_id", category.catId);
                    bundle.putString("selected_hcategory_name", category.name);
                    bundle.putParcelable("selected_category", category);
                    // uniqueKey is passed back unchanged from the launching bundle.
                    bundle.putString("plp_unique_object", uniqueKey);

                    Intent intent = new Intent("on_category_filter_apply");
                    intent.putExtra("data", bundle);

                    Logger.d("setSelectedHcategory=======" + category.catId + " positionToOpem==" + positionToOpem);
                    LocalBroadcastManager.getInstance(CategoryFilterActivity.this).sendBroadcast(intent);
                    CategoryFilterActivity.this.finish();
                }
            }
        });

        ImageView imgCloseButton = (ImageView) findViewById(R.id.img_category_filter_cross);
        imgCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryFilterActivity.this.finish();
                overridePendingTransition(R.anim.stay,R.anim.slide_in_down);
            }
        });

        // Runs 500 ms after onCreate on the main thread and reopens the path to the last selected
        // category; any exception stops the remaining steps and is only printed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //Open userSelected category
                    if (selectedCategory != null) {
                        // Opens one ancestor per level below the category's own: for a level-3
                        // category i takes 1 and 2, so its level-1 then level-2 parents are
                        // clicked open.
                        for (int i = 1; i < selectedCategory.level; i++) {
                            String position = multiLevelRecyclerView.getParentByLevel(selectedCategory, categoryList, i);
                            RecyclerViewItem item = multiLevelRecyclerView.getItemById(position);
                            int index = multiLevelRecyclerView.getPosition(position);
                            View view = multiLevelRecyclerView;
                            try {
                                // The visible child at the ancestor's position is used as the
                                // clicked view; the recycler itself is the fallback only when
                                // getChildAt throws.
                                view = multiLevelRecyclerView.getChildAt(index);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Sleeps on the main thread, blocking the UI for 100 ms per opened
                            // level.
                            Thread.sleep(100);
                            multiLevelRecyclerView.onItemClick(view, item, index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending expansion so it never runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
