/*
 * Shows DealsBean image tiles for price blocks, sized by type. Width is fixed once in the
 * constructor and height is derived from it on each bind. Each bind also sets an out-of-stock
 * overlay, loads the banner image and attaches a click listener; both the image loading and the
 * listener come from the host HomeActivity.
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

public class CustomRVShopByPriceAdapter extends RecyclerView.Adapter<CustomRVShopByPriceAdapter.CustomViewHolder> {

    /**
     * Read by position on every bind and for the item count, so it must not be null.
     */
    private List<DealsBean> newDealsList;
    private int screenWidth, indexPosition = 0;
    private String title = null;
    private String categoryName = null;
    private final String pageName;
    private int type;
    private Activity activity;

    public CustomRVShopByPriceAdapter(Activity activity, List<DealsBean> newDealsList, int type, int pos, String title, String catname, String pageName) {
        this.activity = activity;
        this.newDealsList = newDealsList;
        this.type = type;
        this.indexPosition = pos;
        this.title = title;
        this.categoryName = catname;
        this.pageName = pageName;
        // Only types 53, 54, 55 and 89 set a width: 55 and 89 use a factor of 3.3, and 53 and 54
        // use 2.2. Any other type leaves screenWidth at its int default of 0.
        switch (type) {
            case 55:
            case 89:
                screenWidth = CommonUtils.getHomePageBlockWidth(activity, 3.3f);
                break;
            case 53:
            case 54:
                screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.2f);
                break;
        }

    }

    @Override
    public CustomRVShopByPriceAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_gallery_shop_by_price, viewGroup, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        // Height is the width divided by a per-type ratio, truncated to int. With a 300 px width,
        // 55 gives 352, 53 gives 326, 54 gives 379 and 89 gives 300. Other types keep the height
        // the layout already has.
        if (type == 55) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.85);
        } else if (type == 53) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.92);
        } else if (type == 54) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 0.79);
        } else if (type == 89) {
            customViewHolder.viewMain.getLayoutParams().height = (int) (screenWidth / 1.0);
        }

        // Written on every bind because the params object belongs to a holder that may have been
        // recycled.
        customViewHolder.viewMain.getLayoutParams().width = screenWidth;

        // The overlay is visible only when a stock value is present and parses to 0. It is hidden
        // otherwise so that recycled tiles don't carry it over.
        if (Utils.objectValidator(newDealsList.get(position).getStock()) && Utils.parseInt(newDealsList.get(position).getStock()) == 0) {
            customViewHolder.flOutOfStock.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.flOutOfStock.setVisibility(View.GONE);
        }
        String loggerData = Utils.getLoggerData(String.valueOf(newDealsList.get(position).getObject_id()), position, newDealsList.get(position).getTitle(), String.valueOf(newDealsList.get(position).getGroup_id()));
        ((HomeActivity) activity).imageLoaderDisplayImage(newDealsList.get(position).getBanner_url(), customViewHolder.imageView, loggerData, pageName, categoryName, customViewHolder.ivDefaultImage, null);
        // Clicks go through HomeActivity.onClick with the deal's type, id, link and product zone,
        // plus the block's index, title, category and page name.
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


        public CustomViewHolder(View view) {
            super(view);
            ivDefaultImage = (ImageView) view.findViewById(R.id.image_default);
            imageView = (ImageView) view.findViewById(R.id.image);
            flOutOfStock = (FrameLayout) view.findViewById(R.id.fl_outOfStock);
            viewMain = view.findViewById(R.id.rl_main);

        }
    }

}
