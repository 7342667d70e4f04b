/*
 * Shows a category tree as a multi-level list and reports the category the user taps back to the
 * screen that opened it. onCreate reads the "data" bundle, which holds the tree JSON, the
 * currently selected category and a listing key, and parses the JSON into categoryList. It then
 * builds the adapter over that list and attaches it to the recycler. A tap on a CategoryModel row
 * sends a local broadcast carrying that category and the listing key, then finishes. After a
 * delay, openSelectedCategoryItem expands the ancestors of the preselected category by clicking
 * them in the list.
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
import com.fenvovel.adapter.TreeCategoryAdapter;
import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;
import com.fenvovel.helpers.categoryFilterhelper.OnRecyclerItemClickListener;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.parser.TreeCategoryParser;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TreeCategoryActivity extends ShopcluesBaseActivity {
	private static final String                     TAG                   = HomeActivity.class.getName();
	/**
	 * Parsed tree items; stays empty when no "data" bundle arrived. The same list is shared by the
	 * adapter and by the ancestor lookup in openSelectedCategoryItem.
	 */
	private              List<RecyclerViewItem>     categoryList          = new ArrayList<>();
	/**
	 * Null when no category was preselected, which disables both the highlight and the
	 * auto-expansion.
	 */
	private              CategoryModel              selectedCategory      = null;
	private              MultiLevelRecyclerView     multiLevelRecyclerView;
	private              TreeCategoryAdapter categoryFilterAdapter;
	/**
	 * Echoed unchanged into the result broadcast so the receiver gets back the key it sent.
	 */
	private              String                     uniqueKey             = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		multiLevelRecyclerView = null;
		categoryFilterAdapter = null;
		CommonUtils.changeStatusBarColor(this);

		setContentView(R.layout.activity_category_filter);
		// slide up animation
		overridePendingTransition(R.anim.slide_out_up, R.anim.stay);

		// get category_filter data (from this intent)
		Bundle           extras         = getIntent().getBundleExtra("data");
		TreeCategoryParser treeCategoryParser = new TreeCategoryParser();
		// Without the bundle the list stays empty, selectedCategory stays null and uniqueKey stays
		// "".
		if (extras != null) {
			uniqueKey = extras.getString("plp_unique_object");
			categoryList = treeCategoryParser.parserTreeCatJson(extras.getString("category_filter_response"));
			selectedCategory = extras.getParcelable("selected_category");
		}

		multiLevelRecyclerView = (MultiLevelRecyclerView) findViewById(R.id.rv_category_filter);
		multiLevelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter receives the same list instance and the recycler, so items added when a row
		// expands come from categoryList.
		categoryFilterAdapter = new TreeCategoryAdapter(this, categoryList, multiLevelRecyclerView);

		// Only the category's name is handed to the adapter for marking the current selection.
		if (Utils.objectValidator(selectedCategory)) {
			categoryFilterAdapter.setSelectedCategory(selectedCategory.name);
		}
		multiLevelRecyclerView.setAdapter(categoryFilterAdapter);
		multiLevelRecyclerView.setAccordion(true);
		multiLevelRecyclerView.refreshPosition();
		multiLevelRecyclerView.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
			@Override public void onItemClick(View v, RecyclerViewItem selectedItem, int position) {
				// Rows that are not CategoryModel instances are ignored, so the screen stays open.
				if (selectedItem instanceof CategoryModel) {
					CategoryModel category = (CategoryModel) selectedItem;

					Bundle bundle = new Bundle();
					bundle.putString("hcategory_id", category.catId);
					bundle.putString("selected_hcategory_name", category.name);
					bundle.putParcelable("selected_category", category);
					bundle.putString("plp_unique_object", uniqueKey);

					// The result travels as an in-process broadcast rather than through setResult,
					// so any registered receiver gets it. finish then closes this screen at once.
					Intent intent = new Intent("on_category_filter_apply");
					intent.putExtra("data", bundle);
					LocalBroadcastManager.getInstance(TreeCategoryActivity.this).sendBroadcast(intent);
					finish();
				}

			}
		});

		ImageView mBtnDone = (ImageView) findViewById(R.id.img_category_filter_cross);
		mBtnDone.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
				// Applied after finish so the close plays the slide-down exit instead of the
				// default transition.
				overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
			}
		});

		openSelectedCategoryItem();
	}

	/**
	 * Opens the path to the preselected category by clicking each ancestor in turn, top level
	 * first. It runs on a Handler 500 ms after being posted from onCreate, after the adapter has
	 * been set.
	 */
	private void openSelectedCategoryItem() {
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				try {
					if (selectedCategory != null) {
						// Runs once for each level above the selected one. For example, a level-3
						// category takes two passes: one clicks its level-1 ancestor and one
						// clicks its level-2 ancestor. A level-1 category takes none.
						for (int level = 1; level < selectedCategory.level; level++) {
							String      parentId         = multiLevelRecyclerView.getParentByLevel(selectedCategory, categoryList, level);
							RecyclerViewItem itemById         = multiLevelRecyclerView.getItemById(parentId);
							int              parentPosition   = multiLevelRecyclerView.getPosition(parentId);
							View             selectedItemView = null;

							try {
								// getChildAt indexes the rows currently attached, not adapter
								// positions, so it can return null or another row. A null result
								// falls back to the recycler itself as the clicked view.
								selectedItemView = multiLevelRecyclerView.getChildAt(parentPosition);
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (selectedItemView == null) {
								selectedItemView = multiLevelRecyclerView;
							}

							// Pauses 100 ms before each click, so the clicks are spaced out in
							// time.
							Thread.sleep(100);
							multiLevelRecyclerView.onItemClick(selectedItemView, itemById, parentPosition);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}

	@Override protected void onResume() {
		super.onResume();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
	}
}
