/*
 * Binds sponsored products into fixed-width cards that show a name, two prices, an image and three
 * icon slots. Each bind applies the card width computed once in the constructor, fills name and
 * prices with empty or zero fallbacks, loads the image through the hosting HomeActivity, and hides
 * every icon slot. A tap opens the product detail page when the host is a HomeActivity and, with
 * showInHouseAdzone on, also builds an attribution tag from the stored zone code and the product's
 * id and name. Price setting, image loading, icon setting and the attribution step are each
 * wrapped so a failure is logged and the remaining steps still run.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.PDP.SponseredProductsBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;

import java.util.ArrayList;
import java.util.Hashtable;

public class SponsoredProductAdapter extends RecyclerView.Adapter<SponsoredProductAdapter.PersonalizeProductVH> {
    private Activity mActivity;
    private ArrayList<SponseredProductsBean> sponseredProductsBeanArrayList;
    private boolean isHasPostionOne = false, isHasPostionTwo = false;
    /**
     * Card width from CommonUtils.getHomePageBlockWidth with 2.2 as its second argument; applied
     * to every card on bind.
     */
    private int screenWidth;
    /**
     * When true, a tap also builds the in-house ad-zone attribution tag.
     */
    private final boolean showInHouseAdzone;

    public SponsoredProductAdapter(Activity mActivity, ArrayList<SponseredProductsBean> sponseredProductsBeanArrayList, boolean showInHouseAdzone) {
        this.mActivity = mActivity;
        this.sponseredProductsBeanArrayList = sponseredProductsBeanArrayList;
        this.screenWidth = CommonUtils.getHomePageBlockWidth(mActivity, 2.2f);
        this.showInHouseAdzone = showInHouseAdzone;
        checkSurety();
    }

    @Override
    public PersonalizeProductVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rv_feature_recommendation, parent, false);
        return new PersonalizeProductVH(view);
    }

    @Override
    public void onBindViewHolder(final PersonalizeProductVH holder, int position) {
        final SponseredProductsBean productBean = sponseredProductsBeanArrayList.get(position);
        // A null entry binds nothing, leaving the holder's views as they were.
        if (productBean != null) {
            holder.rlMain.getLayoutParams().width = screenWidth;

            // Names that Utils.objectValidator rejects are shown as empty text, so a recycled card
            // never keeps an earlier name.
            if (Utils.objectValidator(productBean.productName))
                holder.tvProductName.setText(WordUtils.capitalize(productBean.productName));
            else
                holder.tvProductName.setText("");

            // Each price field is boxed only so Utils.objectValidator can check it, with 0 used
            // when it is rejected; the three values then go to Utils.discountSetting, which fills
            // the first and final price views.
            int mrp = Utils.objectValidator(Integer.valueOf(productBean.price)) ? productBean.price : 0;
            int dp = Utils.objectValidator(Integer.valueOf(productBean.salePrice)) ? productBean.salePrice : 0;
            int discount = Utils.objectValidator(Integer.valueOf(productBean.discountPerc)) ? productBean.discountPerc : 0;
            try {
                Utils.discountSetting(mrp, dp, discount, holder.tvFirstPrice, holder.tvFinalPrice);
            } catch (Exception e) {
                Logger.log(e);
            }

            // The cast to HomeActivity throws under any other host; the catch logs it and no image
            // is requested for the card.
            try {
                ((HomeActivity) mActivity).imageLoaderDisplayImage(productBean.imageUrl, holder.imageView, "", "", "", holder.imageViewDefault, null);
            } catch (Exception e) {
                Logger.log(e);
            }

            holder.viewMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_name", productBean.productName);
                        bundle.putString("product_id", productBean.productId);
                        // Opening the detail page and the attribution step both run only when the
                        // host is a HomeActivity.
                        if (mActivity instanceof HomeActivity) {
                            Utils.openProductDetail(mActivity,productBean.productId,productBean.productName,productBean.targetUrl,"PDP");
                            if (showInHouseAdzone){
                                try {
                                    Hashtable<String, String> pageRwdAttribute = new Hashtable<>();
                                    StringBuilder appAttributionTag = new StringBuilder();
                                    // Example: stored zone code 0000 (also the default when none
                                    // is saved), product id P1 and name Shoe give the tag
                                    // 0000|Adzone-PDP|P1|Shoe.
                                    appAttributionTag.append(SharedPrefUtils.getString(mActivity, Constants.currentZoneCode, "0000"))
                                            .append("|Adzone-PDP").append("|").append(productBean.productId).append("|").append(productBean.productName);
                                    pageRwdAttribute.put("appAttribution", appAttributionTag.toString());
                                } catch (Exception e){
                                    Logger.log(e);
                                }
                            }
                        }
                    }
                }
            });
            try {
                // Icon setup is wrapped so a failing resource lookup is logged without abandoning
                // the bind.
                setIcons(holder, productBean);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public int getItemCount() {
        return Utils.objectValidator(sponseredProductsBeanArrayList) ? sponseredProductsBeanArrayList.size() : 0;
    }


    /**
     * Looks up every child view once per holder; views found through itemView and through view
     * come from the same tree, since the constructor passes view to the superclass.
     */
    class PersonalizeProductVH extends RecyclerView.ViewHolder {
        private RelativeLayout rlMain, rlPrice;
        private ImageView imageView, imageViewDefault;
        private View viewMain;
        private LinearLayout llFeatureIcon;
        private TextView tvOfferPercentage, tvFirstPrice, tvFinalPrice, tvProductName;
        private ImageView imgPositionOne, imgPositionTwo, imgPositionThree;
        private TextView txtPositionTwo, txtPositionThree;

        public PersonalizeProductVH(View view) {
            super(view);
            rlMain = view.findViewById(R.id.rl_main);
            imageView = view.findViewById(R.id.image);
            imageViewDefault = view.findViewById(R.id.image_default);
            viewMain = view.findViewById(R.id.ll_main);
            llFeatureIcon = view.findViewById(R.id.rl_feature_icon);
            rlPrice = view.findViewById(R.id.rl_price);
            tvOfferPercentage = view.findViewById(R.id.tv_offer_percent);
            tvFirstPrice = view.findViewById(R.id.tv_firstPrice);
            tvFinalPrice = view.findViewById(R.id.tv_finalPrice);
            tvProductName = view.findViewById(R.id.tv_productName);


            imgPositionOne = itemView.findViewById(R.id.img_position_one);
            imgPositionTwo = itemView.findViewById(R.id.img_position_two);
            imgPositionThree = itemView.findViewById(R.id.img_position_three);
            txtPositionTwo = itemView.findViewById(R.id.tv_position_two);
            txtPositionThree = itemView.findViewById(R.id.tv_position_three);
        }
    }

    /**
     * Shows the first slot with the drawable named by PLPUtils.getDrawableName, resolved by name
     * in the app's package at run time; when hidden the slot is INVISIBLE and keeps its space in
     * the layout.
     */
    private void setPositionOne(PersonalizeProductVH itemViewHolder, boolean isVisible, String name) {
        if (isVisible) {
            itemViewHolder.imgPositionOne.setVisibility(View.VISIBLE);
            itemViewHolder.imgPositionOne.setImageResource(mActivity.getResources().getIdentifier(PLPUtils.getDrawableName(name), "drawable", mActivity.getPackageName()));
        } else
            itemViewHolder.imgPositionOne.setVisibility(View.INVISIBLE);
    }

    /**
     * Works like the first slot but also shows the heading text from PLPUtils.getHeadingName; both
     * views are hidden as INVISIBLE.
     */
    private void setPositionTwo(PersonalizeProductVH itemViewHolder, boolean isVisible, String name) {
        if (isVisible) {
            itemViewHolder.imgPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setText(PLPUtils.getHeadingName(name));
            itemViewHolder.imgPositionTwo.setImageResource(mActivity.getResources().getIdentifier(PLPUtils.getDrawableName(name), "drawable", mActivity.getPackageName()));
        } else {
            itemViewHolder.imgPositionTwo.setVisibility(View.INVISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same as the second slot, except that hiding uses GONE, so the third slot gives up its space.
     */
    private void setPositionThree(PersonalizeProductVH itemViewHolder, boolean isVisible, String name) {
        if (isVisible) {
            itemViewHolder.imgPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setText(PLPUtils.getHeadingName(name));
            itemViewHolder.imgPositionThree.setImageResource(mActivity.getResources().getIdentifier(PLPUtils.getDrawableName(name), "drawable", mActivity.getPackageName()));
        } else {
            itemViewHolder.imgPositionThree.setVisibility(View.GONE);
            itemViewHolder.txtPositionThree.setVisibility(View.GONE);
        }
    }

    /**
     * Every bind turns all three slots off; the bean is not consulted, so no icon is shown for any
     * product.
     */
    private void setIcons(PersonalizeProductVH itemViewHolder, SponseredProductsBean productBean) {
        setPositionOne(itemViewHolder, false, null);
        setPositionTwo(itemViewHolder, false, null);
        setPositionThree(itemViewHolder, false, null);
    }

    private void checkSurety() {
    }


}
