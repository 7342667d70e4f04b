/*
 * Shows a list of CategoryBean entries as expandable-list groups that never have children,
 * optionally preceded by a deal row. The constructor builds that deal row only when both a stored
 * deal label and a stored deal icon string pass Utils.objectValidator. Group positions are then
 * shifted by one, so getGroupCount and getGroup must agree on the offset. getGroupView reuses row
 * views through a ViewHolder kept in the view's tag. It loads the deal icon remotely through the
 * shared Volley ImageLoader, and other rows get a local drawable looked up by category id.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.CategoryBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CatExpandableListAdapter extends BaseExpandableListAdapter {
	private Context 						mContext;	
	private List<CategoryBean> 				category;
	/**
	 * Set by the constructor from the stored deal preferences, and read by getGroupCount, getGroup
	 * and getGroupView to decide whether position 0 is the deal row.
	 */
	private boolean 						isDealFind;
	/**
	 * Built only when both deal preferences are present; its category id field carries the icon
	 * URL, not a numeric id.
	 */
	private CategoryBean 					categoryDealBean;
	private ImageLoader						imageLoader;

	public CatExpandableListAdapter(Context mContext, List<CategoryBean> mCategory, boolean isDealFind) {
		this.mContext = mContext;
		this.isDealFind = isDealFind;
		imageLoader = VolleySingleton.getInstance(mContext).getImageLoader();
		this.category = mCategory;
		// A null list becomes an empty one so the size and get calls below never meet null.
		if (this.category == null) {
			category = new ArrayList<CategoryBean>();
		}
		String dealLabel = SharedPrefUtils.getString(mContext, Constants.DEALS_TEXT, "");
		String dealIcon = SharedPrefUtils.getString(mContext, Constants.DEALS_ICON, "");
		// If either preference is missing or fails the validator, no deal row is built and
		// positions map straight onto the list.
		if (Utils.objectValidator(dealLabel) && Utils.objectValidator(dealIcon)) {
			categoryDealBean = new CategoryBean();
			categoryDealBean.setCategory(SharedPrefUtils.getString(mContext, Constants.DEALS_TEXT, ""));
			categoryDealBean.setCategoryId(SharedPrefUtils.getString(mContext, Constants.DEALS_ICON, ""));
			this.isDealFind = true;
		} else {
			this.isDealFind = false;
		}
	}

	@Override
	public int getGroupCount() {
	    // The deal row adds one group in front; e.g. 4 categories give 5 groups.
	    if (isDealFind) {
            return category.size() + 1;
        } else {
            return category.size();
        }
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports zero children, so no group expands into child rows.
		return 0;
	}

	@Override
	public CategoryBean getGroup(int groupPosition) {
		// With the deal row, position 0 is the deal bean and position 3 maps to list index 2.
		if (isDealFind && groupPosition == 0) {
			return categoryDealBean;
		} else if (isDealFind) {
			return category.get(groupPosition - 1);
		} else {
			return category.get(groupPosition);
		}
	}

	@Override
	public CategoryBean getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return Long.parseLong(((CategoryBean) category.get(groupPosition).getChildren().get(childPosition)).getCategoryId());
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CategoryBean model = getGroup(groupPosition);
		final ViewHolder holder;
		// The row layout is inflated once and its views are cached in the tag; recycled rows fetch
		// the holder instead of searching the view tree again.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_list_on_home, parent, false);
			holder = new ViewHolder();
			holder.ivLeft = (ImageView) convertView.findViewById(R.id.leftimage);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.ivRight = (ImageView) convertView.findViewById(R.id.rightimage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A recycled row may still have a deal icon request in flight; cancelling it stops that
		// image from landing on a row now showing another category.
		if (holder.dealRequest != null) {
			holder.dealRequest.cancelRequest();
			holder.dealRequest = null;
		}

		if (model.getCategory() != null) {
			holder.text.setText(model.getCategory());
		}

		if (isDealFind) {
			// for the deal row the category id holds the icon url
			String imageUrl = model.getCategoryId();
			// Only the deal row uses red text and a remote icon, with transparent placeholder and
			// error images; every other row uses gray text.
			if (groupPosition == 0) {
				holder.text.setTextColor(mContext.getResources().getColor(R.color.Red));
				holder.dealRequest = imageLoader.get(imageUrl, ImageLoader.getImageListener(holder.ivLeft, android.R.color.transparent, android.R.color.transparent));
			} else {
				holder.text.setTextColor(Color.parseColor("#666666"));
				setImageResourceToImgaveview(model, holder);
			}
		} else {
			holder.text.setTextColor(Color.parseColor("#666666"));
			setImageResourceToImgaveview(model, holder);
		}

		return convertView;
	}

	/**
	 * getIdentifier returns 0 when no drawable has that name, e.g. id "12" looks up cat_12. A
	 * found drawable is tinted black with SRC_IN, and a missing one falls back to default_image.
	 */
	private void setImageResourceToImgaveview(CategoryBean catBean, ViewHolder holder) {
		int resourceId = 0;
		if (catBean.getCategoryId() != null) {
			resourceId = mContext.getResources().getIdentifier("cat_" + catBean.getCategoryId(), "drawable", mContext.getPackageName());
		}

		if (resourceId != 0) {
			holder.ivLeft.setImageResource(resourceId);
			holder.ivLeft.getDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
		} else {
			holder.ivLeft.setImageResource(R.drawable.default_image);
		}
	}

	/**
	 * dealRequest keeps the pending deal icon load so the next bind of this row can cancel it.
	 */
	private class ViewHolder {
		ImageView ivLeft;
		ImageView ivRight;
		TextView text;
		ImageLoader.ImageContainer dealRequest;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
