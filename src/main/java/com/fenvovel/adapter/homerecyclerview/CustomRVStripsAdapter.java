/*
 * Shows a horizontal strip of deal banners in which each item's height is derived from a
 * width-to-height ratio chosen by the strip's type. Sizes come from a block width fixed in the
 * constructor and from per-position horizontal padding set on each bind, and the image block is
 * then sized inside the padded container. Each bind also builds analytics data for the deal and
 * hands it to HomeActivity's image loader with the page and category names. Clicks go to a
 * HomeActivity listener that receives both this strip's index and title and the item's position
 * and title.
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

import java.util.List;

public class CustomRVStripsAdapter extends RecyclerView.Adapter<CustomRVStripsAdapter.CustomViewHolder> {

    private Activity activity;
    /**
     * type selects the height ratio in onBindViewHolder; the padding values and screenWidth are
     * set once in the constructor.
     */
    private int type, padding1DP, padding5DP, padding10dp, screenWidth;
    private List<DealsBean> newDealsList;

    private String pageName;
    private String title = null;
    private String categoryName = null;
    /**
     * Index of this strip within its parent list, passed to every click handler in place of the
     * item position.
     */
    private int indexPosition = 0;

    public CustomRVStripsAdapter(Activity activity, List<DealsBean> newDealsList, int type, int pos, String title, String categoryName, String pageName) {
        this.activity = activity;
        this.newDealsList = newDealsList;
        this.type = type;
        this.indexPosition = pos;
        this.title = title;
        this.categoryName = categoryName;
        this.pageName = pageName;

        padding1DP = Utils.getDipsFromPixel(this.activity, 1F);
        padding5DP = Utils.getDipsFromPixel(this.activity, 2f);
        padding10dp = Utils.getDipsFromPixel(this.activity, 10f);

        // With more than one deal the block width is computed with factor 1.02f rather than 1f, so
        // every item in a scrolling strip uses that narrower or wider block.
        if (newDealsList.size() > 1) {
            screenWidth = CommonUtils.getHomePageBlockWidth(this.activity, 1.02f);
        } else {
            screenWidth = CommonUtils.getHomePageBlockWidth(this.activity, 1f);
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_gallery_strip_medium, parent, false);
        return new CustomViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return newDealsList.size();
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        int extraPadding = 0;

        // The first item gets left and right padding, the last only right padding, and middle
        // items a smaller right padding; extraPadding tracks the sum so the image block fits
        // inside. A single deal is padded by padding10dp on both sides instead.
        if (newDealsList.size() > 1) {
            if (position == 0) {
                holder.viewMain.setPadding(padding10dp, 0, padding5DP, 0);
                extraPadding = padding10dp + padding5DP;
            } else if ((position + 1) == newDealsList.size()) {
                holder.viewMain.setPadding(0, 0, padding10dp, 0);
                extraPadding = padding10dp;
            } else {
                holder.viewMain.setPadding(0, 0, padding5DP, 0);
                extraPadding = padding5DP;
            }
        } else {
            holder.viewMain.setPadding(padding10dp, 0, padding10dp, 0);
            extraPadding = padding10dp * 2;
        }

        // Example: screenWidth 1080 and extraPadding 30 give imageWidth 1050.
        int imageWidth = screenWidth - extraPadding;
        int imageHeight = 0;
        int nSpace = 0;

        // Each type divides the width by its own ratio; any type not listed uses 4.5. For type 4
        // with the numbers above, nSpace is (int)(1080 / 2.26) = 477 and imageHeight is (int)(1050
        // / 2.26) = 464.
        if (type == 1001) {
            nSpace = (int) (screenWidth / 5.31);
            imageHeight = (int) ((imageWidth) / 5.31);
        } else if (type == 2) {
            nSpace = (int) (screenWidth / 4.52);
            imageHeight = (int) ((imageWidth) / 4.52);
        } else if (type == 3) {
            nSpace = (int) (screenWidth / 3.01);
            imageHeight = (int) ((imageWidth) / 3.01);
        } else if (type == 4) {
            nSpace = (int) (screenWidth / 2.26);
            imageHeight = (int) ((imageWidth) / 2.26);
        } else if (type == 17) {
            nSpace = (int) (screenWidth / 1.8);
            imageHeight = (int) ((imageWidth) / 1.8);
        } else {
            nSpace = (int) ((screenWidth) / 4.5);
            imageHeight = (int) ((imageWidth) / 4.5);
        }

        // The outer container keeps the full block width and the height from the unpadded width,
        // while the inner block uses the padded width, so the container is slightly taller than
        // the image.
        holder.viewMain.getLayoutParams().height = nSpace;
        holder.viewMain.getLayoutParams().width = screenWidth;

        holder.viewRlImageBlock.getLayoutParams().height = imageHeight;
        holder.viewRlImageBlock.getLayoutParams().width = imageWidth;

        String imageUrl = newDealsList.get(position).getBanner_url();

        // Analytics data is built from the deal's id, its position in the strip, its title and its
        // group id.
        String GA_Data = Utils.getLoggerData(String.valueOf(newDealsList.get(position).getObject_id()), position, newDealsList.get(position).getTitle(), String.valueOf(newDealsList.get(position).getGroup_id()));

        ((HomeActivity) activity).imageLoaderDisplayImage(imageUrl, holder.imageView, GA_Data, pageName, categoryName, holder.ivDefaultImage, null);

        // The strip's own index and title are passed along with the item's position and title, so
        // a click records both the strip and the deal within it.
        holder.imageView.setOnClickListener(((HomeActivity) activity).onClick(newDealsList.get(position).getObject_type(), newDealsList.get(position).getObject_id(), newDealsList.get(position).getLinkURL(activity), indexPosition, title, position, newDealsList.get(position).getTitle(), categoryName, pageName, newDealsList.get(position).getProductZone()));

    }

    protected class CustomViewHolder extends RecyclerView.ViewHolder {
        private View viewRlImageBlock, viewMain;
        private ImageView imageView, ivDefaultImage;

        public CustomViewHolder(View view) {
            super(view);
            ivDefaultImage = (ImageView) view.findViewById(R.id.image_default);
            imageView = (ImageView) view.findViewById(R.id.image);
            viewMain = view.findViewById(R.id.rl_main);
            viewRlImageBlock = view.findViewById(R.id.rl_image_block);
        }
    }
}
