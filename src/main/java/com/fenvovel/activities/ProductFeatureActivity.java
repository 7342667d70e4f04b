/*
 * Shows a product's image, name, id and price above a tabbed pager of text pages, all passed in a
 * "product_features" bundle, and lets the user choose add to cart or buy now. onCreate binds the
 * views in setViews before setData fills them, because setData writes into those fields. The
 * choice is not acted on here: onClick returns it to the calling activity as a result extra and
 * closes the screen. ProductFeatureAdapter builds one tab per non-empty text and creates a
 * ProductFeatureFragment for each, passing that text under its matching bundle key.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.fenvovel.R;
import com.fenvovel.fragments.ProductFeatureFragment;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

/**
 * This Activity is responsible for handling click on product feature layout and operate on top layout.
 * Can add products to cart or proceed to buy it.
 */
public class ProductFeatureActivity extends ShopcluesBaseActivity implements View.OnClickListener {
    private String productFeatures, productSpec;
    private ImageLoader imageLoader;
    private String productImageUrl;
    private ImageView ivProductImage, imgCross;
    private TextView tvProductName, tvPrice, tvProductId;
    private String productId;
    private String productName;
    private String productPrices;
    private String legalInfo;
    private ViewPager viewPagerProductFeature;
    private ProductFeatureAdapter productFeatureAdapter;
    private TabLayout tabLayout;
    private String[] imageUrls;
    private LinearLayout llBtn;

