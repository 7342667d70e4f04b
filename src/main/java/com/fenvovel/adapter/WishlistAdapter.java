/*
 * Backs a RecyclerView of wishlist products with ad banner rows mixed in, all held in one
 * ArrayList of WishlistBean where an ad row is a bean whose product_id equals AD_ITEM_ID. The
 * constructor and updateList add product rows and call addAdItem to insert ad markers;
 * getItemViewType counts those markers to pick one of four ad view types, and onCreateViewHolder
 * moves each slot's own PublisherAdView into the new container. onBindViewHolder fills product
 * rows with image, name, prices, discount and promotion views, and wires the remove, open-detail
 * and buy-now actions. Buy-now fetches variants and product info over the network, may show a
 * bottom sheet for choosing options, then calls addToCart, whose result returns through the
 * GetCartListener callbacks that clear the row's busy flag, refresh the list and dismiss the
 * progress dialog. The price fields are scratch state shared by setPrice and the bind step that
 * follows it, so setPrice must run first for each row.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.ZettataTracker;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductVariants;
import com.fenvovel.bean.PLP.ProductBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.fragments.WishlistBottomSheetFragment;
import com.fenvovel.listener.AddToCartInterface;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The adapter is also a GetCartListener: addToCart passes this adapter to CartUtils.addToCart, so
 * cart results for every row arrive in onGetCartResponse or onGetCartError.
 */
public class WishlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, GetCartListener {

    /**
     * View types for the four ad slots. Their values 3 to 6 stay clear of header 0, item 1 and
     * footer 2, and getItemViewType returns them by an ad row's order in the list, so the first ad
     * row gets TYPE_ADS_1.
     */
    public static final int TYPE_ADS_1 = 3;
    public static final int TYPE_ADS_2 = 4;
    public static final int TYPE_ADS_3 = 5;
    public static final int TYPE_ADS_4 = 6;
    /**
     * Sentinel product_id that marks an ad row. setList and getItemViewType compare it ignoring
     * case, so a real product whose id matched it would be treated as an ad row.
     */
    public static final String AD_ITEM_ID = "Ads";
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 2;
    /**
     * Caps how many ad rows addAdItem inserts; getItemViewType maps only the first four ad rows to
     * ad types.
     */
    public static final int MAX_ADS_COUNT = 4;
    /**
     * Spacing of ad rows: the n-th ad, counting from 1, is placed after 8·n products (see
     * addAdItem).
     */
    public static final int AD_BASE_INDEX = 8;
    private final String TAG = WishlistAdapter.class.getName();
    private static final int TYPE_ITEM = 1;
    private Activity activity;
    /**
     * Volley image loader from the shared VolleySingleton, used to fetch every row's product
     * image.
     */
    private ImageLoader imageLoader;
    /**
     * Holds product rows and ad marker rows together. The constructor stores the caller's list
     * reference itself, so inserts and removals made here also change that list.
     */
    private ArrayList<WishlistBean> wishlist;
    private GetWishlistListener getWishlistListener;
    /**
     * Sticky flag: updateList can turn it on but never back off.
     */
    private boolean hasPromotion = false;
    /**
     * Scratch prices: setPrice writes them for the row being bound and onBindViewHolder reads them
     * right after for the discount percentage. A parse failure or an empty string leaves 0.
     */
    private int thirdPrice;
    private int price;
    private int listPrice;
    /**
     * Key passed to Utils.isShowAd to decide whether ad rows are inserted and recognised.
     */
    private String baseUrlType = "wishlist";
    private int numberOfAds = 0; // Keeps track of number if ads added in list
    /**
     * One ad view per slot. Each is created in createAds or lazily in onCreateViewHolder, then
     * moved into every new ad container instead of being recreated.
     */
    private PublisherAdView publisherAdView1, publisherAdView2, publisherAdView3, publisherAdView4;
    private boolean isShowLoading = false;
    /**
     * Product info from the latest buy-now fetch, handed to the option bottom sheet.
     */
    private ProductInfoBean productInfoBean;
    private WishlistBottomSheetFragment wishlistBottomSheetFragment;
    /**
     * Progress dialog shown when an add-to-cart starts; onGetCartResponse or onGetCartError
     * dismisses it.
     */
    private CustomProgressDialog mProgress;

