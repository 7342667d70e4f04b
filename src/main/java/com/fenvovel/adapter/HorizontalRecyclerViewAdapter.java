/*
 * Renders products from a JSONArray as horizontal cards showing a name, a single price and an
 * image. Each bind reads the JSONObject at its position. It shows the first non-zero price among
 * third_price, price and list_price. It builds the image URL against a fixed CDN prefix and loads
 * it through the ImageLoader supplied by the caller. A tap first checks connectivity, then calls
 * Utils.openProductDetail with source "SimilarProduct", or shows a network-error toast. An
 * exception anywhere in a bind is caught and printed, so the steps after it are skipped for that
 * card.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
   * Adapter for Horizontal RecyclerView , To show Products horizontally
 */
public class HorizontalRecyclerViewAdapter extends RecyclerView.Adapter<HorizontalRecyclerViewAdapter.HorizontalViewHolder> {
    /**
     * Must not be null: getItemCount calls length() on it directly.
     */
    JSONArray mProductsArray;
    ImageLoader imageLoader;
    Activity mActivity;
    Fragment mFrag;
    boolean isColor;

    public HorizontalRecyclerViewAdapter(Activity activity, Fragment fra, JSONArray productsArray, ImageLoader imageLoader, boolean isColor) {
        mProductsArray = productsArray;
        this.imageLoader = imageLoader;
        mActivity = activity;
        mFrag = fra;
        this.isColor = isColor;
    }

    @Override
    public int getItemCount() {
        return mProductsArray.length();
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder horizontalViewHolder, final int position) {
        try {
            // The listener captures this position's object. A new listener is set on each bind, so
            // a recycled holder opens the item it currently shows.
            final JSONObject jsonObject = mProductsArray.getJSONObject(position);
            horizontalViewHolder.rlProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.checkInternetConnection(mActivity)) {
                        try {
                            // The product name defaults to "" when the key is missing. A missing
                            // product_id throws JSONException, which is caught, and nothing opens.
                            String productName = "";
                            if(jsonObject.has("product")){
                                productName = jsonObject.getString("product");
                            }
                            Utils.openProductDetail(mActivity, jsonObject.getString("product_id"), productName, "", "SimilarProduct");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mActivity, mActivity.getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                    }
                }
            });
            if (jsonObject.has("product")) {
                horizontalViewHolder.tvProductName.setText(jsonObject.getString("product"));
            } else {
                horizontalViewHolder.tvProductName.setText("");
            }
            float listPriceValue = 0;
            if (jsonObject.has("list_price")) {
                // The parsed float is truncated by the int cast before formatting. For example,
                // 499.99 becomes "499" before Utils.priceFormatter sees it.
                listPriceValue = Utils.parseFloat(jsonObject.getString("list_price"));
            }
            String listPrice = Utils.priceFormatter(String.valueOf((int) listPriceValue));


            float cutPriceValue = 0;
            if (jsonObject.has("price")) {
                cutPriceValue = Utils.parseFloat(jsonObject.getString("price"));
            }
            String cutPrice = Utils.priceFormatter(String.valueOf((int) cutPriceValue));

            float originalPriceValue = 0;
            if (jsonObject.has("third_price")) {
                 originalPriceValue = Utils.parseFloat(jsonObject.getString("third_price"));
            }
            String originalPrice = Utils.priceFormatter(String.valueOf((int) originalPriceValue));


            // show the first non-zero price among third price, price and list price
            if (originalPriceValue != 0) {
                // The tests compare the float values, not the truncated ones. Example: third_price
                // absent, price "799" and list_price "999" show the rupee symbol plus the
                // formatted 799. A value of 0.5 counts as non-zero but formats from "0".
                horizontalViewHolder.tvProductPrice.setText(mActivity.getString(R.string.rupee_symbol) + originalPrice);
            } else if (cutPriceValue != 0) {
                horizontalViewHolder.tvProductPrice.setText(mActivity.getString(R.string.rupee_symbol) + cutPrice);
            } else if (listPriceValue != 0) {
                horizontalViewHolder.tvProductPrice.setText(mActivity.getString(R.string.rupee_symbol) + listPrice);
            } else {
                // The text is cleared when all three prices are missing or zero, so a recycled
                // holder does not keep an old price.
                horizontalViewHolder.tvProductPrice.setText("");
            }
            if (jsonObject.has("image_url")) {
                try {
                    String iconPath = jsonObject.getString("image_url").replace("_", "");
                    if (!iconPath.contains("https://cdn.shop.example/")) {
                        iconPath = "https://cdn.shop.example/" + iconPath;
                    }
                    imageLoader.get(iconPath, ImageLoader.getImageListener(horizontalViewHolder.imgProductImage,R.drawable.loading_icon,R.drawable.loading_icon));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same card layout as HMoreProductListAdapter, so both holders look up the same
        // view ids.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_product_horizontal, viewGroup, false);

        HorizontalViewHolder myViewHolder = new HorizontalViewHolder(itemView);
        return myViewHolder;
    }


    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvProductName;
        protected TextView tvProductPrice,tvOvelayOfferPercent;
        protected TextView tvProductCutPrice;
        protected ImageView imgProductImage;
        protected RelativeLayout rlProduct;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            rlProduct = itemView.findViewById(R.id.rl_product);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.product_price);
            tvProductCutPrice = itemView.findViewById(R.id.tv_product_cut_price);
            tvOvelayOfferPercent = itemView.findViewById(R.id.tv_offer_percent);
            imgProductImage = itemView.findViewById(R.id.img_product_image);
        }
    }
}
