package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.R;
import com.fenvovel.adapter.CircularPagerAdapter;
import com.fenvovel.adapter.ExtendedWarrantyAdapter;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.PDP.AppliedCBbean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import java.util.Hashtable;
import java.util.List;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {

    private Activity activity;
    private String productId;
    private ViewPager viewPagerImageScroll;
    private RelativeLayout viewRlProductImageBlock;

    private LinearLayout llViewPagerIndicator;
    private ScrollView nestedScrollView;
    private View viewRlFeatureIcon;
    private View viewRlVarientBlock;
    private View viewLLChekDelivery;
    private View viewLLButton;
    private View viewRlPriceBlock;
    private TextView tvBuyNow;

    private CircularPagerAdapter pagerAdapter;
    private ProductInfoBean productInfoBean;
    private View viewLLInsideScrollView;

    private View viewRlCustomerAlsoViewing;
    private TextView tvCustomerAlsoViewing;
    private TextView tvThirdPrice;
    private TextView tvOutOfStock;
    private TextView tvOutOfStockTitle;
    private TextView tvOverlayOutOfStock;
    private ImageView ivProductNotFound;
    private View rlUpgradeVipGold;

    private int lastSelectedPos = 1;

    private Switch switchVipGold;
    private boolean isProductOutOfStock = false;

    private View llCluesBucks;
    private View ivCbInfo;
    private View ivCbInfoGold;
    private AppliedCBbean cBbean;

    private View llExtendedWarranty;
    private RecyclerView rvExtendedWarraty;
    private RelativeLayout rlSelectMoreExtendedWarranty;
    private TextView tvNoOfWarranties;
    private ExtendedWarrantyAdapter extendedWarrantyAdapter;
    private List<ProductInfoBean.ExtendedWarranty> extendedWarrantyList;
    private boolean isWarrentyAdd;

    private View viewRlOfferBlock;
    private ImageView ivOfferArrow;
    private TextView tvSelectVariantHeader;
    private LinearLayout llFirstRowOffer;

    private void outOfStockImageBlock() {
        // enableBuyNow is false both for out-of-stock and for missing products;
        // isProductOutOfStock decides which view is shown. In both cases the buy buttons are
        // hidden.
        if(!productInfoBean.enableBuyNow){//Out of stock or still not uploaded
            try {
                if (Utils.objectValidator(pagerAdapter) && Utils.objectValidator(pagerAdapter.getImg())) {
                    setBlackAndWhite(pagerAdapter.getImg());
                }
            } catch (Exception e) {
                Logger.log(e);
            }
            if (isProductOutOfStock) {
                handleOutOfStock();
            } else {
                handleProductNotFound();
            }
            viewLLButton.setVisibility(View.GONE);
        } else{
            tvOutOfStock.setVisibility(View.GONE);
            tvOutOfStockTitle.setVisibility(View.GONE);
            tvOverlayOutOfStock.setVisibility(View.GONE);
            viewLLButton.setVisibility(View.VISIBLE);
        }
    }


    void setBlackAndWhite(ImageView iv) {
        if (iv == null)
            return;

        try {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns the image to greyscale. A null view is ignored.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            iv.setColorFilter(filter);
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    // The pager is circular: position 0 and position length + 1 are wrap-around copies of the last and first image.
    private void setImageIndicatorOnScroll(final int selectedPosition) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) llViewPagerIndicator.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Indicator dots are indexed from 0 while real pages start at pager position 1, so a
            // dot index is always the page position minus one; lastSelectedPos starts at 1, the
            // first real image.
            llViewPagerIndicator.removeViewAt(lastSelectedPos - 1);
            llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.unselected_view_pager_indicator, llViewPagerIndicator, false), lastSelectedPos - 1);

            // Position length + 1 is the copy of the first image. With 4 images, position 5 gives
            // 5 % 4 = 1, so dot 0 is selected and lastSelectedPos becomes 1.
            if (selectedPosition == productInfoBean.imageUrls.length + 1) {

                llViewPagerIndicator.removeViewAt(selectedPosition % productInfoBean.imageUrls.length - 1);
                llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false), selectedPosition % productInfoBean.imageUrls.length - 1);
                lastSelectedPos = selectedPosition % productInfoBean.imageUrls.length;
                return;

            } else if (selectedPosition == 0) {

                // Position 0 is the copy of the last image. With 4 images, dot 3 is selected and
                // lastSelectedPos becomes 4.
                llViewPagerIndicator.removeViewAt(productInfoBean.imageUrls.length - 1);
                llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false), productInfoBean.imageUrls.length - 1);
                lastSelectedPos = productInfoBean.imageUrls.length;
                return;

            } else {
                llViewPagerIndicator.removeViewAt(selectedPosition - 1);
                llViewPagerIndicator.addView(layoutInflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false), selectedPosition - 1);
                lastSelectedPos = selectedPosition;
            }
            llViewPagerIndicator.invalidate();
        } catch (Exception e) {

        }
    }


    private void handleOutOfStock() {
        // The else branch resets the stock views and shows the variant block again whenever the
        // flag is false.
        if (isProductOutOfStock) {
            try {
                // Greys the image again 500 ms later on the calling thread's looper. The adapter
                // and its image are checked when the runnable runs, not when it is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.objectValidator(pagerAdapter) && Utils.objectValidator(pagerAdapter.getImg())) {
                            setBlackAndWhite(pagerAdapter.getImg());
                        }
                    }
                }, 500);
            } catch (Exception e) {
                Logger.log(e);
            }
            tvOverlayOutOfStock.setVisibility(View.VISIBLE);
            tvOutOfStock.setVisibility(View.VISIBLE);
            tvOutOfStockTitle.setVisibility(View.VISIBLE);
            viewRlVarientBlock.setVisibility(View.GONE);
        } else {
            tvOutOfStock.setVisibility(View.GONE);
            tvOutOfStockTitle.setVisibility(View.GONE);
            tvOverlayOutOfStock.setVisibility(View.GONE);
            viewRlVarientBlock.setVisibility(View.VISIBLE);
        }
    }

    public void handleProductNotFound() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Utils.objectValidator(pagerAdapter) && Utils.objectValidator(pagerAdapter.getImg())) {
                        setBlackAndWhite(pagerAdapter.getImg());
                    }
                }
            }, 500);
        } catch (Exception e) {
            Logger.log(e);
        }
        tvOverlayOutOfStock.setText("Product Discontinued");
        tvOverlayOutOfStock.setVisibility(View.VISIBLE);
        // Removing the padding and re-laying out the image block lets the discontinued layout
        // close up once the pager and other blocks are gone.
        viewLLInsideScrollView.setPadding(0, 0, 0, 0);
        viewRlProductImageBlock.requestLayout();
        tvOutOfStock.setText("Product Discontinued");
        // The title is cleared so the view shows only the single "Product Discontinued" message.
        tvOutOfStockTitle.setText("");
        ivProductNotFound.setVisibility(View.VISIBLE);
        viewRlFeatureIcon.setVisibility(View.GONE);
        viewRlVarientBlock.setVisibility(View.GONE);
        viewLLChekDelivery.setVisibility(View.GONE);
        viewLLButton.setVisibility(View.GONE);
        viewRlPriceBlock.setVisibility(View.GONE);
        tvOutOfStock.setVisibility(View.VISIBLE);
        tvOutOfStockTitle.setVisibility(View.VISIBLE);
        viewPagerImageScroll.setVisibility(View.GONE);
        llViewPagerIndicator.setVisibility(View.GONE);

        rlUpgradeVipGold.setVisibility(View.GONE);

        llCluesBucks.setVisibility(View.GONE);
        viewRlOfferBlock.setVisibility(View.GONE);
    }


    public void trackProductDetailFragmentState() {
        logEventToFirebase();
        // "///" is collapsed first, then every "/" becomes ":" before splitting.
        // "Home///Men/Shirts" becomes "Home/Men/Shirts", then "Home:Men:Shirts", and splits into
        // three parts. A null breadcrumb splits into a single empty string.
        String breadCrumb = (productInfoBean.breadCrumb != null) ? productInfoBean.breadCrumb.replaceAll("///", "/") : "";
        String[] strAr = Utils.parseBreadCrumbForTracking(breadCrumb.replace("/", ":").split(":"));
        MoEngageTrack.trackProductWithEvent(activity, "Product Page opened", productInfoBean,strAr[0]);
    }

    private void logEventToFirebase() {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productInfoBean.productId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productInfoBean.productName);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productInfoBean.leafCategoryId);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
            // The Facebook event sits inside the Firebase try block, so any exception from the
            // Firebase calls also skips it.
            logViewContentEvent();
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    public void logViewContentEvent() {
        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "Product detail");
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productInfoBean.productId);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            // The product price is passed as the event value, and the currency is always "INR".
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, productInfoBean.price, params);
        } catch (Exception fbError) {
            fbError.printStackTrace();
        }

    }

    private String trackUserSegment() {
        String segment = "";
        try {
            // Joins segment and offer with "_", so two missing preferences give "_". The empty
            // string is returned only when reading preferences throws.
            segment = SharedPrefUtils.getString(getContext(), "user_segment", "") + "_" + SharedPrefUtils.getString(getContext(), "user_offer", "");
        } catch (Exception e) {
            Logger.log(e);
        }

        return segment;
    }

    private String getProductPrice(TextView priceTv) {
        if (Utils.objectValidator(priceTv)) {
            String priceStr = priceTv.getText().toString().replace(activity.getResources().getString(R.string.rupee_symbol), "");
            return priceStr.trim();
        } else
            return "";

    }

    public void updateVipGoldSwitch() {
        // The switch mirrors a stored flag that defaults to unchecked.
        boolean isAdded = SharedPrefUtils.getBoolean(getActivity(), "vip_gold_added_to_cart", false);
        switchVipGold.setChecked(isAdded);
    }

    public void showToolTipForGold() {
        if (cBbean != null) {
            if (cBbean.applicableCbForGOld > 0 || cBbean.applicableCbPlusForGold > 0) {
                String str = "";
                if (cBbean.applicableCbForGOld > 0)
                    str = "Applicable V-Mart Credit : <font color=\'#50C25F\'>" + cBbean.applicableCbForGOld + "</font> ( Available " + cBbean.cbBalance + ")";
                //plus cb
                if (cBbean.applicableCbPlusForGold > 0)
                    str = str + "<br>Applicable V-Mart Bonus: <font color=\'#50C25F\'>" + cBbean.applicableCbPlusForGold + "</font> ( Available " + cBbean.cbPlusBalance + ")";
                Utils.showToolTip(getActivity(), ivCbInfoGold, str, null);

            }
        }
    }


    public void showToolTip() {
        if (cBbean != null && cBbean.totalApplicable > 0) {
            // When totalApplicable is positive but neither part is, the tooltip gets an empty
            // string.
            String str = "";
            if (cBbean.applicableCb > 0)
                str = "Applicable V-Mart Credit: <font color=\'#50C25F\'>" + cBbean.applicableCb + "</font> ( Available " + cBbean.cbBalance + ")";
            //plus cb
            if (cBbean.applicableCbPlus > 0)
                str = str + "<br>Applicable V-Mart Bonus: <font color=\'#50C25F\'>" + cBbean.applicableCbPlus + "</font> ( Available " + cBbean.cbPlusBalance + ")";
            Utils.showToolTip(getActivity(), ivCbInfo, str, null);
        } else {
            Utils.showToolTip(getActivity(), ivCbInfo, null, "Explore ways to earn <b>V-Mart Bonus</b> and get extra discount on every purchase.");
        }

    }

    private void showCustomerAlsoViewing(String key, String message) {
        int count = 0;
        if (productInfoBean.popularityScore > 0) {
            count = productInfoBean.popularityScore;
        } else {
            // Without a popularity score, the count is the sum of Character.getNumericValue over
            // the key. For "12" that is 3, a letter adds 10 to 35 ('a' or 'A' is 10), and other
            // characters add -1. A total of 0 or less leaves the block as it was.
            for (int i = 0; i < key.length(); i++) {
                try {
                    int value = Character.getNumericValue(key.charAt(i));
                    count += value;
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
        if (count > 0) {
            tvCustomerAlsoViewing.setText(String.valueOf(count) + " " + message);
            viewRlCustomerAlsoViewing.setVisibility(View.VISIBLE);
            CommonUtils.slideAnimation(viewRlCustomerAlsoViewing, 1, 1500);
        }
    }


    private void scrollAllBlock() {
        if (viewRlProductImageBlock != null && nestedScrollView != null) {
            try {
                // The timer runs for as many milliseconds as the image block's bottom has pixels
                // and scrolls to bottom minus the time left. With a bottom of 800, it runs 800 ms
                // over about 40 ticks of 20 ms, moving the scroll from near 0 toward 800.
                new CountDownTimer(viewRlProductImageBlock.getBottom(), 20) {
                    public void onTick(long millisUntilFinished) {
                        Logger.d("Test7654321", "Scrolll done");
                        nestedScrollView.scrollTo(nestedScrollView.getScrollX(), (int) (viewRlProductImageBlock.getBottom() - millisUntilFinished));
                    }

                    public void onFinish() {
                    }
                }.start();
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }


    private void setUpOfferBlock() {
        if (productInfoBean == null || productInfoBean.promotionList == null || productInfoBean.promotionList.isEmpty()) {
            viewRlOfferBlock.setVisibility(View.GONE);
        } else {
            viewRlOfferBlock.setVisibility(View.VISIBLE);
            // The arrow's tag holds a drawable id as a String and records whether the offers are
            // collapsed (down arrow) or expanded (up arrow). The click listener below relies on
            // it.
            ivOfferArrow.setTag(String.valueOf(R.drawable.ic_down_arrow));
            setOfferBlockData(1);
            // With a single offer the arrow image is left untouched; it is set to the down arrow
            // only for two or more.
            if (productInfoBean.promotionList.size() == 1)
                tvSelectVariantHeader.setText(productInfoBean.promotionList.size() + " Offer");
            else {
                tvSelectVariantHeader.setText(productInfoBean.promotionList.size() + " Offers");
                ivOfferArrow.setImageResource(R.drawable.ic_down_arrow);
            }

        }

        // The listener is attached even when the offer block is hidden.
        viewRlOfferBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivOfferArrow.getTag().equals(String.valueOf(R.drawable.ic_down_arrow))) {
                    ivOfferArrow.setTag(String.valueOf(R.drawable.ic_up_arrow));
                    ivOfferArrow.setImageResource(R.drawable.ic_up_arrow);
                    setOfferBlockData(2);
                } else if (ivOfferArrow.getTag().equals(String.valueOf(R.drawable.ic_up_arrow))) {
                    ivOfferArrow.setTag(String.valueOf(R.drawable.ic_down_arrow));
                    ivOfferArrow.setImageResource(R.drawable.ic_down_arrow);
                    setOfferBlockData(1);
                }
            }
        });
    }


    private void setOfferBlockData(int flag) {

        // Rows are cleared first so that toggling between collapsed and expanded never stacks
        // duplicates.
        llFirstRowOffer.removeAllViews();
        if (Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.promotionList)) {
            for (int i = 0; i < productInfoBean.promotionList.size(); i++) {
                final ProductInfoBean.PromotionBean promotions = productInfoBean.promotionList.get(i);

                RelativeLayout rl = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.product_detail_promotion_box, null);
                TextView tvOfferText = rl.findViewById(R.id.offer_text);
                TextView tvTandC = rl.findViewById(R.id.offer_tc);
                tvOfferText.setText(promotions.shortDescription);
                if (Utils.objectValidator(promotions.tcText)) {
                    tvTandC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.showTandCDialog(activity, promotions.tcText);
                        }
                    });
                } else {
                    tvTandC.setVisibility(View.GONE);
                }
                // Flag 1 shows only the first promotion, on one line, with terms hidden. Flag 2
                // shows every promotion in full. Any other flag leaves the block empty.
                if (flag == 1) {
                    tvOfferText.setMaxLines(1);
                    tvTandC.setVisibility(View.GONE);
                    llFirstRowOffer.addView(rl);
                    break;
                } else if (flag == 2) {
                    tvOfferText.setMaxLines(999);
                    if(Utils.objectValidator(promotions.tcText)){
                        tvTandC.setVisibility(View.VISIBLE);
                    } else{
                        // INVISIBLE rather than GONE keeps the row height the same as rows that
                        // have terms.
                        tvTandC.setVisibility(View.INVISIBLE);
                    }
                    llFirstRowOffer.addView(rl);
                }
            }
        }

    }


    private void setUpExtendedWarrantyBlock() {
        if (Utils.objectValidator(productInfoBean.extendedWarrantyList) && productInfoBean.extendedWarrantyList.size() > 0 && productInfoBean.enableBuyNow) {

            extendedWarrantyAdapter = new ExtendedWarrantyAdapter(activity, this, productInfoBean);
            CommonUtils.setRecyclerViewLayoutManager(activity, rvExtendedWarraty, 2);
            rvExtendedWarraty.setAdapter(extendedWarrantyAdapter);
            llExtendedWarranty.setVisibility(View.VISIBLE);
        } else {
            llExtendedWarranty.setVisibility(View.GONE);
        }

        // This runs independently of the block's visibility above. The count excludes one
        // warranty, so a list of 3 reads "Select from 2 other Warranty", and a list of 0 or 1
        // hides the option.
        if (productInfoBean.extendedWarrantyList == null || productInfoBean.extendedWarrantyList.size() <= 1) {
            rlSelectMoreExtendedWarranty.setVisibility(View.GONE);
        } else {
            rlSelectMoreExtendedWarranty.setVisibility(View.VISIBLE);
            tvNoOfWarranties.setText("Select from " + String.valueOf(productInfoBean.extendedWarrantyList.size() - 1) + " other Warranty");
        }

        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected position of -1 means no warranty was chosen, so the purchase goes
                // ahead without one.
                isWarrentyAdd = true;
                if (extendedWarrantyAdapter.getSelectedPos() == -1)
                    isWarrentyAdd = false;
                Hashtable<String, Object> extra = new Hashtable<>();
                extra.put("buy_now_type", "Extended buy now");
                actionBuyNow(productInfoBean.productId);
            }
        });


        rlSelectMoreExtendedWarranty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extendedWarrantyAdapter.setExpand(false);
                rlSelectMoreExtendedWarranty.setVisibility(View.GONE);
            }
        });
    }

    public void updateBuyNowPrice(int pos) {
        // -1 or an index past the list falls back to the plain price text. Otherwise the rupee
        // sign is prefixed to the warranty's final price.
        if (pos == -1 || pos >= productInfoBean.extendedWarrantyList.size())
            tvBuyNow.setText("BUY NOW for " + tvThirdPrice.getText());
        else
            tvBuyNow.setText("BUY NOW for " + "\u20B9" + productInfoBean.extendedWarrantyList.get(pos).finalPrice);
    }
}