    /**
     * Order matters here: addAdItem runs before createAds, so the size checks in createAds count
     * the ad row just inserted. Example: with ads allowed, 10 products get an ad at index 8, the
     * size becomes 11, which passes only the first threshold (above 7), so only publisherAdView1
     * is created and loaded.
     */
    public WishlistAdapter(Activity activity, ArrayList<WishlistBean> list,
                           GetWishlistListener getWishlistListener) {
        this.activity = activity;
        this.wishlist = list;
        this.getWishlistListener = getWishlistListener;
        imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
        // Reset so that addAdItem places the first ad at index 8.
        numberOfAds = 0;
        addAdItem();
        createAds();
    }

    /**
     * Creates the ad views ahead of time and starts loading them, based on the current list size
     * with ad rows counted: above 7 rows loads slot 1, above 15 slot 2, above 23 slot 3 and above
     * 35 slot 4. A null or invalid list creates none, and any view not made here is made later in
     * onCreateViewHolder.
     */
    private void createAds() {
        if (Utils.objectValidator(wishlist)) {
            int size = wishlist.size();
            if (size > AD_BASE_INDEX - 1) { //7
                publisherAdView1 = new PublisherAdView(activity);
                loadAd(getAdUnitId(1), publisherAdView1);
            }
            if (size > (2 * AD_BASE_INDEX) - 1) { //15
                publisherAdView2 = new PublisherAdView(activity);
                loadAd(getAdUnitId(2), publisherAdView2);
            }
            if (size > (3 * AD_BASE_INDEX) - 1) { //23
                publisherAdView3 = new PublisherAdView(activity);
                loadAd(getAdUnitId(3), publisherAdView3);
            }
            if (size > 35) {
                publisherAdView4 = new PublisherAdView(activity);
                loadAd(getAdUnitId(4), publisherAdView4);
            }
        }
    }

