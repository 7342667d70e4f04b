package com.fenvovel.fragments;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.adapter.PersonalizeProductAdapter;
import com.fenvovel.adapter.RatingAndReviewAdapter;
import com.fenvovel.adapter.SponsoredProductAdapter;
import com.fenvovel.bean.PDP.EMIBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.SponseredProductsBean;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.helpers.NetworkHelper;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.utils.CircleAngleAnimation;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.LinearAnimation;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.RatingCircle;
import com.fenvovel.view.Ratingbar;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Product detail screen: EMI line, rating and review summary, sponsored products, ad slot, and
 * similar products when buy-now is disabled.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {
    private View ratingDivider;

    //*** EMI
    private EMIBean emiBean = null;

    private RatingBar rbProductRating;
    private ScrollView nestedScrollView;
    private TextView tvPDPEmiOption;
    private RatingCircle ratingCircle;
    private TextView tvRatingCounts, tvReviewCounts, tvCircleRating;
    private LinearLayout viewRlReviewAndRating;
    private View viewRlReviewBlock;
    private View viewRlWriteAReview;
    private RatingAndReviewAdapter ratingAndReviewAdapter;
    private RatingAndReviewBean ratingAndReviewBean = null;
    private TextView tvReadAllReviews;
    private String productId;
    private ProductInfoBean productInfoBean = null;
    private TextView tvRating, tvProductRatingCount, tvThirdPrice, tvProductReviewCount;
    private RatingBar productRating;
    private boolean isSponsordProductTracked = false;
    private LinearLayout adViewLayout;


    private Activity activity;
    private LinearLayout llRecommendationOOS;


    /**
     * Fetches EMI details for productId at the given price and shows the minimum amount, or hides
     * the line.
     */
    private void loadEmiInfoBlock(String productPrice) {
        // Offline, a toast is shown and no request is made, so the views keep their current state.
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        ProductDetailUtils.getInstance(activity).getEmiDetails(productId, productPrice, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                emiBean = ((EMIBean) response);
                if (Utils.objectValidator(emiBean) && Utils.objectValidator(emiBean.EMIMinAmout)) {
                    try {
                        tvPDPEmiOption.setVisibility(View.VISIBLE);
                        // At most one fractional digit, with half-even rounding: "1234.56" shows
                        // as 1,234.6 in an English locale. If the amount does not parse, the catch
                        // shows the raw string instead.
                        DecimalFormat mThreeDecimal = new DecimalFormat();
                        mThreeDecimal.setMaximumFractionDigits(1);
                        tvPDPEmiOption.setText("EMI Start at " + activity.getResources().getString(R.string.rupee_symbol) + mThreeDecimal.format(Double.parseDouble(emiBean.EMIMinAmout)));
                    } catch (Exception e) {
                        Logger.log(e);
                        tvPDPEmiOption.setText("EMI Start at " + activity.getResources().getString(R.string.rupee_symbol) + emiBean.EMIMinAmout);
                    }


                } else {
                    tvPDPEmiOption.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the EMI line as it was.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Fetches reviews for the product and fills the summary and the inline reviews. v must be the
     * root that holds the rating bar views.
     */
    private void loadRatingAndReview(final View v) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        ProductDetailUtils.getInstance(activity).getReviews(productInfoBean.productId, "0", 0, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                ratingAndReviewBean = ((RatingAndReviewBean) response);
                if (Utils.objectValidator(ratingAndReviewBean) && Utils.objectValidator(productInfoBean)) {
                    // The block shows when either count is positive; with both at zero it is
                    // hidden.
                    if (ratingAndReviewBean.totalReviews > 0 || ratingAndReviewBean.totalRatings > 0) {
                        viewRlReviewAndRating.setVisibility(View.VISIBLE);
                        setUpRatingAndReviewBlock(v);
                        viewRlWriteAReview.setVisibility(View.VISIBLE);
                        viewRlReviewBlock.setVisibility(View.VISIBLE);
                    } else {
                        viewRlReviewBlock.setVisibility(View.GONE);
                        viewRlReviewAndRating.setVisibility(View.GONE);
                    }
                    if (Utils.objectValidator(ratingAndReviewBean.allReviews)) {
                        List<RatingAndReviewBean.AllReviews> reviewList = new ArrayList<>();
                        // Only the first two reviews are shown inline. "Read all" appears only
                        // when there are more than two and a product id exists. With fewer than
                        // two, the adapter gets the response list itself.
                        if (ratingAndReviewBean.allReviews.size() >= 2) {
                            reviewList.clear();
                            reviewList.add(ratingAndReviewBean.allReviews.get(0));
                            reviewList.add(ratingAndReviewBean.allReviews.get(1));
                            if (ratingAndReviewBean.allReviews.size() != 2 && Utils.objectValidator(productInfoBean.productId)) {
                                tvReadAllReviews.setVisibility(View.VISIBLE);
                            } else {
                                tvReadAllReviews.setVisibility(View.GONE);
                            }
                        } else {
                            reviewList = ratingAndReviewBean.allReviews;
                            tvReadAllReviews.setVisibility(View.GONE);
                        }

                        ratingAndReviewAdapter.setList(ratingAndReviewBean, reviewList, false);
                        // The response can arrive after the fragment is detached. The adapter list
                        // is still replaced then, but not redrawn.
                        if (isAdded())
                            ratingAndReviewAdapter.notifyDataSetChanged();
                    } else {
                        tvReadAllReviews.setVisibility(View.GONE);
                    }

                } else {
                    viewRlReviewAndRating.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                viewRlReviewAndRating.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fills counts, the rating circle and the five per-star bars from ratingAndReviewBean. It
     * expects that bean to be set and productInfoBean to be non-null.
     */
    private void setUpRatingAndReviewBlock(View v) {
        boolean bothRatingAndReviewPresent = false;
        // Rating text and stars are set only for a present, non-"0" average; otherwise they keep
        // their current state.
        if (Utils.objectValidator(ratingAndReviewBean.averageRating) && !Utils.getRating(ratingAndReviewBean.averageRating).equalsIgnoreCase("0")) {
            tvRating.setText(Utils.getRating(ratingAndReviewBean.averageRating));
            tvRating.setVisibility(View.VISIBLE);
            try {
                productRating.setRating(Utils.parseFloat(productInfoBean.averageRating));
                productRating.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                productRating.setRating(0);
                Logger.log(e);
            }
        }
        if (ratingAndReviewBean.totalRatings > 0) {
            tvProductRatingCount.setText(" (" + ratingAndReviewBean.totalRatings + ")");
            tvProductRatingCount.setVisibility(View.VISIBLE);
            bothRatingAndReviewPresent = true;
        } else {
            tvProductRatingCount.setVisibility(View.GONE);
        }
        if (ratingAndReviewBean.totalReviews > 0) {
            tvProductReviewCount.setText(ratingAndReviewBean.totalReviews + " Reviews");
            tvProductReviewCount.setVisibility(View.VISIBLE);
            // The divider shows only when both counts are positive. It is updated only when there
            // are reviews.
            if (bothRatingAndReviewPresent) {
                ratingDivider.setVisibility(View.VISIBLE);
            } else {
                ratingDivider.setVisibility(View.GONE);
            }
        } else {
            tvProductReviewCount.setVisibility(View.GONE);
        }
        Ratingbar ratingBarFiveStarDefault = ((Ratingbar) v.findViewById(R.id.rb_fivestar_default));
        Ratingbar ratingBarFourStarDefault = ((Ratingbar) v.findViewById(R.id.rb_fourstar_default));
        Ratingbar ratingBarThreeStarDefault = ((Ratingbar) v.findViewById(R.id.rb_threestar_default));
        Ratingbar ratingBarTwoStarDefault = ((Ratingbar) v.findViewById(R.id.rb_twostar_default));
        Ratingbar ratingBarOneStarDefault = ((Ratingbar) v.findViewById(R.id.rb_onestar_default));

        Ratingbar ratingBarFiveStar = ((Ratingbar) v.findViewById(R.id.rb_fivestar));
        Ratingbar ratingBarFourStar = ((Ratingbar) v.findViewById(R.id.rb_fourstar));
        Ratingbar ratingBarThreeStar = ((Ratingbar) v.findViewById(R.id.rb_threestar));
        Ratingbar ratingBarTwoStar = ((Ratingbar) v.findViewById(R.id.rb_twostar));
        Ratingbar ratingBarOneStar = ((Ratingbar) v.findViewById(R.id.rb_onestar));


        TextView tvFiveStarReviewCount = (TextView) v.findViewById(R.id.tv_fivestarcount);
        TextView tvFourStarReviewCount = (TextView) v.findViewById(R.id.tv_fourstarcount);
        TextView tvThreeStarReviewCount = (TextView) v.findViewById(R.id.tv_threestarcount);
        TextView tvTwoStarReviewCount = (TextView) v.findViewById(R.id.tv_twostarcount);
        TextView tvOneStarReviewCount = (TextView) v.findViewById(R.id.tv_onestarcount);

        // Stays 0 if the bean fails validation. A 4.5 average gives 324 of the circle's 360
        // degrees, truncated to an int.
        int avgRating = 0;

        // 72 degrees of the rating circle per star
        if (Utils.objectValidator(ratingAndReviewBean))
            avgRating = (int) (72 * ratingAndReviewBean.averageRating);

        CircleAngleAnimation circleAnimationReview = new CircleAngleAnimation(ratingCircle, avgRating);
        circleAnimationReview.setDuration(1500);
        ratingCircle.startAnimation(circleAnimationReview);

        if (Utils.objectValidator(ratingAndReviewBean))
            tvCircleRating.setText("" + Utils.getRating(ratingAndReviewBean.averageRating));


        HashMap<String, Integer> detailRatingMap = ratingAndReviewBean.detailRating;
        // The maximum must be taken here, before the loop below empties the map. It is the count
        // that fills a whole bar.
        int maxRatingCount = returnMaxRatingCount(ratingAndReviewBean.detailRating);
        // getWidth() returns 0 until the view has been laid out, and then every default bar and
        // every animated bar gets 0.
        float barWidth = ratingBarFiveStarDefault.getWidth();

        ratingBarFiveStarDefault.setProgress(barWidth);
        ratingBarFiveStarDefault.requestLayout();

        ratingBarFourStarDefault.setProgress(barWidth);
        ratingBarFourStarDefault.requestLayout();

        ratingBarThreeStarDefault.setProgress(barWidth);
        ratingBarThreeStarDefault.requestLayout();

        ratingBarTwoStarDefault.setProgress(barWidth);
        ratingBarTwoStarDefault.requestLayout();

        ratingBarOneStarDefault.setProgress(barWidth);
        ratingBarOneStarDefault.requestLayout();

        Iterator<Map.Entry<String, Integer>> iterator = detailRatingMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> merritGradeMap = iterator.next();
            LinearAnimation star;

            if (merritGradeMap.getKey().toString().equalsIgnoreCase("5")) {
                tvFiveStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarFiveStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarFiveStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("4")) {
                tvFourStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarFourStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarFourStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("3")) {
                tvThreeStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarThreeStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarThreeStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("2")) {
                tvTwoStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarTwoStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarTwoStar.startAnimation(star);
            } else if (merritGradeMap.getKey().toString().equalsIgnoreCase("1")) {
                tvOneStarReviewCount.setText("" + merritGradeMap.getValue());
                star = new LinearAnimation(ratingBarOneStar, returnBarProgress(maxRatingCount, merritGradeMap.getValue(), barWidth));
                star.setDuration(1500);
                ratingBarOneStar.startAnimation(star);
            }
            // Removing each entry empties ratingAndReviewBean.detailRating itself, not a copy. A
            // later call with the same bean finds no entries and leaves the five count bars and
            // their labels untouched.
            iterator.remove();

        }
        rbProductRating.setRating(ratingAndReviewBean.averageRating);
        tvRatingCounts.setText(ratingAndReviewBean.totalRatings + " Ratings");
        tvReviewCounts.setText(ratingAndReviewBean.totalReviews + " Reviews");


    }

    /**
     * Bar length in pixels is the count as a share of the largest count, times the bar width; the
     * *100 and /100 cancel. E.g. max 40, count 10, width 200 gives 50. When every count is 0 the
     * ratio is 0/0, which is NaN and casts to 0, so no bar grows.
     */
    private int returnBarProgress(int maxRatingCount, Object value, float pBarwidth) {
        return (int) ((((float) Utils.parseFloat(value.toString()) / (float) maxRatingCount) * 100) / 100 * pBarwidth);
    }

    /**
     * Returns 0 for an empty map. Values go through toString and Utils.parseInt.
     */
    private int returnMaxRatingCount(HashMap<String, Integer> detailRatingMap) {
        int maxRCount = 0;
        for (Map.Entry<String, Integer> merritGradeMap : detailRatingMap.entrySet()) {
            if (maxRCount < Utils.parseInt(merritGradeMap.getValue().toString()))
                maxRCount = Utils.parseInt(merritGradeMap.getValue().toString());
        }

        return maxRCount;
    }

    private void setUpSponsoredBlock() {
        if (activity != null) {
            try {
                if (Utils.objectValidator(productInfoBean.leafCategoryId) && Utils.objectValidator(productId))
                    ProductDetailUtils.getInstance(activity).getSponsoredProductData(productInfoBean.showInHouseAdzone, activity, productInfoBean.leafCategoryId, productId, new NetworkRequestListener<ArrayList<SponseredProductsBean>>() {
                        @Override
                        public void onResponse(ArrayList<SponseredProductsBean> data, int listSize) {
                            Utils.objectValidator(data);
                        }
                    });
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Binds the sponsored list to recyclerview and shows view. Does nothing for an invalid list.
     */
    private void displaySponsoredBlock(final ArrayList<SponseredProductsBean> sponseredProductsBeanArrayList,
                                       final RecyclerView recyclerview, View view) {
        if (Utils.objectValidator(sponseredProductsBeanArrayList)) {

            SponsoredProductAdapter sponsoredProductAdapter = new SponsoredProductAdapter(activity, sponseredProductsBeanArrayList, productInfoBean.showInHouseAdzone);
            CommonUtils.setRecyclerViewLayoutManager(activity, recyclerview, 1);

            recyclerview.setAdapter(sponsoredProductAdapter);
            view.setVisibility(View.VISIBLE);
            // Impressions are sent only when showInHouseAdzone is false, on the first scroll
            // change where the list is visible. The flag keeps it to once per fragment instance.
            if (!productInfoBean.showInHouseAdzone) {
                nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        try {
                            Rect scrollBounds = new Rect();
                            nestedScrollView.getHitRect(scrollBounds);
                            // getLocalVisibleRect overwrites scrollBounds and returns true as soon
                            // as any part of the list is on screen.
                            if (recyclerview.getLocalVisibleRect(scrollBounds)) {
                                if (!isSponsordProductTracked) {
                                    isSponsordProductTracked = true;
                                    for (int i = 0; i < sponseredProductsBeanArrayList.size(); i++) {
                                        // Each item is tracked in its own try, so one failure does
                                        // not stop the rest.
                                        try {
                                            NetworkHelper.getInstance(activity).trackSponsorProduct(sponseredProductsBeanArrayList.get(i).impTracker, activity, true);
                                        } catch (Exception e) {
                                            Logger.log(e);
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {
                            Logger.log(e);
                        }

                    }
                });
            }

        }

    }

    private void loadGoogleAd(final View v) {
        PublisherAdView publisherView = (PublisherAdView) v.findViewById(R.id.adView);

        publisherView.setVisibility(View.VISIBLE);
        publisherView.setBackgroundResource(R.drawable.ad_default_shopclues_logo_medium_rectangle);

        publisherView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ((ViewGroup) v.findViewById(R.id.rl_product_detail)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                ((ViewGroup) v.findViewById(R.id.rl_product_detail)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        });
        ((ViewGroup) v.findViewById(R.id.rl_product_detail)).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        publisherView.setVisibility(View.GONE);
    }

    /**
     * Exceptions from loadGoogleAd, such as a missing ad view, are logged here, and adViewLayout
     * stays visible.
     */
    private void loadAd(final View v) {
        adViewLayout.setVisibility(View.VISIBLE);
        try {
            loadGoogleAd(v);
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    private void setRecommendationProductOnOOS() {
        // Runs only when buy-now is disabled for the product and the fragment has an activity.
        if (!productInfoBean.enableBuyNow && activity != null) {
            try {
                if (Utils.objectValidator(productInfoBean.leafCategoryId) && Utils.objectValidator(productInfoBean.productId)) {
                /*Price low and price up*/
                    String priceUp = "1000000";
                    // Used when no price text is shown, so the range is then 0 to 1000000.
                    String priceLow = "0";
                    String utserRating = "0";
                    if (tvThirdPrice != null && tvThirdPrice.getText().length() > 0) {
                        // The price text must be a plain integer once the given prefix string is
                        // removed. Anything else, such as a decimal point, makes parseInt throw,
                        // and the catch below skips the whole request. The window runs from half
                        // to double the price in integer math: 999 gives lp 499 and up 1998.
                        priceUp = String.valueOf(Integer.parseInt(tvThirdPrice.getText().toString().trim().replace("\u00e2\u201a\u00b9", "")) * 2);
                        priceLow = String.valueOf(Integer.parseInt(tvThirdPrice.getText().toString().trim().replace("\u00e2\u201a\u00b9", "")) / 2);
                    }
                    String delimeter = Constants.RECOMMENDATION_PEROSNALIZATION + "BEST_SELLER&pid=" + productInfoBean.leafCategoryId + "&lp=" + priceLow + "&up=" + priceUp + "&ur=";
                    // Reads back the "N Ratings" text that setUpRatingAndReviewBlock writes, so ur
                    // carries the rating count. Changing that label's format changes what is sent
                    // here. Falls back to "0" when the label is empty.
                    if (tvRatingCounts != null && tvRatingCounts.getText().length() > 0) {
                        utserRating = tvRatingCounts.getText().toString().trim().replace(" Ratings", "");
                    }
                    delimeter += utserRating + "&cat_type=1";
                    PersonalizeProductsUtils.getInstance().personalizeRecommendationNetworkRequest(activity, delimeter, new PersonalizeListener<PersonalizeParentBean>() {
                        @Override
                        public void loadPersonalizeBlock(final PersonalizeParentBean personalizeParentBean) {
                            displayRecommendationBlock(personalizeParentBean);
                        }
                    });
                }

            } catch (Exception e) {
                Logger.log(e);
            }
        }

    }

    /**
     * Each call inflates and appends another section to llRecommendationOOS. Nothing is removed
     * first, so repeated calls stack sections. Nothing happens for an invalid bean or product
     * list.
     */
    private void displayRecommendationBlock(PersonalizeParentBean personalizeParentBean) {
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            final View view = activity.getLayoutInflater().inflate(R.layout.layout_pdp_recommendation_oos, null);
            RecyclerView recyclerview = ((RecyclerView) view.findViewById(R.id.recyclerview));
            TextView tvHeader = ((TextView) view.findViewById(R.id.tv_header));
            tvHeader.setText(activity.getResources().getString(R.string.similar_products));
            llRecommendationOOS.addView(view);
            llRecommendationOOS.setVisibility(View.VISIBLE);
            PersonalizeTrackerBean trakerBean = getTrakerBean(productInfoBean.productId, "BEST_SELLER", "PDP");
            PersonalizeProductAdapter personalizeProductAdapter = new PersonalizeProductAdapter(getActivity(), personalizeParentBean, trakerBean);
            CommonUtils.setRecyclerViewLayoutManager(activity, recyclerview, 1);
            recyclerview.setAdapter(personalizeProductAdapter);
        }
    }
}
