/*
 * Shows a product's reviews in a paged list on a screen that slides up on open and slides back
 * down when closed. The product id comes from the "product_info" bundle. loadMoreReviews fetches
 * one page for a star filter and passes the result to the adapter. A scroll listener asks for the
 * next page when the user nears the end and the server total is not yet reached. The listener, the
 * sort and filter sheets and the response callback all share mPageIndex, rating, loading and the
 * stored response.
 */
package com.fenvovel.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.cocosw.bottomsheet.BottomSheet;
import com.fenvovel.R;
import com.fenvovel.adapter.RatingAndReviewAdapter;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;

public class RatingAndReviewActivity extends ShopcluesBaseActivity {

    private RatingAndReviewAdapter ratingAndReviewAdapter;
    /**
     * Starts at 2 because page 1 is always requested directly, in onCreate and after a sort or
     * filter choice; the scroll listener requests this value and then increments it.
     */
    private int mPageIndex = 2;
    /**
     * Star filter sent with every request, where 0 means no filter; the filter sheet sets 1 to 5
     * and every sort choice resets it to 0.
     */
    private int rating = 0;
    private boolean isLoading = false;
    /**
     * Only half of this is used, as a look-ahead of 5 items before the end of the loaded list.
     */
    private int mPageSize = 10;
    /**
     * Total reported by the last non-empty response; scroll paging stops once the adapter holds
     * this many items.
     */
    private int mTotalItemsCount = 0;
    private String productId = null;
    private CustomProgressDialog mProgress;
    private String productName = null;
    private String imageUrls = null;
    /**
     * Last response that had reviews, kept so the sort sheet can switch to its useful and rated
     * lists without a new request.
     */
    private RatingAndReviewBean ratingAndReviewBean;
    /**
     * Stops a second scroll-triggered request while one is pending; loadMoreReviews clears it on
     * no connection, on any response and on error.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_rating_and_review);
        // The close button below reverses this pair with stay and slide_in_down.
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);

        try {
            // A failure setting the toolbar elevation is only logged, so the screen still opens.
            CommonUtils.setElevationOnView(findViewById(R.id.toolbar), findViewById(R.id.view_layout_seperator_downward), 14.0F);
        } catch (Exception e) {
            Logger.log(e);
        }
        ((ImageView) findViewById(R.id.img_cross)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RatingAndReviewActivity.this.finish();
                RatingAndReviewActivity.this.overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
            }
        });
        // Without the bundle, productId, productName and imageUrls all stay null.
        Bundle bundle = getIntent().getBundleExtra("product_info");
        if (bundle != null) {
            productId = bundle.getString("product_id");
            productName = bundle.getString("product_name");
            imageUrls = bundle.getString("product_image_url");
        }

        final RecyclerView recyclerView = findViewById(R.id.recycler_view);

        final LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // The first unfiltered page is requested before the adapter is created; its result arrives
        // through a callback that uses the adapter assigned below.
        loadMoreReviews(1, 0);

        // The adapter starts without a list and also hosts the filter and sort controls, whose
        // clicks arrive through the listener set further down.
        ratingAndReviewAdapter = new RatingAndReviewAdapter(this, null, true);
        recyclerView.setAdapter(ratingAndReviewAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can start paging.
                if (dy > 0) {
                    firstVisibleItem = llm.findFirstVisibleItemPosition();
                    visibleItemCount = llm.getChildCount();
                    totalItemsCount = llm.getItemCount();
                    if (totalItemsCount < mTotalItemsCount) {
                        // Example: with 20 items loaded, first visible at 12 and 3 visible, 12 + 3
                        // = 15 >= 20 - 5 = 15, so page mPageIndex is requested, provided the
                        // server total is above 20.
                        if ((firstVisibleItem + visibleItemCount) >= (totalItemsCount - (mPageSize / 2)) && !loading) {
                            Log.d("Review", "Page: " + mPageIndex);
                            //Do pagination.. i.e. fetch new data
                            loading = true;
                            loadMoreReviews(mPageIndex, rating);
                            // The index advances as soon as the request is sent, so the next
                            // trigger asks for the following page whatever this one returns.
                            mPageIndex++;
                        }
                    }
                }
            }
        });

        ratingAndReviewAdapter.setOnItemClickListener(new RatingAndReviewAdapter.OnItemClickListener() {
            @Override
            public void applyFilters() {
                prepareDataForFilter();
            }

            @Override
            public void applySorting() {
                prepareDataForSorting();

            }
        });

    }

    /**
     * Written by the scroll listener on each downward scroll; only firstVisibleItem,
     * visibleItemCount and totalItemsCount are read by the paging check.
     */
    int firstVisibleItem, lastVisibleItem, visibleItemCount, totalItemsCount, firstVisiblesItems;


