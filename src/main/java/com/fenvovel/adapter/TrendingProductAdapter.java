/*
 * Shows a strip of trending product cards from a TrendingProductsBean. Each card has a fixed width
 * and shows prices, name, image and badge icons. The constructor scans every product's badges once
 * to set two strip-wide flags. setIcons applies those flags on each bind, hiding the first badge
 * image or the whole feature-icon row on every card when no product carries such a badge. A card
 * click records the product in the shared tracker bean and reports it. It then opens a product
 * detail fragment inside HomeActivity, or finishes PaymentResultActivity and broadcasts "open_pdp"
 * with the product bundle.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.PaymentResultActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.TrendingProductsBean;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class TrendingProductAdapter extends RecyclerView.Adapter<TrendingProductAdapter.PersonalizeProductVH> {
    /**
     * Source of all cards; getItemCount returns 0 unless both this bean and its product list pass
     * Utils.objectValidator.
     */
    private TrendingProductsBean trendingProductsBean;
    private Context mContext;
    /**
     * Card width computed once in the constructor; onBindViewHolder writes it into each card
     * root's layout params.
     */
    private int screenWidth;
    /**
     * Set only by checkSurety: the first when any badge's position equals "1", the second when any
     * badge position parses above 1. They are never reset, so they describe the products present
     * at construction.
     */
    private boolean isHasPostionOne,isHasPostionTwo;
    /**
     * Shared across all cards; each tracked click overwrites its clickedProductId before
     * reporting.
     */
    private PersonalizeTrackerBean personalizeTrackerBean;

    public TrendingProductAdapter(Context context, TrendingProductsBean trendingProductsBean, PersonalizeTrackerBean personalizeTrackerBean) {
        this.mContext = context;
        this.trendingProductsBean = trendingProductsBean;
        this.personalizeTrackerBean = personalizeTrackerBean;
        screenWidth = CommonUtils.getHomePageBlockWidth(context, 2.2f);
        // Must run after trendingProductsBean is assigned, because it reads the product list.
        checkSurety();
    }

    /**
     * Walks every badge of every product. For example, badge positions "1" and "3" set both flags,
     * while a single "2" sets only the second.
     */
    private void checkSurety() {
        if (Utils.objectValidator(trendingProductsBean)) {
            List<TrendingProductsBean.Products> productsList = trendingProductsBean.productsList;
            if (Utils.objectValidator(productsList)) {
                for (TrendingProductsBean.Products products : productsList) {
                    List<BadgesInfo> badgesInfos = products.badgesInfo;
                    // products without badges have nothing to check
                    if (badgesInfos == null) {
                        continue;
                    }
                    for (BadgesInfo badge : badgesInfos) {
                        if ("1".equalsIgnoreCase(badge.position)) {
                            isHasPostionOne = true;
                        }
                        if (Utils.parseInt(badge.position) > 1) {
                            isHasPostionTwo = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public PersonalizeProductVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_dynamic_products_category, parent, false);
        return new PersonalizeProductVH(view);
    }

    @Override
    public void onBindViewHolder(final PersonalizeProductVH holder, int position) {
        // Binding is skipped entirely when the bean or its list fails validation, leaving the
        // holder as it was.
        if (Utils.objectValidator(trendingProductsBean) && Utils.objectValidator(trendingProductsBean.productsList)) {
            final TrendingProductsBean.Products productBean = trendingProductsBean.productsList.get(position);
            if (productBean != null) {
                // Changes the width on the existing layout params object so every card matches the
                // precomputed block width.
                holder.rlMain.getLayoutParams().width = screenWidth;
                // Category message is always hidden in this strip.
                holder.tvCategoryMessage.setVisibility(View.GONE);
                // Missing prices become 0 before the three values go to Utils.discountSetting,
                // which fills both price views.
                int listPrice = Utils.objectValidator(productBean.listPrice) ? productBean.listPrice : 0;
                int price = Utils.objectValidator(productBean.price) ? productBean.price : 0;
                int thirdPrice = Utils.objectValidator(productBean.thirdPrice) ? productBean.thirdPrice : 0;
                Utils.discountSetting(listPrice, price, thirdPrice, holder.tvFirstPrice, holder.tvFinalPrice);

                if (Utils.objectValidator(productBean.productName)) {
                    holder.tvProductName.setText(productBean.productName);
                } else {
                    // Cleared explicitly so a recycled card does not show the previous product's
                    // name.
                    holder.tvProductName.setText("");
                }

                // setIcons first resets both badge slots, so badges from a previously bound
                // product do not carry over.
                setIcons(holder, productBean);
                // The image is loaded only when hosted by HomeActivity; in any other host the
                // image views are left untouched.
                if (mContext instanceof HomeActivity) {
                    ((HomeActivity) mContext).imageLoaderDisplayImage(productBean.imageUrl, holder.imageView, null, null, null, holder.ivDefaultImage, null);
                }

                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bundle carries product_name and product_id for both navigation paths
                        // below.
                        if (trendingProductsBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("product_name", productBean.productName);
                            bundle.putString("product_id", productBean.productId);
                            // Tracking happens only when the tracker has a block name and the
                            // product has an id. It reports holder.getAdapterPosition() at click
                            // time rather than the bind-time position.
                            if (Utils.objectValidator(personalizeTrackerBean) && Utils.objectValidator(personalizeTrackerBean.blockName)) {
                                personalizeTrackerBean.clickedProductId = productBean.productId;
                                if(Utils.objectValidator(personalizeTrackerBean.clickedProductId)){
                                    PersonalizeProductsUtils.getInstance().trackPersonalizeBlockClick(mContext, holder.getAdapterPosition(), personalizeTrackerBean);
                                }
                            }
                            // HomeActivity is cast to ShopcluesBaseActivity to add the detail
                            // fragment under the tag "product_detail".
                            if (mContext instanceof HomeActivity) {
                                ProductDetailsFragment fragment = new ProductDetailsFragment();
                                fragment.setArguments(bundle);
                                ((ShopcluesBaseActivity) mContext).addFragment(fragment, "product_detail");
                            } else if (mContext instanceof PaymentResultActivity) {
                                ((PaymentResultActivity) mContext).finish();
                                // The payment result screen is closed first, then a local
                                // broadcast tells a listener elsewhere to open the product page
                                // with this bundle.
                                Intent intent = new Intent("open_pdp");
                                // Added to the bundle only on this path, marking the source page
                                // for the receiver.
                                bundle.putString("pdp_source_page_name","ThankYou");
                                intent.putExtras(bundle);
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (Utils.objectValidator(trendingProductsBean)) {
            if (Utils.objectValidator(trendingProductsBean.productsList)) {
                return trendingProductsBean.productsList.size();
            }
        }
        return 0;
    }

    /**
     * Holds one card's views; the badge slot views come from the same inflated item layout.
     */
    protected class PersonalizeProductVH extends RecyclerView.ViewHolder {
        private TextView tvProductName;
        private TextView tvCategoryMessage;
        private TextView tvFirstPrice;
        private TextView tvFinalPrice;
        private TextView tvOfferPercentage;
        private RelativeLayout rlMain;
        private LinearLayout llFeatureIcon;
        private ImageView imageView;
        private ImageView ivDefaultImage;
        private ImageView imgPositionOne;
        private ImageView imgPositionTwo;
        private ImageView imgPositionThree;
        private TextView txtPositionTwo;
        private TextView txtPositionThree;


        PersonalizeProductVH(View v) {
            super(v);
            this.rlMain = (RelativeLayout) v.findViewById(R.id.rl_main);
            this.imageView = (ImageView) v.findViewById(R.id.image);
            this.ivDefaultImage = (ImageView) v.findViewById(R.id.image_default);
            this.llFeatureIcon = (LinearLayout) v.findViewById(R.id.rl_feature_icon);
            this.tvCategoryMessage = (TextView) v.findViewById(R.id.tv_categoryMessage);
            this.tvFirstPrice = (TextView) v.findViewById(R.id.tv_firstPrice);
            this.tvFinalPrice = (TextView) v.findViewById(R.id.tv_finalPrice);
            this.tvProductName = (TextView) v.findViewById(R.id.tv_productName);
            this.tvOfferPercentage = (TextView) v.findViewById(R.id.tv_offer_percent);

            // itemView is the same view as v after the super call, so these lookups search the
            // same layout.
            imgPositionOne = (ImageView) itemView.findViewById(R.id.img_position_one);
            imgPositionTwo = (ImageView) itemView.findViewById(R.id.img_position_two);
            imgPositionThree = (ImageView) itemView.findViewById(R.id.img_position_three);
            txtPositionTwo = (TextView) itemView.findViewById(R.id.tv_position_two);
            txtPositionThree = (TextView) itemView.findViewById(R.id.tv_position_three);

        }
    }

    /**
     * Hides both slots, then shows slot one for a badge whose position parses to 1 and slot two
     * for position 2, ignoring other positions. When two badges share a position, the later one's
     * image wins.
     */
    private void setIcons(PersonalizeProductVH itemViewHolder, TrendingProductsBean.Products productBean) {
        setPositionOne(itemViewHolder, false, null);
        setPositionTwo(itemViewHolder, false, null);
        if (Utils.objectValidator(productBean) && Utils.objectValidator(productBean.badgesInfo)) {
            for (int i = 0; i < productBean.badgesInfo.size(); i++) {
                BadgesInfo badgesInfo = productBean.badgesInfo.get(i);
                if (Utils.parseInt(badgesInfo.position) == 1) {
                    setPositionOne(itemViewHolder, true, badgesInfo.imageIdentifier);
                }else if (Utils.parseInt(badgesInfo.position) == 2) {
                    setPositionTwo(itemViewHolder, true, badgesInfo.imageIdentifier);
                }
            }
        }

        // The strip-wide flags override per-product badges. Slot one is hidden when no product has
        // a position "1" badge, and the whole llFeatureIcon row is hidden when no product has a
        // position above 1. Errors here are logged and binding continues.
        try {
            if (!isHasPostionOne) {
                itemViewHolder.imgPositionOne.setVisibility(View.GONE);
            }

            if (!isHasPostionTwo) {
                itemViewHolder.llFeatureIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * The image resource is looked up by name at runtime via getIdentifier, which yields 0 when no
     * drawable of that name exists.
     */
    private void setPositionOne(PersonalizeProductVH itemViewHolder, boolean show, String drawableString) {
        if (show) {
            itemViewHolder.imgPositionOne.setVisibility(View.VISIBLE);
            String drawableName = PLPUtils.getDrawableName(drawableString);
            itemViewHolder.imgPositionOne.setImageResource(mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionOne.setVisibility(View.GONE);
        }
    }

    /**
     * Same as slot one but also shows a heading text taken from PLPUtils.getHeadingName for the
     * same identifier.
     */
    private void setPositionTwo(PersonalizeProductVH itemViewHolder, boolean show, String drawableString) {
        if (show) {
            itemViewHolder.imgPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setText(PLPUtils.getHeadingName(drawableString));
            String drawableName = PLPUtils.getDrawableName(drawableString);
            itemViewHolder.imgPositionTwo.setImageResource(mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionTwo.setVisibility(View.GONE);
            itemViewHolder.txtPositionTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setPositionTwo for the third badge slot and its heading text.
     */
    private void setPositionThree(PersonalizeProductVH itemViewHolder, boolean show, String drawableString) {
        if (show) {
            itemViewHolder.imgPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setText(PLPUtils.getHeadingName(drawableString));
            String drawableName = PLPUtils.getDrawableName(drawableString);
            itemViewHolder.imgPositionThree.setImageResource(mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionThree.setVisibility(View.GONE);
            itemViewHolder.txtPositionThree.setVisibility(View.GONE);
        }
    }






}
