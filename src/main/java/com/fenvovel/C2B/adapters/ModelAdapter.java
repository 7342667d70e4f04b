package com.fenvovel.C2B.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvovel.C2B.Bean.ModelBean;

import java.util.ArrayList;

/**
 * Spinner of models: each row shows the ModelBean's label in the row layout's text1.
 */
public class ModelAdapter extends ArrayAdapter<ModelBean> {

    public ModelAdapter(Activity activity, int resource, ArrayList<ModelBean> list) {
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
