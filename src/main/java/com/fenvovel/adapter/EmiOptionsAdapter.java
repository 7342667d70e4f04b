/*
 * Drives an expandable list of EMI plans: one group per EmiOptionBean, headed by its bank name,
 * plus one extra last group for terms text. Each bank group has one child, a table rebuilt on
 * every bind. The table holds a first row from layout_row_emi_table added with no data set, then
 * one filled row per EmiBankOptionBean showing tenure, monthly installment, interest rate and
 * total cost. The extra group has no children and is detected in every count, lookup and view
 * method by groupPosition equal to the list size, so these methods must agree on that index. The
 * terms group reads a minimum amount from shared preferences under the key emi_min_amount.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.bean.PDP.EmiBankOptionBean;
import com.fenvovel.bean.PDP.EmiOptionBean;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.List;

public class EmiOptionsAdapter extends BaseExpandableListAdapter {
	private final List<EmiOptionBean> listEmiOption;
	private final Context context;

	public EmiOptionsAdapter(Context context,List<EmiOptionBean> listEmiOption) {
		this.context=context;
		this.listEmiOption = listEmiOption;
	}

	@Override
	public int getGroupCount() {
		// One extra group past the bank list holds the terms row, so an empty list still yields
		// one group.
		return listEmiOption.size() + 1;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Each bank group has one child holding the whole table, while the terms group has none,
		// so nothing shows under it.
		if (groupPosition == listEmiOption.size()) {
			return 0;
		} else {
			return 1;
		}

	}

	@Override
	public Object getGroup(int groupPosition) {


		if (groupPosition == listEmiOption.size()) {
			return null;
		}
		return listEmiOption.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		if (groupPosition == listEmiOption.size()) {
			return null;
		} else {
			// The child is the bank's whole option list rather than one option, matching the
			// single child per group.
			return listEmiOption.get(groupPosition).listEmiBankOptions;
		}

	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are reported as unstable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View groupView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The terms view is always inflated fresh instead of reusing groupView, because all groups
		// share one view type and a recycled view may be a bank header.
		if(groupPosition==listEmiOption.size()){
			try {
				groupView = layoutInflater.inflate(R.layout.layout_emi_tnc, parent, false);
				groupView.setClickable(false);
				TextView tv_emi_tnc_3= groupView.findViewById(R.id.tv_emi_tnc3);

				// Example: a stored minimum of 3000 gives the emi_tnc_minamt string, a space, the
				// rupee_symbol string and 3000. A missing key shows 0.
				String emiTnc3= context.getString(R.string.emi_tnc_minamt)+" "+context.getString(R.string.rupee_symbol)+ String.valueOf(SharedPrefUtils.getInt(context, "emi_min_amount",0));
				if(tv_emi_tnc_3==null){
					groupView = layoutInflater.inflate(R.layout.layout_emi_tnc, parent, false);
				}
				tv_emi_tnc_3.setText(emiTnc3);
			} catch (Exception e) {
				Logger.log(e);
			}
		}
		else if(groupPosition<listEmiOption.size()){
			EmiOptionBean extraText=listEmiOption.get(groupPosition);
			String groupTitle=extraText.bankName;
				try {
					if((groupView==null)){
						groupView=layoutInflater.inflate(R.layout.layout_emi_group,parent, false);
					}

					// A view recycled from the terms layout lacks tv_emi_group_header, so a fresh
					// bank header layout is inflated in its place.
					TextView tv_header=groupView.findViewById(R.id.tv_emi_group_header);
					if (tv_header==null){
						groupView=layoutInflater.inflate(R.layout.layout_emi_group,parent, false);
						tv_header=groupView.findViewById(R.id.tv_emi_group_header);
					}
					tv_header.setText(groupTitle);
						ImageView down_up_arrow=groupView.findViewById(R.id.iv_group_down_arrow);

						if(down_up_arrow==null){
							groupView=layoutInflater.inflate(R.layout.layout_emi_group,parent, false);
						}
						// The arrow follows the isExpanded value passed in, so it flips each time
						// the group opens or closes.
						if(isExpanded){
							down_up_arrow.setImageResource(R.drawable.ic_up_arrow);
						}else {
							down_up_arrow.setImageResource(R.drawable.ic_down_arrow);
						}
				} catch (Exception e) {
					Logger.log(e);
				}

		}
		return groupView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,View childView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The terms group never has children, so no child view is built for it.
		if(groupPosition==listEmiOption.size()){
			return null;
		}
		else if(groupPosition<listEmiOption.size()) {
			try{
				if (childView == null) {
					childView = layoutInflater.inflate(R.layout.layout_emi_child, null);
				}
				TableLayout tl=childView.findViewById(R.id.tl_emi_child);
				// The table is cleared first because a recycled child view still holds the
				// previous bank's rows. The first row is added without data, so it shows the
				// layout's own texts above the filled rows.
				tl.removeAllViews();
				tl.addView(layoutInflater.inflate(R.layout.layout_row_emi_table, null));
				List<EmiBankOptionBean> emiBankOptionBeans=listEmiOption.get(groupPosition).listEmiBankOptions;

					for(int i=0;i<emiBankOptionBeans.size();i++) {
						EmiBankOptionBean emiBankOptionBean=emiBankOptionBeans.get(i);
						TableRow row = (TableRow) layoutInflater.inflate(R.layout.layout_row_emi_table,null);
						// Data rows get a white background and 12sp text, both set in code for
						// each row.
						row.setBackgroundColor(context.getResources().getColor(R.color.white));
					try {
						TextView tv_tenure = row.findViewById(R.id.tv_emi_tenure);
						tv_tenure.setText(emiBankOptionBean.emiTenure);
						tv_tenure.setTextSize(12);

						TextView tv_installment = row.findViewById(R.id.tv_emi_installments);
						// Values are shown as given with the rupee_symbol string in front; for
						// example, monthlyInstallments 2500 shows the symbol, a space and 2500.
						// The interest rate gets a percent sign appended.
						String monthlyInstallmentsWithCurrency= context.getString(R.string.rupee_symbol) +" "+emiBankOptionBean.monthlyInstallments +"";
						tv_installment.setText(monthlyInstallmentsWithCurrency);
						tv_installment.setTextSize(12);

						TextView tv_ineterestRate = row.findViewById(R.id.tv_emi_intrestrate);
						tv_ineterestRate.setText(emiBankOptionBean.bankInterestRate+"%");
						tv_ineterestRate.setTextSize(12);


						String totalProductWithCurrency=context.getString(R.string.rupee_symbol)+" "+emiBankOptionBean.totalProductCost;
						TextView tv_totalamount = row.findViewById(R.id.tv_emi_total_money);
						tv_totalamount.setText(totalProductWithCurrency);
						tv_totalamount.setTextSize(12);

						tl.addView(row);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}


		}
		return childView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// No child is selectable, so the table is for display only.
		return false;
	}
}