    /**
     * this function is calling when activity being created. Create views and some essentially things.
     * this function responsible for initialised the activity, creation  of objects and layout root view etc.
     *
     * @param savedInstanceState is a reference to a Bundle object that is passed into the onCreate method of every Android Activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(ProductFeatureActivity.this);
        setContentView(R.layout.activity_product_feature);
        // Elevation failures are only logged, so the screen still opens.
        try {
            CommonUtils.setElevationOnView(findViewById(R.id.toolbar), findViewById(R.id.view_layout_seperator), 10);
        } catch (Exception e) {
            Logger.log(e);
        }
        // The screen opens with slide_out_up; the close button reverses this with slide_in_down,
        // applied after finish.
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);
        imgCross = findViewById(R.id.img_cross);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ProductFeatureActivity.this.overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
            }
        });

        setViews();
        setData();

    }


    private void setViews() {
        ivProductImage = findViewById(R.id.iv_product_image);
        tvProductName = findViewById(R.id.tv_product_name);
        tvProductId = findViewById(R.id.tv_product_id);
        tvPrice = findViewById(R.id.tv_price);
        viewPagerProductFeature = findViewById(R.id.vp_productdetail);
        tabLayout = findViewById(R.id.tabl_productdetail);
        llBtn = findViewById(R.id.ll_btn);
        Button btnAddToCard = findViewById(R.id.btn_add_to_cart);
        btnAddToCard.setOnClickListener(this);
        Button btnBuyNow = findViewById(R.id.btn_buynow);
        btnBuyNow.setOnClickListener(this);
    }

    /**
     * this function is used for setting views or assigning data to views.
     */
    private void setData() {
        // Without the bundle the method returns early: the labels stay empty, no adapter is set
        // and the buttons keep their layout visibility.
        Bundle bundle = getIntent().getBundleExtra("product_features");
        if (!Utils.objectValidator(bundle)) {
            return;
        }
        imageLoader = VolleySingleton.getInstance(this).getImageLoader();

        productFeatures = bundle.getString("product_keyfeature");
        productSpec = bundle.getString("product_spec");
        productImageUrl = bundle.getString("product_image_url");
        productId = bundle.getString("product_id");
        productName = bundle.getString("product_name");
        productPrices = bundle.getString("product_price");
        boolean isOutOfStock = bundle.getBoolean("is_out_of_stock");
        boolean addToCartEnabled = bundle.getBoolean("is_buy_now_enable");
        legalInfo = bundle.getString("legal_info");
        // Both buttons show only when the product is in stock, has an id and has the
        // is_buy_now_enable flag set. For example, an in-stock item with the flag false hides
        // them.
        if (!isOutOfStock && Utils.objectValidator(productId) && addToCartEnabled) {
            llBtn.setVisibility(View.VISIBLE);
        } else {
            llBtn.setVisibility(View.GONE);
        }

        // The adapter decides which tabs exist, and setupWithViewPager then reads its page titles
        // to label the tabs.
        productFeatureAdapter = new ProductFeatureAdapter(getSupportFragmentManager(), productFeatures,
                productSpec, legalInfo);
        viewPagerProductFeature.setAdapter(productFeatureAdapter);
        tabLayout.setupWithViewPager(viewPagerProductFeature);

        // An offscreen limit of 3 keeps every tab alive, since there are at most three, but the
        // limit is only applied when key features exist.
        if (Utils.objectValidator(productFeatures)) {
            try {
                viewPagerProductFeature.setOffscreenPageLimit(3);
                viewPagerProductFeature.setCurrentItem(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //setting labels
        tvProductId.setText(productId);
        // The price gets a leading space and the rupee_symbol string, and is left unset when
        // empty.
        if (Utils.objectValidator(productPrices))
            tvPrice.setText(" " + getString(R.string.rupee_symbol) + productPrices);
        if (Utils.objectValidator(productName))
            tvProductName.setText(productName);
        // The loading icon serves as both the placeholder and the error image. A failure while
        // loading is only printed.
        if (Utils.objectValidator(productImageUrl))
            try {
                imageLoader.get(productImageUrl, ImageLoader.getImageListener(ivProductImage, R.drawable.loading_icon, R.drawable.loading_icon));
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * this method is used for click event of view on the screen, when a user click on the view this method is called.
     * and further it performs some operation  action depending on the view.
     *
     * @param v the clicked view.
     */
    @Override
    public void onClick(View v) {
        // Both buttons return RESULT_OK, and the caller tells them apart by the add_to_cart or
        // buy_now boolean extra. Any other clicked view gives RESULT_OK with neither extra.
        Intent intent = new Intent();
        if (v.getId() == R.id.btn_add_to_cart) {
            intent.putExtra("add_to_cart", true);
        } else if (v.getId() == R.id.btn_buynow) {
            intent.putExtra("buy_now", true);

        }
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Holds the three texts and a title list whose order fixes the tab order: Specification,
     * Description, Legal Info. Each title is added only when its text passes
     * Utils.objectValidator.
     */
    public static class ProductFeatureAdapter extends FragmentPagerAdapter {
        ArrayList<String> titles;
        String productFeatures;
        String productSpec;
        String productInfo;

        public ProductFeatureAdapter(FragmentManager fm, String productFeatures, String productSpec, String productInfo) {
            super(fm);
            try {
                this.productFeatures = productFeatures;
                this.productSpec = productSpec;
                this.productInfo = productInfo;
                // titles is only created when a spec, feature or legal info text exists. Otherwise it stays
                // null, and getCount reports zero pages.
                if (Utils.objectValidator(productSpec) || Utils.objectValidator(productFeatures) || Utils.objectValidator(productInfo))
                    titles = new ArrayList<>();
                // Key features are titled "Specification" and the spec text "Description", and
                // getItem maps them back by these titles. For example, features plus legal info
                // alone give the titles [Specification, Legal Info], which makes two pages.
                if (Utils.objectValidator(productFeatures)) {
                    titles.add("Specification");
                }
                if (Utils.objectValidator(productSpec)) {
                    titles.add("Description");
                }
                if (Utils.objectValidator(productInfo)) {
                    titles.add("Legal Info");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return Utils.objectValidator(titles) ? titles.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Fragments are chosen by title rather than by position, so position 1 in that example
            // yields the legal info fragment. Each fragment receives only its own text under its
            // own key.
            if (titles.get(position).equalsIgnoreCase("Description")) {
                ProductFeatureFragment productDescriptionFragment = new ProductFeatureFragment();
                bundle.putString("product_spec", productSpec);
                productDescriptionFragment.setArguments(bundle);
                return productDescriptionFragment;
            } else if (titles.get(position).equalsIgnoreCase("Specification")) {
                ProductFeatureFragment productSpecificationFragment = new ProductFeatureFragment();
                bundle.putString("product_keyfeature", productFeatures);
                productSpecificationFragment.setArguments(bundle);
                return productSpecificationFragment;
            } else if (titles.get(position).equalsIgnoreCase("Legal Info")) {
                ProductFeatureFragment legalInfoFragment = new ProductFeatureFragment();
                bundle.putString("legal_info", productInfo);
                legalInfoFragment.setArguments(bundle);
                return legalInfoFragment;
            } else {
                // This branch is not reached for any title the constructor adds.
                return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return Utils.objectValidator(titles) ? titles.get(position) : "";
        }
    }

}
