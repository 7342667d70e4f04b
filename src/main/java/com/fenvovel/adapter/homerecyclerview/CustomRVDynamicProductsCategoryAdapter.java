/*
 * Binds one card per DynamicProductBean, each card given a fixed width from
 * CommonUtils.getHomePageBlockWidth. The constructor scans every bean's badges once to set two
 * adapter-wide flags. On each bind, showDynamicProductAndCategory picks a category, product or
 * fallback form from the bean's object type (the category form also needs type 30). It then fills
 * text, banner image and click listener, applies the item's badge icons and stock styling, and
 * finally hides badge areas that no bean in the list uses. Image loading and clicks come from the
 * hosting HomeActivity, so the Activity must be one, and the list must be non-null.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.DynamicProductBean;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

/**
 * <p>
 * Adapter for showing products and categories
 */

public class CustomRVDynamicProductsCategoryAdapter extends RecyclerView.Adapter<CustomRVDynamicProductsCategoryAdapter.CustomViewHolder> {


    /**
     * Object type codes compared case-insensitively with getObject_type(); C, A and Z select the
     * category form when type is 30, and P selects the product form.
     */
    private static final String CATEGORY = "C";
    private static final String PRODUCT = "P";
    private static final String API_FILTER = "A";
    private static final String CAMP_MANAGER = "Z";
    private List<DynamicProductBean> dynamicProductBeanList;
    private int indexPosition = 0;
    private int type;
    private String title = null;
    private String categoryName = null;
    private Activity activity;
    private String pageName;
    /**
     * Whether any bean has a badge at position "1", and whether any has a numeric position above
     * 1; both are read on every bind to hide badge areas across the whole list.
     */
    private boolean isHasPostionOne, isHasPostionTwo;
    /**
     * Width of one card; only the width is forced at bind, and the height comes from the layout.
     */
    private int screenWidth;

    public CustomRVDynamicProductsCategoryAdapter(Activity activity, List<DynamicProductBean> dynamicProductBeanList
            , int type, int indexPostion, String title, String catName, String pageName) {

        this.activity = activity;
        this.dynamicProductBeanList = dynamicProductBeanList;
        this.type = type;
        this.indexPosition = indexPostion;
        this.title = title;
        this.categoryName = catName;
        this.pageName = pageName;
        isHasPostionOne = false;
        isHasPostionTwo = false;

        // The divisor is 2.2 whatever the type.
        screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.2f);

