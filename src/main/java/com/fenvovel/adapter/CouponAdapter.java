/*
 * Fills an AdapterView list of cart promotions, one row per Promotion showing its code, saving,
 * message and a radio button, and reuses rows through the convertView/ViewHolder pattern. Whether
 * a row can be tapped depends on the isAnyPromoApplied flag given at construction and on each
 * promotion's isApplicable value. Tapping a row makes it the only checked promotion, redraws the
 * list and then calls back into the hosting CouponActivity. The cross icon asks that activity to
 * remove a promotion by its coupon code, so the adapter expects its Activity to be a
 * CouponActivity.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.activities.CouponActivity;
import com.fenvovel.bean.cart.Promotion;
import com.fenvovel.utils.Utils;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<Promotion> array;
	private boolean isAnyPromoApplied;

	public CouponAdapter(Activity activity, List<Promotion> array, boolean isAnyPromoApplied) {
		inflater = activity.getLayoutInflater();
		this.activity = activity;
		this.array = array;
		this.isAnyPromoApplied = isAnyPromoApplied;
	}

	/**
	 * Swaps the list reference without notifying, so the caller must call notifyDataSetChanged
	 * before the new list appears.
	 */
	public void setList(List<Promotion> promoList) {
		array=promoList;
	}

	/**
	 * A null list counts as zero rows.
	 */
	public int getCount() {
		return array == null ? 0 : array.size();
	}

	public Promotion getItem(int position) {
		return array.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when there is no view to reuse. Its child views are looked up
		// once and kept in the row's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_coupon, parent, false);
			holder = new ViewHolder();
			holder.row = convertView.findViewById(R.id.ll_row);
			holder.cbCoupon = convertView.findViewById(R.id.cb_coupon);
			holder.tvCouponCode = convertView.findViewById(R.id.tv_coupon_code);
			holder.tvYouSaveValue = convertView.findViewById(R.id.tv_you_save_value);
			holder.tvMsg = convertView.findViewById(R.id.tv_msg);
			holder.top = convertView.findViewById(R.id.divider_up);
			holder.bottom = convertView.findViewById(R.id.divider_bottom);
			holder.header = convertView.findViewById(R.id.tv_coupon_header);
			holder.icCross = convertView.findViewById(R.id.iv_cross);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Promotion promotionBean = array.get(position);
		if (promotionBean != null) {
			// The row stores its position and the cross icon stores its coupon code, so the click
			// listeners read which promotion was hit from the clicked view.
			holder.row.setTag(position);
			holder.icCross.setTag(promotionBean.couponCode);
			holder.tvCouponCode.setText(promotionBean.couponCode);
			holder.tvYouSaveValue.setText(activity.getString(R.string.rupee_symbol) + " " + promotionBean.promotionDiscount);
			// Every "Rs" in the message is replaced with the rupee_symbol string before the text
			// is parsed as HTML. The message must be non-null here.
			holder.tvMsg.setText(Html.fromHtml(promotionBean.message.replaceAll("Rs", activity.getString(R.string.rupee_symbol))));
			holder.cbCoupon.setChecked(promotionBean.checked);

			// With a promotion already applied, no row is enabled: the one with isApplicable 2
			// stays fully opaque and shows the cross icon, and every other row is dimmed to 40
			// percent alpha. With none applied, only rows with isApplicable 1 are enabled and the
			// rest are dimmed.
			if(this.isAnyPromoApplied){

				if(promotionBean.isApplicable == 2){
					holder.icCross.setVisibility(View.VISIBLE);
					holder.row.setEnabled(false);
					holder.row.setAlpha(1.0f);
				}else{

					holder.icCross.setVisibility(View.GONE);
					holder.row.setAlpha(.4f);
					holder.row.setEnabled(false);
				}

			}else {

				if(promotionBean.isApplicable == 1){
					holder.row.setEnabled(true);
					holder.row.setAlpha(1.0f);
			    }else {
					holder.row.setAlpha(.4f);
					holder.row.setEnabled(false);
				}

			}

			// Overrides the earlier setChecked, so a promotion with isApplicable 2 shows as
			// selected even when its checked flag is false.
			if (promotionBean.isApplicable == 2 || promotionBean.checked) {
				holder.cbCoupon.setChecked(true);
			} else {
				holder.cbCoupon.setChecked(false);
			}

			holder.row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onRowClick(Utils.parseInt(v.getTag().toString()));
				}
			});

			holder.icCross.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 ((CouponActivity)activity).removePromotions(v.getTag().toString()); //couponCode
				}
			});

			// The header and top divider appear only on the first row, and the bottom divider only
			// on the last, so a one-row list shows all three.
			if (position == 0) {
				holder.top.setVisibility(View.VISIBLE);
				holder.header.setVisibility(View.VISIBLE);
			} else {
				holder.top.setVisibility(View.GONE);
				holder.header.setVisibility(View.GONE);
			}

			if (position == array.size() - 1) {
				holder.bottom.setVisibility(View.VISIBLE);
			} else {
				holder.bottom.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Gives radio behaviour: every promotion is unchecked, then any promotion whose promotionId
	 * equals the tapped one is checked, so duplicate ids would all end up checked. The activity is
	 * then told to clear the typed code and update the apply button.
	 */
	private void onRowClick(int position) {
		Promotion promotion = array.get(position);
		for (int i = 0; i < array.size(); i++) {
			Promotion couponBean1 = array.get(i);
			couponBean1.checked = false;
			if (promotion.promotionId.equals(couponBean1.promotionId)) {
				couponBean1.checked = true;

			}
		}
		notifyDataSetChanged();

		((CouponActivity) activity).setEditTextBlank();
		((CouponActivity) activity).setApplyButtonAlpha();
		return;

	}

	/**
	 * Returns true at the first other promotion (promotionId compared ignoring case) whose sor is
	 * false and which is checked. Returns false for an empty list.
	 */
	private boolean isAnyNonSorCouponSelected(String promoId){

		boolean isAnyNonSorCouponSelected = false;

		for (int i = 0; i < array.size(); i++) {
			Promotion couponBean = array.get(i);
			if(!couponBean.promotionId.equalsIgnoreCase(promoId)){

				if(!couponBean.sor){

					if(couponBean.checked){
						isAnyNonSorCouponSelected = true;
						break;
					}

				}
			}
		}
		return isAnyNonSorCouponSelected;
	}

	/**
	 * Holds the looked-up row views so a reused row skips findViewById.
	 */
	private class ViewHolder {
		View row;
		RadioButton cbCoupon;
		TextView tvCouponCode, tvYouSaveValue, tvMsg;
		View top, bottom, header;
		View icCross;
	}

}
