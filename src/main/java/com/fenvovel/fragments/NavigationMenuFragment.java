/*
 * Builds a collapsible multi-level navigation list from stored left-navigation data and forwards
 * taps on category entries to the hosting HomeActivity. onCreate parses the data into
 * categoryList, onCreateView inflates the list with a vertical layout, and onViewCreated attaches
 * the adapter and click handling, so the list is always parsed before the view is built.
 */
package com.fenvovel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.CategoryFilterAdapter;
import com.fenvovel.bean.CategoryModel;
import com.fenvovel.helpers.categoryFilterhelper.MultiLevelRecyclerView;
import com.fenvovel.helpers.categoryFilterhelper.OnRecyclerItemClickListener;
import com.fenvovel.helpers.categoryFilterhelper.models.RecyclerViewItem;
import com.fenvovel.parser.NavigationMenuParser;
import com.fenvovel.utils.Utils;

import java.util.List;

public class NavigationMenuFragment extends Fragment {

    private List<RecyclerViewItem> categoryList = null;
    private CategoryModel selectedCategory = null;
    private MultiLevelRecyclerView multiLevelRecyclerView = null;
    private CategoryFilterAdapter categoryFilterAdapter = null;

    private String uniqueKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed once per fragment instance, so a recreated view reuses the same list instead of
        // parsing again.
        categoryList = new NavigationMenuParser().parser(Utils.getLeftNavigationData(getActivity()), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_menu, container, false);
        multiLevelRecyclerView = (MultiLevelRecyclerView) view.findViewById(R.id.rv_category_filter);
        // Only the layout manager is set here; the adapter is attached in onViewCreated once the
        // view exists.
        multiLevelRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doAfterGetCategoryData();
    }

    private void doAfterGetCategoryData() {
        // If the validator rejects the list, no adapter or click listener is set and the menu
        // stays empty.
        if (Utils.objectValidator(categoryList)) {
            categoryFilterAdapter = new CategoryFilterAdapter(getActivity(), categoryList, multiLevelRecyclerView);

            categoryFilterAdapter.setNavigationMenu(true);
            Utils.getCurrentVisibleFragment(getActivity());
            multiLevelRecyclerView.setAdapter(categoryFilterAdapter);

            multiLevelRecyclerView.setAccordion(true);
            // refreshPosition is called after the adapter is attached and accordion mode set, so
            // it works on the adapter's items.
            multiLevelRecyclerView.refreshPosition();
            multiLevelRecyclerView.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerViewItem item, int position) {

                    // Only CategoryModel items are forwarded; the cast below requires the host
                    // activity to be a HomeActivity, otherwise it throws ClassCastException.
                    if (item instanceof CategoryModel) {
                        CategoryModel model = (CategoryModel) item;
                        ((HomeActivity)getActivity()).doAfterNavigationClick(model);
                    }
                }
            });
        }
    }

}
