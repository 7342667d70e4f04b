/*
 * Shows DealsBean image tiles whose width and height both depend on the block type passed in. The
 * constructor picks a width factor once for the type. onBindViewHolder derives each tile's height
 * by dividing that width by a per-type ratio, toggles an out-of-stock overlay and loads the banner
 * image. Image loading and click handling are both delegated to the host, which must be a
 * HomeActivity. Type 96 uses its own item layout.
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

public class CustomRVShopByCategoryAdapter extends RecyclerView.Adapter<CustomRVShopByCategoryAdapter.CustomViewHolder> {

    /**
     * Read by position on every bind and for the item count, so it must not be null.
     */
    private List<DealsBean> newDealsList;
    /**
     * indexPosition is the block's index on the page and is passed unchanged to the click handler
     * of every tile.
     */
    private int screenWidth, indexPosition = 0;
    private String title = null;
    private String categoryName = null;
    private final String pageName;
    private int type;
    private Activity activity;

    public CustomRVShopByCategoryAdapter(Activity activity, List<DealsBean> newDealsList, int type, int pos, String title, String catname, String pageName) {
        this.activity = activity;
        this.newDealsList = newDealsList;
        this.type = type;
        this.indexPosition = pos;
        this.title = title;
        this.categoryName = catname;
        this.pageName = pageName;
        // Width factors by type: 7, 15, 16 and 94 use 3.0; 8, 20, 95 and 195 use 2.0; 97 uses 1.4;
        // 96 and 98 use 1.0. Any other type uses 2.2, including 5, 6, 22 and 53, which still get
        // their own height ratios in onBindViewHolder.
        if (type == 7) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 3.0f);
        } else if (type == 8) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.0f);
        } else if (type == 95) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.0f);
        } else if (type == 97) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 1.4f);
        } else if (type == 98) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 1.0f);
        } else if (type == 20) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.0f);
        } else if (type == 15 || type == 16) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 3.0f);
        } else if (type == 195) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.0f);
        } else if (type == 96) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 1.0f);
        } else if (type == 94) {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 3.0f);
        } else {
            screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.2f);
        }
    }

    @Override
    public CustomRVShopByCategoryAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Type 96 gets layout_item_image_96; both layouts are searched for the same view ids by
        // the holder.
        if (type == 96) {
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_image_96, viewGroup, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_image, viewGroup, false);
        }

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        // Height is the width divided by a per-type ratio, truncated to int. With a 300 px width,
        // type 5 gives 300/0.75 = 400, type 16 gives 162 and type 94 gives 422. Types not listed
        // divide by 0.75.
        if (type == 53) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / .92);
        } else if (type == 5) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / .75);
        } else if (type == 6) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / .62);
        } else if (type == 22) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 1.33);
        } else if (type == 15) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.82);
        } else if (type == 16) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 1.85);
        } else if (type == 7 || type == 8) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 1.00);
        } else if (type == 20) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 1.00);
        } else if (type == 96) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 1.39);
        } else if (type == 98) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.99);
        } else if (type == 95) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.84);
        } else if (type == 97) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.85);
        } else if (type == 94) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.71);
        } else if (type == 195) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 1.2);
        } else {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.75);
        }
        // Both dimensions are written on every bind because holders are recycled and the same
        // params object is changed in place.
        customViewHolder.viewMain.getLayoutParams().width = screenWidth;

        // The overlay shows only when a stock value is present and parses to 0. It is hidden
        // otherwise so that a recycled tile doesn't keep another deal's overlay.
        if (Utils.objectValidator(newDealsList.get(position).getStock()) && Utils.parseInt(newDealsList.get(position).getStock()) == 0) {
            customViewHolder.flOutOfStock.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.flOutOfStock.setVisibility(View.GONE);
        }
        // The image loader's log text carries the deal's object id, position, title and group id.
        String loggerData = Utils.getLoggerData(String.valueOf(newDealsList.get(position).getObject_id()), position, newDealsList.get(position).getTitle(), String.valueOf(newDealsList.get(position).getGroup_id()));
        ((HomeActivity) activity).imageLoaderDisplayImage(newDealsList.get(position).getBanner_url(), customViewHolder.imageView, loggerData, pageName, categoryName, customViewHolder.ivDefaultImage, null);
        // The listener comes from HomeActivity.onClick, which receives the deal's object type, id,
        // link and product zone along with the section details. Only the image view is made
        // clickable here.
        customViewHolder.imageView.setOnClickListener(((HomeActivity) activity).onClick(newDealsList.get(position).getObject_type(), newDealsList.get(position).getObject_id(), newDealsList.get(position).getLinkURL(activity), indexPosition, title, position, newDealsList.get(position).getTitle(), categoryName, pageName, newDealsList.get(position).getProductZone()));

    }

    @Override
    public int getItemCount() {
        return (newDealsList.size());
    }

    protected class CustomViewHolder extends RecyclerView.ViewHolder {

        private View viewMain;
        private ImageView imageView, ivDefaultImage;
        private FrameLayout flOutOfStock;


        /**
         * Looks up the same four ids in either layout; if an id is missing, its field stays null
         * and onBindViewHolder throws on it.
         */
        public CustomViewHolder(View view) {
            super(view);
            ivDefaultImage = (ImageView) view.findViewById(R.id.image_default);
            imageView = (ImageView) view.findViewById(R.id.image);
            flOutOfStock = (FrameLayout) view.findViewById(R.id.fl_outOfStock);
            viewMain = view.findViewById(R.id.rl_main);


        }
    }

}