    /**
     * Offers three views of the reviews; choice 0 reloads from the server, choices 1 and 2 show
     * lists already held in the stored response.
     */
    private void prepareDataForSorting() {
        final BottomSheet.Builder builder = new BottomSheet.Builder(RatingAndReviewActivity.this);
        builder.sheet(0, "All Reviews");
        builder.sheet(1, "Useful Reviews");
        builder.sheet(2, "Rated Reviews");
        builder.listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Before any response with reviews has been stored, every choice is ignored.
                if (!Utils.objectValidator(ratingAndReviewBean)) {
                    return;
                }
                switch (which) {

                    case 0:
                        // Each sort choice clears the star filter and resets paging so scrolling
                        // resumes at page 2.
                        rating = 0;
                        mPageIndex = 2;
                        // The empty view follows the stored response's list for the chosen view,
                        // not the list that the reload will bring back.
                        if (!Utils.objectValidator(ratingAndReviewBean.allReviews)) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        // Clear the list and reload all reviews from the first page
                        ratingAndReviewAdapter.setList(ratingAndReviewBean, new ArrayList<>(), true, true);
                        ratingAndReviewAdapter.notifyDataSetChanged();
                        loadMoreReviews(1, rating);
                        break;
                    case 1:
                        rating = 0;
                        mPageIndex = 2;
                        if (!Utils.objectValidator(ratingAndReviewBean.usefulReviews)) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        // The useful list is shown as stored, with no request.
                        ratingAndReviewAdapter.setList(ratingAndReviewBean, ratingAndReviewBean.usefulReviews, true, true);
                        ratingAndReviewAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        rating = 0;
                        mPageIndex = 2;
                        if (!Utils.objectValidator(ratingAndReviewBean.ratedReviews)) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        // The rated list is shown as stored, with no request.
                        ratingAndReviewAdapter.setList(ratingAndReviewBean, ratingAndReviewBean.ratedReviews, true, true);
                        ratingAndReviewAdapter.notifyDataSetChanged();

                        break;
                }


            }
        });

        builder.show();
    }

    /**
     * Maps sheet items 0 to 4 onto ratings 5 down to 1, then reloads page 1 with that rating.
     */
    private void prepareDataForFilter() {
        final BottomSheet.Builder builder = new BottomSheet.Builder(RatingAndReviewActivity.this);
        builder.sheet(0, "5 Rating");
        builder.sheet(1, "4 Rating");
        builder.sheet(2, "3 Rating");
        builder.sheet(3, "2 Rating");
        builder.sheet(4, "1 Rating");

        builder.listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        rating = 5;
                        break;
                    case 1:
                        rating = 4;
                        break;
                    case 2:
                        rating = 3;
                        break;
                    case 3:
                        rating = 2;
                        break;
                    case 4:
                        rating = 1;
                        break;
                    default:
                        rating = 0;
                        break;
                }
                // Later scroll pages reuse the rating field, so they keep this filter until a sort
                // choice clears it.
                mPageIndex = 2;
                loadMoreReviews(1, rating);
            }
        });

        builder.show();

    }


    /**
     * Asks the server for one page of reviews for the given star filter and updates the adapter
     * from the callback.
     */
    private void loadMoreReviews(final int pageIndex, int filter) {
        if (!Utils.checkInternetConnection(this)) {
            Toast.makeText(this, "Internet Not Connected", Toast.LENGTH_LONG).show();
            loading = false;
            return;
        }
        // Only a first page shows the progress dialog; later pages load quietly while the user
        // scrolls.
        if (pageIndex <= 1)
            mProgress = CustomProgressDialog.show(this, "", "");
        ProductDetailUtils.getInstance(this).getReviews(productId, "" + pageIndex, filter,
                new VolleyListener() {
                    @Override
                    public void onResponse(VolleyResponse response) {
                        if (response != null) {
                            // This local name hides the field; the field is updated below only
                            // when the page has reviews.
                            RatingAndReviewBean ratingAndReviewBean = (RatingAndReviewBean) response;
                            // A response with no reviews keeps the stored bean and the total. On
                            // a first page it clears the list, on later pages the list is kept.
                            if (ratingAndReviewBean.allReviews != null && ratingAndReviewBean.allReviews.size() > 0) {
                                RatingAndReviewActivity.this.ratingAndReviewBean = ratingAndReviewBean;
                                mTotalItemsCount = RatingAndReviewActivity.this.ratingAndReviewBean.totalReviews;
                                // A filtered first page uses the same four-argument setList that
                                // the sort reset uses; unfiltered pages and later filtered pages
                                // use the three-argument form.
                                if (rating > 0 && pageIndex == 1) {
                                    ratingAndReviewAdapter.setList(RatingAndReviewActivity.this.ratingAndReviewBean, RatingAndReviewActivity.this.ratingAndReviewBean.allReviews, true, true);
                                } else {
                                    ratingAndReviewAdapter.setList(RatingAndReviewActivity.this.ratingAndReviewBean, RatingAndReviewActivity.this.ratingAndReviewBean.allReviews, true);
                                }
                                ratingAndReviewAdapter.notifyDataSetChanged();
                            } else if (pageIndex == 1) {
                                ratingAndReviewAdapter.setList(ratingAndReviewBean, new ArrayList<>(), true, true);
                                ratingAndReviewAdapter.notifyDataSetChanged();
                            }

                        }
                        // Cleared even when the response is null, so scrolling can trigger the
                        // next page again.
                        loading = false;
                        CustomProgressDialog.dismiss(mProgress);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On error the stored response, the total and the list are left as they
                        // were.
                        loading = false;
                        CustomProgressDialog.dismiss(mProgress);
                    }
                });
    }

}
