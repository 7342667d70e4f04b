package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.cocosw.bottomsheet.BottomSheet;
import com.fenvovel.R;
import com.fenvovel.activities.EMIDetailActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RatingAndReviewActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.FeaturedRecommendationAdapter;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.adapter.homerecyclerview.CustomRVStripsAdapter;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.bean.FeatureRecommendationBean;
import com.fenvovel.bean.PDP.DeliveryInfoBean;
import com.fenvovel.bean.PDP.EMIBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.PLP.PLPApiBean;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.listener.FeaturedRecommendationListner;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.ZoneLisner;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener,
        GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {

    private BottomSheet bottomVariantSheet;

    private RelativeLayout rlCod;
    private RelativeLayout rlShippingCharge;
    private ScrollView nestedScrollView;
    private LinearLayout viewRlReviewAndRating;
    private LinearLayout llCheckDeliveryBox;
    private LinearLayout llChangePincodeBlock;
    private EditText etCheckDelivery;
    private TextView tvPincode;
    private TextView btnCheckDelivery;
    private ProgressBar pbCheckDelivery;
    private TextView btnAddToCart;
    private TextView btnBuyNow;
    private ProductInfoBean productInfoBean;
    private String productId;
    private Activity activity;
    private boolean showNextVariant;
    private ProgressBar pbWishlist;
    private ImageView ivWishlist;
    private EMIBean emiBean;
    private LinearLayout llFeatureRecommendation;
    private RecyclerView rvPromoStrip;
    private View viewLLPromoStripBlock;
    private View viewRlCustomerAlsoViewing;
    private View viewRlEasyReturnInfoPopUp;

    private boolean isWarrentyAdd;


    /**
     * Builds one collapsible block per filter that the featured recommendation API returns. Does
     * nothing until the product id is known and the fragment has an activity.
     */
    private void setFeatureRecommendation() {
        if (productInfoBean.productId == null || activity == null) {
            return;
        }

        NetworkRequest.ResponseListener postRequestListener = new NetworkRequest.ResponseListener<List<FeatureRecommendationBean>>() {
            @Override
            public List<FeatureRecommendationBean> parseData(String output) throws JSONException {
                // Any parse failure is logged and turned into a null response, so onResponse has
                // to tolerate null.
                List<FeatureRecommendationBean> array = null;
                try {
                    array = parseFeatureRecommendationData(output);
                    return array;
                } catch (Exception e) {

                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(List<FeatureRecommendationBean> response) {
                // Stops when there is no response or the first bean has no filters. Only the first
                // bean of the list is ever read.
                if (!Utils.objectValidator(response) || !Utils.objectValidator(response.get(0).getFiltersJonArray())) {
                    return;
                }

                List<FeatureRecommendationBean.FilterArray> filters = response.get(0).getFiltersJonArray();
                for (int i = 0; i < filters.size(); i++) {
                    String title = response.get(0).getFiltersJonArray().get(i).getTitle();
                    String seoPath = response.get(0).getFiltersJonArray().get(i).getFilterString();
                    String categoryId = response.get(0).getMainCategoryId();

                    // Example: a main category SEO path "p" with filter string "f=1" gives
                    // "p?f=1". The same filter string is appended after "&" to the category
                    // listing URL.
                    String seoFPath = response.get(0).getMainCategorySeoPath() + "?" + seoPath;
                    String lpApiPath = Constants.subacategories_url + categoryId + "&" + seoPath;

                    // Blocks are created in filter order, so block i always belongs to filter i,
                    // whatever order their product requests finish in.
                    displayFeaturedRecommendation(ProductDetailsFragment.this.activity, lpApiPath, title, i, seoFPath);

                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };
        String finalFeatureRecommendationUrl = Constants.FEATURED_RECOMMENDATION + productInfoBean.productId;
        NetworkRequest<String> networkRequest = new NetworkRequest<String>(activity, String.class, postRequestListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.execute(finalFeatureRecommendationUrl);
    }

    /**
     * Always returns a list, never null. It is empty when the body is not a JSON object, and
     * otherwise holds exactly one bean. Exceptions are logged, and whatever was added before them
     * is returned.
     */
    private List<FeatureRecommendationBean> parseFeatureRecommendationData(String responseData) {


        List<FeatureRecommendationBean> featureRecommendationBeanList = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = JsonUtils.getJsonObject(responseData);
            if (jsonObject == null) {
                return featureRecommendationBeanList;
            }


            FeatureRecommendationBean featureRecommendationBean = new FeatureRecommendationBean();
            List<FeatureRecommendationBean.FilterArray> filtersJonArray = new ArrayList<>();
            featureRecommendationBean.status = JsonUtils.getString("status", jsonObject);
            featureRecommendationBean.message = JsonUtils.getString("msg", jsonObject);
            featureRecommendationBean.mainCategoryId = JsonUtils.getString("main_category_id", jsonObject);
            featureRecommendationBean.mainCateoryName = JsonUtils.getString("main_cateory_name", jsonObject);
            featureRecommendationBean.mainCategorySeoPath = JsonUtils.getString("main_category_seo_path", jsonObject);
            // A missing or empty "filters" array leaves the bean with an empty filter list rather
            // than null.
            JSONArray jsonArray = JsonUtils.getJsonArray("filters", jsonObject);

            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // FilterArray is a non-static inner class, so it needs an enclosing
                    // FeatureRecommendationBean instance to be created.
                    FeatureRecommendationBean.FilterArray filterArray = new FeatureRecommendationBean().new FilterArray();
                    JSONObject jsonObject1 = JsonUtils.getJsonObject(i, jsonArray);
                    filterArray.title = JsonUtils.getString("title", jsonObject1);
                    filterArray.filterParam = JsonUtils.getString("filter_param", jsonObject1);
                    filterArray.filterValue = JsonUtils.getString("filter_value", jsonObject1);
                    filterArray.sortBy = JsonUtils.getString("sort_by", jsonObject1);
                    filterArray.sortOrder = JsonUtils.getString("sort_order", jsonObject1);
                    filterArray.fsrc = JsonUtils.getString("fsrc", jsonObject1);
                    filterArray.filterString = JsonUtils.getString("filter_string", jsonObject1);
                    filtersJonArray.add(filterArray);
                }
            }
            featureRecommendationBean.filtersJonArray = filtersJonArray;
            featureRecommendationBeanList.add(featureRecommendationBean);


        } catch (Exception e) {
            Logger.log(e);
        }
        return featureRecommendationBeanList;
    }

    /**
     * Inflates and attaches the block right away, then fills its horizontal list when the product
     * request answers.
     */
    void displayFeaturedRecommendation(final Activity activity, String lpApiPath, final String title, final int position, final String seoFPath) {

        try {

            final View convertView = activity.getLayoutInflater().inflate(R.layout.layout_featured_recommendation, null);
            final RecyclerView rvFeaturedRecommendation = convertView.findViewById(R.id.rv_featured_recommendation);
            final RelativeLayout rlFeaturedRecommendationBlock = convertView.findViewById(R.id.rl_featured_recommendation_block);
            LinearLayout llFeaturedRecommendationBlock = convertView.findViewById(R.id.ll_featured_recommendation_block);
            TextView tvPersonalizeTitle = convertView.findViewById(R.id.tv_personalize_title);
            ImageView ivExpandCollapse = convertView.findViewById(R.id.iv_expand_collapse);

            // Adding before the request means the child index in llFeatureRecommendation matches
            // the filter position. onClick(pos) relies on this.
            llFeatureRecommendation.addView(convertView);
            llFeatureRecommendation.setVisibility(View.VISIBLE);
            ivExpandCollapse.setVisibility(View.VISIBLE);
            rlFeaturedRecommendationBlock.setVisibility(View.VISIBLE);

            tvPersonalizeTitle.setText(title);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            llFeaturedRecommendationBlock.setLayoutParams(layoutParams);

            final int marginTopPx = Utils.getDipsFromPixel(activity, 2.0F);
            // the first block starts expanded, later ones start collapsed
            if (llFeatureRecommendation.getChildCount() == 1) {
                rvFeaturedRecommendation.setVisibility(View.VISIBLE);
                ivExpandCollapse.setImageResource(R.drawable.ic_up_arrow);
                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.teal_shade1));
            } else {
                // Every block after the first is spaced from the one above by a top margin taken
                // from Utils.getDipsFromPixel(activity, 2.0F).
                layoutParams.setMargins(0, marginTopPx, 0, 0);
                llFeaturedRecommendationBlock.setLayoutParams(layoutParams);
                rvFeaturedRecommendation.setVisibility(View.GONE);
                ivExpandCollapse.setImageResource(R.drawable.ic_down_arrow);
                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }


            PersonalizeProductsUtils.getInstance().personalizeFeatureRecommendationNetworkRequest(activity, lpApiPath, title, position, new FeaturedRecommendationListner() {
                @Override
                public void loadPersonalizeBlock(Object bean, String blockTitle, int position) {
                    PLPApiBean plpBean = (PLPApiBean) bean;
                    if (Utils.objectValidator(plpBean) && Utils.objectValidator(plpBean.productList) && plpBean.productList.size() > 0) {
                        convertView.setVisibility(View.VISIBLE);
                        // The adapter and the header tap handler both get a 1-based position.
                        // Example: filter index 0 becomes block 1, which onClick matches as pos ==
                        // i + 1.
                        FeaturedRecommendationAdapter adapter = new FeaturedRecommendationAdapter(activity, plpBean.productList, position + 1, seoFPath);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductDetailsFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        rvFeaturedRecommendation.setLayoutManager(linearLayoutManager);
                        rvFeaturedRecommendation.setAdapter(adapter);
                        rlFeaturedRecommendationBlock.setOnClickListener(onClick(position + 1));
                    } else {
                        // A block with no products is hidden but stays in the container, so the
                        // indices of the later blocks do not shift.
                        convertView.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    /**
     * Accordion behaviour. Tapping block pos toggles only that block and collapses every other
     * block, so at most one list is open. pos is 1-based.
     */
    View.OnClickListener onClick(final int pos) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    int viewN = llFeatureRecommendation.getChildCount();
                    // toggle the tapped block (1-based) and collapse all others
                    for (int i = 0; i < viewN; i++) {
                        View viewI = llFeatureRecommendation.getChildAt(i);
                        final RecyclerView rvFeaturedRecommendation = viewI.findViewById(R.id.rv_featured_recommendation);
                        ImageView ivExpandCollapse = viewI.findViewById(R.id.iv_expand_collapse);
                        RelativeLayout rlFeaturedRecommendationBlock = viewI.findViewById(R.id.rl_featured_recommendation_block);
                        // Tapping an open block closes it, which leaves every block collapsed.
                        if (pos == i + 1) {
                            if (rvFeaturedRecommendation.getVisibility() == View.VISIBLE) {
                                ivExpandCollapse.setImageResource(R.drawable.ic_down_arrow);
                                rvFeaturedRecommendation.setVisibility(View.GONE);
                                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                            } else {
                                ivExpandCollapse.setImageResource(R.drawable.ic_up_arrow);
                                rvFeaturedRecommendation.setVisibility(View.VISIBLE);
                                rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.teal_shade1));
                            }
                        } else {
                            rlFeaturedRecommendationBlock.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                            ivExpandCollapse.setImageResource(R.drawable.ic_down_arrow);
                            rvFeaturedRecommendation.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        };
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the variant sheet when the fragment pauses so it does not stay shown over
        // whatever comes next.
        if (bottomVariantSheet != null) {
            bottomVariantSheet.dismiss();
        }
    }

    /**
     * Loads the promo strip for the user's current zone. "0000" is sent when no zone code is
     * stored.
     */
    void setStripBlock() {
        NetworkRequest.ResponseListener responseListener = new NetworkRequest.ResponseListener<List<DealsBean>>() {
            @Override
            public List<DealsBean> parseData(String output) {
                if (Utils.objectValidator(output)) {
                    try {
                        // An empty body or a parse error yields null, and onResponse then shows
                        // nothing.
                        return Utils.doParseNewDeals(new JSONArray(output), false);
                    } catch (Exception e) {
                        Logger.log(e);
                        return null;
                    }
                }
                return null;
            }

            @Override
            public void onResponse(List<DealsBean> dealsBeanList) {
                if (Utils.objectValidator(dealsBeanList)) {
                    if (!dealsBeanList.isEmpty())
                        displayNewPromo(dealsBeanList);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };

        String finalUrl = Constants.new_deals_url + "6841&zone=" +
                SharedPrefUtils.getString(getActivity(), Constants.currentZoneCode, "0000");

        NetworkRequest<String> networkRequest =
                new NetworkRequest<>(activity, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.execute(finalUrl);
    }

    void displayNewPromo(List<DealsBean> dealsBeAnList) {
        // The response can arrive after the fragment has left its activity. In that case nothing
        // is bound.
        if (getActivity() == null)
            return;

        viewLLPromoStripBlock.setVisibility(View.VISIBLE);
        CustomRVStripsAdapter customRVStripsAdapter =
                new CustomRVStripsAdapter(getActivity(), dealsBeAnList, 1001, 0, "", "", "");

        CommonUtils.setRecyclerViewLayoutManager(activity, rvPromoStrip, 1);
        rvPromoStrip.setAdapter(customRVStripsAdapter);
        // Notifies only while the fragment is still added to its activity.
        if (isAdded())
            customRVStripsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_wishlist:
                // Stops with a toast when offline, before the progress spinner replaces the
                // wishlist icon.
                if (!Utils.checkInternetConnection(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                    return;
                }
                // Passing true makes this a toggle. The product is removed if its id is already in
                // Constants.wishlistIdList, and added otherwise.
                addWishList(true);
                ivWishlist.setVisibility(View.INVISIBLE);
                pbWishlist.setVisibility(View.VISIBLE);
                break;

            case R.id.img_similar:
                similarClick(view);
                break;

            case R.id.iv_infoEasyReturnsDefault:
                showReturnInfoPopUp();
                break;

            case R.id.iv_infoEasyReturnsNormal:
                showReturnInfoPopUp();
                break;

            case R.id.rl_easy_returns_info_default:
                showReturnInfoPopUp();
                break;

            case R.id.rl_easy_returns_info_normal:
                showReturnInfoPopUp();
                break;

            case R.id.img_share:

                if (!Utils.checkInternetConnection(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                    return;
                }
                shareProduct();
                shake(view);
                break;

            case R.id.iv_close:
                CommonUtils.slideAnimation(viewRlCustomerAlsoViewing, 2, 1500);
                break;

            case R.id.btn_buynow:
                // The button label doubles as state. Once it reads "go to cart" (any case), a tap
                // opens the cart instead of buying again. Both branches of add and buy reset
                // isWarrentyAdd and set showNextVariant.
                if (!btnBuyNow.getText().toString().equalsIgnoreCase(getString(R.string.go_to_cart))) {
                    isWarrentyAdd = false;
                    actionBuyNow(productInfoBean.productId);
                    showNextVariant = true;
                } else {
                    CartFragment cartFragment = new CartFragment();
                    ((ShopcluesBaseActivity) activity).addFragment(cartFragment, "cart");
                }
                break;

            case R.id.btn_add_to_cart:
                // When the label reads "shop more", a tap opens a product listing for the
                // product's leaf category instead of adding to the cart.
                if (!btnAddToCart.getText().toString().equalsIgnoreCase(getString(R.string.shop_more))) {
                    isWarrentyAdd = false;
                    actionAddToCart(productInfoBean.productId);
                    showNextVariant = true;
                } else {
                    String categoryId = productInfoBean.leafCategoryId;
                    Logger.d("DS", "NEW PLP code Cat_ID=" + categoryId);

                    String baseUrl = Constants.subacategories_url + categoryId;
                    GetProductHelperBean productHelperBean = new GetProductHelperBean();
                    productHelperBean.baseUrlType = "category";
                    productHelperBean.baseUrl = baseUrl;
                    productHelperBean.isOpenNewPLP = true;
                    productHelperBean.extraVal = "" + categoryId;

                    //open new plp instead of normal one
                    PLPNetworkUtils.getInstance(getActivity()).getProduct(getActivity(), productHelperBean, null);


                }

                break;

            case R.id.tv_pdp_emi_options:
                Intent intent = new Intent(activity, EMIDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("emi_options", emiBean);
                intent.putExtra("emi_options_bundle", bundle);
                startActivity(intent);

                break;

            case R.id.btn_check_delivery:
                checkDeliveryClick();
                break;

            case R.id.tv_read_all_reviews:

                if (!Utils.checkInternetConnection(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("product_id", productInfoBean.productId);
                bundle2.putString("product_name", productInfoBean.productName);
                try {
                    // A missing or empty image array is logged and skipped, so the reviews screen
                    // still opens without an image.
                    bundle2.putString("product_image_url", productInfoBean.imageUrls[0]);
                } catch (Exception e) {
                    Logger.log(e);
                }
                Intent intent1 = new Intent(activity, RatingAndReviewActivity.class);
                intent1.putExtra("product_info", bundle2);
                startActivity(intent1);
                break;

            case R.id.tv_change_pincode:
                viewRlEasyReturnInfoPopUp.setVisibility(View.GONE);
                llChangePincodeBlock.setVisibility(View.GONE);
                llCheckDeliveryBox.setVisibility(View.VISIBLE);
                String pincode = SharedPrefUtils.getString(activity, Constants.pincodeForZone, "");

                etCheckDelivery.setText(pincode);
                etCheckDelivery.setSelection((pincode.length() - 1));

                // The check button is shown as active only when a pincode was saved earlier.
                if (Utils.objectValidator(pincode)) {
                    btnCheckDelivery.setBackgroundResource(R.drawable.bg_pdp_btn_blue);
                }

                break;

            case R.id.rl_review_block:
                nestedScrollView.scrollTo(nestedScrollView.getScrollX(), viewRlReviewAndRating.getTop() + CommonUtils.getScreenHeightDimension(activity));
                break;

            default:
                break;

        }

    }

    /**
     * Sends a single-item list built from the current product. The price is sent as text.
     */
    private void addWishList(boolean withRemove) {

        List<WishlistBean> wishlistBeanList = new ArrayList<>();
        WishlistBean wishlistBean = new WishlistBean();
        wishlistBean.product_id = productInfoBean.productId;
        wishlistBean.productPrePriceTotal = "" + productInfoBean.price;
        wishlistBean.name = productInfoBean.productName;
        wishlistBeanList.add(wishlistBean);
        if (Constants.wishlistIdList.contains(productInfoBean.productId) && withRemove) {
            CartUtils.removeToWishList(activity, wishlistBean, this, -1);
        } else {
            CartUtils.addToWishList(activity, wishlistBeanList, this, -1, "PDP");
        }
    }

    /**
     * Returns true only when the "login_status_new" flag is set. Otherwise it starts the login
     * flow and returns false.
     */
    private boolean loginCheck(String key) {
        if (!SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
            takeMeToLogin(key);
            return false;
        }
        return true;
    }

    /**
     * Each known key gets its own extra and request code (111, 110, 112). Any other key starts
     * nothing. The activity, not this fragment, starts LoginActivity, so the result reaches the
     * activity's onActivityResult.
     */
    private void takeMeToLogin(String key) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (key.equalsIgnoreCase("is_from_get_friends_liker_list")) {
            intent.putExtra("is_from_get_friends_liker_list", true);
            activity.startActivityForResult(intent, 111);
        } else if (key.equalsIgnoreCase("is_from_get_friends_like_invite")) {
            intent.putExtra("is_from_get_friends_like_invite", true);
            activity.startActivityForResult(intent, 110);
        } else if (key.equalsIgnoreCase("is_from_get_friends_like_now")) {
            intent.putExtra("is_from_get_friends_like_now", true);
            activity.startActivityForResult(intent, 112);
        }

    }

    /**
     * Checks the length of the trimmed input against 6 characters. A valid pincode is looked up
     * for its zone, and the delivery and COD checks then run for it.
     */
    private void checkDeliveryClick() {
        try {
            viewRlEasyReturnInfoPopUp.setVisibility(View.GONE);
            final String pincode = etCheckDelivery.getText().toString().trim();

            if (pincode.equals(""))
                Toast.makeText(activity, "Please enter the pincode", Toast.LENGTH_SHORT).show();
            else if (pincode.length() != 6)
                Toast.makeText(activity, activity.getResources().getString(R.string.pin_code_must_be_6_digit), Toast.LENGTH_SHORT).show();
            else {
                SharedPreferences preferences = SharedPrefUtils.getPref(activity);
                SharedPreferences.Editor editor = preferences.edit();
                // The new pincode only reaches preferences at editor.apply() below, which runs
                // after the zone lookup has been started.
                editor.putString(Constants.pincodeForZone, pincode);
                btnCheckDelivery.setVisibility(View.GONE);
                pbCheckDelivery.setVisibility(View.VISIBLE);
                Utils.getUserZoneFromPincode(activity, pincode, false,
                        new ZoneLisner() {
                            @Override
                            public void onZoneReceived() {

                                // Delivery and COD checks run only once the zone for this pincode
                                // is known.
                                checkDeliveryForPincode(pincode);
                                checkCodstatus(pincode);

                            }

                            @Override
                            public void onZoneError() {
                                btnCheckDelivery.setVisibility(View.VISIBLE);
                                pbCheckDelivery.setVisibility(View.GONE);
                                DeliveryInfoBean deliveryInfoBean = new DeliveryInfoBean();
                                // A zone failure is shown through the normal pin check response
                                // path, with pinResultValue 0 and the pincode the user entered.
                                deliveryInfoBean.pinResultValue = 0;
                                onPinCodeCheckResponse(deliveryInfoBean, pincode);
                                rlCod.setVisibility(View.GONE);
                            }
                        });
                editor.apply();
                tvPincode.setText(pincode);
                // COD and shipping rows are hidden until the new checks answer. A zone failure
                // keeps COD hidden.
                rlCod.setVisibility(View.GONE);
                rlShippingCharge.setVisibility(View.GONE);

            }

        } catch (Exception e) {

            Logger.log(e);
            // Puts the check button back so the user can retry after an unexpected error.
            btnCheckDelivery.setVisibility(View.VISIBLE);
            pbCheckDelivery.setVisibility(View.GONE);
        }
    }

    public void shake(View v) {
        // The animation is loaded with the application context.
        Animation shake = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);
        v.startAnimation(shake);
    }

}
