package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvovel.R;

import java.util.List;

/**
 * Period spinner of the leader board ("Weekly", "Daily", "Monthly"). The closed spinner shows the
 * label in the given layout's tv_name; the drop-down rows use the drop-down resource's text1.
 */
public class LBSpinner extends ArrayAdapter<Object> {

    private final LayoutInflater inflater;
    private final int resource;

    @SuppressWarnings("unchecked")
    public LBSpinner(Context context, int resource, List list) {
        super(context, resource, list);
        this.resource = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        TextView tvName = row.findViewById(R.id.tv_name);
        if (tvName != null) {
            tvName.setText(String.valueOf(getItem(position)));
        }
        return row;
    }
}
