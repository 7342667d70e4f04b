/*
 * Feeds an expandable list where each group is a FilterKeyBean and its children are the
 * MetacategoriesBean entries in that group's filterItemList. Counts and lookups share the same
 * validity checks and return 0 or null when the list or a group's items are missing. Both view
 * methods reuse rows through holders stored in the view tag. A child row shows its name, an
 * optional item count, and a dot whose image and text colour follow isSelected.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PLP.FilterKeyBean;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

public class FilterCategoryListAdapter  extends BaseExpandableListAdapter {


	private Activity activity;
	private LayoutInflater inflater;
	private Map<FilterKeyBean, ArrayList<MetacategoriesBean>> categoryHashMap;
	private ArrayList<FilterKeyBean> categoryFilterList;
	
	public FilterCategoryListAdapter(Activity activity,ArrayList<FilterKeyBean> categoryFilterList) {
		
		this.activity = activity;
		this.categoryFilterList = categoryFilterList;
		
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	/**
	 * Replaces the activity and the group list, and fetches the inflater again from the new
	 * activity. No change notification is sent here.
	 */
	public void setList(Activity act,ArrayList<FilterKeyBean> categoryFilterList){
		this.activity = act;
		this.categoryFilterList = categoryFilterList;
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getGroupCount() {
		
		if(Utils.objectValidator(categoryFilterList))
			return categoryFilterList.size() ;
		else
			return 0 ;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
	
		// getChildrenCount and getChild apply the same three checks, so a group with a null
		// filterItemList reports no children.
		if(Utils.objectValidator(categoryFilterList) && Utils.objectValidator(categoryFilterList.get(groupPosition)) && Utils.objectValidator(categoryFilterList.get(groupPosition).filterItemList))
			return categoryFilterList.get(groupPosition).filterItemList.size();
		else
			return 0 ;
		
	}

	@Override
	public Object getGroup(int groupPosition) {
		
		if(Utils.objectValidator(categoryFilterList))
			return categoryFilterList.get(groupPosition) ;
		else
		    return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		if(Utils.objectValidator(categoryFilterList) && Utils.objectValidator(categoryFilterList.get(groupPosition)) && Utils.objectValidator(categoryFilterList.get(groupPosition).filterItemList))
			return categoryFilterList.get(groupPosition).filterItemList.get(childPosition);
		else
			return null ;
	}

	/**
	 * Ids are plain positions, which matches hasStableIds returning false.
	 */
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
		
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		
		GroupViewHolder holder;
		
		
		// A new row gets its holder and fixed text colour once. A recycled row reuses the holder
		// from its tag, so only the name and arrow change on each call.
		if(convertView==null)
		{
			LayoutInflater layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 convertView = layoutInflater.inflate(
					R.layout.categoryfilter_group_row, null);
			 
			 holder = new GroupViewHolder();
		     holder.tvFilterName = (TextView) convertView.findViewById(R.id.tv_filter_name);
		     holder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow) ;
		     
		     holder.tvFilterName.setTextColor(Color.parseColor("#444444")) ;
		     convertView.setTag(holder);

		}else{
			 holder = (GroupViewHolder) convertView.getTag();
		}
		
		FilterKeyBean filter = (FilterKeyBean) getGroup(groupPosition);
		holder.tvFilterName.setText(filter.filterName);
		

		// The arrow is set on every call, since a recycled row may come from a group in the other
		// expanded state.
		if(isExpanded)
			holder.imgArrow.setImageResource(R.drawable.leftdrawer_uparrow) ;
		else
			holder.imgArrow.setImageResource(R.drawable.ic_leftdrawer_downarrow) ;
		
		return convertView;
		
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.categoryfilter_child_row,
					null);

			// The 20-pixel left padding indents child rows under their group.
			convertView.setPadding(20, 0, 0, 0);

			holder = new ChildViewHolder();
			holder.tvFilterName = (TextView) convertView
					.findViewById(R.id.tv_filter_name);
			holder.tvFilterCount = (TextView) convertView.findViewById(R.id.tv_filter_item_count) ;
			holder.imgDot = (ImageView) convertView.findViewById(R.id.img_dot) ;
			
			convertView.setTag(holder);

		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		final MetacategoriesBean filter = (MetacategoriesBean) getChild(
				groupPosition, childPosition);
		
		try
		{
			String filterName = filter.categoryName;
			holder.tvFilterName.setText(filterName);
			
			// The count label appears only when the count is above 0; for example, 12 shows
			// "(12)", and 0 hides the label so no empty brackets remain.
			if(filter.count >0){
				holder.tvFilterCount.setText("("+filter.count+")") ;
				holder.tvFilterCount.setVisibility(View.VISIBLE);
				
			}else
				holder.tvFilterCount.setVisibility(View.GONE);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		// Dot and text colour are both set in each branch, so a recycled row never keeps the
		// previous child's selection look.
		if (filter.isSelected) {
			holder.imgDot.setImageResource(R.drawable.blue_dot) ;
			holder.tvFilterName.setTextColor(Color.parseColor("#000000")) ;

		} else {
			holder.imgDot.setImageResource(R.drawable.white_dot) ;
			holder.tvFilterName.setTextColor(Color.parseColor("#767676")) ;
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return true;
	}
	

	 /**
	  * Holders cache a row's views so getGroupView and getChildView avoid repeated findViewById
	  * calls.
	  */
	 private class GroupViewHolder {
	        TextView tvFilterName;
	        ImageView imgArrow ;
	    }
	    
	    private class ChildViewHolder {
	        TextView tvFilterName ;
	        ImageView imgDot ;
	        TextView tvFilterCount;
	    }
}
