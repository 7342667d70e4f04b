package com.fenvovel.C2B.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvovel.C2B.Bean.BrandBean;

import java.util.ArrayList;

/**
 * Spinner of brands: each row shows the BrandBean's label in the row layout's text1.
 */
public class BrandAdapter extends ArrayAdapter<BrandBean> {

    public BrandAdapter(Activity activity, int resource, ArrayList<BrandBean> list) {
        super(activity, resource, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setLabel(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setLabel(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The row layouts used (simple_spinner_item / simple_spinner_dropdown_item) are a single
     * TextView.
     */
    private View setLabel(View row, int position) {
        ((TextView) row).setText(getItem(position).label);
        return row;
    }
}