        // Runs only here, so the flags describe the list as passed in; beans added to the list
        // later do not update them.
        checkSurety(dynamicProductBeanList);
    }


    /**
     * Sets adapter-wide flags once, at construction. The list must be non-null, since it is
     * iterated without checks; beans without badgesInfo are skipped. The flags only ever turn true.
     */
    private void checkSurety(List<DynamicProductBean> dynamicProductBeanList) {
        for (DynamicProductBean bean : dynamicProductBeanList) {
            if (bean.badgesInfo == null) {
                continue;
            }
            for (BadgesInfo badgesInfo : bean.badgesInfo) {
                if ("1".equalsIgnoreCase(badgesInfo.position)) {
                    isHasPostionOne = true;
                }
                // Position "1" matches only the test above, and "2" or "3" match only this one, so
                // a list whose badges all sit at position 1 leaves isHasPostionTwo false.
                if (Utils.parseInt(badgesInfo.position) > 1) {
                    isHasPostionTwo = true;
                }
            }
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is already the position and getItemViewType returns its argument, so layout is
        // the position; the same layout file is inflated for every position.
        int layout = getItemViewType(viewType);
        View v = LayoutInflater.from(activity).inflate(R.layout.item_gallery_dynamic_products_category, parent, false);
        return new CustomViewHolder(v, layout);
    }

    /**
     * <p>
     * Uses the item position as its view type.
     *
     * @param position position of current recycler view Item
     * @return the position
     */
    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so giving each position its own type means a
        // holder is only ever reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        showDynamicProductAndCategory(customViewHolder, position);
    }

    @Override
    public int getItemCount() {
        // No null check here; a null list would already have thrown in checkSurety during
        // construction.
        return dynamicProductBeanList.size();
    }

    /**
     * All three badge slots are reset first so no badge from an earlier bind remains; then a badge
     * at position 1 fills slot one, and a badge at position 2 or 3 fills slot two. Slot three is
     * only ever hidden here. When several badges map to one slot the last wins, e.g. badges at 2
     * then 3 leave slot two showing the position-3 badge.
     */
    private void setIcons(CustomViewHolder item, DynamicProductBean productBean) {

        setPositionOne(item, false, null);
        setPositionTwo(item, false, null);
        setPositionThree(item, false, null);

        if (Utils.objectValidator(productBean) &&
                Utils.objectValidator(productBean.badgesInfo)) {
            for (int i = 0; i < productBean.badgesInfo.size(); i++) {
                BadgesInfo badgesInfo = productBean.badgesInfo.get(i);

                if (Utils.parseInt(badgesInfo.position) == 1) {
                    setPositionOne(item, true, badgesInfo.imageIdentifier);
                } else if (Utils.parseInt(badgesInfo.position) == 2
                        || Utils.parseInt(badgesInfo.position) == 3) {
                    setPositionTwo(item, true, badgesInfo.imageIdentifier);
                }
            }
        }
    }

    /**
     * The drawable is looked up by name through Resources.getIdentifier, which gives 0 for an
     * unknown name. Hiding uses INVISIBLE, so the slot keeps its space.
     */
    private void setPositionOne(CustomViewHolder item, boolean isShow, String name) {
        if (isShow) {
            item.imgPositionOne.setVisibility(View.VISIBLE);
            item.imgPositionOne.setImageResource(activity.getResources()
                    .getIdentifier(PLPUtils.getDrawableName(name), "drawable", activity.getPackageName()));
        } else {
            item.imgPositionOne.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows an icon and a heading text, both derived from the same badge name; hiding uses
     * INVISIBLE, as in slot one.
     */
    private void setPositionTwo(CustomViewHolder item, boolean isShow, String name) {
        if (isShow) {
            item.imgPositionTwo.setVisibility(View.VISIBLE);
            item.txtPositionTwo.setVisibility(View.VISIBLE);
            item.txtPositionTwo.setText(PLPUtils.getHeadingName(name));
            item.imgPositionTwo.setImageResource(activity.getResources()
                    .getIdentifier(PLPUtils.getDrawableName(name), "drawable", activity.getPackageName()));
        } else {
            item.imgPositionTwo.setVisibility(View.INVISIBLE);
            item.txtPositionTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the other two slots, slot three hides with GONE, so it takes no space when empty.
     */
    private void setPositionThree(CustomViewHolder item, boolean isShow, String name) {
        if (isShow) {
            item.imgPositionThree.setVisibility(View.VISIBLE);
            item.txtPositionThree.setVisibility(View.VISIBLE);
            item.txtPositionThree.setText(PLPUtils.getHeadingName(name));
            item.imgPositionThree.setImageResource(activity.getResources()
                    .getIdentifier(PLPUtils.getDrawableName(name), "drawable", activity.getPackageName()));
        } else {
            item.imgPositionThree.setVisibility(View.GONE);
            item.txtPositionThree.setVisibility(View.GONE);
        }
    }

    private void showDynamicProductAndCategory(CustomViewHolder customViewHolder, int position) {

        // Only the width is forced; the card's height is left to the layout.
        customViewHolder.rlMain.getLayoutParams().width = screenWidth;


        // The category form needs both type 30 and object type C, A or Z; the same object types
        // under any other type fall to the last branch. getObject_type() is dereferenced without a
        // null check, so every bean needs an object type.
        if (type == 30 && (dynamicProductBeanList.get(position).getObject_type().equalsIgnoreCase(CATEGORY) ||
                dynamicProductBeanList.get(position).getObject_type().equalsIgnoreCase(API_FILTER) ||
                dynamicProductBeanList.get(position).getObject_type().equalsIgnoreCase(CAMP_MANAGER))) {
            Log.d("TAG", "type1: " + type);
            // Title wins over display name; if neither passes objectValidator, the text view keeps
            // whatever it showed before.
            if (Utils.objectValidator(dynamicProductBeanList.get(position).getTitle())) {
                customViewHolder.tvCatName.setText(dynamicProductBeanList.get(position).getTitle());
            } else if (Utils.objectValidator(dynamicProductBeanList.get(position).getDisplay_name()))
                customViewHolder.tvCatName.setText(dynamicProductBeanList.get(position).getDisplay_name());
            customViewHolder.tvCatName.setVisibility(View.VISIBLE);
            customViewHolder.tvProductName.setVisibility(View.GONE);
            customViewHolder.rlPrice.setVisibility(View.GONE);
            // The message text is set only when extra text is present; this branch does not change
            // the message view's visibility.
            if (Utils.objectValidator(dynamicProductBeanList.get(position).getExtra_text())) {
                customViewHolder.tvCategoryMessage.setText(dynamicProductBeanList.get(position).getExtra_text());
            }
            String logger = Utils.getLoggerData(dynamicProductBeanList.get(position).getObject_id(), position, dynamicProductBeanList.get(position).getDisplay_name(), dynamicProductBeanList.get(position).getGroup_id());
            ((HomeActivity) activity).imageLoaderDisplayImage(dynamicProductBeanList.get(position).getBanner_url(), customViewHolder.imageView, logger, pageName, categoryName, customViewHolder.ivDefaultImage, null);
            // The object id is held as a string and is converted with Utils.parseInt before it
            // reaches onClick.
            customViewHolder.viewMain.setOnClickListener(((HomeActivity) activity).onClick(dynamicProductBeanList.get(position).getObject_type(), Utils.parseInt(dynamicProductBeanList.get(position).getObject_id()), dynamicProductBeanList.get(position).getLink_url(), indexPosition, title, position, dynamicProductBeanList.get(position).getTitle(), categoryName, pageName, dynamicProductBeanList.get(position).getProductZone()));


        } else if (dynamicProductBeanList.get(position).getObject_type().equalsIgnoreCase(PRODUCT)) {
            Log.d("TAG", "type2: " + type);
            customViewHolder.tvProductName.setText(dynamicProductBeanList.get(position).getDisplay_name());
            customViewHolder.tvCategoryMessage.setVisibility(View.GONE);
            customViewHolder.tvCatName.setVisibility(View.GONE);
            customViewHolder.tvProductName.setVisibility(View.VISIBLE);
            int finalPrice = 0, firstPrice = 0, price = 0;
            if (Utils.objectValidator(dynamicProductBeanList.get(position).getProduct_list_price())) {
                finalPrice = Utils.parseInt(dynamicProductBeanList.get(position).getProduct_list_price());
            }
            if (Utils.objectValidator(dynamicProductBeanList.get(position).getProduct_price())) {
                firstPrice = Utils.parseInt(dynamicProductBeanList.get(position).getProduct_price());
            }
            if (Utils.objectValidator(dynamicProductBeanList.get(position).getProduct_third_price())) {
                price = Utils.parseInt(dynamicProductBeanList.get(position).getProduct_third_price());
            }
            // Only the product_price value is shown: a product_price of "499" shows "Rs 499", and
            // a missing one shows "Rs 0" because firstPrice starts at 0.
            customViewHolder.tvFirstPrice.setText("Rs " + firstPrice);
            String logger = Utils.getLoggerData(dynamicProductBeanList.get(position).getObject_id(), position, dynamicProductBeanList.get(position).getDisplay_name(), dynamicProductBeanList.get(position).getGroup_id());
            ((HomeActivity) activity).imageLoaderDisplayImage(dynamicProductBeanList.get(position).getBanner_url(), customViewHolder.imageView, logger, pageName, categoryName, customViewHolder.ivDefaultImage, null);
            customViewHolder.viewMain.setOnClickListener(((HomeActivity) activity).onClick(dynamicProductBeanList.get(position).getObject_type(), Utils.parseInt(dynamicProductBeanList.get(position).getObject_id()), dynamicProductBeanList.get(position).getLink_url(), indexPosition, title, position, dynamicProductBeanList.get(position).getTitle(), categoryName, pageName, dynamicProductBeanList.get(position).getProductZone()));


        } else {
            // Reached for any object type other than P, and for C, A or Z when type is not 30: the
            // name goes in the product-name view, title first, with no price text.
            Log.d("TAG", "type3: " + type);
            customViewHolder.tvCatName.setVisibility(View.GONE);
            customViewHolder.tvProductName.setVisibility(View.VISIBLE);
            customViewHolder.tvCategoryMessage.setVisibility(View.GONE);
            if (Utils.objectValidator(dynamicProductBeanList.get(position).getTitle())) {
                customViewHolder.tvProductName.setText(dynamicProductBeanList.get(position).getTitle());
            } else if (Utils.objectValidator(dynamicProductBeanList.get(position).getDisplay_name()))
                customViewHolder.tvProductName.setText(dynamicProductBeanList.get(position).getDisplay_name());
            String logger = Utils.getLoggerData(dynamicProductBeanList.get(position).getObject_id(), position, dynamicProductBeanList.get(position).getDisplay_name(), dynamicProductBeanList.get(position).getGroup_id());
            ((HomeActivity) activity).imageLoaderDisplayImage(dynamicProductBeanList.get(position).getBanner_url(), customViewHolder.imageView, logger, pageName, categoryName, customViewHolder.ivDefaultImage, null);
            customViewHolder.viewMain.setOnClickListener(((HomeActivity) activity).onClick(dynamicProductBeanList.get(position).getObject_type(), Utils.parseInt(dynamicProductBeanList.get(position).getObject_id()), dynamicProductBeanList.get(position).getLink_url(), indexPosition, title, position, dynamicProductBeanList.get(position).getTitle(), categoryName, pageName, dynamicProductBeanList.get(position).getProductZone()));


        }

        // Badge icons are applied after the branch, so every form gets them.
        setIcons(customViewHolder, dynamicProductBeanList.get(position));
        // A card counts as out of stock only when stock is present and parses to 0; a missing
        // stock leaves it normal. Both arms set alpha, background and label, so no styling from an
        // earlier bind remains.
        if (Utils.objectValidator(dynamicProductBeanList.get(position).getStock()) && Utils.parseInt(dynamicProductBeanList.get(position).getStock()) == 0) {
            customViewHolder.rlMain.setBackgroundResource(R.color.gray);
            customViewHolder.rlMain.setAlpha(0.5f);
            customViewHolder.tvOutOfStock.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.rlMain.setAlpha(1f);
            customViewHolder.rlMain.setBackgroundResource(R.color.transparent);
            customViewHolder.tvOutOfStock.setVisibility(View.GONE);
        }

        try {

            // The list-wide flags are applied after setIcons: if no bean has a position-1 badge,
            // slot one is removed with GONE on every card, and if none has a position above 1, the
            // whole feature icon row is removed.
            if (!isHasPostionOne) {
                customViewHolder.imgPositionOne.setVisibility(View.GONE);
            }

            if (!isHasPostionTwo) {
                customViewHolder.llFeatureIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }


    }

    /**
     * Looks up every view of one card once at creation; ll_main is the clickable area, and rl_main
     * is the container that is sized and greyed when out of stock.
     */
    protected class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, ivDefaultImage, imgPositionOne, imgPositionTwo, imgPositionThree;
        private TextView tvCatName, tvCategoryMessage, tvProductName, tvFirstPrice, tvFinalPrice, txtPositionTwo
                , txtPositionThree, tvOutOfStock;
        private RelativeLayout rlPrice, rlMain;
        private View viewMain;
        private LinearLayout llFeatureIcon;


        public CustomViewHolder(@NonNull View itemView, int listViewItemType) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.rl_main);
            tvOutOfStock = itemView.findViewById(R.id.tv_out_of_stock);
            imageView = itemView.findViewById(R.id.image);
            ivDefaultImage = itemView.findViewById(R.id.image_default);
            viewMain = itemView.findViewById(R.id.ll_main);
            llFeatureIcon = itemView.findViewById(R.id.rl_feature_icon);
            rlPrice = itemView.findViewById(R.id.rl_price);
            tvCatName = itemView.findViewById(R.id.tv_catName);
            tvCategoryMessage = itemView.findViewById(R.id.tv_categoryMessage);
            tvFirstPrice = itemView.findViewById(R.id.tv_firstPrice);
            tvFinalPrice = itemView.findViewById(R.id.tv_finalPrice);
            tvProductName = itemView.findViewById(R.id.tv_productName);
            imgPositionOne = (ImageView) itemView.findViewById(R.id.img_position_one);
            imgPositionTwo = (ImageView) itemView.findViewById(R.id.img_position_two);
            imgPositionThree = (ImageView) itemView.findViewById(R.id.img_position_three);
            txtPositionTwo = (TextView) itemView.findViewById(R.id.tv_position_two);
            txtPositionThree = (TextView) itemView.findViewById(R.id.tv_position_three);

        }
    }
}
