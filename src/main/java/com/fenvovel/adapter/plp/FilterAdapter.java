/*
 * Supplies the rows of a filter-key list, one row per FilterKeyBean showing its name and count.
 * getView reuses recycled rows through a ViewHolder kept in the view tag, then styles each row
 * from the bean's isSelected flag. setList swaps in a new list and inflater without notifying the
 * host view.
 */
package com.fenvovel.adapter.plp;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvovel.R;
import com.fenvovel.bean.PLP.FilterKeyBean;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

public class FilterAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Activity activity;
    private ArrayList<FilterKeyBean> filterKeyList;

    public FilterAdapter(Activity activity, ArrayList<FilterKeyBean> filterKeyBeanLis) {
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.filterKeyList = filterKeyBeanLis;
    }

    @Override
    public int getCount() {

        // Reports zero rows when the list fails Utils.objectValidator, so the host view asks
        // getView for nothing.
        if (Utils.objectValidator(filterKeyList)) {
            return filterKeyList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list and inflater only; the caller must call notifyDataSetChanged for the rows
     * to refresh.
     */
    public void setList(Activity activity, ArrayList<FilterKeyBean> filterKeyBeanLis) {
        this.activity = activity;
        this.filterKeyList = filterKeyBeanLis;
        layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public Object getItem(int position) {
        return filterKeyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        TextView tvFilterName;
        TextView tvCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder = null;
        // Read before the row is prepared, so position must lie within the list.
        FilterKeyBean filterKeyBean = filterKeyList.get(position);
        if (rowView == null) {
            viewHolder = new ViewHolder();
            rowView = layoutInflater.inflate(R.layout.filter_row, parent, false);
            viewHolder.tvFilterName = rowView.findViewById(R.id.tv_filter_name);
            viewHolder.tvCount = rowView.findViewById(R.id.tv_filter_count);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        viewHolder.tvFilterName.setText(filterKeyBean.filterName);
        // A zero count leaves the count text empty; any other count is shown as its number, for
        // example 7 as "7".
        if (filterKeyBean.filterCount == 0) {
            viewHolder.tvCount.setText("");
        } else {
            viewHolder.tvCount.setText("" + filterKeyBean.filterCount);
        }
        // The selected row gets a white background, a pinkish_red name and no count; the other
        // branch resets every property this one changes, so a recycled row never carries selection
        // styling over.
        if (filterKeyBean.isSelected) {
            rowView.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.tvFilterName.setTextColor(ContextCompat.getColor(activity, R.color.pinkish_red));
            viewHolder.tvCount.setVisibility(View.GONE);

        } else {
            rowView.setBackgroundColor(0);
            viewHolder.tvFilterName.setTextColor(Color.BLACK);
            // In the unselected case the count view is hidden only when its text reads "0", and is
            // otherwise made visible again.
            if (viewHolder.tvCount.getText().toString().equalsIgnoreCase("0"))
                viewHolder.tvCount.setVisibility(View.GONE);
            else
                viewHolder.tvCount.setVisibility(View.VISIBLE);
        }
        return rowView;
    }
}
