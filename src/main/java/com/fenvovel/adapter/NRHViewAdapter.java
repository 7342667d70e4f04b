/*
 * Shows a RecyclerView where position 0 is a header of market banners and every later position p
 * shows element p-1 of a JSON array. Each data row shows a category or state title and image,
 * depending on isCategory. makeMarketsVisible chooses which array element's "markets" list the
 * header renders. It does not notify the adapter, so the caller must rebind position 0 for the
 * header to change. Images load through the shared Volley image loader, and taps on banners go to
 * the listener set with setOnMarketClickListner.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;

public class NRHViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values returned by getItemViewType; only the header uses MARKETVIEW.
     */
    private final int MARKETVIEW = 1, OTHER = 0;

    JSONArray jsonArray;
    Context context;
    boolean isCategory, isMarketsVisible =false;
    private OnMarketClickListener marketClickListner;
    /**
     * A 1-based row position: a value p makes the header read jsonArray element p-1, which is the
     * element of the row shown at adapter position p.
     */
    private int visibleMarketPosition =0;
    /**
     * Height in pixels given to each header banner and to each data row's container.
     */
    private int banner_height =0;

    public NRHViewAdapter(JSONArray jsonArray, boolean isCategory,boolean isMarketsVisible, int heightBanner) {
        this.jsonArray = jsonArray;
        // Stable ids are on, so getItemId must give the header and each row an id that stays the
        // same across binds.
        setHasStableIds(true);
        this.isCategory = isCategory;
        this.isMarketsVisible = isMarketsVisible;
        this.banner_height = heightBanner;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is captured here and later used by banner inflation and loadImage, so binding
        // relies on a holder having been created first.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        if (viewType == MARKETVIEW) {
            viewHolder = new NRHMarketsViewHolder(inflater.inflate(R.layout.layout_nrh_markets, parent, false));
        } else {
            viewHolder = new NRHViewHolder(inflater.inflate(R.layout.item_nrh_view, parent, false));
        }
        return viewHolder;
    }

    public boolean isMarketView(int position) {
        boolean status;
        // Only position 0 is the header; every other position is a data row offset by one.
        status = position == 0;
        return status;
    }

    @Override
    public int getItemViewType(int position) {
        return isMarketView(position) ? MARKETVIEW : OTHER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (isMarketView(position)) {

            NRHMarketsViewHolder nrhMarketsViewHolder = (NRHMarketsViewHolder) holder;
            // Width and height are reset on every bind because the hidden branch collapses the
            // header to height 0. Without this reset, a header that was hidden once would stay
            // collapsed.
            nrhMarketsViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (isMarketsVisible) {
                try {
                    // Example: after makeMarketsVisible(3), this reads element 2, which is the row
                    // shown at position 3.
                    JSONArray marketsJsonArray = jsonArray.getJSONObject(visibleMarketPosition - 1).getJSONArray("markets");

                    String marketCount = marketsJsonArray.length()+ "" ;
                    String title = "";
                    if (isCategory) {
                        title = jsonArray.getJSONObject(visibleMarketPosition - 1).getString("category");
                    } else {
                        title = jsonArray.getJSONObject(visibleMarketPosition - 1).getString("state");
                    }

                    // The count picks singular or plural wording: 1 gives "Title (1 market)", and
                    // 4 gives "Title (4 markets)".
                    if (!marketCount.trim().equalsIgnoreCase("")) {
                        if (marketCount.trim().equalsIgnoreCase("1")) {
                            nrhMarketsViewHolder.tvMarketName.setText(title + " (" + marketCount + " market)");
                        } else {
                            nrhMarketsViewHolder.tvMarketName.setText(title + " (" + marketCount + " markets)");
                        }
                    } else {
                        nrhMarketsViewHolder.tvMarketName.setText(title);
                    }

                    // The holder is reused, so banners from an earlier bind are removed before new
                    // ones are added.
                    nrhMarketsViewHolder.ll_marketBanners.removeAllViews();

                    for (int i = 0; i < marketsJsonArray.length(); i++) {
                        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_nrh_markets, nrhMarketsViewHolder.ll_marketBanners, false);

                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, banner_height));

                        String imageUrl = marketsJsonArray.getJSONObject(i).getString("market_image");

                        loadImage(imageUrl, imageView);
                        nrhMarketsViewHolder.ll_marketBanners.addView(imageView);

                        int marketId = marketsJsonArray.getJSONObject(i).getInt("market_id");

                        // An element without "category_id" passes 0 as the category to the click
                        // listener.
                        if(jsonArray.getJSONObject(visibleMarketPosition - 1).has("category_id")){
                            int categoryId = jsonArray.getJSONObject(visibleMarketPosition - 1).getInt("category_id");
                            imageView.setOnClickListener(onClickMarket(position, categoryId, marketId));
                        }else{
                            imageView.setOnClickListener(onClickMarket(position, 0, marketId));
                        }
                    }
                    // The holder is built hidden, so it only becomes visible once every banner has
                    // bound. A JSONException partway through leaves it hidden, possibly with some
                    // banners already added.
                    nrhMarketsViewHolder.itemView.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Zero height together with GONE makes the hidden header take up no space in the
                // list.
                nrhMarketsViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                nrhMarketsViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            NRHViewHolder nrhViewHolder = (NRHViewHolder) holder;
            // Each row's container is forced to the banner height so rows match the header
            // banners.
            holder.itemView.findViewById(R.id.rl_nrhMarket).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, banner_height));

            int jPos = position - 1;
            try {
                String imageUrl;
                String title;
                if (isCategory) {
                    // The placeholder background is shown until the image arrives; the error path
                    // in loadImage sets the same drawable.
                    nrhViewHolder.imageView.setBackgroundResource(R.drawable.nrh_category);
                    imageUrl = jsonArray.getJSONObject(jPos).getString("nrh_category_image");
                    title = jsonArray.getJSONObject(jPos).getString("category");
                } else {
                    nrhViewHolder.imageView.setBackgroundResource(R.drawable.nrh_state);
                    imageUrl = jsonArray.getJSONObject(jPos).getString("nrh_state_image");
                    title = jsonArray.getJSONObject(jPos).getString("state");
                }
                nrhViewHolder.textView.setText(title);
                loadImage(imageUrl, nrhViewHolder.imageView);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // The header gets an id outside the int range used by the data rows.
        if (isMarketView(position)) {
            return Long.MAX_VALUE;
        }
        // A data row's id is its JSONObject's hashCode. If the lookup fails, the id stays 0.
        int id = 0;
        try {
            id = jsonArray.getJSONObject(position - 1).hashCode();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the header, so an empty array still shows the header.
        return jsonArray.length() + 1;
    }

    private void loadImage(String imageUrl, final ImageView toImageView) {
        // The tag records the URL this view now wants, so that a response for an older URL can be
        // recognised after the view is recycled.
        toImageView.setTag(imageUrl);
        VolleySingleton.getInstance(context).getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (isCategory) {
                    toImageView.setBackgroundResource(R.drawable.nrh_category);
                } else {
                    toImageView.setBackgroundResource(R.drawable.nrh_state);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // A response is applied only if its URL still matches the tag, so a late result
                // cannot overwrite a view rebound to another image. Volley may call this at once
                // with a null bitmap before the download finishes.
                if (response.getRequestUrl().equals(toImageView.getTag())) {
                    toImageView.setImageBitmap(response.getBitmap());
                }
            }
        });
    }

    public class NRHViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public NRHViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_nrhItem);
            textView = (TextView) itemView.findViewById(R.id.tv_nrhItemTitle);
        }
    }


    public class NRHMarketsViewHolder extends RecyclerView.ViewHolder{

        TextView tvMarketName;
        LinearLayout ll_marketBanners;

        public NRHMarketsViewHolder(View holder){
            super(holder);
            tvMarketName = (TextView) holder.findViewById(R.id.tv_marketName);
            ll_marketBanners = (LinearLayout) holder.findViewById(R.id.ll_marketBanners);
            // The header starts hidden until onBindViewHolder finds market data to show.
            itemView.setVisibility(View.GONE);

        }
    }

    public View.OnClickListener onClickMarket(int position, final int cat_id, final int market_id){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(marketClickListner != null){
                    // Exceptions thrown by the listener are caught and printed, so they do not
                    // leave the click handler.
                    try {
                        if(cat_id !=0) {
                            marketClickListner.onMarketClick(cat_id, market_id);
                        }else{
                            marketClickListner.onMarketClick(0, market_id);
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public void setOnMarketClickListner(OnMarketClickListener marketClickListner){
        this.marketClickListner = marketClickListner;
    }

    /**
     * Receives the category id (0 when the element has none) and the market id of the tapped
     * banner.
     */
    public interface OnMarketClickListener{
        void onMarketClick(int cat_id, int market_id);
    }

    /**
     * A value of -1 hides the header. Any other value is the 1-based row position whose markets
     * the header should list.
     */
    public void makeMarketsVisible(int position){
        if(position == -1){
            isMarketsVisible = false;
            visibleMarketPosition = -1;
        }else {
            isMarketsVisible = true;
            visibleMarketPosition = position;
        }
    }

}
