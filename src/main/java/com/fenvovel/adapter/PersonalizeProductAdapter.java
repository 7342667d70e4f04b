/*
 * Feeds a RecyclerView with product cards from one PersonalizeParentBean, each set to a card width
 * computed once in the constructor and showing the name, prices, badge slots one and two, and an
 * image loaded through Volley. The constructor scans every product's badges once, and the two
 * flags it sets decide during each bind whether a badge area is collapsed on all cards. A tap
 * records the click on the shared PersonalizeTrackerBean and then opens product details. In
 * HomeActivity it adds a fragment; from three other activities it finishes that activity and sends
 * a local "open_pdp" broadcast carrying the product bundle.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.PaymentResultActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeProductBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.myaccount.ReturnDetailActivity;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPUtils;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.Utils;

import java.util.List;

public class PersonalizeProductAdapter extends RecyclerView.Adapter<PersonalizeProductAdapter.PersonalizeProductVH> {

    /**
     * Used for resources, the Volley singleton and the instanceof checks that pick the navigation
     * path, so it must be the hosting activity for a tap to open anything.
     */
    private Context mContext;
    private PersonalizeParentBean personalizeParentBean;
    private PersonalizeTrackerBean personalizeTrackerBean;
    /**
     * Card width from CommonUtils.getHomePageBlockWidth with a factor of 2.2. It is applied to
     * every card's root layout, so all cards share one width whatever their content.
     */
    private int screenWidth;
    /**
     * Set only in checkSurety, so they reflect the product list as it was at construction and are
     * not refreshed if that list changes later.
     */
    private boolean isHasPostionOne, isHasPostionTwo;

    public PersonalizeProductAdapter(Context context, PersonalizeParentBean personalizeParentBean, PersonalizeTrackerBean personalizeTrackerBean) {
        mContext = context;
        this.personalizeParentBean = personalizeParentBean;
        this.personalizeTrackerBean = personalizeTrackerBean;
        screenWidth = CommonUtils.getHomePageBlockWidth(context, 2.2f);
        // Must run after the bean fields are assigned, since the scan reads personalizeParentBean.
        checkSurety();
    }

    // Records whether any product has a badge in position one or beyond, so empty badge slots can be hidden
    private void checkSurety() {
        if (Utils.objectValidator(personalizeParentBean)) {
            List<PersonalizeProductBean> personalizeProductBeanArrayList = personalizeParentBean.getPersonalizeProductBeanArrayList();
            if (Utils.objectValidator(personalizeProductBeanArrayList)) {
                for (PersonalizeProductBean personalizeProductBean : personalizeProductBeanArrayList) {
                    for (BadgesInfo info : personalizeProductBean.badgesInfo) {
                        // Example: a product with badges at positions "1" and "3" sets both flags;
                        // a list whose badges sit only at "2" sets just isHasPostionTwo.
                        if ("1".equalsIgnoreCase(info.position))
                            isHasPostionOne = true;
                        if (Utils.parseInt(info.position) > 1)
                            isHasPostionTwo = true;
                    }
                }
            }
        }
    }

    @Override
    public PersonalizeProductVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_dynamic_products_category, parent, false);
        return new PersonalizeProductVH(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final PersonalizeProductVH holder, int position) {
        // Safe to read the list without checks here because binding happens only when getItemCount
        // is above zero, which needs both the bean and its list to be valid.
        final PersonalizeProductBean personalizeProductBean = personalizeParentBean.getPersonalizeProductBeanArrayList().get(position);
        if (personalizeProductBean != null) {
            holder.rlMain.getLayoutParams().width = screenWidth;
            holder.tvCategoryMessage.setVisibility(View.GONE);
            holder.tvOfferPercentage.setVisibility(View.GONE);
            // Missing price strings become 0 before reaching the helper. For example, price "499",
            // sellingPrice "399" and no secondPrice give discountSetting(499, 399, 0, ...).
            Utils.discountSetting(Utils.objectValidator(personalizeProductBean.price) ? Utils.parseInt(personalizeProductBean.price) : 0, Utils.objectValidator(personalizeProductBean.sellingPrice) ? Utils.parseInt(personalizeProductBean.sellingPrice) : 0, Utils.objectValidator(personalizeProductBean.secondPrice) ? Utils.parseInt(personalizeProductBean.secondPrice) : 0,
                    holder.tvFirstPrice, holder.tvFinalPrice);
            // The name is set to empty text explicitly so a recycled holder does not keep the
            // previous product's name.
            if (Utils.objectValidator(personalizeProductBean.productName))
                holder.tvProductName.setText(personalizeProductBean.productName);
            else
                holder.tvProductName.setText("");

            setIcons(holder, personalizeProductBean);
            if (personalizeProductBean.fullImageUrl != null) {
                // Both the image and its placeholder are passed so the listener can show the
                // bitmap and hide the placeholder once it arrives.
                imageLoaderDisplayImage(personalizeProductBean.fullImageUrl, holder.imageView, holder.ivDefaultImage);
            }
            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle data = new Bundle();
                    //putting bundle
                    data.putString("product_name", personalizeProductBean.productName);
                    data.putString("product_id", personalizeProductBean.productId);
                    // The tracker bean is one object shared by all cards, so each click overwrites
                    // clickedProductId and abFlag. Tracking fires only when a block name exists
                    // and the product id is present; getAdapterPosition gives the card's position
                    // at click time, not at bind time.
                    if (Utils.objectValidator(personalizeTrackerBean) && Utils.objectValidator(personalizeTrackerBean.blockName)) {
                        personalizeTrackerBean.clickedProductId = personalizeProductBean.productId;
                        personalizeTrackerBean.abFlag = personalizeProductBean.abFlag;
                        if (Utils.objectValidator(personalizeTrackerBean.clickedProductId)) {
                            PersonalizeProductsUtils.getInstance().trackPersonalizeBlockClick(mContext, holder.getAdapterPosition(), personalizeTrackerBean);
                        }
                    }
                    if (mContext instanceof HomeActivity) {
                        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                        try {
                            // The visible-fragment lookup is wrapped so that a failure just leaves
                            // the source page name unset and the detail fragment still opens.
                            if (Utils.getCurrentVisibleFragment((HomeActivity) mContext) instanceof MyOrdersReturnFragment) {
                                data.putString("pdp_source_page_name", "MyOrders");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        productDetailsFragment.setArguments(data);
                        ((ShopcluesBaseActivity) mContext).addFragment(productDetailsFragment, "product_detail");
                    } else if (mContext instanceof PaymentResultActivity) {
                        ((PaymentResultActivity) mContext).finish();
                        // finish() only schedules the activity to close, so the broadcast still
                        // goes out from this handler. The source page name tells the receiver
                        // which screen the tap came from.
                        Intent intent = new Intent("open_pdp");
                        data.putString("pdp_source_page_name", "ThankYou");
                        intent.putExtras(data);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                    } else if (mContext instanceof OrderDetailsActivity) {
                        ((OrderDetailsActivity) mContext).finish();
                        // Same hand-off as the payment-result branch, tagged "OrderDetail".
                        Intent intent = new Intent("open_pdp");
                        data.putString("pdp_source_page_name", "OrderDetail");
                        intent.putExtras(data);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                    } else if (mContext instanceof ReturnDetailActivity) {
                        ((ReturnDetailActivity) mContext).finish();
                        // Same hand-off again, tagged "ReturnDetail".
                        Intent intent = new Intent("open_pdp");
                        data.putString("pdp_source_page_name", "ReturnDetail");
                        intent.putExtras(data);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the bean or its list is missing, so nothing is bound.
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            return personalizeParentBean.getPersonalizeProductBeanArrayList().size();
        }
        return 0;
    }

    /**
     * Looks up every card view once per inflated layout so binding only sets values. The third
     * slot's views are found here as well.
     */
    class PersonalizeProductVH extends RecyclerView.ViewHolder {
        private RelativeLayout rlMain;
        private ImageView imageView;
        private ImageView ivDefaultImage;
        private LinearLayout llFeatureIcon;
        private TextView tvCategoryMessage;
        private TextView tvFirstPrice;
        private TextView tvFinalPrice;
        private TextView tvProductName;
        private TextView tvOfferPercentage;
        private ImageView imgPositionOne;
        private ImageView imgPositionTwo;
        private ImageView imgPositionThree;
        private TextView txtPositionTwo;
        private TextView txtPositionThree;

        public PersonalizeProductVH(View itemView) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.rl_main);
            imageView = itemView.findViewById(R.id.image);
            ivDefaultImage = itemView.findViewById(R.id.image_default);
            llFeatureIcon = itemView.findViewById(R.id.rl_feature_icon);
            tvCategoryMessage = itemView.findViewById(R.id.tv_categoryMessage);
            tvFirstPrice = itemView.findViewById(R.id.tv_firstPrice);
            tvFinalPrice = itemView.findViewById(R.id.tv_finalPrice);
            tvProductName = itemView.findViewById(R.id.tv_productName);
            tvOfferPercentage = itemView.findViewById(R.id.tv_offer_percent);
            imgPositionOne = (ImageView) itemView.findViewById(R.id.img_position_one);
            imgPositionTwo = (ImageView) itemView.findViewById(R.id.img_position_two);
            imgPositionThree = (ImageView) itemView.findViewById(R.id.img_position_three);
            txtPositionTwo = (TextView) itemView.findViewById(R.id.tv_position_two);
            txtPositionThree = (TextView) itemView.findViewById(R.id.tv_position_three);
        }
    }

    /**
     * Both badge slots are first reset to hidden so a recycled card drops the previous product's
     * badges. Each badge is then routed by position: 1 goes to slot one, and 2 or 3 both go to
     * slot two. A later badge for the same slot overwrites an earlier one; for example, badges at
     * "2" then "3" leave the "3" badge showing.
     */
    private void setIcons(PersonalizeProductVH itemViewHolder, PersonalizeProductBean personalizeProductBean) {
        setPositionOne(itemViewHolder, false, null);
        setPositionTwo(itemViewHolder, false, null);
        if (Utils.objectValidator(personalizeProductBean) && Utils.objectValidator(personalizeProductBean.badgesInfo)) {
            for (int i = 0; i < personalizeProductBean.badgesInfo.size(); i++) {
                BadgesInfo badgeInfo = personalizeProductBean.badgesInfo.get(i);
                if (Utils.parseInt(badgeInfo.position) == 1) {
                    setPositionOne(itemViewHolder, true, badgeInfo.imageIdentifier);
                } else if (Utils.parseInt(badgeInfo.position) == 2 || Utils.parseInt(badgeInfo.position) == 3) {
                    setPositionTwo(itemViewHolder, true, badgeInfo.imageIdentifier);
                }
            }
        }

        // The flags are adapter-wide, so a slot is collapsed with GONE on every card only when no
        // product has a badge there. Otherwise empty slots stay INVISIBLE and keep their space,
        // which keeps cards aligned.
        try {
            if (!isHasPostionOne)
                itemViewHolder.imgPositionOne.setVisibility(View.GONE);
            if (!isHasPostionTwo)
                itemViewHolder.llFeatureIcon.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hidden uses INVISIBLE rather than GONE so the slot keeps its space on cards without this
     * badge. The drawable is resolved by name at runtime through getIdentifier, which returns 0
     * when no drawable of that name exists.
     */
    private void setPositionOne(PersonalizeProductVH itemViewHolder, boolean isShow, String drawableIdentifier) {
        if (isShow) {
            itemViewHolder.imgPositionOne.setVisibility(View.VISIBLE);
            itemViewHolder.imgPositionOne.setImageResource(mContext.getResources()
                    .getIdentifier(PLPUtils.getDrawableName(drawableIdentifier), "drawable", mContext.getPackageName()));
        } else
            itemViewHolder.imgPositionOne.setVisibility(View.INVISIBLE);
    }

    /**
     * Slot two shows a heading text from PLPUtils next to the image, and both are shown or hidden
     * together.
     */
    private void setPositionTwo(PersonalizeProductVH itemViewHolder, boolean isShow, String drawableIdentifier) {
        if (isShow) {
            itemViewHolder.imgPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setText(PLPUtils.getHeadingName(drawableIdentifier));
            itemViewHolder.imgPositionTwo.setImageResource(mContext.getResources()
                    .getIdentifier(PLPUtils.getDrawableName(drawableIdentifier), "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionTwo.setVisibility(View.INVISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike slots one and two, this slot hides with GONE, so it takes no space when empty.
     */
    private void setPositionThree(PersonalizeProductVH itemViewHolder, boolean isShow, String drawableIdentifier) {
        if (isShow) {
            itemViewHolder.imgPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionThree.setText(PLPUtils.getHeadingName(drawableIdentifier));
            itemViewHolder.imgPositionThree.setImageResource(mContext.getResources()
                    .getIdentifier(PLPUtils.getDrawableName(drawableIdentifier), "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionThree.setVisibility(View.GONE);
            itemViewHolder.txtPositionThree.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the view first so a recycled card does not briefly show the old product's image. Then
     * it cancels any request still pending for this view and starts a new one, so a late response
     * for an old url cannot overwrite the new image.
     */
    private void imageLoaderDisplayImage(String url, final ImageView image, final ImageView imageDefault) {
        if (image != null) {
            image.setImageDrawable(null);
        }

        if (url == null) {
            return;
        }
        try {
            // The pending request is kept in the view's tag under the R.id.image key, which links
            // each ImageView to its latest Volley request.
            Object previous = image != null ? image.getTag(R.id.image) : null;
            if (previous instanceof ImageLoader.ImageContainer) {
                ((ImageLoader.ImageContainer) previous).cancelRequest();
            }
            // Volley's ImageLoader may call the listener from inside get() with a cached bitmap or
            // with a null one before the network load finishes. The listener therefore has to
            // handle both cases.
            ImageLoader.ImageContainer container = VolleySingleton.getInstance(mContext).getImageLoader().get(url, new MyImageListener(image, imageDefault));
            if (image != null) {
                // Storing the container lets the next bind of this view cancel the request before
                // it completes.
                image.setTag(R.id.image, container);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Holds the target image view and its placeholder so a response can switch which one is
     * visible.
     */
    private class MyImageListener implements ImageLoader.ImageListener {

        private ImageView imageView;
        private ImageView imageViewDefault;


        MyImageListener(ImageView image, ImageView imageViewDefault) {
            imageView = image;
            this.imageViewDefault = imageViewDefault;
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            if (null != response) {
                Bitmap mlogo = response.getBitmap();
                // A null bitmap arrives on the immediate callback when the image is not cached,
                // and is skipped. The placeholder stays visible until a real bitmap comes back.
                if (null != mlogo) {

                    imageView.setImageBitmap(mlogo);
                    imageView.setVisibility(View.VISIBLE);
                    imageViewDefault.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    }

}
