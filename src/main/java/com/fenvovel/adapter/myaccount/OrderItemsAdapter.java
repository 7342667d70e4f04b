/*
 * Renders an order's products as a RecyclerView list, with one footer row after them that holds
 * the order status badge, delivery date and action buttons. The host sets the list and a set of
 * display flags and strings through setters before binding. onBindViewHolder fills product rows
 * from the shared product list, while FooterHolder.bindData reads every flag at bind time. Product
 * images load through the Volley image loader, falling back to imagePath on failure. Footer button
 * taps reach the host as numeric codes through the OnOptionClick callback.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.listener.TrackBazooka;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Mixes two row kinds in one list, so positions below the product count bind products and the
 * position equal to it binds the footer.
 */
public class OrderItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs both product rows and the footer position. The constructor and setProductBeanList
     * replace the reference, and neither copies the list.
     */
    private List<OrderProductBean> productBeanList = new ArrayList<>();
    TrackBazooka trackBazooka;
    private boolean showReturn = false;
    private boolean showCancel = false;
    private boolean showRate = false;
    private  boolean showTrack = false;
    private  boolean showDisabledCancel = false;
    private boolean showEditOrder = false;
    private Context context;
    public boolean isCbToNeft = false;
    public boolean isNeftEligible = false;
    public boolean retryPayment = false;
    private String statusName = "";
    private String statusDesc = "";
    private boolean toShowDesc = true;
    /**
     * Only the value 1 shows the free-sample block in the footer; any other value, including the
     * default 0, hides it.
     */
    private int freeSampleFlag;
    private OrderDetailsActivity.OnOptionClick onOptionClick;

    /**
     * The view-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_FOOTER = 0;
    private boolean isReturnDetail;

    /**
     * The footer calls trackBazooka.showBazooka() whenever showTrack is set, so this must be
     * non-null if that flag can be true.
     */
    public OrderItemsAdapter(List<OrderProductBean> productBeanList,TrackBazooka trackBazooka) {
        this.productBeanList = productBeanList;
        this.trackBazooka = trackBazooka;
    }
    private String items = "";
    private String dateInfo = "";

    /**
     * Shown as the footer's delivery line when Utils.objectValidator accepts it; otherwise that
     * line is hidden.
     */
    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }
    private boolean hasRefundData;
    private boolean hasReturnData;

    /**
     * Either of these flags, like a status name containing "return" or "refund", switches the
     * status badge to its grey-on-pale style.
     */
    public void setHasRefundData(boolean hasRefundData) {
        this.hasRefundData = hasRefundData;
    }
    public void setHasReturnData(boolean hasReturnData) {
        this.hasReturnData = hasReturnData;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public  void setCbToNeft(boolean cbToNeft)
    {
        this.isCbToNeft = cbToNeft;
    }
    public  void setNeftEligible(boolean neftEligible)
    {
        this.isNeftEligible = neftEligible;
    }
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
    /**
     * Used as the fallback image URL in loadImage. It is public and also settable, so either route
     * changes the fallback for later loads.
     */
    public  String imagePath = "";
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setShowTrack(boolean showTrack) {
        this.showTrack = showTrack;
    }

    public void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }

    public  void setrRetryPayment(boolean retry)
    {
        this.retryPayment = retry;
    }

    public void setShowReturn(boolean showReturn) {
        this.showReturn = showReturn;
    }

    public void setShowEditOrder(boolean editOrder) {
        this.showEditOrder = editOrder;
    }

    public void setShowDisabledCancel(boolean showDisabledCancel) {
        this.showDisabledCancel = showDisabledCancel;
    }

    public void setToShowDesc(boolean toShowDesc) {
        this.toShowDesc = toShowDesc;
    }

    public void setFreeSampleFlag(int FreeSampleFlag) {
        this.freeSampleFlag = FreeSampleFlag;
    }

    public void setOnOptionClick(OrderDetailsActivity.OnOptionClick onOptionClick) {
        this.onOptionClick = onOptionClick;
    }

    /**
     * Does not notify the adapter, so the caller must trigger a refresh after swapping the list.
     */
    public void setProductBeanList(List<OrderProductBean> productBeanList) {
        this.productBeanList = productBeanList;
    }

    /**
     * Return-detail mode drops the footer row from getItemCount and changes how quantity and price
     * are shown.
     */
    public void setReturnDetail(boolean isReturnDetail) {
        this.isReturnDetail = isReturnDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Kept for later use by loadImage and the footer's colour lookups, which run only after a
        // holder has been created.
        context = parent.getContext();
        if (viewType == VIEW_ITEM)
            return new OrderItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product, parent, false));
        else
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_order_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer position is productBeanList.size(), so every other position indexes a real
        // product.
        if (getItemViewType(position) == VIEW_FOOTER) {
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.bindData(position);
        } else {
            OrderItemHolder orderItemHolder = (OrderItemHolder) holder;

            orderItemHolder.tvProductName.setText(productBeanList.get(position).productName);
            // Quantity source: in return-detail mode with a valid returnedQuantity, a non-empty
            // items string wins over returnedQuantity; in every other case the ordered amount is
            // shown.
            if (Utils.objectValidator(productBeanList.get(position).returnedQuantity)) {
                if (isReturnDetail) {
                    if (items != null && !items.equalsIgnoreCase("")) {
                        orderItemHolder.tvQty.setText(items);
                    } else {
                        orderItemHolder.tvQty.setText(productBeanList.get(position).returnedQuantity);
                    }
                } else
                    orderItemHolder.tvQty.setText(productBeanList.get(position).amount);
            } else
                orderItemHolder.tvQty.setText(productBeanList.get(position).amount);

            // Return-detail rows show only the plain selling price and hide the subtotal caption
            // and value.
            if (isReturnDetail) {
                orderItemHolder.tvSellingPrice.setVisibility(View.VISIBLE);
                orderItemHolder.tvTxtSubtotal.setVisibility(View.GONE);
                orderItemHolder.tvSubtotal.setVisibility(View.GONE);
                orderItemHolder.tvSellingPrice.setText(context.getString(R.string.Rs) + " " + productBeanList.get(position).sellingPrice);
                orderItemHolder.tvSubtotal.setText(context.getString(R.string.Rs) + " " + productBeanList.get(position).subtotal);
            } else {
                orderItemHolder.tvSellingPrice.setVisibility(View.VISIBLE);
                orderItemHolder.tvTxtSellingPrice.setVisibility(View.VISIBLE);
                orderItemHolder.tvTxtSubtotal.setVisibility(View.VISIBLE);
                // Normal rows show the unit price times the quantity, e.g. itemPrice 250 and
                // amount 2 give the currency string followed by "250 X 2".
                orderItemHolder.tvSellingPrice.setText(context.getString(R.string.Rs) + " " + productBeanList.get(position).itemPrice + " X " + productBeanList.get(position).amount);

                // ".00" is appended as text, so a subtotal of 500 shows as "500.00" after the
                // currency string.
                orderItemHolder.tvSubtotal.setText(context.getString(R.string.Rs) + " " + productBeanList.get(position).subtotal + ".00");
            }
            // productImage must be non-null, because loadImage calls contains on it before any
            // check.
            loadImage(orderItemHolder.ivProductImage, productBeanList.get(position).productImage);

            // Builds one line from all option entries, joined by a comma and two spaces, and hides
            // the variants block when a product has none.
            if (productBeanList.get(position).options.size() > 0) {
                String var = "";
                for (Map.Entry<String, OrderProductBean.ProductVariant> entry : productBeanList.get(position).options.entrySet()) {
                    OrderProductBean.ProductVariant productVariants = entry.getValue();
                    if (var.length() > 0) {
                        var = var + ",  " + productVariants.optionName + " : " + entry.getValue();
                    } else {
                        var = productVariants.optionName + " : " + entry.getValue();
                    }
                }
                orderItemHolder.tvVariants.setText(var);
                orderItemHolder.rlVariants.setVisibility(View.VISIBLE);
            } else {
                orderItemHolder.rlVariants.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Decides whether the footer's options row is shown. Edit, retry payment and disabled cancel
     * do not count, so when only those are set the row stays hidden.
     */
    private boolean toShowFooter() {
        //show footer if any of view is visible
        return showReturn || showTrack || showCancel || showRate || isNeftEligible || isCbToNeft;

    }

    /**
     * Resolves the URL and hands it to the shared Volley ImageLoader. Callbacks set the bitmap and
     * may call this method again with imagePath as a single fallback step.
     */
    private void loadImage(final ImageView targetImage, String thumbnailUrl) {
        String url = "";
        // Any value that contains "http" anywhere is used as is; anything else is treated as a
        // relative path and prefixed with a fixed image host.
        if (!thumbnailUrl.contains("http"))
            url = "http://cdn1.shop.example/" + thumbnailUrl;
        else
            url = thumbnailUrl;
        // Captured as the URL actually requested, because the error callback compares imagePath
        // with it to avoid reloading the same failing address.
        final String finalUrl = url;
        // The listener writes into targetImage even if the row has since been recycled for another
        // product, since the request is not tied to the holder.
        VolleySingleton.getInstance(context).getImageLoader().get(url, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        targetImage.setImageBitmap(response.getBitmap());
                        // A null bitmap in a late (not immediate) response makes this fall back to
                        // imagePath. Comparing with the URL it was given stops the fallback from
                        // reloading itself forever.
                        if (!isImmediate && imagePath != null && !imagePath.equalsIgnoreCase(thumbnailUrl) && response.getBitmap()==null)
                            loadImage(targetImage, imagePath);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.log(error);
                        // fall back to the default image unless it is the one that failed
                        if (imagePath != null && imagePath.contains("http") && !imagePath.equalsIgnoreCase(finalUrl)) {
                            loadImage(targetImage, imagePath);
                        }
                    }
                }
        );
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, footer included. Otherwise, e.g. 3 products give 4
        // rows in normal mode and 3 rows in return-detail mode.
        if (productBeanList.isEmpty())
            return 0;
        else
            return productBeanList.size() + (isReturnDetail ? 0 : 1);

    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 in a 3-product list is the footer. In return-detail mode that position is
        // beyond getItemCount and is never requested.
        return (position == productBeanList.size()) ? VIEW_FOOTER : VIEW_ITEM;
    }


    /**
     * Caches the product row views once per inflated row, so binding only sets text, visibility
     * and images.
     */
    private class OrderItemHolder extends RecyclerView.ViewHolder {

        TextView tvProductName;
        ImageView ivProductImage;
        TextView tvQty;
        TextView tvSellingPrice;
        TextView tvTxtSellingPrice;
        TextView tvTxtSubtotal;
        TextView tvSubtotal;
        View rlVariants;
        TextView tvVariants;

        OrderItemHolder(View view) {
            super(view);

            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            ivProductImage = (ImageView) view.findViewById(R.id.iv_product_image);
            tvQty = (TextView) view.findViewById(R.id.tv_qty);
            tvSellingPrice = (TextView) view.findViewById(R.id.tv_selling_price);
            tvTxtSellingPrice = (TextView) view.findViewById(R.id.tv_txt_selling_price);
            tvTxtSubtotal = (TextView) view.findViewById(R.id.tv_txt_subtotal);
            tvSubtotal = (TextView) view.findViewById(R.id.tv_subtotal);

            rlVariants = view.findViewById(R.id.rl_variants);
            tvVariants = (TextView) view.findViewById(R.id.tv_variants);

        }

    }


    /**
     * Binds the order-level summary and handles taps on all footer buttons. It registers itself as
     * the click listener for each of them.
     */
    private class FooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        View llOrderOptions;
        TextView tvCancelOrder;
        TextView tvReturnOrder;
        TextView tvRateOrder;
        TextView tvDeliveryDate;
        View vCancelBorder;
        FrameLayout frameLayout;
        TextView tvEditOrder;
        TextView tvRefundToBank;
        View vReturnBorder;
        TextView tvStatus;
        TextView tvStatusDesc;
        LinearLayout llFreeSample;
        View vDesc;
        View vEditOrder;
        View vRefundToBank;
        TextView tvRetryPayment;
        ColorStateList cancelTextColors;

        FooterHolder(View view) {
            super(view);

            llOrderOptions = view.findViewById(R.id.ll_orderOptions);
            tvCancelOrder = (TextView) view.findViewById(R.id.tv_cancelOrder);
            // The layout's original cancel colours, captured before any bind changes them, so an
            // active cancel can restore them after a recycled footer was greyed out.
            cancelTextColors = tvCancelOrder.getTextColors();
            tvReturnOrder = (TextView) view.findViewById(R.id.tv_returnOrder);
            tvRateOrder = (TextView) view.findViewById(R.id.tv_rateOrder);
            tvDeliveryDate = (TextView) view.findViewById(R.id.tv_delivery_date);
            vCancelBorder = view.findViewById(R.id.v_cancelBorder);
            frameLayout = (FrameLayout) view.findViewById(R.id.trackOrderFragment);
            tvEditOrder = (TextView) view.findViewById(R.id.tv_editOrder);
            tvRefundToBank = (TextView) view.findViewById(R.id.tv_refundToBank);
            vReturnBorder = view.findViewById(R.id.v_returnBorder);
            tvStatus = (TextView) view.findViewById(R.id.tv_orderStatus);
            tvStatusDesc = (TextView) view.findViewById(R.id.tv_desc);
            llFreeSample = (LinearLayout) view.findViewById(R.id.ll_free_sample);
            vDesc = view.findViewById(R.id.ll_desc);
            vEditOrder = view.findViewById(R.id.v_editOrder);
            vRefundToBank = view.findViewById(R.id.v_refundToBank);
            tvRetryPayment = (TextView) view.findViewById(R.id.tv_retry_payment);
        }

        /**
         * Reads every flag and string fresh on each call, so setter changes show after the footer
         * is rebound. The status colouring, borders and buttons are each set explicitly for both
         * on and off states.
         */
        void bindData(int pos) {
            // The badge text is hidden when the status name is empty or invalid, but the colour
            // logic below still runs on statusName.
            if (Utils.objectValidator(statusName))
            {
                tvStatus.setText(statusName);
                tvStatus.setVisibility(View.VISIBLE);
            }
            else
            {
                tvStatus.setVisibility(View.GONE);
            }

            // Reset on every bind so a recycled footer does not keep the free-sample block from an
            // earlier order.
            if (freeSampleFlag == 1)
                llFreeSample.setVisibility(View.VISIBLE);
            else
                llFreeSample.setVisibility(View.GONE);

            // The footer layout must give tvStatus a GradientDrawable background, or this cast
            // throws.
            GradientDrawable shape = (GradientDrawable) tvStatus.getBackground();
            // Fill, corner and stroke are all set on every bind, so a badge that was shaded for
            // one status does not carry that fill into the next.
            shape.setColor(Color.parseColor("#ffffff"));
            shape.setCornerRadius(4);
            // Matching is case-insensitive and the first branch that matches wins. For example
            // "Incomplete" contains "complete" but takes the red cancel/incomplete branch, because
            // that branch is tested first.
            if (statusName.toLowerCase().contains("Cash On".toLowerCase())) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_pdp_blue));
                shape.setStroke(1, context.getResources().getColor(R.color.color_pdp_blue));
                shape.setColor(Color.parseColor("#E9F6FE"));
            } else if (statusName.toLowerCase().contains("cancel") || statusName.toLowerCase().contains("incomplete")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.clues_bucks_negative_amount));
                shape.setStroke(1, context.getResources().getColor(R.color.clues_bucks_negative_amount));
            } else if (statusName.toLowerCase().contains("confirm") || statusName.toLowerCase().contains("success")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_pdp_blue));
                shape.setStroke(1, context.getResources().getColor(R.color.color_pdp_blue));
            } else if (statusName.toLowerCase().contains("process") || statusName.toLowerCase().contains("ship")|| statusName.toLowerCase().contains("transfer")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.orange));
                shape.setStroke(1, context.getResources().getColor(R.color.orange));
            } else if (statusName.toLowerCase().contains("complete") || statusName.toLowerCase().contains("deliver") || statusName.toLowerCase().contains("transit")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.clues_bucks_positive_amount));
                shape.setStroke(1, context.getResources().getColor(R.color.clues_bucks_positive_amount));
            } else {
                tvStatus.setTextColor(context.getResources().getColor(R.color.clues_bucks_negative_amount));
                shape.setStroke(1, context.getResources().getColor(R.color.clues_bucks_negative_amount));
            }


            // Runs after the chain and overrides its colours and fill, so "Return Delivered" ends
            // grey on a pale fill, not green.
            if(statusName.toLowerCase().contains("return") || statusName.toLowerCase().contains("refund") || hasRefundData || hasReturnData )
                {
                    tvStatus.setTextColor(Color.parseColor("#565656"));
                    shape.setStroke(1, Color.parseColor("#dedede"));
                    shape.setColor(Color.parseColor("#f9fbe7"));
                    }
            // All borders are reset first so a recycled footer drops borders from an earlier
            // bind. The chain below tests the broadest combination first, so only the first
            // matching case applies.
            vCancelBorder.setVisibility(View.GONE);
            vReturnBorder.setVisibility(View.GONE);
            vEditOrder.setVisibility(View.GONE);

            // Called on every footer bind while showTrack is set, not only once, since recycling
            // can rebind the footer.
            if (showTrack)
            {
                trackBazooka.showBazooka();
            }

            // Borders depend only on the combination of flags. For example cancel, return and rate
            // give cancel and return borders; cancel and rate alone give just the cancel border.
            if ((showCancel  || showDisabledCancel)&& showReturn && showRate && showEditOrder) {
                vCancelBorder.setVisibility(View.VISIBLE);
                vReturnBorder.setVisibility(View.VISIBLE);
                vEditOrder.setVisibility(View.VISIBLE);
            } else if ((showCancel  || showDisabledCancel) && showReturn && showRate) {
                vCancelBorder.setVisibility(View.VISIBLE);
                vReturnBorder.setVisibility(View.VISIBLE);
            } else if ((showCancel  || showDisabledCancel) && showReturn) {
                vReturnBorder.setVisibility(View.VISIBLE);
            } else if (showReturn && showRate) {
                vReturnBorder.setVisibility(View.VISIBLE);
            } else if ((showCancel  || showDisabledCancel) && showRate) {
                vCancelBorder.setVisibility(View.VISIBLE);
            }else if ((showCancel  || showDisabledCancel) && showEditOrder) {
                vEditOrder.setVisibility(View.VISIBLE);
            }

            if(showTrack && !showCancel && !showReturn && !showRate && showDisabledCancel)
            {
            }

                // The listener is attached in every branch, including when the button is hidden.
                // onClick later uses showDisabledCancel to choose the code sent.
                if(showCancel)
                {
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    // Restores the colours captured in the constructor, undoing the grey that a
                    // disabled-cancel bind may have left on a recycled footer.
                    tvCancelOrder.setTextColor(cancelTextColors);
                     tvCancelOrder.setOnClickListener(this);
                }
                else if(showDisabledCancel)
                {
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    // A disabled cancel is still visible and clickable, shown in grey, and sends a
                    // different code on tap.
                    tvCancelOrder.setTextColor(Color.parseColor("#777676"));
                    tvCancelOrder.setOnClickListener(this);
                }
                else
                {
                    tvCancelOrder.setVisibility(View.GONE);
                    tvCancelOrder.setOnClickListener(this);
                }


            if (showRate) {
                tvRateOrder.setVisibility(View.VISIBLE);
                tvRateOrder.setOnClickListener(this);
            } else {
                tvRateOrder.setVisibility(View.GONE);
            }
            if (showReturn) {
                tvReturnOrder.setVisibility(View.VISIBLE);
                tvReturnOrder.setOnClickListener(this);
            } else {
                tvReturnOrder.setVisibility(View.GONE);
            }

            if (showEditOrder) {
                tvEditOrder.setVisibility(View.VISIBLE);
                tvEditOrder.setOnClickListener(this);
            }
            else
            {
                tvEditOrder.setVisibility(View.GONE);
                tvEditOrder.setOnClickListener(this);
            }

           // Retry payment is controlled only by retryPayment and does not affect toShowFooter.
           if(retryPayment)
           {
               tvRetryPayment.setVisibility(View.VISIBLE);
               tvRetryPayment.setOnClickListener(this);

           }
           else
           {
               tvRetryPayment.setVisibility(View.GONE);
           }

            // Hides the whole options row when no flag counted by toShowFooter is set, whatever
            // the individual buttons were given above.
            if (!toShowFooter()) {
                llOrderOptions.setVisibility(View.GONE);
            } else {
                llOrderOptions.setVisibility(View.VISIBLE);
            }

            // Same validity test as the status name. An empty dateInfo, the default, hides the
            // delivery line.
            if (Utils.objectValidator(dateInfo))
            {
                tvDeliveryDate.setText(dateInfo);
                tvDeliveryDate.setVisibility(View.VISIBLE);
            }
            else
            {
                tvDeliveryDate.setVisibility(View.GONE);

            }

        }

        @Override
        public void onClick(View view) {

            // Taps are ignored until setOnOptionClick has been called, so buttons shown before
            // that do nothing.
            if(onOptionClick == null )
                return;

            switch (view.getId()) {

                case R.id.tv_cancelOrder:
                    // Sends code 9 when the cancel button was bound in its disabled state, and
                    // code 2 otherwise.
                    if(showDisabledCancel)
                    {
                        onOptionClick.onOptionClicked(9);
                    }
                    else
                    {
                        onOptionClick.onOptionClicked(2);
                    }
                    break;
                case R.id.tv_editOrder:
                    onOptionClick.onOptionClicked(10);
                    break;
                case R.id.tv_rateOrder:
                    onOptionClick.onOptionClicked(5);
                    break;
                case R.id.tv_returnOrder:
                    onOptionClick.onOptionClicked(3);
                    break;
                case R.id.tv_trackOrder:
                    onOptionClick.onOptionClicked(1);
                    break;
                case R.id.tv_refundToBank:
                    // Sends 12 if isNeftEligible, 11 if only isCbToNeft is set, and nothing when
                    // neither flag is set.
                    if(isNeftEligible)
                    {
                        onOptionClick.onOptionClicked(12);
                    }
                    else if (isCbToNeft)
                    {
                        onOptionClick.onOptionClicked(11);
                    }
                    break;
                case R.id.tv_retry_payment:
                    onOptionClick.onOptionClicked(13);
                    break;

                default:
                    break;

            }

        }

    }

}
