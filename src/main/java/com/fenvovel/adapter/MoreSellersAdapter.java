/*
 * Binds one row per seller offer for a product, showing the seller's name, location, rating,
 * review count, price, cash-on-delivery note, shipping charge and an optional badge, and tracks
 * which seller the user picked with a radio button. The pick is kept in the data, not the views:
 * each bean's selectedSeller is -1 when not chosen and holds its own position when chosen, and
 * rbLastCheckPos remembers the last tapped row so the earlier choice can be cleared.
 * onBindViewHolder reads that flag to check or uncheck the button, so a recycled row shows the
 * right state. Taps are reported through the optional CustomItemClickListener set with
 * setCustomOnClickListener.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.PDP.MoreSellersInfoBean;
import com.fenvovel.listener.CustomItemClickListener;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to show More sellers.
 */

public class MoreSellersAdapter extends RecyclerView.Adapter<MoreSellersAdapter.CustomViewHolder> {
    private ArrayList<MoreSellersInfoBean.Products> listSellerInfo;
    private Context context;
    private CustomItemClickListener customItemClickListener;
    /**
     * Position of the last row the user tapped, or -1 before any tap; the click listener uses it
     * to reset that row's selectedSeller.
     */
    private int rbLastCheckPos = -1;

    /**
     * The cast means the caller must pass an ArrayList (or null); any other List type throws
     * ClassCastException here.
     */
    public MoreSellersAdapter(Context context, List<MoreSellersInfoBean.Products> listSellerInfo) {
        this.listSellerInfo = (ArrayList<MoreSellersInfoBean.Products>) listSellerInfo;
        this.context = context;
    }

    /**
     * Same ArrayList requirement as the constructor. It does not call notifyDataSetChanged, so the
     * rows show the new list only once the caller notifies the adapter.
     */
    public void setList(List<MoreSellersInfoBean.Products> listSellerInfo) {
        this.listSellerInfo = (ArrayList<MoreSellersInfoBean.Products>) listSellerInfo;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.layout_more_sellers_child, parent, false);
        CustomViewHolder itemRowHolder = new CustomViewHolder(view);
        return itemRowHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // Each field below is set or cleared on every bind because the holder may be reused from
        // another seller's row.
        MoreSellersInfoBean.Products currentSeller = listSellerInfo.get(position);

        /*Seller name*/
        holder.tvSellerName.setText(currentSeller.companyName.trim());

        /*Seller location*/
        holder.tvSellerCityState.setVisibility(View.VISIBLE);
        // Cleared first so that append calls below never add to a previous seller's location.
        holder.tvSellerCityState.setText("");
        if (Utils.objectValidator(currentSeller.merchantCity)) {
            holder.tvSellerCityState.setText(currentSeller.merchantCity);
        }
        // For city "Pune" and state "MH" the text becomes "Pune, MH"; with only the state it is
        // "MH" with no leading comma.
        if (Utils.objectValidator(currentSeller.merchantState)) {
            if (Utils.objectValidator(currentSeller.merchantCity)) {
                holder.tvSellerCityState.append(", " + currentSeller.merchantState);
            } else
                holder.tvSellerCityState.append(currentSeller.merchantState);
        }
        // With neither city nor state the empty text view is hidden.
        if (!Utils.objectValidator(currentSeller.merchantCity) && !Utils.objectValidator(currentSeller.merchantState)) {
            holder.tvSellerCityState.setVisibility(View.GONE);
        }

        // An invalid merchantRating is shown as "0"; the averageRating check further down can
        // still hide or overwrite this text.
        if (!Utils.objectValidator(currentSeller.merchantRating)){
            holder.tvSellerAvgRating.setText("0");
        } else
            holder.tvSellerAvgRating.setText(currentSeller.merchantRating);

        // A count of 12 shows "12 Reviews"; zero or a negative count hides the view.
        if (currentSeller.merchantTotalReviews > 0) {
            holder.tvSellerTotalReviews.setText(String.valueOf(currentSeller.merchantTotalReviews) + " Reviews");
            holder.tvSellerTotalReviews.setVisibility(View.VISIBLE);
        } else
            holder.tvSellerTotalReviews.setVisibility(View.GONE);


        /*Seller price*/
        holder.tvPrice.setText(" " + context.getResources().getString(R.string.rupee_symbol) + String.valueOf(currentSeller.sellingPrice));


        // averageRating, not merchantRating, decides whether the star bar and rating text are
        // visible; when it is positive the text is set again to merchantRating.
        if (currentSeller.averageRating > 0) {
            holder.ratingbar.setRating(currentSeller.averageRating);
            holder.ratingbar.setVisibility(View.VISIBLE);
            holder.tvSellerAvgRating.setText(currentSeller.merchantRating);
            holder.tvSellerAvgRating.setVisibility(View.VISIBLE);
        } else {
            holder.ratingbar.setVisibility(View.GONE);
            holder.tvSellerAvgRating.setVisibility(View.GONE);
        }

