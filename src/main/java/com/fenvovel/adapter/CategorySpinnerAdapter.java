/*
 * Fills both the closed spinner and its drop-down with category filter rows, inflating each row
 * freshly from the same custom layout. Row 0 is drawn as a highlighted heading, and later rows are
 * indented by their selection level, with the product count appended when it is nonzero.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.bean.FilterMetacategoriesBean;

import java.util.ArrayList;

public class CategorySpinnerAdapter extends ArrayAdapter<FilterMetacategoriesBean> {

    private LayoutInflater inflater;
    private ArrayList<FilterMetacategoriesBean> araylist;
    int countPosition = 0;

    public CategorySpinnerAdapter(Activity context, int resource, ArrayList<FilterMetacategoriesBean> filters) {
        super(context, resource, filters);
        this.araylist = filters;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = null;
        // A new row is inflated on every call and the passed convertView is ignored, so no rows
        // are recycled.
        MyHolder holder = new MyHolder();
        row = inflater.inflate(R.layout.layout_spinner_productist, parent, false);
        holder.tv_name = (TextView) row.findViewById(R.id.tv_name);
        holder.tv_count = (TextView) row.findViewById(R.id.tv_count);
        row.setTag(holder);
        int count = araylist.get(position).getCount();
        String level = araylist.get(position).getIs_selected();

        // A zero count leaves the count view as the layout defines it.
        if (count != 0)
            holder.tv_count.setText("(" + count + ")");

        // The first entry is the heading, drawn as bold white 16sp text on a teal background
        // whatever its level.
        if (position == 0) {
            holder.tv_name.setTypeface(null, Typeface.BOLD);
            holder.tv_name.setTextColor(Color.WHITE);
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.tv_name.setText(araylist.get(position).getCat_name());
            row.setBackgroundColor(Color.parseColor("#16a6b1"));
        } else {
            row.setBackgroundColor(Color.parseColor("#ffffff"));
            // A row past the first whose level is null gets a white background but no name text.
            if (level != null) {
                // root category level...
                if (level.equalsIgnoreCase("0")) {
                    holder.tv_name.setTypeface(null, Typeface.BOLD);
                    String text = "";
                    // The loop runs once, giving root rows a two-space indent against six spaces
                    // for deeper rows.
                    for (int i = 0; i < 1; i++) {
                        text += "  ";
                    }
                    countPosition = text.length();
                    holder.tv_name.setText(text + araylist.get(position).getCat_name());
                } else {
                    // Deeper rows use three pairs of spaces, so they sit further in than root
                    // rows whatever order the rows are drawn in.
                    String text = "";
                    for (int i = 0; i < 3; i++) {
                        text += "  ";
                    }
                    holder.tv_name.setTypeface(null, Typeface.NORMAL);
                    holder.tv_name.setText(text + araylist.get(position).getCat_name());

                }
            }
        }
        return row;
    }

    class MyHolder {
        TextView tv_name, tv_count;
    }
}
