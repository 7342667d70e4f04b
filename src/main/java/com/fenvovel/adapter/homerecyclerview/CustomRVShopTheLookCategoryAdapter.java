/*
 * Shows a horizontal list of deal banner images on the home screen, one image per deal, in the
 * layout_item_image layout. The host Activity must be a HomeActivity: onBindViewHolder casts to it
 * both to load each banner into the item's image view (with a separate default image view) and to
 * get the click listener for the deal. No analytics data, page name or category name is passed
 * with these calls. The out-of-stock overlay in the layout is always hidden.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CustomRVShopTheLookCategoryAdapter extends RecyclerView.Adapter<CustomRVShopTheLookCategoryAdapter.CustomViewHolder> {
    /**
     * Deals backing the list, one item per entry; read on every bind and by getItemCount, so it
     * must be non-null.
     */
    private List<DealsBean> newDealsList;

    private ImageLoader imageLoader;

    private Activity activity;

    private int type;

    private int imageWidth;
    private int screenWidth;

    private int padding5DP;
    private int padding10dp;

    /**
     * Reads the block width and padding sizes from the Activity once, so they reflect the screen
     * at construction time.
     */
    public CustomRVShopTheLookCategoryAdapter(Activity activity, final List<DealsBean> newDealsList, final int type) {
        this.activity = activity;
        this.newDealsList = newDealsList;
        this.type = type;
        screenWidth = CommonUtils.getHomePageBlockWidth(activity, 1F);

        // Image loader taken from the shared VolleySingleton for this Activity.
        imageLoader = VolleySingleton.getInstance(activity).getImageLoader();

        padding5DP = Utils.getDipsFromPixel(activity, 2f);
        padding10dp = Utils.getDipsFromPixel(activity, 10f);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_item_image, parent, false);
        return new CustomViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return newDealsList.size();
    }

    /**
     * Binding only sets the image, click and overlay state; item size comes from the inflated
     * layout as is.
     */
    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        ((HomeActivity) activity).imageLoaderDisplayImage(newDealsList.get(position).getBanner_url(), holder.bgImage, "", "", "", holder.defaultImage, null);
        // The position is passed both as the group index and as the item index, and the category
        // and page names are empty strings.
        holder.bgImage.setOnClickListener(((HomeActivity) activity).onClick(newDealsList.get(position).getObject_type(), newDealsList.get(position).getObject_id(), newDealsList.get(position).getLinkURL(activity), position, newDealsList.get(position).getTitle(), position, newDealsList.get(position).getTitle(), "", "", newDealsList.get(position).getProductZone()));
        // Hidden on every bind, so a recycled holder never shows the overlay for these deals.
        holder.outOfStock.setVisibility(View.GONE);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage, defaultImage;
        private FrameLayout outOfStock;

        public CustomViewHolder(View view) {
            super(view);
            bgImage = (ImageView) view.findViewById(R.id.image);
            defaultImage = (ImageView) view.findViewById(R.id.image_default);
            outOfStock = (FrameLayout) view.findViewById(R.id.fl_outOfStock);
        }
    }
}
