/*
 * Shows a thank-you screen: onCreate puts the message extra into a text view, makes the submit
 * button close the screen and starts a Google Mobile Ads publisher banner. getPersonalizeBlock
 * asks PersonalizeProductsUtils for recommendations for a fixed product id and passes the answer
 * to displayPersonalizeBlock, which reveals the block and fills a horizontal list.
 */
package com.fenvovel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;
import com.fenvovel.adapter.PersonalizeProductAdapter;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

public class SarveyResultAcivity extends ShopcluesBaseActivity {
    private boolean showCriteoAds = false;
    private RelativeLayout rlPersonalizeBlock;
    private TextView tvPersonalizeTitle;
    private RecyclerView rvPersonalizeProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sarvey_result_acivity);

        // The ads preference is read into showCriteoAds and defaults to false when unset.
        showCriteoAds = SharedPrefUtils.getBoolean(SarveyResultAcivity.this, "show_criteo_ads", false);
        rlPersonalizeBlock = findViewById(R.id.rl_personalize_block);
        tvPersonalizeTitle = findViewById(R.id.tv_personalize_title);
        rvPersonalizeProducts = findViewById(R.id.rv_more_product_list);
        // With no extras the message view keeps its layout text; with extras but no message key,
        // setText gets null and the view shows nothing.
        if (getIntent().getExtras() != null) {
            final String message = getIntent().getExtras().getString("message");
            TextView textView = findViewById(R.id.tv_msg);
            textView.setText(message);

        }
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setToolBar("Thank You");
        loadAd();
    }

    /**
     * The ad view is made visible with a placeholder background before loading, so the slot shows
     * the placeholder until an ad draws; the listener only logs load success or failure.
     */
    private void loadGoogleAd() {
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        PublisherAdView publisherAdView = findViewById(R.id.adView);
        publisherAdView.setVisibility(View.VISIBLE);
        publisherAdView.setBackgroundResource(R.drawable.ad_default_shopclues_logo_medium_rectangle);
        publisherAdView.loadAd(adRequestBuilder.build());
        Logger.d("Ads", "ad loading start");
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.d("Ads", "ad load success");

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Logger.d("Ads", "ad load Fail");
            }
        });
    }

    /**
     * Wraps the ad load so an exception from the ad library is logged instead of ending onCreate.
     */
    private void loadAd() {
        try {
            loadGoogleAd();
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void getPersonalizeBlock() {
        try {
            // The request uses a fixed product id and the PDP page type, and the reply reaches
            // displayPersonalizeBlock through the listener.
            String pId = "55199";
            if (Utils.objectValidator(pId)) {
                PersonalizeProductsUtils personalizeProductsUtils = PersonalizeProductsUtils.getInstance();
                personalizeProductsUtils.personalizeNetworkRequest(SarveyResultAcivity.this, pId, "PDP", new PersonalizeListener<PersonalizeParentBean>() {
                    @Override
                    public void loadPersonalizeBlock(PersonalizeParentBean bean) {
                        displayPersonalizeBlock(bean, pId);
                    }
                });
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void displayPersonalizeBlock(PersonalizeParentBean bean, String pId) {
        // Returns without changes when the bean or its product list fails Utils.objectValidator,
        // so the block keeps its layout visibility.
        if (!Utils.objectValidator(bean) || (!Utils.objectValidator(bean.getPersonalizeProductBeanArrayList())))
            return;

        rlPersonalizeBlock.setVisibility(View.VISIBLE);
        tvPersonalizeTitle.setText("Recommended Products");

        // The tracker bean carries the page name, product id and block name into the adapter.
        PersonalizeTrackerBean trackerBean = new PersonalizeTrackerBean();
        trackerBean.pageName = "Survey Thank You";
        trackerBean.blockProductId = pId;
        trackerBean.blockName = "ALSO_BOUGHT";

        PersonalizeProductAdapter adapter = new PersonalizeProductAdapter(SarveyResultAcivity.this, bean, trackerBean);
        // Horizontal and not reversed, so the products scroll from left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SarveyResultAcivity.this, LinearLayoutManager.HORIZONTAL, false);

        rvPersonalizeProducts.setLayoutManager(linearLayoutManager);
        rvPersonalizeProducts.setAdapter(adapter);
    }
}
