/*
 * Binds a parent bean's list of combo products into cards, each with an image, prices, a name,
 * badge icons and a checkbox. Ticking or unticking a checkbox flips the product's isChecked flag,
 * updates a list of chosen products and passes that list to the registered listener. Tapping a
 * card records a tracker click and opens product details: it adds a fragment inside HomeActivity,
 * or finishes the current activity and sends a local "open_pdp" broadcast. Badge presence across
 * all products is worked out once in the constructor, so each card can hide a badge slot that no
 * product uses.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose item count and items both come from personalizeParentBean's product list, so index
 * positions line up between getItemCount and onBindViewHolder.
 */
public class PersonalizeComboAdapter extends RecyclerView.Adapter<PersonalizeComboAdapter.PersonalizeProductVH> {

    /**
     * Context of the hosting activity, used to
     * load images through Volley,
     * resolve badge drawables,
     * and open the product details page.
     */
    private Context mContext;
    /**
     * Card width from CommonUtils.getHomePageBlockWidth with a 2.2f factor, computed once and
     * applied to each card's root layout on every bind.
     */
    private int screenWidth;
    private PersonalizeParentBean personalizeParentBean;
    private PersonalizeTrackerBean personalizeTrackerBean;
    /**
     * Set by checkSurety when any product has a badge whose position is exactly "1"; setIcons
     * reads it to remove the first badge slot from every card when false.
     */
    private boolean isHasPostionOne;
    /**
     * Set by checkSurety when any badge position parses to more than 1; setIcons reads it to
     * remove the feature icon row from every card when false.
     */
    private boolean isHasPostionTwo;
    ArrayList<Integer> selcetedlist = new ArrayList<>();
    /**
     * Products currently ticked; the checkbox handler adds to and removes from this list and hands
     * it to oncheckClick after each toggle.
     */
    ArrayList<PersonalizeProductBean> comboBeanList = new ArrayList<>();
    /**
     * Stays null until registerLisner succeeds, and while it is null checkbox taps change nothing.
     */
    private OnCheckBoxClickLisners oncheckClick;
    /**
     * Width and both badge flags are derived only here, so they are not recomputed if the parent
     * bean's list changes afterwards.
     */
    public PersonalizeComboAdapter(Context context, PersonalizeParentBean personalizeParentBean, PersonalizeTrackerBean personalizeTrackerBean) {
        mContext = context;
        this.personalizeParentBean = personalizeParentBean;
        this.personalizeTrackerBean = personalizeTrackerBean;
        screenWidth = CommonUtils.getHomePageBlockWidth(context, 2.2f);
        selcetedlist.add(0);
        checkSurety();
    }

    /**
     * Casts the fragment to the listener interface; if the cast throws, the exception is swallowed
     * and oncheckClick keeps its earlier value.
     */
    public void registerLisner(ProductDetailsFragment activity) {

        try {
            this.oncheckClick = (OnCheckBoxClickLisners) activity;
            Logger.d("context==========" + oncheckClick);
        } catch (Exception e) {

        }

    }

    /**
     * Callback receiving the whole current list of ticked products after each checkbox toggle, not
     * just the product that changed.
     */
    public interface OnCheckBoxClickLisners {

        void onClick(ArrayList<PersonalizeProductBean> productListBeans);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later ticks and unticks change that
     * same list; the beans' isChecked flags are not touched here.
     */
    public  void addParentProduct(ArrayList<PersonalizeProductBean> productBeanArrayList)
    {
        this.comboBeanList=productBeanArrayList;
    }
    /**
     * Walks every badge of every product. Example: badges at positions "1" and "3" set both flags;
     * a single badge at "2" sets only isHasPostionTwo.
     */
    private void checkSurety() {
        if (Utils.objectValidator(personalizeParentBean)) {
            List<PersonalizeProductBean> personalizeProductBeanArrayList = personalizeParentBean.getPersonalizeProductBeanArrayList();
            if (Utils.objectValidator(personalizeProductBeanArrayList)) {
                for (PersonalizeProductBean personalizeProductBean : personalizeProductBeanArrayList) {
                    for (BadgesInfo badgesInfo : personalizeProductBean.badgesInfo) {
                        // The first slot is matched by the exact string "1", while the second uses
                        // the parsed number, so "2", "3" or any larger value counts for it.
                        if ("1".equalsIgnoreCase(badgesInfo.position)) {
                            isHasPostionOne = true;
                        }
                        if (Utils.parseInt(badgesInfo.position) > 1) {
                            isHasPostionTwo = true;
                        }
                    }

                }
            }
        }
    }