    /**
     * Configures the given ad view with the two banner sizes, a default background behind the ad,
     * and the unit id, then requests an ad. The listener only logs success or failure. Any
     * exception is logged and swallowed, which leaves the view in place without an ad.
     */
    private void loadAd(final String adId, PublisherAdView adView) {
        try {
            adView.setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER);
            adView.setBackgroundResource(R.drawable.ad_default_shopclues_logo);
            adView.setAdUnitId(adId);
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            adView.loadAd(adRequest);
            Logger.d("Ads", "ad loading start for " + adId);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Logger.d("Ads", "ad load success for " + adId);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Logger.d("Ads", "ad load Fail");
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Removes one row and then walks backward, swapping every ad row at or after the removed index
     * with the row after it. Each such ad moves back to its former index. The backward walk does
     * not revisit a row once an ad has been swapped into it.
     */
    public void setList(Activity activity, int positionToRemove) {
        // The activity is replaced so that later toasts, dialogs and fragment transactions use the
        // one the caller passes.
        this.activity = activity;
        // remove(int) shifts every later row left by one, ad rows included. Example: products at 0
        // to 7, an ad at 8 and more products after it; removing index 3 leaves the ad at 7, and
        // the loop below swaps it with the product now at 8, so the ad is back at index 8.
        this.wishlist.remove(positionToRemove);
        // Starts at size minus 2 because each swap needs a row at position + 1, so an ad in the
        // last row stays where it is.
        for (int position = wishlist.size() - 2; position >= positionToRemove; position--) {
            if (wishlist.get(position).product_id.equalsIgnoreCase(AD_ITEM_ID)) {
                WishlistBean ad = wishlist.get(position);
                wishlist.set(position, wishlist.get(position + 1));
                wishlist.set(position + 1, ad);
            }
        }
    }

    /**
     * Returns the live list, ad rows included, not a copy.
     */
    public ArrayList<WishlistBean> getList() {
        return wishlist;
    }

    /**
     * Appends a page of products and lets addAdItem place at most one more ad. Example: with the
     * first ad at 8 (numberOfAds 1), the next ad goes to index 16 + 1 = 17 once the list holds at
     * least 18 rows.
     */
    public void updateList(Activity activity, ArrayList<WishlistBean> list, boolean hasPromotion) {
        if (!this.hasPromotion) {
            this.hasPromotion = hasPromotion;
        }

        // A null or invalid page is ignored, but an ad may still be inserted below.
        if (Utils.objectValidator(list)) {
            this.wishlist.addAll(list);
        }
        this.activity = activity;
        addAdItem();
    }

    /**
     * Inserts one ad marker at index 8·(n+1)+n, where n is the number of ads already placed, so
     * each ad follows 8 more products: indices 8, 17, 26 and 35. Nothing changes unless there are
     * at least 8 rows, Utils.isShowAd allows ads, fewer than four ads are placed, and the index
     * lies before the end of the list. Each call adds at most one ad.
     */
    private void addAdItem() {
        if (Utils.objectValidator(wishlist)) {
            int listSize = wishlist.size();
            WishlistBean ad = new WishlistBean();
            ad.product_id = AD_ITEM_ID;
            // Add ads
            if (Utils.isShowAd(baseUrlType)) {
                if (listSize >= AD_BASE_INDEX) {
                    try {
                        if (numberOfAds < MAX_ADS_COUNT) {
                            int positionIndex = AD_BASE_INDEX * (numberOfAds + 1); // Position should multiple of 8 (8,16,24,32)
                            // Adding numberOfAds accounts for the ad rows already above this
                            // point. Example: with 20 rows and one ad so far, 16 + 1 = 17 is below
                            // 20, so the ad goes to index 17.
                            if ((positionIndex + numberOfAds) < wishlist.size()) {
                                // Only add the ad if its position lies within the list
                                wishlist.add(positionIndex + numberOfAds, ad);
                                // Counted only when an ad was actually inserted, so a list that is
                                // too short retries the same slot on the next call.
                                numberOfAds++;
                                Logger.d("numberOfAds: " + numberOfAds);
                            }
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        try {
            if (viewType == TYPE_HEADER) {
                View itemHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.wishlist_header, parent, false);
                HeaderViewHolder holder = new HeaderViewHolder(itemHeader);
                return holder;

            } else if (viewType == TYPE_FOOTER) {
                View itemFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.wishlist_footer, parent, false);
                FooterViewHolder holder = new FooterViewHolder(itemFooter);
                return holder;

            } else if (viewType == TYPE_ITEM) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wishlist_item_grid, parent, false);
                ItemViewHolder viewHolder = new ItemViewHolder(itemView);
                return viewHolder;

            } else if (viewType == TYPE_ADS_1) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_one, parent, false);
                LinearLayout adViewLayout = itemView.findViewById(R.id.adViewLayout);
                // Creates the slot's view here when createAds did not, for example when the list
                // grew past a threshold through updateList after construction.
                if (publisherAdView1 == null) {
                    publisherAdView1 = new PublisherAdView(activity);
                    loadAd(getAdUnitId(1), publisherAdView1);
                }
                // removeAllViews empties the old container and so detaches the ad, so the addView
                // call below is not made on a view that still has a parent.
                if (publisherAdView1.getParent() != null) {
                    ((ViewGroup) publisherAdView1.getParent()).removeAllViews();
                }
                adViewLayout.addView(publisherAdView1);
                return new AdsViewHolder(itemView);

            } else if (viewType == TYPE_ADS_2) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_one, parent, false);
                LinearLayout adViewLayout = itemView.findViewById(R.id.adViewLayout);
                if (publisherAdView2 == null) {
                    publisherAdView2 = new PublisherAdView(activity);
                    loadAd(getAdUnitId(2), publisherAdView2);
                }
                if (publisherAdView2.getParent() != null) {
                    ((ViewGroup) publisherAdView2.getParent()).removeAllViews();
                }
                adViewLayout.addView(publisherAdView2);
                return new AdsViewHolder(itemView);

            } else if (viewType == TYPE_ADS_3) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_one, parent, false);
                LinearLayout adViewLayout = itemView.findViewById(R.id.adViewLayout);
                if (publisherAdView3 == null) {
                    publisherAdView3 = new PublisherAdView(activity);
                    loadAd(getAdUnitId(3), publisherAdView3);
                }
                if (publisherAdView3.getParent() != null) {
                    ((ViewGroup) publisherAdView3.getParent()).removeAllViews();
                }
                adViewLayout.addView(publisherAdView3);
                return new AdsViewHolder(itemView);

            } else if (viewType == TYPE_ADS_4) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_adview_plp_fragment_one, parent, false);
                LinearLayout adViewLayout = itemView.findViewById(R.id.adViewLayout);
                if (publisherAdView4 == null) {
                    publisherAdView4 = new PublisherAdView(activity);
                    loadAd(getAdUnitId(4), publisherAdView4);
                }
                if (publisherAdView4.getParent() != null) {
                    ((ViewGroup) publisherAdView4.getParent()).removeAllViews();
                }
                adViewLayout.addView(publisherAdView4);
                return new AdsViewHolder(itemView);
            }
        } catch (Exception exception) {
            Logger.log(exception);
            Logger.log("WishlistAdapter onCreateViewHolder View Type = " + viewType);
        }
        // Reached for an unrecognised view type or after a caught exception.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int finalPosition3) {
        try {
            if (holder instanceof ItemViewHolder) {
                final WishlistBean wishlistBean = wishlist.get(finalPosition3);
                // Rows whose bean fails Utils.objectValidator are left unbound.
                if (!Utils.objectValidator(wishlistBean))
                    return;
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Stays empty when the bean has no image bean or path, and that empty path is then
                // passed to the loader.
                String imagePath = "";
                try {
                    imagePath = wishlistBean.imageBean.iconImagePath.toString().trim();
                } catch (Exception e) {
                    Logger.log(e);
                    Logger.log(e);
                }

                // Clears the old image first so a recycled view does not show another product
                // while the new image loads.
                itemViewHolder.imgProductImage.setImageDrawable(null);
                itemViewHolder.imgProductImage.setTag(wishlistBean);

                // Volley's default image listener shows loading_icon while the image loads and
                // again if it fails.
                imageLoader.get(imagePath,
                        ImageLoader.getImageListener(itemViewHolder.imgProductImage,
                                R.drawable.loading_icon, R.drawable.loading_icon));

                try {
                    // The name is lower-cased and then capitalised by WordUtils. A null name
                    // throws here and leaves the recycled view's earlier text.
                    itemViewHolder.tvProductName.setText(WordUtils.capitalize(wishlistBean.name.toLowerCase()));
                } catch (Exception e) {
                    Logger.log(e);
                }

                itemViewHolder.llProductInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPDP(wishlistBean);
                    }
                });

                // Set the price and discount
                setPrice(wishlistBean, holder);

                // Must follow setPrice, which fills listPrice, price and thirdPrice for this row.
                // Element 1 of the array from Utils.discount is cut to an int and shown as the
                // percentage only when it is above 0.
                int prctage = (int) Utils.discount(listPrice, price, thirdPrice)[1];
                if (prctage > 0) {
                    itemViewHolder.tvOfferPercent.setText(prctage + "% Off");
                    itemViewHolder.tvOfferPercent.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.tvOfferPercent.setVisibility(View.GONE);
                }

                // The separator line shows only on the last two rows of the list, with ad rows
                // counted.
                if (wishlist != null && (finalPosition3 == wishlist.size() - 1 || finalPosition3 == wishlist.size() - 2)) {
                    itemViewHolder.lineBottom.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.lineBottom.setVisibility(View.GONE);
                }

                try {
                    // Always shows the selected wishlist icon.
                    itemViewHolder.imgAddToWishlist.setImageResource(R.drawable.ic_wishlist_selected);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                itemViewHolder.imgAddToWishlist.setTag(wishlistBean);

                // Removes the product through CartUtils.removeToWishList with the bound position
                // and swaps the icon for a spinner. Setting isAddingToWishlist makes
                // resetProgressBar show the spinner again if the row is rebound.
                itemViewHolder.imgAddToWishlist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.checkInternetConnection(activity)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        WishlistBean item = (WishlistBean) v.getTag();
                        ArrayList<WishlistBean> items = new ArrayList<>();
                        items.add(item);
                        CartUtils.removeToWishList(activity, item, getWishlistListener, finalPosition3);
                        itemViewHolder.imgAddToWishlist.setVisibility(View.INVISIBLE);
                        itemViewHolder.pbAddToWishlist.setVisibility(View.VISIBLE);
                        item.isAddingToWishlist = true;
                    }
                });

                if (hasPromotion) {
                    setSellerDiscountUI(itemViewHolder, wishlistBean, true);
                } else {
                    setSellerDiscountUI(itemViewHolder, wishlistBean, false);
                }

                itemViewHolder.tvBuyNow.setTag(wishlistBean);
                // Reads the row from the list at the bound position instead of from a tag; the
                // size check makes an out-of-range position do nothing.
                itemViewHolder.removeImage.setOnClickListener(view -> {
                    try {
                        if (!Utils.checkInternetConnection(activity)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (finalPosition3 < wishlist.size()) {
                            WishlistBean item = wishlist.get(finalPosition3);
                            ArrayList<WishlistBean> items = new ArrayList<>();
                            items.add(item);
                            CartUtils.removeToWishList(activity, item, getWishlistListener, finalPosition3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // Buy-now path: check the network, send tracking events for logged-in users, fetch
                // variants, then either let the user pick options in a bottom sheet or add to the
                // cart directly without options.
                itemViewHolder.tvBuyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.checkInternetConnection(activity)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        final WishlistBean wishlistBean = (WishlistBean) v.getTag();
                        if (!Utils.objectValidator(wishlistBean)) {
                            Toast.makeText(activity, "Product NULL", Toast.LENGTH_LONG).show();
                            return;
                        }

                        try {

                            // Tracking events are sent only when the login_status_new preference
                            // is true; a tracking failure is logged and does not stop the add.
                            if (SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {

                                ZettataTracker.getInstance(activity.getApplicationContext()).zettataPageViewTrackEvent("Add To Cart", "WishList");
                                ZettataTracker.getInstance(activity.getApplicationContext()).zettataCartTrackEvent(wishlistBean.product_id, "Add To Cart", "WishList");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // get the product variant bean
                        PLPNetworkUtils.getInstance(activity).getProductVariant(activity, wishlistBean.product_id, new VolleyListener() {
                            @Override
                            public void onResponse(VolleyResponse response) {

                                ProductVariants productVariants = (ProductVariants) response;
                                try {
                                    // Options are asked for only when the first option group has a
                                    // variant list; otherwise the product goes to the cart with
                                    // null options.
                                    if (Utils.objectValidator(productVariants) && Utils.objectValidator(productVariants.productOptionsList) && productVariants.productOptionsList.size() > 0 && Utils.objectValidator(productVariants.productOptionsList.get(0)) && Utils.objectValidator(productVariants.productOptionsList.get(0).variants)) {
                                        // Copies the wishlist fields into a ProductBean that the
                                        // bottom sheet receives together with the variants and
                                        // product info.
                                        ProductBean productBean = new ProductBean();
                                        productBean.productId = wishlistBean.product_id;
                                        productBean.productName = wishlistBean.name;
                                        productBean.listPrice = wishlistBean.list_price;
                                        productBean.price = wishlistBean.price;
                                        productBean.thirdPrice = wishlistBean.third_price;
                                        try {
                                            productBean.imageUrl = wishlistBean.imageBean.iconImagePath;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        productBean.productVariants = productVariants;
                                        // A second request loads product info. The bottom sheet is
                                        // shown only for a non-null response, and an error shows
                                        // the server-error toast without adding anything.
                                        ProductDetailUtils.getInstance(activity).getProductInfo(productBean.productId, new VolleyListener() {
                                            @Override
                                            public void onResponse(VolleyResponse response) {
                                                if (response != null) {
                                                    productInfoBean = (ProductInfoBean) response;
                                                    wishlistBottomSheetFragment = wishlistBottomSheetFragment.newInstance(activity, productBean.productVariants, productInfoBean, productBean, new AddToCartInterface() {
                                                        @Override
                                                        public void addProduct(JSONObject optionsJsonObject) {
                                                            // A null options object from the sheet adds nothing.
                                                            // Otherwise the progress dialog opens before
                                                            // addToCart so the cart callbacks can dismiss it.
                                                            if (Utils.objectValidator(optionsJsonObject)) {
                                                                mProgress = CustomProgressDialog.show(activity, "", "");
                                                                addToCart(wishlistBean, finalPosition3, optionsJsonObject);
                                                            }
                                                        }
                                                    });
                                                    wishlistBottomSheetFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), WishlistBottomSheetFragment.TAG);
                                                }
                                            }

                                            @Override
                                            public void onError(VolleyError error) {
                                                Toast.makeText(activity, activity.getResources().getString(R.string.error_server), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    } else {
                                        // Without variants, the dialog is shown and the product is
                                        // added with null options.
                                        mProgress = CustomProgressDialog.show(activity, "", "");
                                        addToCart(wishlistBean, finalPosition3, null);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                Toast.makeText(activity, R.string.error_server, Toast.LENGTH_LONG).show();
                            }

                        });
                    }
                });

                // Runs last so the wishlist icon and spinner follow the bean's flag, whatever
                // state the recycled view was in.
                resetProgressBar(wishlistBean, (ItemViewHolder) holder);
            }

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * reset the all progress bars and show specific based on wishlistbean
     *
     * @param wishlistBean
     * @param viewHolder
     */
    private void resetProgressBar(WishlistBean wishlistBean, ItemViewHolder viewHolder) {
        try {
            // isAddingToWishlist is set by the wishlist icon's click handler in onBindViewHolder.
            if (wishlistBean.isAddingToWishlist) {
                viewHolder.imgAddToWishlist.setVisibility(View.INVISIBLE);
                viewHolder.pbAddToWishlist.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgAddToWishlist.setVisibility(View.VISIBLE);
                viewHolder.pbAddToWishlist.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one unit of the product, with the chosen options or none, and marks the bean busy. The
     * row position goes to CartUtils.addToCart with this adapter as listener, and the callbacks
     * treat the int they receive as the list index whose flag they clear.
     */
    private void addToCart(WishlistBean wishlistBean, int position, JSONObject optionsJsonObject) {
        CartProductBean productBean = new CartProductBean();
        productBean.product_id = wishlistBean.product_id;
        productBean.quantity = 1;
        productBean.selectedOptionsId = optionsJsonObject;
        wishlistBean.isAddingToCart = true;
        CartUtils.addToCart(activity, this, productBean, null, true, position, true, 0, "Product List - Cart Addition", Constants.ProductViewType.GRIDVIEW.name());
    }

    /**
     * Each price is reset to 0 first, so an empty or failed parse never carries over the previous
     * row's value. Example: list_price "1000", price "800" and an empty third_price give 1000, 800
     * and 0 before Utils.setPrice fills the three labels.
     */
    private void setPrice(WishlistBean wishlistBean, RecyclerView.ViewHolder holder) {
        listPrice = 0;
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        if (wishlistBean != null && wishlistBean.list_price != null && !wishlistBean.list_price.equals("")) {
            try {
                listPrice = Utils.parseInt(wishlistBean.list_price);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        price = 0;
        if (wishlistBean != null && wishlistBean.price != null && !wishlistBean.price.equals("")) {
            try {
                price = Utils.parseInt(wishlistBean.price);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        thirdPrice = 0;
        if (wishlistBean != null && wishlistBean.third_price != null && !wishlistBean.third_price.equals("")) {
            try {
                thirdPrice = Utils.parseInt(wishlistBean.third_price);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        Utils.setPrice(activity, listPrice, price, thirdPrice, itemViewHolder.tvFirstPrice, itemViewHolder.tvSecondPrice, itemViewHolder.tvThirdPrice);

        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no second
        // price.
        if (itemViewHolder.tvSecondPrice.getVisibility() == View.GONE)
            itemViewHolder.tvSecondPrice.setVisibility(View.INVISIBLE);


    }

    /**
     * With status true, the promotion views are hidden but keep their space, then shown only for
     * beans with a promotion, giving the rupee amount and the validTill expiry. With status false
     * they are removed from the layout. status comes from hasPromotion, so once any page had
     * promotions, every row reserves that space.
     */
    private void setSellerDiscountUI(ItemViewHolder holder, WishlistBean wishlistBean, boolean status) {
        if (status) {
            holder.llExtraDiscount.setVisibility(View.INVISIBLE);
            holder.tvDiscountAmount.setVisibility(View.INVISIBLE);
            holder.tvTextExpire.setVisibility(View.INVISIBLE);
            if (Utils.objectValidator(wishlistBean) && Utils.objectValidator(wishlistBean.wishlistProductPromotion)
            ) {
                holder.llExtraDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscountAmount.setText(Html.fromHtml("<b>Get <font color=\"#FB760B\">" + activity.getString(R.string.rupee_symbol) + wishlistBean.wishlistProductPromotion.totalPreDiscountFundedByMc + "</font> Extra Discount</b>"));
                holder.tvDiscountAmount.setVisibility(View.VISIBLE);
                holder.tvTextExpire.setText("(Expires on " + wishlistBean.wishlistProductPromotion.validTill + ")");
                holder.tvTextExpire.setVisibility(View.VISIBLE);
            }

        } else {
            holder.llExtraDiscount.setVisibility(View.GONE);
            holder.tvDiscountAmount.setVisibility(View.GONE);
            holder.tvTextExpire.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (Utils.objectValidator(wishlist) && wishlist.size() > 0) {
            return wishlist.size();
        }
        return 0;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }

        else if (isPositionFooter(position))
            return TYPE_FOOTER;

        else {
            try {
                WishlistBean product = wishlist.get(position);
                if (Utils.isShowAd(baseUrlType) && Utils.objectValidator(product) && AD_ITEM_ID.equalsIgnoreCase(product.product_id)) {
                    // Each ad row gets its view type from its own order among the ad rows. Ad rows
                    // are recognised only while ad display is enabled; otherwise they are bound as
                    // ordinary items.
                    int adOrder = 0;
                    for (int i = 0; i <= position; i++) {
                        if (Utils.objectValidator(wishlist.get(i)) && AD_ITEM_ID.equalsIgnoreCase(wishlist.get(i).product_id)) {
                            adOrder++;
                        }
                    }
                    if (adOrder == 1) {
                        return TYPE_ADS_1;
                    } else if (adOrder == 2) {
                        return TYPE_ADS_2;
                    } else if (adOrder == 3) {
                        return TYPE_ADS_3;
                    } else if (adOrder == 4) {
                        return TYPE_ADS_4;
                    }
                }
            } catch (Exception e) {
                Logger.log(e);
            }
            return TYPE_ITEM;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_product_image:
                WishlistBean wishlistBean = (WishlistBean) v.getTag();
                openPDP(wishlistBean);
                break;
        }
    }

    /**
     * Opens the detail fragment with the product name and id as arguments. The activity must be a
     * ShopcluesBaseActivity, or the cast throws.
     */
    private void openPDP(WishlistBean wishlistBean) {
        ProductDetailsFragment mProductDetailsFragment = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putString("product_name", wishlistBean.name);
        args.putString("product_id", wishlistBean.product_id);
        mProductDetailsFragment.setArguments(args);
        ((ShopcluesBaseActivity) activity).addFragment(mProductDetailsFragment, "default");
    }

    @Override
    public void onGetCartResponse(CartBean cartBean, int request_code, boolean isFromMoveToCart, final boolean isItemOutStock) {
        try {
            wishlist.get(request_code).isAddingToCart = false;
        } catch (Exception ex) {
            Logger.log(ex);
        }

        notifyDataSetChanged();
        CustomProgressDialog.dismiss(mProgress);

        if (!isItemOutStock) {
            CartFragment mCartFragment = new CartFragment();
            ((ShopcluesBaseActivity) activity).addFragment(mCartFragment, "cart");
        }
    }

    @Override
    public void onGetCartError(int position) {
        try {
            wishlist.get(position).isAddingToCart = false;
        } catch (Exception ex) {
            Logger.log(ex);
        }

        notifyDataSetChanged();
        CustomProgressDialog.dismiss(mProgress);
    }

    /**
     * Maps slots 1 to 4 to their ad unit string resources; any other slot gives null.
     */
    private String getAdUnitId(int pagePosition) {
        String adUnitId = null;
        if (pagePosition == 1) {
            adUnitId = activity.getString(R.string.ad_key_app_wishlist_1pb_320_100);

        } else if (pagePosition == 2) {
            adUnitId = activity.getString(R.string.ad_key_app_wishlist_2pb_320_100);

        } else if (pagePosition == 3) {
            adUnitId = activity.getString(R.string.ad_key_app_wishlist_3pb_320_100);

        } else if (pagePosition == 4) {
            adUnitId = activity.getString(R.string.ad_key_app_wishlist_4pb_320_100);
        }

        return adUnitId;
    }

    private void loadProductInfo(final View view) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
    }

    private boolean isPositionHeader(int position) {
        return false;
    }

    private boolean isPositionFooter(int position) {
        return false;
    }

    /**
     * Holds the two text lines of the wishlist header layout.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvFirstLine, tvSecondLine;

        public HeaderViewHolder(View v) {
            super(v);
            tvFirstLine = (TextView) v.findViewById(R.id.tv_first_line);
            tvSecondLine = (TextView) v.findViewById(R.id.tv_second_line);
        }
    }

    /**
     * Looks up the views of a product row once, so binding does not repeat findViewById calls.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imgProductImage, imgAddToWishlist, removeImage;
        protected TextView tvOfferPercent, tvProductName, tvFirstPrice, tvSecondPrice, tvThirdPrice, tvBuyNow;
        protected LinearLayout llProductInfo;
        protected RatingBar ratings;
        protected View lineBottom;
        protected View llExtraDiscount;
        protected TextView tvDiscountAmount;
        protected TextView tvTextExpire;
        protected ProgressBar pbAddToWishlist, pbAddtocart;

        public ItemViewHolder(View v) {
            super(v);
            imgProductImage = (ImageView) v.findViewById(R.id.img_product_image);
            tvProductName = (TextView) v.findViewById(R.id.tv_product_name);
            tvFirstPrice = (TextView) v.findViewById(R.id.tv_first_price);
            tvSecondPrice = (TextView) v.findViewById(R.id.tv_second_price);
            tvThirdPrice = (TextView) v.findViewById(R.id.tv_third_price);
            tvOfferPercent = (TextView) v.findViewById(R.id.tv_offer_percent);
            imgAddToWishlist = (ImageView) v.findViewById(R.id.img_add_to_wishlist);
            pbAddToWishlist = (ProgressBar) v.findViewById(R.id.pb_add_to_wishlist);
            pbAddtocart = (ProgressBar) v.findViewById(R.id.pb_addtocart);
            llProductInfo = (LinearLayout) v.findViewById(R.id.ll_product_info);
            tvBuyNow = (TextView) v.findViewById(R.id.tv_buy_now);
            llExtraDiscount = v.findViewById(R.id.ll_extra_discount);
            tvDiscountAmount = (TextView) v.findViewById(R.id.tv_discount_amount);
            tvTextExpire = (TextView) v.findViewById(R.id.tv_text_expire);
            lineBottom = (View) v.findViewById(R.id.line_bottom);
            removeImage = v.findViewById(R.id.delete_icon);

        }

    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Has no fields because onCreateViewHolder adds the ad view into the layout before this holder
     * is created.
     */
    private class AdsViewHolder extends RecyclerView.ViewHolder {
        public AdsViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Image listener tied to one expected URL and one target view.
     */
    private class ImageListen implements ImageLoader.ImageListener {

        private String path;
        private ImageView imageView;

        public ImageListen(String path, ImageView imgView) {
            this.path = path;
            this.imageView = imgView;
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            // Sets the bitmap only when the response is for the expected path; a response for any
            // other URL shows the placeholder instead.
            if (Utils.objectValidator(response) && response.getRequestUrl().equalsIgnoreCase(path)) {
                imageView.setImageBitmap(response.getBitmap());
            } else {
                imageView.setImageResource(R.drawable.loading_icon);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Errors show the placeholder and are logged.
            imageView.setImageResource(R.drawable.loading_icon);
            Logger.log(error);
        }
    }
}
