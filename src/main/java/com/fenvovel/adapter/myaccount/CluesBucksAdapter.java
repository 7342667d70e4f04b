/*
 * Shows a history of bucks credits and debits, with their dates, reasons and expiry text. Negative
 * amounts get a deduction border and colour. Bonus-type debits link to a terms page opened in
 * WebViewActivity. The list can collapse to its first itemToShow rows; showAllItems decides
 * whether getItemCount caps the count, and setAllItemVisible toggles it only when the list is
 * longer than itemToShow.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.CluesBucksBean;
import com.fenvovel.myaccount.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Clues bucks Adapter class provide clues bucks detail to adapter
 */
public class CluesBucksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<CluesBucksBean> cluesBucksList = new ArrayList<>();
	private Context context;
	/**
	 * Row count used in collapsed mode.
	 */
	private int itemToShow = 5;
	private boolean showAllItems = false;

	public CluesBucksAdapter(Context context, List<CluesBucksBean> cluesBucksBeanList) {
		this.cluesBucksList = cluesBucksBeanList;
		this.context = context;
		// Only lists shorter than itemToShow start expanded. A list of exactly five still starts
		// collapsed, but min(5, 5) shows all of it anyway.
		if(cluesBucksBeanList.size()<itemToShow){
			showAllItems = true;
		}
	}

	public int getItemToShow() {
		return itemToShow;
	}

	/**
	 * Does not re-evaluate showAllItems, so a longer list loaded into an expanded adapter stays
	 * expanded.
	 */
	public void setCluesBucksList(List<CluesBucksBean> cluesBucksList){
		this.cluesBucksList = cluesBucksList;
		notifyDataSetChanged();
	}

	/**
	 * Changes nothing on screen by itself. Call it before setAllItemVisible, which compares the
	 * list size against this value, and then refresh the list.
	 */
	public void setItemToShow(int itemToShow) {
		this.itemToShow = itemToShow;
	}

	/**
	 * A null list, or one no longer than itemToShow, forces expanded mode whatever the argument.
	 * There is no notify here, so the caller must refresh.
	 */
	public void setAllItemVisible(boolean allItemVisible) {
		if(cluesBucksList!=null && cluesBucksList.size()>itemToShow){
			showAllItems = allItemVisible;
		}else{
			showAllItems = true;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CluesBucksHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clues_book, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CluesBucksHolder holder1 = (CluesBucksHolder)holder;
		CluesBucksBean cluesBucksBean = cluesBucksList.get(position);
		// timeStamp is in seconds. The long literal keeps the multiplication in long arithmetic.
		Date date = new Date(cluesBucksBean.timeStamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

		// For credits this text is replaced below with a "+"-prefixed version. Debits keep it,
		// since a negative amount already carries its minus sign.
		if (cluesBucksBean.isPartial) {
			holder1.tvAmtDeducted.setText(Html.fromHtml(cluesBucksBean.amount+ " Bonus"));
		} else {
			holder1.tvAmtDeducted.setText(cluesBucksBean.amount + " Credits");
		}

		// Holders are recycled, so a terms link left over from an earlier debit row is cleared
		// before the row is rebound.
		holder1.tvExpireDate.setOnClickListener(null);
		if (cluesBucksBean.amount < 0) {
			holder1.tvLimit.setVisibility(View.GONE);
			if (cluesBucksBean.isPartial) {
				holder1.tvExpireDate.setText(Html.fromHtml("<font color='#16a6b1'>Non-refundable</font>"));
				holder1.tvExpireDate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent i = new Intent(context, WebViewActivity.class);
						i.putExtra("to_open_url", true);
						i.putExtra("value", "https://cdn.shop.example/images/banners/tnc_bucks.html");
						context.startActivity(i);
					}
				});
			} else {
				holder1.tvExpireDate.setText("");
			}

			Drawable drawable = context.getResources().getDrawable(R.drawable.bg_btn_border_clues_sub);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				holder1.llItemCluesBucks.setBackground(drawable);
			} else {
				holder1.llItemCluesBucks.setBackgroundDrawable(drawable);
			}
			holder1.tvAmtDeducted.setTextColor(Color.parseColor("#FF978E"));
		}
		else {
			if (cluesBucksBean.expireOn!=null) {
				// An expiry already in the past reads "Expired on", anything later reads "Expires
				// on". Both are formatted as dd MMM yyyy in the US locale.
				if(cluesBucksBean.expireOn.getTime() < System.currentTimeMillis()){
					holder1.tvExpireDate.setText("Expired on: "+sdf.format(cluesBucksBean.expireOn));
				} else {
					holder1.tvExpireDate.setText("Expires on: "+sdf.format(cluesBucksBean.expireOn));
				}
			} else {
				holder1.tvExpireDate.setText("No Expiry Date");
			}
			if (cluesBucksBean.isPartial) {
				holder1.tvLimit.setVisibility(View.VISIBLE);
				holder1.tvAmtDeducted.setText(Html.fromHtml("+" + cluesBucksBean.amount+ " Bonus"));
			} else {
				holder1.tvLimit.setVisibility(View.GONE);
				holder1.tvAmtDeducted.setText("+" + cluesBucksBean.amount + " Credits");
			}
			holder1.tvAmtDeducted.setTextColor(context.getResources().getColor(R.color.clues_bucks_positive_amount));
			Drawable drawable = context.getResources().getDrawable(R.drawable.bg_btn_border_clues_add);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				holder1.llItemCluesBucks.setBackground(drawable);
			} else {
				holder1.llItemCluesBucks.setBackgroundDrawable(drawable);
			}
		}
		holder1.tvTransactionDate.setText(sdf.format(date));
		// The reason is parsed as HTML, so markup sent in it is rendered.
		holder1.tvReason.setText(Html.fromHtml(cluesBucksBean.reason));
	}

	@Override
	public int getItemCount() {
		if(showAllItems){
			return cluesBucksList != null ? cluesBucksList.size() : 0;
		}else {
			// In collapsed mode the count is itemToShow, capped at the list size.
			return cluesBucksList != null ? Math.min(itemToShow, cluesBucksList.size()) : 0;
		}
	}

	/**
	 * Static holder that caches the row views. The expiry text lives in the view with id
	 * tv_orderId.
	 */
	public static class CluesBucksHolder extends RecyclerView.ViewHolder{
		TextView tvAmtDeducted, tvTransactionDate, tvExpireDate, tvReason, tvLimit;
		LinearLayout llItemCluesBucks;
		public CluesBucksHolder(View itemView) {
			super(itemView);
			llItemCluesBucks = itemView.findViewById(R.id.ll_item_clues_book);
			tvTransactionDate = itemView.findViewById(R.id.tv_transactionDate);
			tvExpireDate = itemView.findViewById(R.id.tv_orderId);
			tvReason = itemView.findViewById(R.id.tv_reason);
			tvAmtDeducted = itemView.findViewById(R.id.tv_amount_deduct);
			tvLimit = itemView.findViewById(R.id.tv_redemption_limit);
		}
	}
}
