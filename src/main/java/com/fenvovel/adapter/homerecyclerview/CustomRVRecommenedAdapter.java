/*
 * Fills a list of product cards from the shared static list Constants.recentlly_viewed_Products
 * and shows at most its first ten entries. Each bind reads one product's name, image and prices
 * from that list and parses the prices to int. It adds a seller discount looked up in the
 * SalesBoosterBean given through setSaleBoosterBean, and shows a surety badge. Tapping a card runs
 * the listener built by onClick, which logs and tracks the click and then either opens a category
 * fragment or hands the id to Utils.rewritedToView. The host activity is cast to HomeActivity for
 * image loading and to ShopcluesBaseActivity for adding fragments.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.CategoryBean;
import com.fenvovel.bean.home.SaleBoosterData;
import com.fenvovel.bean.home.SalesBoosterBean;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.DeepLinkingHandler;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomRVRecommenedAdapter extends RecyclerView.Adapter<CustomRVRecommenedAdapter.CustomViewHolder> {

    /**
     * Separator placed before the 1-based position in click labels, as in ...|Phone|Position3.
     */
    private static final String TAG_POSITION = "|Position";
    /**
     * screenWidth is fixed in the constructor and applied to every card. indexPosition is this
     * section's index on the page and is passed to click handling as its position.
     */
    private int screenWidth, indexPosition = 0;
    private String title = null;
    private String categoryName = null;
    private int type;
    private Activity activity;
    /**
     * Stays null until setSaleBoosterBean is called, and while it is null no card shows a seller
     * discount.
     */
    private SalesBoosterBean saleBoosterBean;
    private final String pageName;

    public CustomRVRecommenedAdapter(Activity activity, int type, int pos, String title, String catname, String pageName) {
        this.activity = activity;
        this.type = type;
        this.indexPosition = pos;
        this.title = title;
        this.categoryName = catname;
        this.pageName = pageName;
        // Card width is computed once from the activity with a factor of 2.2, so every bound card
        // gets the same width.
        screenWidth = CommonUtils.getHomePageBlockWidth(activity, 2.2f);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // One layout serves every card, and the view type from getItemViewType is not used here.
        view = LayoutInflater.from(activity).inflate(R.layout.item_gallery_recently_viewed, viewGroup, false);
        return new CustomViewHolder(view);
    }

    /**
     * This takes effect on the next bind, because nothing here notifies the adapter; cards already
     * bound keep their discount text until they are rebound.
     */
    public void setSaleBoosterBean(SalesBoosterBean saleBoosterBean) {
        this.saleBoosterBean = saleBoosterBean;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        customViewHolder.viewMain.getLayoutParams().width = screenWidth;
        // These empty defaults remain if the reads below throw, so the image loader and click
        // listener still receive strings.
        String productId = "", imageUrl = "", product = "";
        int productPrize, productListPrize, productThirdPriceInt;
        try {
            product = Constants.recentlly_viewed_Products.get(position).getProduct();
            imageUrl = Constants.recentlly_viewed_Products.get(position).getImage_url();
            productId = Constants.recentlly_viewed_Products.get(position).getProduct_id();
        } catch (Exception e) {
            Logger.log(e);
        }
        String productPrice = "";
        String productListPrice = "";
        String productThirdPrice = "";
        try {
            // The name is set only when it passes objectValidator; otherwise the TextView keeps
            // whatever text it already had.
            if (Utils.objectValidator(Constants.recentlly_viewed_Products.get(position).getProduct())) {
                customViewHolder.tvProductName.setText(Constants.recentlly_viewed_Products.get(position).getProduct());
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        try {
            // Each of the three prices becomes 0 when it is missing, rejected by objectValidator,
            // or not a plain integer. For example, "499" gives 499, while "499.00" throws
            // NumberFormatException and the catch sets 0.
            if (Utils.objectValidator(Constants.recentlly_viewed_Products.get(position).getPrice())) {
                productPrice = Constants.recentlly_viewed_Products.get(position).getPrice();
                productPrize = Integer.parseInt(productPrice);
            } else {
                productPrize = 0;
            }
        } catch (Exception e) {
            productPrize = 0;
            Logger.log(e);
        }
        try {
            if (Utils.objectValidator(Constants.recentlly_viewed_Products.get(position).getList_price())) {
                productListPrice = Constants.recentlly_viewed_Products.get(position).getList_price();
                productListPrize = Integer.parseInt(productListPrice);
            } else {
                productListPrize = 0;
            }
        } catch (Exception e) {
            productListPrize = 0;
            Logger.log(e);
        }
        try {
            if (Utils.objectValidator(Constants.recentlly_viewed_Products.get(position).getThird_price())) {
                productThirdPrice = Constants.recentlly_viewed_Products.get(position).getThird_price();
                productThirdPriceInt = Integer.parseInt(productThirdPrice);
            } else {
                productThirdPriceInt = 0;
            }
        } catch (Exception e) {
            productThirdPriceInt = 0;
            Logger.log(e);
        }
        try {
            // The discount shows only when the sale booster data lists this product id; a discount
            // of "50" is shown as "Extra Discount " followed by the rupee symbol and 50. For types
            // other than 14, tvSellerDiscount is never looked up, so this step ends in the catch.
            String sellerDis = getSaleBoosterAvailable(Constants.recentlly_viewed_Products.get(position).getProduct_id());
            if (Utils.objectValidator(sellerDis)) {
                customViewHolder.tvSellerDiscount.setVisibility(View.VISIBLE);
                sellerDis = "Extra Discount " + activity.getString(R.string.rupee_symbol) + sellerDis;
                customViewHolder.tvSellerDiscount.setText(sellerDis);
            } else {
                customViewHolder.tvSellerDiscount.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        try {
            // Codes 1 through 4 show the badge, while 0, negatives and values above 4 hide it. A
            // missing or non-numeric code throws before either branch runs and leaves the
            // visibility unchanged.
            int productSuretyBadge = Integer.parseInt(Constants.recentlly_viewed_Products.get(position).getProductSuretyBadge());
            if (productSuretyBadge > 0 && productSuretyBadge <= 4) {
                customViewHolder.ivSuretyBadge.setVisibility(View.VISIBLE);
            } else {
                customViewHolder.ivSuretyBadge.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        // Receives the parsed prices, with 0 standing for any missing or unparsable one, and fills
        // tvFirstPrice and tvFinalPrice.
        Utils.discountSetting(productPrize, productListPrize, productThirdPriceInt, customViewHolder.tvFirstPrice, customViewHolder.tvFinalPrice);
        try {
            // The image loader lives on HomeActivity; with any other host the cast throws and is
            // logged, and the card gets neither an image nor a click listener.
            String loggerData = getLoggerData(productId, position, title);
            ((HomeActivity) activity).imageLoaderDisplayImage(imageUrl, customViewHolder.imageView, loggerData, pageName, categoryName, customViewHolder.ivDefaultImage, null);
            // Every card passes object type "P" and an empty link, so its click always takes the
            // category-lookup path in onClick. The section key is decided by indexPosition, not by
            // the card's position.
            customViewHolder.viewMain.setOnClickListener(onClick("P", Utils.parseInt(productId), "", indexPosition, title, position, product, categoryName, type));
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at ten: 14 recently viewed products show 10, and 3 show 3.
        if ((Constants.recentlly_viewed_Products.size()) < 10) {
            return Constants.recentlly_viewed_Products.size();
        }
        return (10);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so RecyclerView only
        // reuses a holder for the same position.
        return position;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        private View viewMain;
        private ImageView ivSuretyBadge, imageView, ivDefaultImage;
        private TextView tvSellerDiscount, tvFinalPrice, tvFirstPrice, tvProductName;

        public CustomViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            ivDefaultImage = (ImageView) view.findViewById(R.id.image_default);
            tvFinalPrice = (TextView) view.findViewById(R.id.tv_finalPrice);
            viewMain = view.findViewById(R.id.ll_main);
            // Only type 14 looks up the surety badge and seller discount views; for other types
            // those two fields stay null.
            if (type == 14) {
                ivSuretyBadge = (ImageView) view.findViewById(R.id.iv_suretyBadge);
                tvSellerDiscount = (TextView) view.findViewById(R.id.tv_seller_discount);
                tvFirstPrice = (TextView) view.findViewById(R.id.tv_firstPrice);
                tvProductName = (TextView) view.findViewById(R.id.tv_productName);
            } else {
                tvFirstPrice = (TextView) view.findViewById(R.id.tv_firstPrice);
                tvProductName = (TextView) view.findViewById(R.id.tv_productName);
            }
        }
    }

    /**
     * Scans the visitor list in order and returns the discountByMerchant of the first entry whose
     * productId equals pid, ignoring case. Returns null when no bean is set, the bean has no
     * visitor list, pid is null or nothing matches.
     */
    private String getSaleBoosterAvailable(String pid) {
        if (saleBoosterBean != null && saleBoosterBean.visitor != null) {
            for (SaleBoosterData data : saleBoosterBean.visitor) {
                if (pid != null && pid.equalsIgnoreCase(data.productId)) {
                    return data.discountByMerchant;
                }
            }
        }
        return null;
    }

    /**
     * The listener captures every argument when the card is bound, so later changes to the product
     * list don't alter a card's click until the card is rebound.
     */
    View.OnClickListener onClick(final String objectType, final int objectId, final String linkUrl, final int position, final String sectionTitle,
                                 final int sectionChildIndex, final String sectionChildTitle, final String categoryName, final int blockType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("object type ", objectType + "objectid " + objectId);
                // Failures while building labels or sending the tracking event are caught here, so
                // the navigation below still runs.
                try {

                    String sectionKey;
                    // The position, here the section index, picks the key: 0 to 9 give
                    // home.hero_banner, 10 to 17 give home.middle_section, and anything above 17
                    // gives home.bottom_section. For example, index 12 gives home.middle_section.
                    if (position <= 9) {
                        sectionKey = "home.hero_banner";

                    } else if (position > 9 && position <= 17) {
                        sectionKey = "home.middle_section";

                    } else {
                        sectionKey = "home.bottom_section";
                    }

                    Map<String, String> hashMap = new HashMap<>();
                    if (blockType == 18) {
                        hashMap.put("appAttribution", "CategoryPage|TM-Widget|BestSellers");
                    }
                    // The label joins the category, the section title with the 1-based child
                    // index, the child title and the 1-based position. For example, Mobiles,
                    // Recent, child 0, Phone and position 2 give
                    // Home|Mobiles|Recent1|Phone|Position3.
                    hashMap.put(sectionKey, "Home|" + categoryName + "|" + sectionTitle + (sectionChildIndex + 1) + "|" + sectionChildTitle + TAG_POSITION + (position + 1));
                    hashMap.put("appclick", "Home|" + categoryName + "|" + sectionTitle + (sectionChildIndex + 1) + "|" + sectionChildTitle + TAG_POSITION + (position + 1));
                    if (blockType == 14) {
                        hashMap.put("myapp.pfm", "HomeRecommendations");
                        hashMap.put("appAttribution", "Recommendations|Recently Viewed|" + pageName + "|" + (sectionChildIndex + 1));
                    }

                    Logger.d(sectionKey + "," + categoryName + "|" + sectionTitle + (sectionChildIndex + 1) + "|" + sectionChildTitle + TAG_POSITION + (position + 1), "tag ");
                    GoogleTracker.trackEvents("HomeScreen Featured Hot Deals Banner", "Click", objectId + " - " + sectionChildTitle, activity);
                } catch (Exception e) {
                    Logger.log(e);
                }
                // Types A and Z go through DeepLinkingHandler with linkUrl and the currently
                // visible fragment. Every other type, including the P used by this adapter, is
                // resolved by category id.
                if (objectType != null && ("A".equalsIgnoreCase(objectType) || "Z".equalsIgnoreCase(objectType))) {
                    new DeepLinkingHandler(activity).redirectToFragment(linkUrl, Utils.getCurrentVisibleFragment(activity), true, objectType, true, false);
                } else {
                    // Create fragment from object Type and Object Id
                    // Check Category exist in Pojo or not
                    ArrayList<CategoryBean> categoryBean;
                    boolean isCatAvail = false;
                    int pos = 0;
                    // Finds the first category whose id, parsed as an int, equals objectId and
                    // keeps its index in pos. A null or empty category list leaves isCatAvail
                    // false.
                    categoryBean = Utils.getCategoryBean(activity);
                    if (categoryBean != null && !categoryBean.isEmpty()) {
                        for (int i = 0; i < categoryBean.size(); i++) {
                            if (Utils.parseInt(categoryBean.get(i).getCategoryId()) == objectId) {
                                isCatAvail = true;
                                pos = i;
                                break;
                            }
                        }
                    }

                    // A matching category opens NewHomeCategoryFragment under the tag
                    // product_detail, passing type C, the match's index, its name and the id. This
                    // branch casts the host to ShopcluesBaseActivity.
                    if (isCatAvail) {
                        // Open Category Fragment when the category list is available
                        if (categoryBean != null && !categoryBean.isEmpty()) {

                            NewHomeCategoryFragment newHomeCategoryFragment = new NewHomeCategoryFragment();
                            Bundle argument = new Bundle();
                            argument.putString("type", "C");
                            argument.putString("groupposition", String.valueOf(pos));
                            argument.putString("category", String.valueOf(categoryBean.get(pos).getCategory()));
                            argument.putString("category_id", Integer.toString(objectId));
                            argument.putParcelableArray("data", null);
                            newHomeCategoryFragment.setArguments(argument);
                            ((ShopcluesBaseActivity) activity).addFragment(newHomeCategoryFragment, "product_detail");
                        } else {
                            Toast.makeText(activity, "Oop's something went wrong try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Ids that match no category are passed to Utils.rewritedToView along with
                        // the object type, child title and link.
                        Utils.rewritedToView(objectType, activity, Utils.getCurrentVisibleFragment(activity), objectId, sectionChildTitle, linkUrl);
                    }
                }
            }
        };
    }

    /**
     * Builds the image loader's log text with a 1-based position. For example, title Recent, id
     * 101 and position 0 give " Title : Recent Item Id : 101 Product Position : 1". A null title
     * or id appears as the text null.
     */
    String getLoggerData(String itemId, int position, String title) {
        String loggerData = null;
        try {
            loggerData = " Title : "
                    + title
                    + " Item Id : "
                    + itemId
                    + " Product Position : "
                    + (position + 1);
        } catch (Exception e) {
            Logger.log(e);
        }
        return loggerData;
    }
}
