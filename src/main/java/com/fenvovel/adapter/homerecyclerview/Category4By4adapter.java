/*
 * Lays out a list of deals as RecyclerView rows of up to four square image tiles, where row p
 * shows list items 4p to 4p + 3. Depending on the deal's isListExpandable() value, a tile opens
 * its deal through the hosting HomeActivity, acts as an expander toggling between the filtered
 * list and the whole category list, or is hidden. The toggle does not change this adapter's data:
 * its click listener builds a new adapter with the other list and sets it on the same
 * RecyclerView. The activity passed in must be a HomeActivity, since image loading and deal clicks
 * are cast to it.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Category4By4adapter extends RecyclerView.Adapter<Category4By4adapter.CustomViewHolder> {
    private Activity activity;
    private List<DealsBean> newDealsList;
    /**
     * Full category list, kept so the expander click can rebuild the adapter showing it.
     */
    private List<DealsBean> wholeCategoryList;
    /**
     * The constructor replaces this empty list with the filtered list from the caller; the
     * expander click switches back to it.
     */
    private List<DealsBean> filterCategoryList = new ArrayList<>();
    /**
     * screenWidth holds the width of one tile in pixels, set in the constructor; indexPosition is
     * passed unchanged to HomeActivity.onClick with each deal click.
     */
    private int screenWidth, indexPosition = 0;
    private int type;
    /**
     * True when the shown list has four items or fewer; it decides whether expander tiles show the
     * expand or the collapse icon. The constructor argument of the same name only picks the list.
     */
    private boolean isListExpandable;
    private String groupTitle = null;
    private String categoryName = null;
    private String pageName;
    /**
     * RecyclerView whose adapter the expander click replaces.
     */
    private RecyclerView recyclerView;

    public Category4By4adapter(Activity activity, int type, int indexPosition, String groupTitle, String categoryName, String pageName, List<DealsBean> wholeCategoryList, List<DealsBean> arrayList, RecyclerView recyclerView, boolean isListExpandable) {
        this.activity = activity;
        this.type = type;
        this.indexPosition = indexPosition;
        this.groupTitle = groupTitle;
        this.categoryName = categoryName;
        this.pageName = pageName;
        this.wholeCategoryList = wholeCategoryList;
        this.filterCategoryList = arrayList;
        this.recyclerView = recyclerView;
        // Here the argument chooses the data: true shows the whole category list, false the
        // filtered list.
        if (isListExpandable) {
            this.newDealsList = wholeCategoryList;
        } else {
            this.newDealsList = arrayList;
        }
        // The field is recomputed from the chosen list, not copied from the argument. Example: a
        // filtered list of 4 and a whole list of 10 with argument false gives 4 items and true
        // (expand icon); the rebuild with argument true gives 10 items and false (collapse icon).
        this.isListExpandable = this.newDealsList.size() <= 4;

        // Type 56 shows four blocks per row, the others fit about 2.2 blocks per screen width
        if (type != 56) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.2F);
        } else {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 4.0F);
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_gallery_clp_category, parent, false);
        return new CustomViewHolder(view);
    }

    /**
     * Binds one row: it fetches up to four deals from newDealsList and runs the same block for
     * each slot. Slot k (1 to 4) uses list index startPosition + k - 1 for its data and also as
     * the position reported to logging and click handling.
     */
    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int position) {
        // Each row reads four slots, so rows start four items apart. Row 2 reads items 8 to 11.
        int startPosition = position * 4;

        int secondPosition = startPosition + 1;
        int thirdPosition = startPosition + 2;
        int fourthPosition = startPosition + 3;


        DealsBean object = null;
        DealsBean second = null;
        DealsBean third = null;
        DealsBean fourth = null;

        // An index past the end leaves that slot's deal null, which hides the slot below; only the
        // last row can be short.
        if (startPosition < newDealsList.size()) {
            object = newDealsList.get(startPosition);
        }
        if (secondPosition < newDealsList.size()) {
            second = newDealsList.get(secondPosition);
        }
        if (thirdPosition < newDealsList.size()) {
            third = newDealsList.get(thirdPosition);
        }
        if (fourthPosition < newDealsList.size()) {
            fourth = newDealsList.get(fourthPosition);
        }


        //--------------------------------------------------------------------------------------
        //Set mainViewGroup 1
        if (object != null) {
            customViewHolder.rlMain1.getLayoutParams().width = screenWidth;
            // Height equals width, so every tile is square at the width computed in the
            // constructor.
            customViewHolder.rlMain1.getLayoutParams().height = (int) (screenWidth / 1.0);

            // The deal's isListExpandable() value selects the tile kind: 0 is a normal deal, 1 is
            // the expander tile, and any other value hides the slot.
            if (object.isListExpandable() == 0) {
                // The logger data carries the deal's index within newDealsList, not the row
                // number; it goes to HomeActivity's image loader along with the banner URL, page
                // and category names.
                String data = Utils.getLoggerData(String.valueOf(object.getObject_id()), startPosition, object.getTitle(), String.valueOf(object.getGroup_id()));
                ((HomeActivity) activity).imageLoaderDisplayImage(object.getBanner_url(), customViewHolder.ivImage1, data, pageName, categoryName, customViewHolder.ivDefaultImage1, null);
                customViewHolder.ivImage1.setOnClickListener(((HomeActivity) activity).onClick(object.getObject_type(), object.getObject_id(),
                        object.getLinkURL(activity), indexPosition, groupTitle, startPosition, object.getTitle(), categoryName, pageName, object.getProductZone()));
                customViewHolder.rlMain1.setVisibility(View.VISIBLE);
            } else if (object.isListExpandable() == 1) {
                customViewHolder.rlMain1.setVisibility(View.VISIBLE);
                customViewHolder.ivImage1.setVisibility(View.VISIBLE);
                // Uses the adapter field, not the deal: short lists get the expand icon, longer
                // lists the collapse icon.
                if (isListExpandable) {
                    customViewHolder.ivImage1.setImageResource(R.drawable.ic_more_categories_expand);
                } else {
                    customViewHolder.ivImage1.setImageResource(R.drawable.ic_more_categories_collapse);
                }
                // The default image view is hidden so only the icon shows.
                customViewHolder.ivDefaultImage1.setVisibility(View.GONE);
                // Both the icon and its container toggle the list, so a tap anywhere on the tile
                // works.
                customViewHolder.ivImage1.setOnClickListener(onClickListner());
                customViewHolder.rlMain1.setOnClickListener(onClickListner());
            } else {
                customViewHolder.rlMain1.setVisibility(View.GONE);
            }
        } else {
            // Every branch sets the container's visibility because holders are reused: a holder
            // that last showed a full row must hide the slots the current row lacks.
            customViewHolder.rlMain1.setVisibility(View.GONE);
        }

        //----------------------------------------------------------------------------------------

        //Set mainViewGroup 2
        if (second != null) {
            // Slots 2 to 4 repeat the slot 1 logic with their own views and list indexes, so a
            // change to one slot must be made in all four.
            customViewHolder.rlMain2.getLayoutParams().width = screenWidth;
            customViewHolder.rlMain2.getLayoutParams().height = (int) (screenWidth / 1.0);

            if (second.isListExpandable() == 0) {
                String data = Utils.getLoggerData(String.valueOf(second.getObject_id()), secondPosition, second.getTitle(), String.valueOf(second.getGroup_id()));
                ((HomeActivity) activity).imageLoaderDisplayImage(second.getBanner_url(), customViewHolder.ivImage2, data, pageName, categoryName, customViewHolder.ivDefaultImage2, null);
                customViewHolder.ivImage2.setOnClickListener(((HomeActivity) activity).onClick(second.getObject_type(), second.getObject_id(),
                        second.getLinkURL(activity), indexPosition, groupTitle, secondPosition, second.getTitle(), categoryName, pageName, second.getProductZone()));
                customViewHolder.rlMain2.setVisibility(View.VISIBLE);
            } else if (second.isListExpandable() == 1) {
                customViewHolder.rlMain2.setVisibility(View.VISIBLE);
                customViewHolder.ivImage2.setVisibility(View.VISIBLE);
                if (isListExpandable) {
                    customViewHolder.ivImage2.setImageResource(R.drawable.ic_more_categories_expand);
                } else {
                    customViewHolder.ivImage2.setImageResource(R.drawable.ic_more_categories_collapse);
                }
                customViewHolder.ivDefaultImage2.setVisibility(View.GONE);
                customViewHolder.ivImage2.setOnClickListener(onClickListner());
                customViewHolder.rlMain2.setOnClickListener(onClickListner());
            } else {
                customViewHolder.rlMain2.setVisibility(View.GONE);
            }

        } else {
            customViewHolder.rlMain2.setVisibility(View.GONE);
        }


        //------------------------------------------------------------------------------------------

        //Set mainViewGroup 3
        if (third != null) {
            customViewHolder.rlMain3.getLayoutParams().width = screenWidth;
            customViewHolder.rlMain3.getLayoutParams().height = (int) (screenWidth / 1.0);

            if (third.isListExpandable() == 0) {
                String data = Utils.getLoggerData(String.valueOf(third.getObject_id()), thirdPosition, third.getTitle(), String.valueOf(third.getGroup_id()));
                ((HomeActivity) activity).imageLoaderDisplayImage(third.getBanner_url(), customViewHolder.ivImage3, data, pageName, categoryName, customViewHolder.ivDefaultImage3, null);
                customViewHolder.ivImage3.setOnClickListener(((HomeActivity) activity).onClick(third.getObject_type(), third.getObject_id(),
                        third.getLinkURL(activity), indexPosition, groupTitle, thirdPosition, third.getTitle(), categoryName, pageName, third.getProductZone()));
                customViewHolder.rlMain3.setVisibility(View.VISIBLE);
            } else if (third.isListExpandable() == 1) {
                customViewHolder.rlMain3.setVisibility(View.VISIBLE);
                customViewHolder.ivImage3.setVisibility(View.VISIBLE);
                if (isListExpandable) {
                    customViewHolder.ivImage3.setImageResource(R.drawable.ic_more_categories_expand);
                } else {
                    customViewHolder.ivImage3.setImageResource(R.drawable.ic_more_categories_collapse);
                }
                customViewHolder.ivDefaultImage3.setVisibility(View.GONE);
                customViewHolder.ivImage3.setOnClickListener(onClickListner());
                customViewHolder.rlMain3.setOnClickListener(onClickListner());
            } else {
                customViewHolder.rlMain3.setVisibility(View.GONE);
            }

        } else {
            customViewHolder.rlMain3.setVisibility(View.GONE);
        }

        //------------------------------------------------------------------------------------------

        //Set mainViewGroup 4
        if (fourth != null) {
            customViewHolder.rlMain4.getLayoutParams().width = screenWidth;
            customViewHolder.rlMain4.getLayoutParams().height = (int) (screenWidth / 1.0);

            if (fourth.isListExpandable() == 0) {
                String data = Utils.getLoggerData(String.valueOf(fourth.getObject_id()), fourthPosition, fourth.getTitle(), String.valueOf(fourth.getGroup_id()));
                ((HomeActivity) activity).imageLoaderDisplayImage(fourth.getBanner_url(), customViewHolder.ivImage4, data, pageName, categoryName, customViewHolder.ivDefaultImage4, null);
                customViewHolder.ivImage4.setOnClickListener(((HomeActivity) activity).onClick(fourth.getObject_type(), fourth.getObject_id(),
                        fourth.getLinkURL(activity), indexPosition, groupTitle, fourthPosition, fourth.getTitle(), categoryName, pageName, fourth.getProductZone()));
                customViewHolder.rlMain4.setVisibility(View.VISIBLE);
            } else if (fourth.isListExpandable() == 1) {
                customViewHolder.rlMain4.setVisibility(View.VISIBLE);
                customViewHolder.ivImage4.setVisibility(View.VISIBLE);
                if (isListExpandable) {
                    customViewHolder.ivImage4.setImageResource(R.drawable.ic_more_categories_expand);
                } else {
                    customViewHolder.ivImage4.setImageResource(R.drawable.ic_more_categories_collapse);
                }
                customViewHolder.ivDefaultImage4.setVisibility(View.GONE);
                customViewHolder.ivImage4.setOnClickListener(onClickListner());
                customViewHolder.rlMain4.setOnClickListener(onClickListner());
            } else {
                customViewHolder.rlMain4.setVisibility(View.GONE);
            }

        } else {
            customViewHolder.rlMain4.setVisibility(View.GONE);
        }
    }

    /**
     * Example: 9 deals give (9 + 3) / 4 = 3 rows, and row 2 binds only item 8 and hides slots 2 to
     * 4.
     */
    @Override
    public int getItemCount() {
        // Rows are size / 4 rounded up, so every item falls in a row.
        return (null == newDealsList) ? 0 : (newDealsList.size() + 3) / 4;
    }


    /**
     * Caches the four tile slots of item_gallery_clp_category; each slot has an image, a default
     * image and a container, with ids ending in the slot number 1 to 4.
     */
    protected class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage1, ivImage2, ivImage3, ivImage4;
        private ImageView ivDefaultImage1, ivDefaultImage2, ivDefaultImage3, ivDefaultImage4;
        private View rlMain1, rlMain2, rlMain3, rlMain4;

        public CustomViewHolder(View convertView) {
            super(convertView);
            ivImage1 = convertView.findViewById(R.id.iv_image1);
            ivImage2 = convertView.findViewById(R.id.iv_image2);
            ivImage3 = convertView.findViewById(R.id.iv_image3);
            ivImage4 = convertView.findViewById(R.id.iv_image4);
            ivDefaultImage1 = convertView.findViewById(R.id.image_default1);
            ivDefaultImage2 = convertView.findViewById(R.id.image_default2);
            ivDefaultImage3 = convertView.findViewById(R.id.image_default3);
            ivDefaultImage4 = convertView.findViewById(R.id.image_default4);
            rlMain1 = convertView.findViewById(R.id.rl_main1);
            rlMain2 = convertView.findViewById(R.id.rl_main2);
            rlMain3 = convertView.findViewById(R.id.rl_main3);
            rlMain4 = convertView.findViewById(R.id.rl_main4);
        }
    }

    /**
     * Returns a new listener on each call; on tap it swaps in a fresh adapter over the same lists,
     * flipping between the filtered and the whole list.
     */
    public View.OnClickListener onClickListner() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time from the list now shown: four or fewer items means the next
                // adapter shows the whole list, more means it returns to the filtered list.
                boolean isListExpandable = newDealsList.size() <= 4;
                Category4By4adapter category4By4adapter = new Category4By4adapter(activity, type, indexPosition, groupTitle, categoryName, pageName, wholeCategoryList, filterCategoryList, recyclerView, isListExpandable);
                // Replacing the adapter makes the RecyclerView lay out its rows again from the new
                // adapter's list.
                recyclerView.setAdapter(category4By4adapter);
            }
        };
    }
}
