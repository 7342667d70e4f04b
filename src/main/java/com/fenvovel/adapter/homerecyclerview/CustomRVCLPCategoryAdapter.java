/*
 * Lays a flat list of deals out as rows of image cells, taking the next three deals per row, or
 * the next four when type is 56. The constructor fixes one cell width from
 * CommonUtils.getHomePageBlockWidth and a height equal to it. onBindViewHolder maps a row position
 * to consecutive list indices and then sizes, fills or hides each of the holder's four cell slots.
 * Image loading and click listeners come from the hosting HomeActivity, so the Activity passed in
 * must be a HomeActivity or the cast fails during binding. getItemCount uses the same stride of
 * three or four, so the rows cover the list once.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CustomRVCLPCategoryAdapter extends RecyclerView.Adapter<CustomRVCLPCategoryAdapter.CustomViewHolder> {

    /**
     * Position of this whole block within its parent list; it is passed unchanged to every cell's
     * click handler, together with groupTitle.
     */
    private int indexPosition = 0;
    private int type;
    private String groupTitle = null;
    /**
     * Passed with pageName to both the image loader and the click handler of every cell.
     */
    private String categoryName = null;
    private Activity activity;
    private List<DealsBean> newDealsList;
    /**
     * screenWidth is the width of a single cell, not of the screen; it is computed once in the
     * constructor and applied to every bound cell.
     */
    private int sizeIdDp, screenWidth;
    /**
     * Cell height, written into each cell's layout params next to the width.
     */
    private int blockHeight;
    private String pageName;

    public CustomRVCLPCategoryAdapter(Activity activity, List<DealsBean> newDealsList, int type, int indexPostion, String groupTitle, String catName, String pageName) {

        this.activity = activity;
        this.newDealsList = newDealsList;
        this.type = type;
        this.indexPosition = indexPostion;
        this.groupTitle = groupTitle;
        this.categoryName = catName;
        this.pageName = pageName;
        sizeIdDp = Utils.getDipsFromPixel(activity, 12.f);
        // The divisor depends on type: 3 for 31, 4 for 56 and 2.2 for any other type, so other
        // types get wider cells while still placing three deals per row.
        if (type == 31) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 3.f);
        } else if (type == 56) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 4.f);
        } else {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.2f);
        }
        // Both arms of the conditional divide by 1, so the height always equals the width; for
        // example, a 300 px cell is 300 px tall.
        blockHeight = (int) ((float) screenWidth / (type == 31 ? 1.f : 1.f));

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same four-slot layout; short rows hide their unused slots during
        // binding instead of using another layout.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_gallery_clp_category, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        DealsBean dealsBean1 = null,dealsBean2 = null,dealsBean3 = null,dealsBean4 = null;
        int index1 = 0;
        // The stride is four for type 56, else three: row 2 of a type 31 adapter covers indices 6,
        // 7 and 8, while index4 = 9 is computed but its cell stays hidden because type is not 56.
        if (type == 56) {
            index1 = 4 * position;
        } else {
            index1 = 3 * position;
        }
        int index2 = index1 + 1;
        int index3 = index1 + 2;
        int index4 = index1 + 3;

        // An index past the end leaves the bean null so its cell is hidden; with 7 deals and
        // stride three, row 2 gets only index 6. A null list is not checked here, which holds only
        // because getItemCount then returns 0 and no row is bound.
        if (index1 < newDealsList.size()) {
            dealsBean1 = newDealsList.get(index1);
        } else {
            dealsBean1 = null;
        }
        if (index2 < newDealsList.size()) {
            dealsBean2 = newDealsList.get(index2);
        } else {
            dealsBean2 = null;
        }
        if (index3 < newDealsList.size()) {
            dealsBean3 = newDealsList.get(index3);
        } else {
            dealsBean3 = null;
        }
        if (index4 < newDealsList.size()) {
            dealsBean4 = newDealsList.get(index4);
        } else {
            dealsBean4 = null;
        }

        // Each slot sets VISIBLE or GONE on every bind because holders are recycled, and a holder
        // that last showed a full row can be rebound to a short last row.
        if (dealsBean1 != null) {
            // Size is written into the existing layout params on every bind, so a recycled holder
            // always takes this adapter's cell size.
            customViewHolder.rlMain1.getLayoutParams().width = screenWidth;
            customViewHolder.rlMain1.getLayoutParams().height = blockHeight;

            // Both the logger string and the click handler get the flat list index, not the row
            // position, so each cell reports its own place in the deal list.
            String logger = Utils.getLoggerData(String.valueOf(dealsBean1.getObject_id()), index1 , dealsBean1.getTitle(), String.valueOf(dealsBean1.getGroup_id()));
            ((HomeActivity) activity).imageLoaderDisplayImage(dealsBean1.getBanner_url(), customViewHolder.ivImage1,logger,pageName,categoryName,customViewHolder.ivDefaultImage1,null);
            // HomeActivity builds the listener from the deal's object type, id and link URL;
            // indexPosition and groupTitle identify the enclosing block.
            customViewHolder.ivImage1.setOnClickListener(((HomeActivity) activity).onClick(dealsBean1.getObject_type(), dealsBean1.getObject_id(), dealsBean1.getLinkURL(activity), indexPosition, groupTitle, index1, dealsBean1.getTitle(),categoryName,pageName,dealsBean1.getProductZone()));


            customViewHolder.rlMain1.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.rlMain1.setVisibility(View.GONE);
        }

        if (dealsBean2 != null) {
            customViewHolder.rlMain2.getLayoutParams().width = screenWidth;
            customViewHolder.rlMain2.getLayoutParams().height = blockHeight;

            String logger = Utils.getLoggerData(String.valueOf(dealsBean2.getObject_id()), index2 , dealsBean2.getTitle(), String.valueOf(dealsBean2.getGroup_id()));
            ((HomeActivity) activity).imageLoaderDisplayImage(dealsBean2.getBanner_url(), customViewHolder.ivImage2,logger,pageName,categoryName,customViewHolder.ivDefaultImage2,null);
            customViewHolder.ivImage2.setOnClickListener(((HomeActivity) activity).onClick(dealsBean2.getObject_type(), dealsBean2.getObject_id(), dealsBean2.getLinkURL(activity), indexPosition, groupTitle, index2, dealsBean2.getTitle(),categoryName,pageName,dealsBean2.getProductZone()));


            customViewHolder.rlMain2.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.rlMain2.setVisibility(View.GONE);
        }

        if (dealsBean3 != null) {
            customViewHolder.rlMain3.getLayoutParams().width = screenWidth;
            customViewHolder.rlMain3.getLayoutParams().height = blockHeight;

            String logger = Utils.getLoggerData(String.valueOf(dealsBean3.getObject_id()), index3 , dealsBean3.getTitle(), String.valueOf(dealsBean3.getGroup_id()));
            ((HomeActivity) activity).imageLoaderDisplayImage(dealsBean3.getBanner_url(), customViewHolder.ivImage3,logger,pageName,categoryName,customViewHolder.ivDefaultImage3,null);
            customViewHolder.ivImage3.setOnClickListener(((HomeActivity) activity).onClick(dealsBean3.getObject_type(), dealsBean3.getObject_id(), dealsBean3.getLinkURL(activity), indexPosition, groupTitle, index3, dealsBean3.getTitle(),categoryName,pageName,dealsBean3.getProductZone()));


            customViewHolder.rlMain3.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.rlMain3.setVisibility(View.GONE);
        }
        // The fourth slot also needs type 56; for other types index4 already belongs to the next
        // row, so showing it here would display that deal twice.
        if (dealsBean4 != null && type == 56) {
            customViewHolder.rlMain4.getLayoutParams().width = screenWidth;
            customViewHolder.rlMain4.getLayoutParams().height = blockHeight;

            String logger = Utils.getLoggerData(String.valueOf(dealsBean4.getObject_id()), index4 , dealsBean4.getTitle(), String.valueOf(dealsBean4.getGroup_id()));
            ((HomeActivity) activity).imageLoaderDisplayImage(dealsBean4.getBanner_url(), customViewHolder.ivImage4,logger,pageName,categoryName,customViewHolder.ivDefaultImage4,null);
            customViewHolder.ivImage4.setOnClickListener(((HomeActivity) activity).onClick(dealsBean4.getObject_type(), dealsBean4.getObject_id(), dealsBean4.getLinkURL(activity), indexPosition, groupTitle, index4, dealsBean4.getTitle(),categoryName,pageName,dealsBean4.getProductZone()));


            customViewHolder.rlMain4.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.rlMain4.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows. Otherwise the count is size / 4 rounded up, or size / 3
        // rounded up. For example, 7 deals of another type give 3 rows. Any row whose indices pass
        // the end binds with every cell GONE.
        if (type == 56) {
            return (newDealsList != null ? (newDealsList.size() + 3) / 4 : 0);
        } else {
            return (newDealsList != null ? (newDealsList.size() + 2) / 3 : 0);
        }
    }

    /**
     * Holds the four cell slots of one row; slot n is the sized container rl_main n, the banner
     * image iv_image n and the placeholder image_default n that is handed to the image loader with
     * it.
     */
    protected class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage1, ivImage2, ivImage3, ivImage4;
        private ImageView ivDefaultImage1, ivDefaultImage2, ivDefaultImage3, ivDefaultImage4;
        private View rlMain1, rlMain2, rlMain3, rlMain4;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage1 = itemView.findViewById(R.id.iv_image1);
            ivImage2 = itemView.findViewById(R.id.iv_image2);
            ivImage3 = itemView.findViewById(R.id.iv_image3);
            ivImage4 = itemView.findViewById(R.id.iv_image4);

            ivDefaultImage1 = itemView.findViewById(R.id.image_default1);
            ivDefaultImage2 = itemView.findViewById(R.id.image_default2);
            ivDefaultImage3 = itemView.findViewById(R.id.image_default3);
            ivDefaultImage4 = itemView.findViewById(R.id.image_default4);

            rlMain1 = itemView.findViewById(R.id.rl_main1);
            rlMain2 = itemView.findViewById(R.id.rl_main2);
            rlMain3 = itemView.findViewById(R.id.rl_main3);
            rlMain4 = itemView.findViewById(R.id.rl_main4);

        }
    }
}
