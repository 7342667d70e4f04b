/*
 * Renders a single-choice filter list: each row shows a value name with its count in parentheses,
 * plus a check box and text colour that follow the value's selected flag, and a separator under
 * the last leading top-brand row. The constructor counts those leading top-brand entries once, and
 * getView also pushes each row's selection into the owning ListView's checked state.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.utils.FilterValues;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.List;

public class SingleListAdapter extends BaseAdapter {
    private Context ctx;
    private LayoutInflater lInflater;
    private List<FilterValues> data;
    private ListView listView;
    /**
     * Number of consecutive entries at the start of the list whose top-brand flag is 1; it is not
     * recomputed after construction.
     */
    private int totalBrandCount = 0;

    public SingleListAdapter(Context context, List<FilterValues> data, ListView listView) {
        this.ctx = context;
        this.data = data;
        this.listView = listView;
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkTotalBrandProducts();
    }

    // counts the leading top-brand entries
    private void checkTotalBrandProducts() {
        if (Utils.objectValidator(data)) {
            // Counting stops at the first entry that is not a top brand, so top-brand entries
            // after it are not counted; an entry that throws is logged and skipped without ending
            // the run.
            for (int i = 0; i < data.size(); i++) {
                try {
                    if (data.get(i).getTopBrand() == 1) {
                        totalBrandCount++;
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = lInflater.inflate(R.layout.single_choice_items,
                    parent, false);
        }
        ((TextView) convertView.findViewById(R.id.singleitemId)).setText(data
                .get(position).getName()
                + " (" + data.get(position).count + ")");
        // Example: a value named N with count 5 becomes No (5); this text replaces the plain one
        // set just above.
        try {
            // Values named "n" or "y", in either case, are shown as "No" or "Yes" with the same
            // count suffix. The replacement acts on either case.
            if (data.get(position).getName().equalsIgnoreCase("n")
                    || data.get(position).getName().equalsIgnoreCase("y")) {
                ((TextView) convertView.findViewById(R.id.singleitemId))
                        .setText(data
                                .get(position)
                                .getName()
                                .toString()
                                .trim()
                                .replaceAll("(?i)n", "No")
                                .replaceAll("(?i)y", "Yes")
                                + " ("
                                + data.get(position).count
                                + ")");
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        // The row view is kept non-focusable so that taps go to the ListView's item-click handling
        // rather than being taken by the row.
        convertView.setFocusable(false);
        convertView.setFocusableInTouchMode(false);
        if (data.get(position).isSelected()) {
            // The ListView's checked state is set from the bean on every bind, so the bean's
            // selected flag is what decides the check.
            listView.setItemChecked(position, true);
            ((TextView) convertView.findViewById(R.id.singleitemId)).setTextColor(Color.parseColor("#000000"));
            ((CheckBox) convertView.findViewById(R.id.singleitemCheckBox))
                    .setChecked(true);
        } else {
            listView.setItemChecked(position, false);
            ((TextView) convertView.findViewById(R.id.singleitemId)).setTypeface(null, Typeface.NORMAL);
            ((TextView) convertView.findViewById(R.id.singleitemId)).setTextColor(Color.parseColor("#767676"));
            ((CheckBox) convertView.findViewById(R.id.singleitemCheckBox))
                    .setChecked(false);
        }

        // to check whether it is brand child view or not
        try {
            // Example: with three leading top-brand entries the separator shows under position 2
            // only; with none, position + 1 is never 0, so no separator appears.
            if (totalBrandCount == position + 1) {
                convertView.findViewById(R.id.view_seperator).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.view_seperator).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        return convertView;
    }
}
