/*
 * Shows a list of WishlistBean products as RecyclerView cards, each with a name, an offer badge
 * that is shown or hidden, prices and an icon image. Binding reads the current list and fills the
 * card's text. It calls setPrice, which parses three price strings into int fields and passes them
 * to Utils.setPrice. It then loads the icon through the Volley ImageLoader taken from
 * VolleySingleton at construction. A tap opens product details: inside HomeActivity it adds a
 * ProductDetailsFragment, and from PaymentResultActivity it finishes that activity and sends a
 * local "open_pdp" broadcast carrying the same bundle.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.PaymentResultActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;

import java.util.List;

/**
 * Adapter for a horizontal list of more products
 */
public class HMoreProductListAdapter extends RecyclerView.Adapter<HMoreProductListAdapter.MoreProductViewHolder> {
    public static final String TAG = HMoreProductListAdapter.class.getName();
    /**
     * Read by getItemCount and onBindViewHolder; a null list gives a count of 0, so no binding
     * happens.
     */
    List<WishlistBean> mWishlistProductList;
    private Context mContext;
    private ImageLoader imageLoader;
    /**
     * Scratch fields shared by every setPrice call; after binding they hold only the most recently
     * bound item's prices.
     */
    private int listPrice;
    private int price;
    private int thirdPrice;

    public HMoreProductListAdapter(List<WishlistBean> wishlistProductList, Context context) {
        mWishlistProductList = wishlistProductList;
        mContext = context;
        // The context is also tested with instanceof when a card is tapped. A context that is
        // neither HomeActivity nor PaymentResultActivity makes taps do nothing.
        imageLoader = VolleySingleton.getInstance(mContext).getImageLoader();
    }

    /**
     * Replaces the list without calling any notify method, so the caller must notify the adapter
     * before the RecyclerView shows the new items.
     */
    public void setList(List<WishlistBean> wishlistProductList) {
        mWishlistProductList = wishlistProductList;
    }

    @Override
    public MoreProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_product_horizontal, viewGroup, false);
        MoreProductViewHolder myViewHolder = new MoreProductViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MoreProductViewHolder moreProductViewHolder, int position) {
        // Binding is skipped entirely when Utils.objectValidator rejects the list.
        if (Utils.objectValidator(mWishlistProductList)) {
            final WishlistBean wishlistBean = mWishlistProductList.get(position);
            if (wishlistBean != null) {
                // The name is lowercased before WordUtils.capitalize, so an all-caps name from the
                // data does not reach capitalize unchanged.
                moreProductViewHolder.tvProductName.setText(WordUtils.capitalize(wishlistBean.name.toLowerCase()));
                    // Only the badge's visibility is decided here; its text is not set in this
                    // adapter.
                    if (Utils.objectValidator(wishlistBean.offerPercent)) {
                        moreProductViewHolder.tvOvelayOfferPercent.setVisibility(View.VISIBLE);
                    } else {
                        moreProductViewHolder.tvOvelayOfferPercent.setVisibility(View.GONE);
                    }

                setPrice(wishlistBean, moreProductViewHolder);
                moreProductViewHolder.rlProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wishlistBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("product_name", wishlistBean.name);
                            bundle.putString("product_id", wishlistBean.product_id);
                            // The two branches tag the details source differently: "Cart" for the
                            // fragment, and "ThankYou" for the broadcast.
                            if (mContext instanceof HomeActivity) {
                                ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                                bundle.putString("pdp_source_page_name", "Cart");
                                productDetailsFragment.setArguments(bundle);
                                ((ShopcluesBaseActivity) mContext).addFragment(productDetailsFragment, "product_detail");
                            } else if (mContext instanceof PaymentResultActivity) {
                                // leave the result screen and let the home screen open the product details
                                ((PaymentResultActivity) mContext).finish();
                                // Opening the details relies on some receiver registered for the
                                // "open_pdp" action. finish() does not stop this method, so the
                                // broadcast is still sent after it.
                                Intent intent = new Intent("open_pdp");
                                bundle.putString("pdp_source_page_name", "ThankYou");
                                intent.putExtras(bundle);
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            }
                        }
                    }
                });
                // Image-load exceptions are caught and printed so the rest of the card stays
                // bound. R.drawable.loading_icon is used both while loading and on error.
                try {
                    if (wishlistBean.imageBean != null) {
                        imageLoader.get(wishlistBean.imageBean.iconImagePath, ImageLoader.getImageListener(moreProductViewHolder.imgProductImage, R.drawable.loading_icon, R.drawable.loading_icon));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }



    @Override
    public int getItemCount() {
        return mWishlistProductList == null ? 0 : mWishlistProductList.size();
    }



    /**
     * Each price field is reset to 0 before parsing, so a missing, empty or unparseable string
     * yields 0 rather than the previous item's value. Example: list_price "999", price "" and a
     * third_price that Utils.parseInt throws on give 999, 0, 0.
     */
    private void setPrice(WishlistBean wishlistBean, final RecyclerView.ViewHolder holder) {

        listPrice = 0;
        MoreProductViewHolder productViewHolder = (MoreProductViewHolder) holder;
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
        // A new TextView that is never attached fills the fifth argument slot, so anything
        // Utils.setPrice writes there is not displayed.
        Utils.setPrice(mContext, listPrice, price, thirdPrice, productViewHolder.tvProductCutPrice, new TextView(mContext), productViewHolder.tvProductPrice);
    }

    /**
     * Caches the card's views, found once per inflated layout and reused whenever the holder is
     * recycled.
     */
    public class MoreProductViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout rlProduct;
        protected TextView tvProductName, tvProductPrice, tvProductCutPrice,tvOvelayOfferPercent;
        protected ImageView imgProductImage;

        public MoreProductViewHolder(View view) {
            super(view);
            rlProduct = view.findViewById(R.id.rl_product);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductPrice = view.findViewById(R.id.product_price);
            tvProductCutPrice = view.findViewById(R.id.tv_product_cut_price);
            tvOvelayOfferPercent = view.findViewById(R.id.tv_offer_percent);
            imgProductImage = view.findViewById(R.id.img_product_image);
        }
    }
}