        // The listener captures this bind's position, so a fresh listener is set on every bind to
        // match the row's current index.
        holder.rbSelectSeller.setOnClickListener(setOnSelectListener(position));

        //if this seller is already selected
        if (currentSeller.selectedSeller != -1)
            holder.rbSelectSeller.setChecked(true);
        else
            holder.rbSelectSeller.setChecked(false);

        // Both branches set text, so a recycled row never keeps the previous seller's message.
        if (currentSeller.isCod) {
            holder.tvCod.setText(context.getString(R.string.CashonDelivery));
        } else {
            holder.tvCod.setText(context.getString(R.string.CashonDeliveryNot));
        }
        if (currentSeller.freeShipping) {
            setShippingText(holder.tvShippingCost, " Free", "#777777");

        } else {
            // The numeric cost goes through setShippingText, which treats only the exact string "
            // Free" as free shipping.
            setShippingText(holder.tvShippingCost, String.valueOf(getShippingCost(currentSeller)), "#777777");
        }
        if (currentSeller.isTrm) {
            holder.tvTrm.setVisibility(View.VISIBLE);
        } else {
            holder.tvTrm.setVisibility(View.GONE);
        }

    }

    /**
     * seller select click listener
     */
    private View.OnClickListener setOnSelectListener(final int currentPos) {
        // Tapping row 2 and then row 5 sets row 2's selectedSeller back to -1, row 5's to 5 and
        // rbLastCheckPos to 5. It does not notify the adapter, so other rows' buttons change only
        // when they are rebound.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check skips the reset when no row was tapped yet or the list has
                // since shrunk below that position.
                if (rbLastCheckPos >= 0 && rbLastCheckPos < listSellerInfo.size())
                    listSellerInfo.get(rbLastCheckPos).selectedSeller = -1;
                rbLastCheckPos = currentPos;
                listSellerInfo.get(currentPos).selectedSeller = currentPos;
                if (customItemClickListener != null)
                    customItemClickListener.onItemClick(currentPos);
            }
        };
    }

    /**
     * Adds shippingDeltaAmount and shippingFreight, for example 40 + 10 = 50; any exception leaves
     * the result at 0.
     */
    private int getShippingCost(MoreSellersInfoBean.Products currentSeller) {
        int shippingCost = 0;
        try {
            shippingCost = currentSeller.shippingDeltaAmount + currentSeller.shippingFreight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shippingCost;
    }

    /**
     * For a cost of 50 the text is the shipping label, a space, the rupee symbol and "50" in the
     * given colour. For " Free" the label is replaced by a bullet and "Free Shipping" in that
     * colour.
     */
    private void setShippingText(TextView tvShippingCost, String textValue, String colorCode) {
        tvShippingCost.setText(context.getString(R.string.shipping_charge_dot));
        if (!textValue.equalsIgnoreCase(" Free")){
            tvShippingCost.append(" "+context.getString(R.string.rupee_symbol));
            tvShippingCost.append(Html.fromHtml("<font color='" + colorCode + "'>" + textValue + "</font>"));
        }
        else
            tvShippingCost.setText(Html.fromHtml("\u2022 <font color='" + colorCode + "'> Free Shipping</font>"));
    }

    @Override
    public int getItemCount() {
        return listSellerInfo.size();
    }

    /**
     * Looks up every row view once when the holder is created. tvDeliveryDate is looked up here
     * but not written by onBindViewHolder.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvSellerName, tvSellerCityState, tvSellerAvgRating, tvSellerTotalReviews, tvPrice, tvCod,
                tvShippingCost, tvDeliveryDate, tvTrm;
        RatingBar ratingbar;
        RadioButton rbSelectSeller;

        public CustomViewHolder(View itemView) {
            super(itemView);
            tvSellerName = (TextView) itemView.findViewById(R.id.tv_pdp_seller_name);
            tvSellerCityState = (TextView) itemView.findViewById(R.id.tv_pdp_seller_location);
            tvSellerAvgRating = (TextView) itemView.findViewById(R.id.tv_seller_avg_rating);
            tvSellerTotalReviews = (TextView) itemView.findViewById(R.id.tv_seller_totalreviews);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            rbSelectSeller = (RadioButton) itemView.findViewById(R.id.rb_select_seller);
            tvCod = (TextView) itemView.findViewById(R.id.tv_cod_availability);
            tvShippingCost = (TextView) itemView.findViewById(R.id.tv_shipping_cost);
            tvDeliveryDate = (TextView) itemView.findViewById(R.id.tv_delivery_date);
            ratingbar = (RatingBar) itemView.findViewById(R.id.rb_seller_ratingstar);
            tvTrm = (TextView) itemView.findViewById(R.id.tv_trm);
        }
    }

    /**
     * May be left unset; the click handler checks for null before calling it.
     */
    public void setCustomOnClickListener(CustomItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
    }
}
