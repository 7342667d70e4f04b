/*
 * Binds a list of up-sell products from a response bean to fixed-width product cards, each showing
 * a name, prices, an image and up to two badge slots. The constructor scans every product once to
 * set two list-wide flags, and setIcons uses them to collapse badge areas that no product needs,
 * so all cards share one layout. A click on a card writes the clicked product into the shared
 * tracker bean and reports it. It then opens product details as a fragment in HomeActivity, or,
 * from PaymentResultActivity, finishes that activity and broadcasts an open_pdp intent.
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
import com.fenvovel.bean.PersonalizeProductBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.PersonalizeUpSellResBean;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class PersonalizeUpSellingAdapter extends RecyclerView.Adapter<PersonalizeUpSellingAdapter.PersonalizeProductVH>
{
    private Context mContext;
    /**
     * Holds the product list; getItemCount validates it, while onBindViewHolder reads it directly
     * and relies on getItemCount having returned a nonzero size.
     */
    private PersonalizeUpSellResBean personalizeUpSellResBean;
    /**
     * Shared with the caller and changed on each qualifying click, since clickedProductId and
     * abFlag are overwritten with the clicked product's values before tracking.
     */
    private PersonalizeTrackerBean personalizeTrackerBean;
    /**
     * Card width from CommonUtils.getHomePageBlockWidth with a 2.2 factor, applied to every bound
     * card's root layout.
     */
    private int screenWidth;
    /**
     * Set only by checkSurety in the constructor and never reset, so they describe the product
     * list as it was when the adapter was built.
     */
    private boolean isHasPostionOne,isHasPostionTwo;


    public PersonalizeUpSellingAdapter(Context context, PersonalizeUpSellResBean personalizeUpSellResBean, PersonalizeTrackerBean personalizeTrackerBean)
    {
        this.mContext = context;
        this.personalizeUpSellResBean=personalizeUpSellResBean;
        this.personalizeTrackerBean=personalizeTrackerBean;
        screenWidth = CommonUtils.getHomePageBlockWidth(context,2.2f);
        // Runs after the bean is stored because it reads personalizeUpSellResBean.
        checkSurety();
    }

    // Records whether any product has a badge in the first slot or in a later slot, so unused slots can be hidden.
    private void checkSurety() {
        if(Utils.objectValidator(personalizeUpSellResBean)){
            List<PersonalizeProductBean> personalizeProductBeanList = personalizeUpSellResBean.personalizeProductBeanList;

            if(Utils.objectValidator(personalizeProductBeanList)) {
                for (PersonalizeProductBean productBean : personalizeProductBeanList) {
                    final List<BadgesInfo> badgesInfo = productBean.badgesInfo;
                    if (!Utils.objectValidator(badgesInfo)) {
                        continue;
                    }
                    for (BadgesInfo badgesInfoSubListElement : badgesInfo) {
                        // A position of "1" sets only the first flag, while "2", "3" or "4" set
                        // the second; setIcons fills the later slot only for 2 or 3.
                        if ("1".equalsIgnoreCase(badgesInfoSubListElement.position)) {
                            isHasPostionOne = true;
                        }
                        if (Utils.parseInt(badgesInfoSubListElement.position) > 1) {
                            isHasPostionTwo = true;
                        }
                    }
                }
            }
        }
    }


    @Override
    public PersonalizeProductVH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_dynamic_products_category, parent, false);
        return new PersonalizeProductVH(view);
    }

    @Override
    public void onBindViewHolder(final PersonalizeProductVH holder, int position)
    {
        // The position is always below getItemCount, so the list is non-null here.
        final PersonalizeProductBean personalizeProductBean = personalizeUpSellResBean.personalizeProductBeanList.get(position);
        if(personalizeProductBean!=null){
            // The width is written straight into the existing layout params, which a recycled view
            // keeps.
            holder.rlMain.getLayoutParams().width = screenWidth;
            // The category message is hidden on every card in this adapter.
            holder.tvCategoryMessage.setVisibility(View.GONE);
            // Missing price strings are passed as 0; for example price "999" with a null
            // sellingPrice and secondPrice passes 999, 0, 0.
            Utils.discountSetting(Utils.objectValidator(personalizeProductBean.price) ? Utils.parseInt(personalizeProductBean.price) : 0,
                    Utils.objectValidator(personalizeProductBean.sellingPrice) ? Utils.parseInt(personalizeProductBean.sellingPrice) : 0,
                    Utils.objectValidator(personalizeProductBean.secondPrice) ? Utils.parseInt(personalizeProductBean.secondPrice) : 0,
                    holder.tvFirstPrice,holder.tvFinalPrice);


            if (Utils.objectValidator(personalizeProductBean.productName)) {
                holder.tvProductName.setText(personalizeProductBean.productName);
            } else {
                // Clearing the text stops a recycled card from showing the previous product's
                // name.
                holder.tvProductName.setText("");
            }

            setIcons(holder,personalizeProductBean);

            // Images load only through HomeActivity; in any other context no image is requested
            // here.
            if (mContext instanceof HomeActivity) {
                ((HomeActivity)mContext).imageLoaderDisplayImage(personalizeProductBean.fullImageUrl,holder.imageView,null,null,null,
                        holder.ivDefaultImage,null);
            }


            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These keys carry the product to the details screen in both navigation
                    // branches below.
                    final Bundle bundle = new Bundle();
                    bundle.putString("product_name", personalizeProductBean.productName);
                    bundle.putString("product_id", personalizeProductBean.productId);
                    // Tracking happens only when the tracker bean and its block name are present.
                    if(Utils.objectValidator(personalizeTrackerBean)){
                        if(Utils.objectValidator(personalizeTrackerBean.blockName)) {
                            personalizeTrackerBean.clickedProductId=personalizeProductBean.productId;
                            personalizeTrackerBean.abFlag=personalizeProductBean.abFlag;


                            if(Utils.objectValidator(personalizeTrackerBean.clickedProductId)){
                                // getAdapterPosition is read at click time, so it reflects the
                                // card's current place rather than the position it was bound at.
                                PersonalizeProductsUtils.getInstance().trackPersonalizeBlockClick(
                                        mContext,holder.getAdapterPosition(),personalizeTrackerBean);
                            }
                        }
                    }
                    if (mContext instanceof HomeActivity) {
                        ProductDetailsFragment fragment = new ProductDetailsFragment();
                        // Assumes HomeActivity is a ShopcluesBaseActivity, since the add goes
                        // through that type.
                        fragment.setArguments(bundle);
                        ((ShopcluesBaseActivity) mContext)
                                .addFragment(fragment, "product_detail");
                    } else if (mContext instanceof PaymentResultActivity) {
                        ((PaymentResultActivity) mContext).finish();
                        Intent intent = new Intent("open_pdp");
                        // The source page key is added only in this branch, so the fragment path
                        // never carries it.
                        bundle.putString("pdp_source_page_name", "ThankYou");
                        intent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 when the bean or its list is missing, so no binding happens.
        if (Utils.objectValidator(personalizeUpSellResBean) && Utils.objectValidator(personalizeUpSellResBean.personalizeProductBeanList)) {
            return personalizeUpSellResBean.personalizeProductBeanList.size();
        }
        return 0;
    }

    /**
     * Caches the card's views once per holder so each bind avoids repeated lookups.
     */
    class PersonalizeProductVH extends RecyclerView.ViewHolder
    {
        private RelativeLayout rlMain;
        private ImageView imageView;
        private ImageView ivDefaultImage;
        private LinearLayout llFeatureIcon;
        private TextView tvCategoryMessage;
        private TextView tvFirstPrice;
        private TextView tvFinalPrice;
        private TextView tvProductName;
        private TextView tvOfferPercentage;
        private ImageView imgPositionOne, imgPositionTwo,imgPositionThree;
        private TextView txtPositionTwo,txtPositionThree;

        PersonalizeProductVH(View view)
        {
            super(view);
            rlMain = view.findViewById(R.id.rl_main);
            imageView = view.findViewById(R.id.image);
            ivDefaultImage = view.findViewById(R.id.image_default);
            // This layout, found by id rl_feature_icon, wraps the later badge slots, and setIcons
            // hides it as one block.
            llFeatureIcon =  view.findViewById(R.id.rl_feature_icon);
            tvCategoryMessage = view.findViewById(R.id.tv_categoryMessage);
            tvFirstPrice =  view.findViewById(R.id.tv_firstPrice);
            tvFinalPrice = view.findViewById(R.id.tv_finalPrice);
            tvProductName = view.findViewById(R.id.tv_productName);
            tvOfferPercentage = view.findViewById(R.id.tv_offer_percent);
            // itemView is the same view passed to super, so these lookups match the ones above.
            imgPositionOne = (ImageView) itemView.findViewById(R.id.img_position_one);
            imgPositionTwo = (ImageView) itemView.findViewById(R.id.img_position_two);
            imgPositionThree = (ImageView) itemView.findViewById(R.id.img_position_three);
            txtPositionTwo = (TextView) itemView.findViewById(R.id.tv_position_two);
            txtPositionThree = (TextView) itemView.findViewById(R.id.tv_position_three);
        }
    }
    private void setIcons(PersonalizeProductVH itemViewHolder, PersonalizeProductBean productBean){
        // Both slots are reset to INVISIBLE first because holders are reused, and otherwise a
        // previous product's badges would stay visible.
        setPositionOne(itemViewHolder,false,null);
        setPositionTwo(itemViewHolder,false,null);

        if(Utils.objectValidator(productBean) && Utils.objectValidator(productBean.badgesInfo)){
            // Each badge overwrites its slot, so with badges at positions 2 and then 3, the
            // position-3 badge is the one shown in slot two.
            for (int i = 0; i < productBean.badgesInfo.size(); i++) {
                BadgesInfo subBadgesInfo=productBean.badgesInfo.get(i);
                if (Utils.parseInt(subBadgesInfo.position)==1) {
                    setPositionOne(itemViewHolder,true,subBadgesInfo.imageIdentifier);
                } else if (Utils.parseInt(subBadgesInfo.position)==2 || Utils.parseInt(subBadgesInfo.position)==3) {
                    setPositionTwo(itemViewHolder,true,subBadgesInfo.imageIdentifier);
                }
            }
        }

        // List-wide flags then decide whether a slot takes space at all; if no product has a
        // position-1 badge, imgPositionOne becomes GONE instead of INVISIBLE on every card.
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


    private void setPositionOne(PersonalizeProductVH itemViewHolder, boolean isShow, String imageIdentifier){
        if (isShow) {
            itemViewHolder.imgPositionOne.setVisibility(View.VISIBLE);
            // The drawable is resolved by name at runtime; getIdentifier returns 0 when no
            // drawable has that name.
            itemViewHolder.imgPositionOne.setImageResource(mContext.getResources().getIdentifier(
                    PLPUtils.getDrawableName(imageIdentifier), "drawable", mContext.getPackageName()));
        } else {
            // INVISIBLE keeps the slot's space so cards with and without this badge stay aligned.
            itemViewHolder.imgPositionOne.setVisibility(View.INVISIBLE);
        }
    }

    private void setPositionTwo(PersonalizeProductVH itemViewHolder, boolean isShow, String imageIdentifier){
        if (isShow) {
            itemViewHolder.imgPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.VISIBLE);
            // Slot two shows a heading from PLPUtils.getHeadingName next to its icon, both derived
            // from the same identifier.
            itemViewHolder.txtPositionTwo.setText(PLPUtils.getHeadingName(imageIdentifier));
            itemViewHolder.imgPositionTwo.setImageResource(mContext.getResources().getIdentifier(
                    PLPUtils.getDrawableName(imageIdentifier), "drawable", mContext.getPackageName()));
        } else {
            // Image and text are hidden together so no stale heading remains without its icon.
            itemViewHolder.imgPositionTwo.setVisibility(View.INVISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike slots one and two, a hidden slot three uses GONE and takes no space.
     */
    private void setPositionThree(PersonalizeProductVH itemViewHolder, boolean isShow, String imageIdentifier){
        if (isShow) {
            itemViewHolder.imgPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setText(PLPUtils.getHeadingName(imageIdentifier));
            itemViewHolder.imgPositionThree.setImageResource(mContext.getResources().getIdentifier(
                    PLPUtils.getDrawableName(imageIdentifier), "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionThree.setVisibility(View.GONE);
            itemViewHolder.txtPositionThree.setVisibility(View.GONE);
        }
    }
}
