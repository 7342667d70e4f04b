/*
 * Lays out deals two per row, so one RecyclerView item shows the deals at indices 2·pos and
 * 2·pos+1. getItemCount reports the number of rows, rounding up for an odd count, and
 * onBindViewHolder fills each half independently, hiding a half whose index is past the end of the
 * list. Only type 20 is bound; for any other type the rows are created but nothing is set on them.
 * Each visible half gets a square size from the block width, a banner with analytics data, a
 * HomeActivity click listener and an out-of-stock overlay.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CustomRvTwoByTwoAdapter extends RecyclerView.Adapter<CustomRvTwoByTwoAdapter.CustomViewHolder> {
    private Activity activity;

    /**
     * type picks both the width factor in the constructor and whether onBindViewHolder binds at
     * all; screenWidth is the side length of each square half.
     */
    private int type, screenWidth;
    private List<DealsBean> newDealsList;


    private String pageName;
    private String groupTitle = null;
    private String categoryName = null;
    /**
     * Index of this group within its parent list, passed to each click handler.
     */
    private int indexPosition = 0;

    public CustomRvTwoByTwoAdapter(Activity activity, List<DealsBean> newDealsList, int type, int pos, String title, String catname, String pageName) {
        this.activity = activity;
        this.newDealsList = newDealsList;
        this.type = type;
        indexPosition = pos;
        this.groupTitle = title;
        this.categoryName = catname;
        this.pageName = pageName;

        // Type 20 computes the block width with factor 2f, other types with 2.5f.
        if (type == 20) {
            screenWidth = CommonUtils.getHomePageBlockWidth(this.activity, 2f);
        } else {
            screenWidth = CommonUtils.getHomePageBlockWidth(this.activity, 2.5f);
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_gallery_store_circle_2by2, parent, false);
        return new CustomViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Rows are n / 2 rounded up: 5 deals give 2 + 1 = 3 rows, 4 deals give 2 rows, and a null
        // list gives 0.
        return newDealsList == null ? 0 : newDealsList.size() / 2 + newDealsList.size() % 2;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int pos) {
        // For any other type the holder is returned unchanged, showing whatever it was inflated or
        // last bound with.
        if (type == 20) {
            // Each row shows two consecutive deals
            int i1 = pos * 2;
            // Example: row 2 covers indices 4 and 5; with 5 deals index 5 is out of range, so
            // dealsBean2 stays null and the right half is hidden.
            int i2 = i1 + 1;

            DealsBean dealsBean1 = null;
            DealsBean dealsBean2 = null;

            if (i1 < newDealsList.size()) {
                dealsBean1 = newDealsList.get(i1);
            }
            if (i2 < newDealsList.size()) {
                dealsBean2 = newDealsList.get(i2);
            }

            if (dealsBean1 != null) {

                // Dividing by 1.0 makes the half square, with height equal to the block width.
                holder.rlMain1.getLayoutParams().width = screenWidth;
                holder.rlMain1.getLayoutParams().height = (int) ((screenWidth) / 1.0);

                // Analytics use the deal's index in the whole list, i1, not the row position.
                String GA_Data = Utils.getLoggerData(String.valueOf(dealsBean1.getObject_id()), i1, dealsBean1.getTitle(), String.valueOf(dealsBean1.getGroup_id()));

                ((HomeActivity) activity).imageLoaderDisplayImage(dealsBean1.getBanner_url(), holder.ivImage1, GA_Data, pageName, categoryName, holder.ivDefaultImage1, null);

                holder.rlMain1.setOnClickListener(((HomeActivity) activity).onClick(dealsBean1.getObject_type(), dealsBean1.getObject_id(), dealsBean1.getLinkURL(activity), indexPosition, groupTitle, i1, dealsBean1.getTitle(), categoryName, pageName, dealsBean1.getProductZone()));

                // Set visible on every bind because a recycled holder may have had this half
                // hidden for a short last row.
                holder.rlMain1.setVisibility(View.VISIBLE);

                // The overlay shows only when the stock value passes Utils.objectValidator and
                // parses to 0; in every other case it is hidden so a recycled row does not keep a
                // stale overlay.
                if (Utils.objectValidator(dealsBean1.getStock()) && Utils.parseInt(dealsBean1.getStock()) == 0) {
                    holder.flOuOfStock1.setVisibility(View.VISIBLE);
                } else {
                    holder.flOuOfStock1.setVisibility(View.GONE);
                }

            } else {
                // Only reached for the first half when i1 is past the end, which getItemCount's
                // row count does not produce.
                holder.rlMain1.setVisibility(View.GONE);
            }

            // The second half follows the same steps using index i2.
            if (dealsBean2 != null) {

                holder.rlMain2.getLayoutParams().width = screenWidth;
                holder.rlMain2.getLayoutParams().height = (int) ((screenWidth) / 1.0);

                String GA_Data = Utils.getLoggerData(String.valueOf(dealsBean2.getObject_id()), i2, dealsBean2.getTitle(), String.valueOf(dealsBean2.getGroup_id()));

                ((HomeActivity) activity).imageLoaderDisplayImage(dealsBean2.getBanner_url(), holder.ivImage2, GA_Data, pageName, categoryName, holder.ivDefaultImage2, null);

                holder.rlMain2.setOnClickListener(((HomeActivity) activity).onClick(dealsBean2.getObject_type(), dealsBean2.getObject_id(), dealsBean2.getLinkURL(activity), indexPosition, groupTitle, i2, dealsBean2.getTitle(), categoryName, pageName, dealsBean2.getProductZone()));


                holder.rlMain2.setVisibility(View.VISIBLE);


                if (Utils.objectValidator(dealsBean2.getStock()) && Utils.parseInt(dealsBean2.getStock()) == 0) {
                    holder.flOuOfStock2.setVisibility(View.VISIBLE);
                } else {
                    holder.flOuOfStock2.setVisibility(View.GONE);
                }

            } else {
                // Hides the right half on the last row of an odd-length list.
                holder.rlMain2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds both halves of a row: image, default image, out-of-stock overlay and clickable
     * container for each.
     */
    protected class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage1;
        private ImageView ivImage2;
        private ImageView ivDefaultImage1;
        private ImageView ivDefaultImage2;
        private FrameLayout flOuOfStock1;
        private FrameLayout flOuOfStock2;
        private View rlMain1;
        private View rlMain2;


        public CustomViewHolder(View view) {
            super(view);
            ivImage1 = (ImageView) view.findViewById(R.id.image1);
            ivImage2 = (ImageView) view.findViewById(R.id.image2);

            ivDefaultImage1 = (ImageView) view.findViewById(R.id.image_default1);
            ivDefaultImage2 = (ImageView) view.findViewById(R.id.image_default2);

            flOuOfStock1 = (FrameLayout) view.findViewById(R.id.fl_outOfStock1);
            flOuOfStock2 = (FrameLayout) view.findViewById(R.id.fl_outOfStock2);

            rlMain1 = view.findViewById(R.id.rl_main1);
            rlMain2 = view.findViewById(R.id.rl_main2);
        }
    }
}