    @Override
    public PersonalizeProductVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_pdp, parent, false);
        return new PersonalizeProductVH(view);
    }

    @Override
    public void onBindViewHolder(final PersonalizeProductVH holder, final int position) {
        final PersonalizeProductBean personalizeProductBean = personalizeParentBean.getPersonalizeProductBeanArrayList().get(position);
        if (personalizeProductBean != null) {
            holder.rlMain.getLayoutParams().width = screenWidth;
            // Category message and offer percentage are hidden on every card of this adapter.
            holder.tvCategoryMessage.setVisibility(View.GONE);
            holder.tvOfferPercentage.setVisibility(View.GONE);
            // Passes price, selling price and second price as ints, with 0 used for any field that
            // fails objectValidator.
            Utils.discountSetting(Utils.objectValidator(personalizeProductBean.price) ? Utils.parseInt(personalizeProductBean.price) : 0,
                    Utils.objectValidator(personalizeProductBean.sellingPrice) ? Utils.parseInt(personalizeProductBean.sellingPrice) : 0,
                    Utils.objectValidator(personalizeProductBean.secondPrice) ? Utils.parseInt(personalizeProductBean.secondPrice) : 0,
                    holder.tvFirstPrice, holder.tvFinalPrice);

            if (Utils.objectValidator(personalizeProductBean.productName)) {
                holder.tvProductName.setText(personalizeProductBean.productName);
            } else {
                // Empty text clears a name left over from a recycled card.
                holder.tvProductName.setText("");
            }
            setIcons(holder, personalizeProductBean);
            if (personalizeProductBean.fullImageUrl != null) {
                imageLoaderDisplayImage(personalizeProductBean.fullImageUrl, holder.imageView, holder.ivDefaultImage);
            } else {
                // A null URL still runs the loader so the old image is cleared and the placeholder
                // shows.
                imageLoaderDisplayImage(null, holder.imageView, holder.ivDefaultImage);
            }
            // Checked state is restored from the bean on every bind, so recycled views show the
            // right tick.
            holder.cbCombo.setChecked(personalizeProductBean.isChecked);
            holder.cbCombo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oncheckClick != null) {

                        // Unticking removes every entry with the same productId, compared ignoring
                        // case, walking backwards so a removal does not skip the next index.
                        // Example: [A, B, A] removing A: i=2 removes, i=1 keeps B, i=0 removes,
                        // leaving [B].
                        if (personalizeProductBean.isChecked) {

                            try {
                                personalizeProductBean.isChecked = false;
                                if (comboBeanList.size() > 0) {
                                    for (int i = comboBeanList.size() - 1; i >= 0; i--) {

                                        if (personalizeProductBean.productId.equalsIgnoreCase(comboBeanList.get(i).productId)) {
                                            comboBeanList.remove(i);
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }

                        } else {

                            // Ticking appends the bean without a duplicate check; the unticking
                            // loop above clears every copy.
                            personalizeProductBean.isChecked = true;
                            comboBeanList.add(personalizeProductBean);
                        }

                        // The CheckBox has already toggled itself on click; setting it from the
                        // bean keeps view and bean in step.
                        holder.cbCombo.setChecked(personalizeProductBean.isChecked);
                        // The listener receives the same list instance on every call.
                        oncheckClick.onClick(comboBeanList);
                    }
                }
            });
            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_name", personalizeProductBean.productName);
                    bundle.putString("product_id", personalizeProductBean.productId);
                    // Tracking runs only when the tracker bean and its blockName pass validation;
                    // it writes the clicked product and abFlag into the shared tracker bean before
                    // the call.
                    if (Utils.objectValidator(personalizeTrackerBean) && Utils.objectValidator(personalizeTrackerBean.blockName)) {
                        personalizeTrackerBean.clickedProductId = personalizeProductBean.productId;
                        personalizeTrackerBean.abFlag = personalizeProductBean.abFlag;
                        if (Utils.objectValidator(personalizeTrackerBean.clickedProductId)) {
                            PersonalizeProductsUtils.getInstance().trackPersonalizeBlockClick(mContext, holder.getAdapterPosition(), personalizeTrackerBean);
                        }
                    }
                    // Navigation depends on the context type; a context matching none of these
                    // branches only gets the tracking above.
                    if (mContext instanceof HomeActivity) {
                        ProductDetailsFragment fragment = new ProductDetailsFragment();
                        try {
                            // Adds the "MyOrders" source only when the visible fragment is
                            // MyOrdersReturnFragment; a failure here is printed and navigation
                            // continues without that key.
                            if (Utils.getCurrentVisibleFragment((HomeActivity) mContext) instanceof MyOrdersReturnFragment) {
                                bundle.putString("pdp_source_page_name", "MyOrders");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fragment.setArguments(bundle);
                        ((ShopcluesBaseActivity) mContext).addFragment(fragment, "product_detail");
                    } else if (mContext instanceof PaymentResultActivity) {
                        ((PaymentResultActivity) mContext).finish();
                        // The activity finishes first, then an "open_pdp" broadcast carries the
                        // product bundle and source page for a receiver to open the details page.
                        Intent intent = new Intent("open_pdp");
                        bundle.putString("pdp_source_page_name", "ThankYou");
                        intent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else if (mContext instanceof OrderDetailsActivity) {
                        ((OrderDetailsActivity) mContext).finish();
                        Intent intent = new Intent("open_pdp");
                        bundle.putString("pdp_source_page_name", "OrderDetail");
                        intent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else if (mContext instanceof ReturnDetailActivity) {
                        ((ReturnDetailActivity) mContext).finish();
                        Intent intent = new Intent("open_pdp");
                        bundle.putString("pdp_source_page_name", "ReturnDetail");
                        intent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the parent bean or its list fails validation.
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            return personalizeParentBean.getPersonalizeProductBeanArrayList().size();
        }
        return 0;
    }

    /**
     * Resets both slots to INVISIBLE, then shows slots for this product's badges; a later badge
     * for the same slot overwrites an earlier one.
     */
    private void setIcons(PersonalizeProductVH itemViewHolder, PersonalizeProductBean personalizeProductBean) {
        setPositionOne(itemViewHolder, false, null);
        setPositionTwo(itemViewHolder, false, null);

        if (Utils.objectValidator(personalizeProductBean) && Utils.objectValidator(personalizeProductBean.badgesInfo)) {
            for (int i = 0; i < personalizeProductBean.badgesInfo.size(); i++) {
                BadgesInfo badgesInfo = personalizeProductBean.badgesInfo.get(i);
                // Position 1 fills the first slot, 2 or 3 fill the second, and any other value is
                // ignored. Example: a badge at "3" shows in slot two.
                if (Utils.parseInt(badgesInfo.position) == 1) {

                    setPositionOne(itemViewHolder, true, badgesInfo.imageIdentifier);


                } else if (Utils.parseInt(badgesInfo.position) == 2
                        || Utils.parseInt(badgesInfo.position) == 3) {

                    setPositionTwo(itemViewHolder, true, badgesInfo.imageIdentifier);


                }
            }
        }

        try {
            // GONE frees the slot's space only when no product uses it; otherwise INVISIBLE keeps
            // space so cards stay aligned.
            if (!isHasPostionOne) {
                itemViewHolder.imgPositionOne.setVisibility(View.GONE);
            }
            if (!isHasPostionTwo) {
                itemViewHolder.llFeatureIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the first position badge icon.
     */
    private void setPositionOne(PersonalizeProductVH itemViewHolder, boolean isShow, String productLabel) {
        // The drawable is looked up by the name PLPUtils.getDrawableName returns, inside the app's
        // own package; getIdentifier gives 0 when no drawable has that name.
        if (isShow) {

            itemViewHolder.imgPositionOne.setVisibility(View.VISIBLE);
            itemViewHolder.imgPositionOne.setImageResource(mContext.getResources().getIdentifier(PLPUtils.getDrawableName(productLabel), "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionOne.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The second slot pairs an image with a heading text from PLPUtils.getHeadingName, and both
     * are shown or hidden together.
     */
    private void setPositionTwo(PersonalizeProductVH itemViewHolder, boolean isShow, String label) {
        if (isShow) {
            itemViewHolder.imgPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.VISIBLE);
            itemViewHolder.txtPositionTwo.setText(PLPUtils.getHeadingName(label));
            itemViewHolder.imgPositionTwo.setImageResource(mContext.getResources().getIdentifier(PLPUtils.getDrawableName(label), "drawable", mContext.getPackageName()));
        } else {
            itemViewHolder.imgPositionTwo.setVisibility(View.INVISIBLE);
            itemViewHolder.txtPositionTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the card's views once per inflated layout; the lookups through itemView search the
     * same view passed to super.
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
        private CheckBox cbCombo;

        public PersonalizeProductVH(View view) {
            super(view);
            rlMain = (RelativeLayout) view.findViewById(R.id.rl_main);
            imageView = (ImageView) view.findViewById(R.id.image);
            ivDefaultImage = (ImageView) view.findViewById(R.id.image_default);
            llFeatureIcon = (LinearLayout) view.findViewById(R.id.rl_feature_icon);
            tvCategoryMessage = (TextView) view.findViewById(R.id.tv_categoryMessage);
            tvFirstPrice = (TextView) view.findViewById(R.id.tv_firstPrice);
            tvFinalPrice = (TextView) view.findViewById(R.id.tv_finalPrice);
            tvProductName = (TextView) view.findViewById(R.id.tv_productName);
            tvOfferPercentage = (TextView) view.findViewById(R.id.tv_offer_percent);
            imgPositionOne = (ImageView) itemView.findViewById(R.id.img_position_one);
            imgPositionTwo = (ImageView) itemView.findViewById(R.id.img_position_two);
            imgPositionThree = (ImageView) itemView.findViewById(R.id.img_position_three);
            txtPositionTwo = (TextView) itemView.findViewById(R.id.tv_position_two);
            txtPositionThree = (TextView) itemView.findViewById(R.id.tv_position_three);
            cbCombo = (CheckBox) itemView.findViewById(R.id.cb_product_combo);
        }
    }

    /**
     * A function for setting image from memory cache or loading using network using listener
     */
    private void imageLoaderDisplayImage(String url, ImageView imageView, ImageView ivDefaultImage) {
        // Clears the old bitmap and shows the placeholder before loading, so a recycled card does
        // not show the previous product's image meanwhile.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        if (ivDefaultImage != null) {
            ivDefaultImage.setVisibility(View.VISIBLE);
        }
        if (url == null)
            return;
        try {
            // A thrown exception is logged and the placeholder stays visible.
            VolleySingleton.getInstance(mContext).getImageLoader().get(url, new MyImageListener(imageView, ivDefaultImage));
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Listener for images loaded from network
     */
    private class MyImageListener implements ImageLoader.ImageListener {
        private ImageView imageView, imageViewDefault;

        MyImageListener(ImageView image, ImageView imageViewDefault) {
            this.imageView = image;
            this.imageViewDefault = imageViewDefault;
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            // Volley's ImageLoader can call this with a null bitmap, such as the immediate call
            // made before a network load finishes; that call is skipped so the placeholder stays.
            if (response != null) {
                Bitmap image = response.getBitmap();
                if (image != null) {
                    imageView.setImageBitmap(image);
                    imageView.setVisibility(View.VISIBLE);
                    imageViewDefault.setVisibility(View.GONE);
                }
            }

        }

        /**
         * On error nothing changes, so the placeholder set before the request stays visible.
         */
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    }

}
