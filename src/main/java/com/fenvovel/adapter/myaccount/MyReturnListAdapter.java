/*
 * Shows a user's return requests in a RecyclerView, with an optional loading row after the last
 * entry and a placeholder entry reserved for an ad banner. setOrdersList replaces the list and
 * inserts the placeholder, and addOrdersList appends to it. getItemCount and getItemViewType
 * decide each row's kind, onCreateViewHolder builds it, and onBindViewHolder fills return rows and
 * wires their buttons to the OnOptionClick callback. Product images come through the shared Volley
 * image loader, with each ImageView tagged with the URL it currently wants. The two-argument
 * constructor also creates the single banner view that ad holders reuse and starts loading it.
 */
package com.fenvovel.adapter.myaccount;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.ReturnItemBean;
import com.fenvovel.myaccount.fragments.MyReturnFragment;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyReturnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Serves both as the ad view type and as the list index where setOrdersList inserts the ad
     * placeholder.
     */
    public static final int TYPE_ADS_1 = 3;
    /**
     * Marker stored in the placeholder bean's returnId and orderId; onBindViewHolder skips any row
     * whose orderId matches it, ignoring case.
     */
    public static final String AD_ITEM_ID = "Ads";
    public static final int TYPE_HEADER = 0;
    /**
     * When true, getItemCount reports one extra row at index returnItemList.size(), and that row
     * becomes the footer.
     */
    private boolean toShowLoading = false;
    /**
     * Constructors and setOrdersList assign the caller's list itself, so later additions here also
     * change that list.
     */
    private List<ReturnItemBean> returnItemList = new ArrayList<>();
    private MyReturnFragment.OnOptionClick onOptionClick;
    /**
     * Set by the two-argument constructor and overwritten in onCreateViewHolder; getAdUnitId and
     * loadImage both read it.
     */
    private Context context;
    /**
     * Created once; every ad holder wraps this same view.
     */
    private PublisherAdView publisherAdView1;

    /**
     * Leaves context and the banner unset, so no ad is loaded; context is filled in later by
     * onCreateViewHolder.
     */
    public MyReturnListAdapter(List<ReturnItemBean> returnList) {
        this.returnItemList = returnList;
    }

    public MyReturnListAdapter(List<ReturnItemBean> returnList, Context context) {
        this.returnItemList = returnList;
        this.context = context;
        publisherAdView1 = new PublisherAdView(context);
        // The context must be an Activity, because it is cast to one for the padding helper; any
        // other Context throws ClassCastException here.
        publisherAdView1.setPadding(0, 0, 0,
                Utils.getDipsFromPixel((Activity) context, 10.0F));
        // Slot 1 is the only one getAdUnitId maps to an ad unit id.
        loadAd(getAdUnitId(1), publisherAdView1);
    }

    /**
     * Only flips the flag that getItemCount reads; no change notification is sent here.
     */
    public void showLoadingFooter() {
        this.toShowLoading = true;
    }

    public void hideLoadingFooter() {
        this.toShowLoading = false;
    }

    public List<ReturnItemBean> getReturnItemList() {
        return returnItemList;
    }

    /**
     * Example: a list of five returns becomes six, with the placeholder at index 3 and the former
     * items 3 and 4 moved to 4 and 5; a list of three or fewer gets no placeholder.
     */
    public void setOrdersList(List<ReturnItemBean> returnList) {
        this.returnItemList = returnList;

        if (returnItemList.size() > TYPE_ADS_1) {
            ReturnItemBean returnItemBean = new ReturnItemBean();
            returnItemBean.returnId = AD_ITEM_ID;
            returnItemBean.orderId = AD_ITEM_ID;
            this.returnItemList.add(TYPE_ADS_1, returnItemBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries and adds no further ad placeholder.
     */
    public void addOrdersList(List<ReturnItemBean> returnList) {
        this.returnItemList.addAll(returnList);
        notifyDataSetChanged();
    }

    public void setOnOptionClick(MyReturnFragment.OnOptionClick onOptionClick) {
        this.onOptionClick = onOptionClick;
    }

    /**
     * Any position other than 1 yields null.
     */
    private String getAdUnitId(int position) {
        String adId = null;

        if (position == 1) {
            adId = context.getString(R.string.ad_key_app_myaccount_320_100);
        }

        return adId;
    }

    /**
     * Accepts either a large banner or a standard banner and shows a drawable behind the view
     * until an ad fills it. The listener only logs success or failure, and any exception thrown
     * during setup is logged and swallowed.
     */
    private void loadAd(final String adId, PublisherAdView publisherAdView) {
        try {
            publisherAdView.setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER);
            publisherAdView.setBackgroundResource(R.drawable.ad_default_shopclues_logo_large_banner);
            publisherAdView.setAdUnitId(adId);

            publisherAdView.loadAd(new PublisherAdRequest.Builder().build());
            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Logger.d(AD_ITEM_ID, "ad load success for " + adId);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Logger.d(AD_ITEM_ID, "ad load Fail");
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first: the footer index equals the list size, and that index exists only while
        // the loading flag adds a row.
        if (isPositionFooter(position))
            return TYPE_FOOTER;

        // isPositionAd returns false for every position, so this branch is not taken and
        // placeholder rows are typed TYPE_ITEM.
        if (isPositionAd(position))
            return TYPE_ADS_1;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        return position == returnItemList.size();
    }

    private boolean isPositionAd(int position) {

        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshes context from the parent, so loadImage has one even after the one-argument
        // constructor.
        context = parent.getContext();

        if (viewType == TYPE_FOOTER) {
            return new MyLoadingFooter(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_loading, parent, false));
        } else if (viewType == TYPE_ADS_1) {

            // Every ad holder shares publisherAdView1 rather than inflating a layout.
            AdsViewHolder adsViewHolder = new AdsViewHolder(publisherAdView1);
            return adsViewHolder;
        } else {
            return new MyReturnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_return, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // The orderId test stops the placeholder bean from being filled as a return row, since
        // that bean reaches here typed TYPE_ITEM.
        if (getItemViewType(position) != TYPE_FOOTER && getItemViewType(position) != TYPE_ADS_1 && !returnItemList.get(position).orderId.equalsIgnoreCase(AD_ITEM_ID)) {
            final MyReturnViewHolder holder = (MyReturnViewHolder) holder1;

            ReturnItemBean returnItemBean = returnItemList.get(position);
            holder.tvProductName.setText(returnItemBean.productName);
            holder.tvOrderId.setText("Order ID: " + returnItemBean.orderId);
            holder.tvOrderStatus.setText(returnItemBean.statusText);
            holder.tvReturnId.setText("Return ID: " + returnItemBean.returnId);
            holder.tvOrderDate.setText("Requested on: " + returnItemBean.returnDate);
            if (Utils.objectValidator(returnItemBean.refundDate)) {
                holder.tvExpectedDelivery.setText("Refund expected by " + returnItemBean.refundDate);
                holder.tvExpectedDelivery.setVisibility(View.VISIBLE);
            } else {
                holder.tvExpectedDelivery.setVisibility(View.GONE);
            }

            // These listeners read getAdapterPosition at click time rather than the bound
            // position, so they stay correct after rows move, and they ignore clicks while the
            // holder has no position.
            holder.tvCourierDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onOptionClick != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onOptionClick.onOptionClicked(returnItemList.get(holder.getAdapterPosition()), holder.getAdapterPosition(), MyReturnFragment.OPTION_UPLOAD_COURIER);
                    }
                }
            });


            holder.tvCancelReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onOptionClick != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onOptionClick.onOptionClicked(returnItemList.get(holder.getAdapterPosition()), holder.getAdapterPosition(), MyReturnFragment.OPTION_CANCEL_RETURN);
                    }
                }
            });

            // The cancel button and the top border are shown or hidden together.
            if (returnItemBean.isReturnCancellable) {
                holder.tvCancelReturn.setVisibility(View.VISIBLE);
                holder.vBorderTop.setVisibility(View.VISIBLE);
            } else {
                holder.tvCancelReturn.setVisibility(View.GONE);
                holder.vBorderTop.setVisibility(View.GONE);
            }

            // Reset first so a recycled holder does not keep this divider from an earlier row.
            // With courier upload allowed, a divider goes between the two buttons if cancel is
            // visible; otherwise the top border is turned on for the courier button alone.
            holder.vCourierBorder.setVisibility(View.GONE);
            if (returnItemBean.dispatchFormEligible == 1) {
                if (holder.tvCancelReturn.getVisibility() == View.VISIBLE) {
                    holder.vCourierBorder.setVisibility(View.VISIBLE);
                } else {
                    holder.vBorderTop.setVisibility(View.VISIBLE);
                }
                holder.tvCourierDetails.setVisibility(View.VISIBLE);
            } else {
                holder.tvCourierDetails.setVisibility(View.GONE);
            }

            // Applied after the borders are set, so a cancellable return in status w keeps the
            // borders worked out for a visible cancel button while the button itself is hidden.
            if ("w".equalsIgnoreCase(returnItemBean.status)) {
                holder.tvCancelReturn.setVisibility(View.GONE);
            }

            holder.rlMainItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The upper bound also rejects the footer position.
                    if (onOptionClick != null && holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < returnItemList.size()) {
                        onOptionClick.onOptionClicked(returnItemList.get(holder.getAdapterPosition()), holder.getAdapterPosition(), MyReturnFragment.OPTION_GOTO_DETAILS);
                    }
                }
            });

            loadImage(holder.ivProductImage, returnItemBean.productImage);


        }
    }

    private void loadImage(final ImageView ivProductImage, String productImage) {
        // The tag records which URL this view now wants, so onResponse drops a late result for a
        // URL the recycled view no longer shows.
        ivProductImage.setTag(productImage);
        // Invalid or empty URLs send no request and clear the view.
        if (!Utils.objectValidator(productImage)) {
            ivProductImage.setImageDrawable(null);
            return;
        }

        VolleySingleton.getInstance(context).getImageLoader().get(productImage, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley may call this first with a null bitmap when the image is not cached,
                // which clears the view until the real response arrives.
                if (response.getRequestUrl().equals(ivProductImage.getTag())) {
                    ivProductImage.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged.
                Logger.log(error);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: three entries with the loading flag set give a count of 4, and the last of
        // these rows is the footer.
        return toShowLoading ? returnItemList.size() + 1 : returnItemList.size();
    }

    private class MyLoadingFooter extends RecyclerView.ViewHolder {

        MyLoadingFooter(View itemView) {
            super(itemView);
        }

    }

    private class MyReturnViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderDate;
        TextView tvItems;
        TextView tvProductName;
        TextView tvOrderId;
        TextView tvOrderStatus;
        TextView tvExpectedDelivery;
        TextView tvReturnId;
        TextView tvCancelReturn;
        View rlMainItem;
        ImageView ivProductImage;
        View vBorderTop;
        View vCourierBorder;
        TextView tvCourierDetails;

        MyReturnViewHolder(View itemView) {
            super(itemView);
            tvOrderDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvItems = (TextView) itemView.findViewById(R.id.tv_items);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvOrderId = (TextView) itemView.findViewById(R.id.tv_orderId);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            tvExpectedDelivery = (TextView) itemView.findViewById(R.id.tv_delivery_date);
            tvReturnId = (TextView) itemView.findViewById(R.id.tv_returnId);
            tvCancelReturn = (TextView) itemView.findViewById(R.id.tv_cancelReturn);
            rlMainItem = itemView.findViewById(R.id.rl_item);
            ivProductImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
            vBorderTop = itemView.findViewById(R.id.v_topBorder);
            vCourierBorder = itemView.findViewById(R.id.v_courier);
            tvCourierDetails = (TextView) itemView.findViewById(R.id.tv_courier);

        }
    }

    private class AdsViewHolder extends RecyclerView.ViewHolder {

        public AdsViewHolder(View adsView) {
            super(adsView);
        }
    }
}
