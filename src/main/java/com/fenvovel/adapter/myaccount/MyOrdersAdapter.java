/*
 * Shows a user's orders in a RecyclerView as cards with status, delivery, return or refund text
 * and a row of action buttons, plus an optional loading footer at the end and recommendation rows
 * mixed into the list. getItemViewType sorts each position into footer, cross-sell placeholder or
 * order row, and onCreateViewHolder and onBindViewHolder build and fill the matching holder. The
 * shared ordersList is changed by setOrdersList, addOrdersList and the recommendation callback,
 * and each of those calls notifyDataSetChanged. A button tap looks the order up again by position
 * and passes it, with an option code, to the OnOrderOptionClick set from outside.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenvovel.R;
import com.fenvovel.adapter.PersonalizeProductAdapter;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.myaccount.fragments.MyOrdersFragment;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Besides the list, the adapter keeps view flags and a single reusable ad view as fields, so state
 * set in one bind or create call carries over into later ones.
 */
public class MyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    /**
     * Stays null until setOnOrderOptionClick is called, and taps are ignored while it is null.
     */
    private MyOrdersFragment.OnOrderOptionClick onOrderOptionClick;

    /**
     * The list is stored by reference with no copy, so addOrdersList and the placeholder
     * insertions change the caller's own list object. Placeholder entries whose orderId is
     * CROSS_SELL_ITEM_ID are mixed in with real orders.
     */
    private List<OrderItemBean> ordersList = new ArrayList<>();

    /**
     * When true, getItemCount reports one extra position at the end, and that position becomes the
     * loading footer.
     */
    private boolean toShowLoading = false;
    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder branches on them.
     */
    private static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_ADS_1 = 3;
    public static final int TYPE_CROSS_SELL_WIDGET = 4;
    /**
     * A sentinel orderId that marks a placeholder entry to be drawn as the recommendation block
     * rather than as an order.
     */
    public static final String CROSS_SELL_ITEM_ID = "crossSell";
    public static final String AD_ITEM_ID = "Ads";

    /**
     * Rewritten on every order bind, so it reflects only the order that was bound most recently.
     */
    public boolean isReturnOrRefund = false;
    /**
     * Read from shared preferences each time a holder is created. It gates the e-COD button during
     * binds.
     */
    private boolean isECodConfig = false;
    public boolean toShowReorder = false;

    /**
     * One ad view is created lazily and moved into each new ad holder.
     */
    private PublisherAdView publisherAdView1;
    /**
     * Static, so it is shared by every instance of this adapter. The recommendation callback
     * writes it, and cross-sell holder creation reads it.
     */
    private static PersonalizeParentBean personalizeParentBean;

    /**
     * The product id sent with the recommendation request. It is used again as the tracked product
     * id of the recommendation block.
     */
    private String productIdCorssSell;

    /**
     * The context is replaced by the parent's context in every onCreateViewHolder call.
     */
    public MyOrdersAdapter(List<OrderItemBean> ordersList, Context context) {
        this.ordersList = ordersList;
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView. The caller must notify so the extra footer position
     * appears.
     */
    public void showLoadingFooter() {
        toShowLoading = true;
    }

    /**
     * Also does not notify. Without a notify call, the item count drops while the footer is still
     * on screen.
     */
    public void hideLoadingFooter() {
        toShowLoading = false;
    }

    public List<OrderItemBean> getOrdersList() {
        return ordersList;
    }


    /**
     * Swaps the backing list for the given one and rebinds every position.
     */
    public void setOrdersList(List<OrderItemBean> ordersList) {
        this.ordersList = ordersList;
        notifyDataSetChanged();
    }


    /**
     * Appends to whatever list is currently held, then rebinds everything rather than notifying
     * only the inserted range.
     */
    public void addOrdersList(List<OrderItemBean> ordersList) {
        this.ordersList.addAll(ordersList);
        notifyDataSetChanged();
    }

    /**
     * Checks run in order: footer, then ad, then cross-sell placeholder, then plain order. For
     * example, with 5 orders and the footer shown, the count is 6, and position 5 equals the list
     * size, so it returns TYPE_FOOTER without reading the list.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        if (isPositionAd(position)) {
            return TYPE_ADS_1;
        }
        if (isPositionCrossSell(position)) {
            return TYPE_CROSS_SELL_WIDGET;
        }
        return TYPE_ITEM;
    }

    /**
     * Only true for the extra position that getItemCount adds while toShowLoading is set.
     */
    private boolean isPositionFooter(int position) {
        return position == ordersList.size();
    }

    private boolean isPositionAd(int position) {
        return false;
    }

    private boolean isPositionCrossSell(int position) {
        // The size check comes before get(position), so the footer position can never cause an
        // out-of-range read. The sentinel match ignores case.
        return ordersList.size() > position && CROSS_SELL_ITEM_ID.equalsIgnoreCase(ordersList.get(position).orderId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The context is refreshed from the parent, and the e-COD flag is re-read from
        // preferences, with false when the key is absent.
        context = parent.getContext();
        isECodConfig = SharedPrefUtils.getBoolean(context, "ecod_enable_for_android", false);

        if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.footer_loading, parent, false);
            return new MyLoadingFooter(v);
        } else if (viewType == TYPE_ADS_1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adview_plp_fragment_one, parent, false);
            LinearLayout adViewLayout = itemView.findViewById(R.id.adViewLayout);
            itemView.findViewById(R.id.line).setVisibility(View.GONE);
            // Only one PublisherAdView exists per adapter. Creating a second ad holder takes it
            // from the first.
            if (publisherAdView1 == null) {
                publisherAdView1 = new PublisherAdView(parent.getContext());
            }
            // A view can have only one parent, so the ad view's old container is emptied before it
            // is added here. removeAllViews clears everything in that container, not only the ad.
            if (publisherAdView1.getParent() != null) {
                ((ViewGroup) publisherAdView1.getParent()).removeAllViews();
            }
            adViewLayout.addView(publisherAdView1);
            return new AdsViewHolder(itemView);
        } else if (viewType == TYPE_CROSS_SELL_WIDGET) {
            View crossSellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personalized_block, parent, false);
            CrossSellHolder crossSellHolder = new CrossSellHolder(crossSellView);

            // The recommendation block is filled here at creation time, not in onBindViewHolder.
            // It is filled only when the static bean and its product list both pass
            // objectValidator; otherwise the holder keeps its layout defaults.
            if(Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
                displayPersonalizeBlock(personalizeParentBean, productIdCorssSell, "ALSO_BOUGHT", crossSellHolder);
            }

            return crossSellHolder;
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_order, parent, false);
            return new MyOrdersViewHolder(v);
        }
    }

    /**
     * Only position 1 maps to an ad unit id. Every other position yields null.
     */
    private String getAdUnitId(int position) {
        if (position == 1) {
            return context.getString(R.string.ad_key_app_myaccount_320_100);
        }

        return null;
    }

    /**
     * Sets the banner sizes, a placeholder background and the unit id, then builds a default
     * request and starts loading. On success the whole list is rebound. Any exception thrown
     * during setup is logged and swallowed.
     */
    private void loadAd(final String adUnitId, PublisherAdView publisherAdView) {
        try {
            publisherAdView.setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER);
            publisherAdView.setBackgroundResource(R.drawable.ad_default_shopclues_logo_large_banner);
            publisherAdView.setAdUnitId(adUnitId);

            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            publisherAdView.loadAd(adRequest);

            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Logger.d(AD_ITEM_ID, "ad load success for " + adUnitId);
                    notifyDataSetChanged();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Logger.d(AD_ITEM_ID, "ad load Fail");
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only order rows need binding. Footer, ad and cross-sell holders have no per-position
        // data to fill here.
        if (holder instanceof MyOrdersViewHolder) {
            // The order's first product supplies both the name and the image, so productItems must
            // have at least one entry.
            final OrderItemBean order = ordersList.get(position);

            MyOrdersViewHolder holderItem = (MyOrdersViewHolder) holder;
            holderItem.tvProductName.setText(order.productItems.get(0).productName);
            holderItem.tvOrderId.setText(String.valueOf(order.orderId));
            // Exactly 1 gives "1 item"; any other count, such as 0 or 3, gives "0 items" or "3
            // items".
            if(order.items == 1)
                holderItem.tvItems.setText(order.items + " item");
            else
                holderItem.tvItems.setText(order.items + " items");

            // An estimated delivery date wins when the order allows it and edd is valid. Otherwise
            // a "Delivered on" date is shown only for status H or C, and the line is hidden in
            // every other case.
            if(order.toShowEddPdd && Utils.objectValidator(order.edd)) {
                holderItem.tvExpectedDelivery.setVisibility(View.VISIBLE);
                holderItem.tvExpectedDelivery.setText("Expected delivery by " + order.edd);
            } else {
                if(Utils.objectValidator(order.edd) && (order.status.equalsIgnoreCase("H") || "C".equalsIgnoreCase(order.status))) {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                    String strOrderDeliveryDate = "";
                    try {
                        // orderDeliveryDate is parsed as seconds and multiplied by 1000, because
                        // Date expects milliseconds. If parsing fails, the error is logged and the
                        // initial value is what gets checked below.
                        strOrderDeliveryDate = sdf.format(new Date(Long.parseLong(order.orderDeliveryDate) * 1000));
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                    if (Utils.objectValidator(strOrderDeliveryDate)) {
                        holderItem.tvExpectedDelivery.setText("Delivered on " + strOrderDeliveryDate);
                        holderItem.tvExpectedDelivery.setVisibility(View.VISIBLE);
                    } else {
                        holderItem.tvExpectedDelivery.setVisibility(View.GONE);
                    }
                } else {
                    holderItem.tvExpectedDelivery.setVisibility(View.GONE);
                }
            }


            // This is only the default label. The return and refund blocks below may replace it,
            // and refund runs second, so its status wins when both flags are set.
            holderItem.tvOrderStatus.setText(order.statusName.toUpperCase());


            // The return line reuses edd as the date the return was requested.
            if (order.hasReturnData) {
                isReturnOrRefund = true;
                holderItem.tvExpectedDelivery.setVisibility(View.VISIBLE);
                holderItem.tvExpectedDelivery.setText("Return Requested on " + order.edd);
                if (order.returnStatus != null && !"".equalsIgnoreCase(order.returnStatus)){
                    holderItem.tvOrderStatus.setText(order.returnStatus.toUpperCase());
                }
            }

            if (order.hasRefundData) {
                isReturnOrRefund = true;
                holderItem.tvExpectedDelivery.setVisibility(View.VISIBLE);
                // When an expected date is to be shown, a non-empty expectedRefundDate is used; an
                // empty one falls back to the refund processed date.
                if (order.toShowExpected){
                    if (!order.expectedRefundDate.equalsIgnoreCase("")) {
                        holderItem.tvExpectedDelivery.setText("Expected refund in your account by " + order.expectedRefundDate);
                    } else {
                        holderItem.tvExpectedDelivery.setText("Refund processed on " + order.refundProcessingDate);
                    }
                } else {
                    holderItem.tvExpectedDelivery.setVisibility(View.GONE);
                }
                if (!"".equalsIgnoreCase(order.refundStatus)) {
                    holderItem.tvOrderStatus.setText(order.refundStatus.toUpperCase());
                }
            }
            // Clears the flag for orders that have neither return nor refund data.
            if (!order.hasReturnData && !order.hasRefundData) {
                isReturnOrRefund = false;
            }


            holderItem.tvOrderDate.setText("Order Placed On " + order.placedDate);

            // Setting Click Listeners


            holderItem.tvReturn.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_RETURN_ORDER, "Home:My Orders:return"));
            // Each listener captures holder.getAdapterPosition() at bind time, and the tapped
            // order is read from ordersList by that index.
            holderItem.ivProductImage.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_IMAGE, "Home:My Orders:Product Detail"));
            holderItem.tvTrackOrder.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_TRACK_ORDER, "Home:My Orders:track Order"));
            // A non-empty cancellationText makes the cancel button report the disabled option
            // instead of the normal cancel option.
            if(!"".equalsIgnoreCase(order.cancellationText)){
                holderItem.tvCancelOrder.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_CANCEL_ORDER_DISABLED, "Home:My Orders:cancel disabled"));
            } else {
                holderItem.tvCancelOrder.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_CANCEL_ORDER, "Home:My Orders:cancel"));
            }
            holderItem.tvSupport.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_SUPPORT, "Home:My Orders:support"));
            holderItem.rlMainItem.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_ORDER_DETAIL, "Home:My Order:Order Detail"));
            holderItem.tvRate.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_RATE, "Home:My Orders:Rating"));
            holderItem.tvECod.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_E_COD, "Home:My Orders:isECodEligible"));
            // The same button reports retry payment when retryPayment is 1 and reorder otherwise.
            // Its label is set to match further down.
            if(order.retryPayment == 1) {
                holderItem.tvReOrder.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_RETRY_PAYMENT, "Home:My Orders:Retry Payment"));
            }else {
                holderItem.tvReOrder.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_REORDER, "Home:My Orders:ReOrder"));
            }
            holderItem.tvEditOrder.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_EDIT_ORDER, "Home:My Orders:EditOrder"));
            // NEFT eligibility takes precedence over CB-to-NEFT. If neither applies, no new
            // listener is set on this button.
            if (order.isNeftEligible) {
                holderItem.tvRefundToBank.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_REFUND_TO_BANK, "Home:My Orders:Refund To Bank"));
            } else if (order.isCbToNeft) {
                holderItem.tvRefundToBank.setOnClickListener(onClick(holder.getAdapterPosition(), MyOrdersFragment.OPTION_ADD_BANK_DETAILS, "Home:My Orders:Add Bank Account"));
            }

            // Holders are recycled, so the separators are reset to hidden before the per-order
            // visibility rules run.
            holderItem.vEcod.setVisibility(View.GONE);
            holderItem.vRateBorder.setVisibility(View.GONE);
            holderItem.vCancelBorder.setVisibility(View.GONE);
            holderItem.vReturnBorder.setVisibility(View.GONE);
            holderItem.vTrackBorder.setVisibility(View.GONE);
            // Track, support and reorder are only shown while fewer than three options are visible
            int orderOptionVisibileCount = 0;
            // Every visible option raises the count, and the count then caps track, support and
            // reorder. For example, if return, cancel and rate are all shown, the count reaches 3
            // and those three stay hidden. If only cancel is shown, a trackable order adds track
            // (2), then support (3), and reorder stays hidden.
            if(order.isReturnAllowed) {
                holderItem.tvReturn.setVisibility(View.VISIBLE);
                holderItem.vReturnBorder.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else {
                holderItem.tvReturn.setVisibility(View.GONE);
                holderItem.vReturnBorder.setVisibility(View.GONE);
            }
            // The cancel button is hidden only when there is no cancellationText and
            // isCancellationAllowed is not 1. A text alone is enough to show it, greyed out.
            if("".equalsIgnoreCase(order.cancellationText) && order.isCancellationAllowed != 1) {
                holderItem.tvCancelOrder.setVisibility(View.GONE);
                holderItem.vCancelBorder.setVisibility(View.GONE);
            } else {
                holderItem.tvCancelOrder.setVisibility(View.VISIBLE);
                holderItem.vCancelBorder.setVisibility(View.VISIBLE);
                if(!"".equalsIgnoreCase(order.cancellationText)){
                    // A grey colour marks the disabled cancel state.
                    holderItem.tvCancelOrder.setTextColor(Color.parseColor("#777676"));
                } else {
                    // Restores the colours captured in the holder's constructor, because a
                    // recycled holder may still be grey from an earlier order.
                    holderItem.tvCancelOrder.setTextColor(holderItem.cancelTextColors);
                }
                orderOptionVisibileCount++;
            }

            // Rating is offered only for status C (after trimming) when no feedback has been
            // given.
            if((order.status.trim().equalsIgnoreCase("C")) && !order.feedbackStatus) {
                holderItem.tvRate.setVisibility(View.VISIBLE);
                holderItem.vRateBorder.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else {
                holderItem.tvRate.setVisibility(View.GONE);
                holderItem.vRateBorder.setVisibility(View.GONE);
            }
            // Every condition must hold: the config flag, an "unpaid" status, a payment URL that
            // is still valid after trimming, and eligibility. The status and URL strings must not
            // be null.
            if (isECodConfig && order.eCodPaymentStatus.equalsIgnoreCase("unpaid")
                    && Utils.objectValidator(order.eCodPaymentUrl.trim())
                    && order.isECodEligible
                    ) {
                holderItem.vEcod.setVisibility(View.VISIBLE);
                holderItem.tvECod.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else {
                holderItem.vEcod.setVisibility(View.GONE);
                holderItem.tvECod.setVisibility(View.GONE);
            }
            if(order.isOrderEditable) {
                holderItem.vEditOrder.setVisibility(View.VISIBLE);
                holderItem.tvEditOrder.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else {
                holderItem.vEditOrder.setVisibility(View.GONE);
                holderItem.tvEditOrder.setVisibility(View.GONE);
            }
            // One button serves two actions, with the label chosen here to match the option wired
            // above.
            if (order.isNeftEligible) {
                holderItem.tvRefundToBank.setText("Refund to Bank");
                holderItem.tvRefundToBank.setVisibility(View.VISIBLE);
                holderItem.vRefundToBank.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else if (order.isCbToNeft) {
                holderItem.tvRefundToBank.setText("Add Bank Account");
                holderItem.tvRefundToBank.setVisibility(View.VISIBLE);
                holderItem.vRefundToBank.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else {
                holderItem.tvRefundToBank.setVisibility(View.GONE);
                holderItem.vRefundToBank.setVisibility(View.GONE);
            }

            // Track is shown only while fewer than three options are visible and the order is
            // trackable.
            if (orderOptionVisibileCount < 3 && order.isOrderTrackable) {
                holderItem.tvTrackOrder.setVisibility(View.VISIBLE);
                holderItem.vTrackBorder.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else {
                holderItem.tvTrackOrder.setVisibility(View.GONE);
            }

            // Support fills a remaining slot whenever the count is still below three.
            if (orderOptionVisibileCount < 3) {

                holderItem.tvSupport.setVisibility(View.VISIBLE);
                orderOptionVisibileCount++;
            } else {
                holderItem.tvSupport.setVisibility(View.GONE);
            }

            // Reorder needs a free slot, and either a non-wholesale order or a pending payment
            // retry.
            if (orderOptionVisibileCount < 3 && (order.wholeSaleFlag != 1 || order.retryPayment == 1)) {
                holderItem.vReOrder.setVisibility(View.VISIBLE);
                holderItem.tvReOrder.setVisibility(View.VISIBLE);
            } else {
                holderItem.vReOrder.setVisibility(View.GONE);
                holderItem.tvReOrder.setVisibility(View.GONE);
            }
            if(order.retryPayment == 1 ){
                holderItem.tvReOrder.setText("Retry Payment");
            }else {
                holderItem.tvReOrder.setText("Reorder");
            }

            // The status label's background must be a GradientDrawable, or this cast throws. The
            // fill, stroke and text colours come from the order, while the stroke width of 1 and
            // radius of 4 are in pixels.
            GradientDrawable drawable = (GradientDrawable) holderItem.tvOrderStatus
                    .getBackground();
            drawable.setColor(order.backgroundColor);
            drawable.setStroke(1, order.strokeColor);
            drawable.setCornerRadius(4);
            holderItem.tvOrderStatus.setTextColor(order.textColor);

            loadImage(holderItem.ivProductImage, order.productItems.get(0).productImage);
        }

    }


    /**
     * Set this before users can tap, because taps are dropped while the listener is null.
     */
    public void setOnOrderOptionClick(MyOrdersFragment.OnOrderOptionClick onOrderOptionClick) {
        this.onOrderOptionClick = onOrderOptionClick;
    }

    /**
     * Builds a listener that re-reads the order when tapped. A position of -1 (no adapter
     * position) or one past the end of the list is ignored.
     */
    private View.OnClickListener onClick(final int pos, final int option, final String trackData) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onOrderOptionClick != null && pos > -1
                        && pos < ordersList.size()) {
                    onOrderOptionClick.onOptionClicked(ordersList.get(pos), pos, option);
                }

            }
        };

    }


    /**
     * Clears the old image and tags the view with the new URL. A recycled view then accepts only
     * responses whose URL matches its current tag.
     */
    private void loadImage(final ImageView imageView, String url) {

        imageView.setImageDrawable(null);
        imageView.setTag(url);

        ImageLoader imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Responses for a URL this view no longer shows are dropped. Volley's immediate
                // callback can carry a null bitmap before the network result arrives.
                if (((String) imageView.getTag()).equalsIgnoreCase(response.getRequestUrl())) {
                    imageView.setImageBitmap(response.getBitmap());
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Load errors are only logged, and the image stays cleared.
                Logger.log(error);

            }
        });

    }

    /**
     * For example, 5 orders with the footer shown gives 6, and with it hidden gives 5.
     */
    @Override
    public int getItemCount() {
        return toShowLoading ? ordersList.size() + 1 : ordersList.size();
    }

    /**
     * Looks each child view up once, so binds avoid repeated findViewById calls.
     */
    static class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        View orderOptions;
        View rlMainItem;
        TextView tvOrderDate;
        TextView tvItems;
        TextView tvProductName;
        TextView tvOrderId;
        TextView tvOrderStatus;
        TextView tvExpectedDelivery;
        TextView tvTrackOrder;
        TextView tvCancelOrder;
        TextView tvSupport;
        ImageView ivProductImage;

        TextView tvReturnId;
        TextView tvCancelReturn;
        TextView tvRate;
        TextView tvReturn;
        TextView tvECod;
        TextView tvReOrder;
        TextView tvRefundToBank;
        TextView tvEditOrder;

        View vCancelBorder;
        View vTrackBorder;
        View vReturnBorder;
        View vRateBorder;
        View vEcod;
        View vReOrder;
        View vEditOrder;
        View vRefundToBank;
        /**
         * Read in the constructor, before any bind changes the text colour, so it holds the
         * layout's original colours.
         */
        ColorStateList cancelTextColors;

        MyOrdersViewHolder(View itemView) {
            super(itemView);
            tvOrderDate = itemView.findViewById(R.id.tv_date);
            tvItems = itemView.findViewById(R.id.tv_items);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvOrderId = itemView.findViewById(R.id.tv_orderId);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvExpectedDelivery = itemView.findViewById(R.id.tv_delivery_date);
            tvTrackOrder = itemView.findViewById(R.id.tv_trackOrder);
            tvCancelOrder = itemView.findViewById(R.id.tv_cancelOrder);
            // Read right after the lookup, while the colours are still the layout defaults.
            cancelTextColors = tvCancelOrder.getTextColors();
            tvSupport = itemView.findViewById(R.id.tv_supportOrder);
            ivProductImage = itemView.findViewById(R.id.iv_product_image);

            orderOptions = itemView.findViewById(R.id.ll_orderOptions);
            tvReturnId = itemView.findViewById(R.id.tv_returnId);
            tvCancelReturn = itemView.findViewById(R.id.tv_cancelReturn);
            tvRate = itemView.findViewById(R.id.tv_rateOrder);
            tvReturn = itemView.findViewById(R.id.tv_returnOrder);
            tvECod = itemView.findViewById(R.id.tv_eCod);
            tvReOrder = itemView.findViewById(R.id.tv_reOrder);
            tvRefundToBank = itemView.findViewById(R.id.tv_refundToBank);
            tvEditOrder = itemView.findViewById(R.id.tv_editOrder);

            rlMainItem = itemView.findViewById(R.id.rl_item);

            vCancelBorder = itemView.findViewById(R.id.v_cancelBorder);
            vTrackBorder = itemView.findViewById(R.id.v_trackBorder);
            vReturnBorder = itemView.findViewById(R.id.v_returnBorder);
            vRateBorder = itemView.findViewById(R.id.v_rateBorder);
            vEcod = itemView.findViewById(R.id.v_eCod);
            vReOrder = itemView.findViewById(R.id.v_reOrder);
            vEditOrder = itemView.findViewById(R.id.v_editOrder);
            vRefundToBank = itemView.findViewById(R.id.v_refundToBank);

        }
    }

    /**
     * Holds the ad container. The ad view itself is attached in onCreateViewHolder.
     */
    private class AdsViewHolder extends RecyclerView.ViewHolder {

        AdsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the loading layout, which needs no data.
     */
    private class MyLoadingFooter extends RecyclerView.ViewHolder {

        public MyLoadingFooter(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the title and the horizontal product list of the recommendation block.
     */
    private class CrossSellHolder extends RecyclerView.ViewHolder {
        View viewPersonalizeBlock;
        TextView tvPersonalizeTitle;
        RecyclerView rvMoreProductList;

        public CrossSellHolder(View itemView) {
            super(itemView);
            viewPersonalizeBlock = itemView.findViewById(R.id.rl_personalize_block);
            tvPersonalizeTitle = itemView.findViewById(R.id.tv_personalize_title);
            rvMoreProductList = itemView.findViewById(R.id.rv_more_product_list);
        }
    }

    /**
     * Requests recommendations for the first product of the first order. Each callback stores the
     * result in the static bean and, if the list is non-empty, inserts one placeholder at index 1,
     * so it shows as the second row. It then rebinds everything. Exceptions while making the
     * request are logged.
     */
    private void getPersonalizeBlock() {
        if(ordersList != null && ordersList.size() > 0) {
            OrderItemBean orderItemBean = ordersList.get(0);
            if( Utils.objectValidator(orderItemBean) && !orderItemBean.productItems.isEmpty() && Utils.objectValidator(orderItemBean.productItems.get(0).productId)) {
                try {
                    productIdCorssSell = orderItemBean.productItems.get(0).productId;
                    if (Utils.objectValidator(productIdCorssSell)) {
                        PersonalizeProductsUtils.getInstance().
                                personalizeNetworkRequest(context, productIdCorssSell, "PDP", new PersonalizeListener<PersonalizeParentBean>() {
                                    @Override
                                    public void loadPersonalizeBlock(PersonalizeParentBean personalizeParentBean) {
                                        MyOrdersAdapter.personalizeParentBean = personalizeParentBean;
                                        if(ordersList.size() > 0) {
                                            OrderItemBean orderItemBean = new OrderItemBean();
                                            orderItemBean.orderId = CROSS_SELL_ITEM_ID;
                                            ordersList.add(1, orderItemBean);
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
    }

    /**
     * Fills the block with a fixed title and a horizontal list. The product adapter gets the bean
     * and a tracker tagged "ALSO_BOUGHT" for the given product.
     */
    private void displayPersonalizeBlock(PersonalizeParentBean personalizeParentBean, String productId, String blockName, CrossSellHolder crossSellHolder) {
        crossSellHolder.viewPersonalizeBlock.setVisibility(View.VISIBLE);
        crossSellHolder.tvPersonalizeTitle.setText("Recommended Products");

        crossSellHolder.rvMoreProductList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        crossSellHolder.rvMoreProductList.setItemAnimator(new DefaultItemAnimator());
        PersonalizeProductAdapter personalizeProductAdapter = new PersonalizeProductAdapter(context, personalizeParentBean,
                getPersonalizeTrackerBean(productId, "ALSO_BOUGHT")
        );
        crossSellHolder.rvMoreProductList.setAdapter(personalizeProductAdapter);
        personalizeProductAdapter.notifyDataSetChanged();
    }

    /**
     * Tags tracking with the "MyOrders" page, the given block name and the source product id.
     */
    private PersonalizeTrackerBean getPersonalizeTrackerBean(String productId, String blockName) {
        PersonalizeTrackerBean trackerBean = new PersonalizeTrackerBean();
        trackerBean.pageName = "MyOrders";
        trackerBean.blockName = blockName;
        trackerBean.blockProductId = productId;
        return trackerBean;
    }
}
