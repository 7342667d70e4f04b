/*
 * Supplies search suggestions for a dropdown tied to an EditText, keeping the full list in
 * originalData and the rows on screen in filteredData. getCount, getItem and getView all read
 * filteredData, and the ArrayFilter replaces that list with the entries whose name contains the
 * typed text, ignoring case. Each row renders its name as HTML and shows an icon only when the
 * entry has a valid id; tapping the icon copies the entry's value into the EditText with
 * zero-width spaces stripped. Building the adapter also sets the shared flag
 * Constants.isAdapterHasNotified to true.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.bean.SearchSuggestionItemDetail;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyPerformanceArrayAdapter extends ArrayAdapter<SearchSuggestionItemDetail> implements Filterable {

    private EditText mView;
    private Filter mFilter;
    private List<SearchSuggestionItemDetail> originalData;
    private List<SearchSuggestionItemDetail> filteredData;
    private LayoutInflater inflater;

    public MyPerformanceArrayAdapter(Activity context, List<SearchSuggestionItemDetail> itemsList, EditText v) {
        super(context, R.layout.search_suggestion_row1, itemsList);
        this.mView = v;
        // Both fields start as the same list object; the filter later points filteredData at a new
        // list and leaves originalData as it is.
        this.filteredData = itemsList;
        this.originalData = itemsList;
        Constants.isAdapterHasNotified = true;
        inflater = context.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // Overridden so the count follows the filtered list rather than ArrayAdapter's own copy of
        // the items.
        return filteredData.size();
    }

    @Override
    public SearchSuggestionItemDetail getItem(int position) {
        return filteredData.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, then the holder is stored as the tag so reused rows skip
            // the findViewById lookups.
            convertView = inflater.inflate(R.layout.search_suggestion_row1, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text1);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag((ViewHolder) holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String text = filteredData.get(position).name;
        holder.text.setText(Html.fromHtml(text));

        if (Utils.objectValidator(filteredData.get(position).id)) {
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mView != null) {
                    // The zero-width space U+200B is removed before the value is put into the
                    // field, and the cursor is moved to the end of the new text.
                    mView.setText(filteredData.get(position).value.replaceAll("\u200B",""));
                    mView.setSelection(mView.getText().length());
                }
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            // Created lazily once and reused for every later call.
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // Fallback to a copy of the current rows in case originalData was never set.
            if (originalData == null) {
                originalData = new ArrayList<>(filteredData);
            }
            FilterResults results = new FilterResults();
            List<SearchSuggestionItemDetail> tempstrings;
            // An empty or null prefix restores a copy of the full list.
            if (prefix == null || prefix.length() <= 0) {
                tempstrings = new ArrayList<>(originalData);
            } else {
                tempstrings = new ArrayList<>();
                for (int i = 0; i < originalData.size(); i++) {
                    // Matching is a substring test, not a prefix test: typing "sho" matches
                    // "Running Shoes".
                    if (prefix.length() > 0 && originalData.get(i).name.toLowerCase()
                            .contains(prefix.toString().toLowerCase())) {
                        tempstrings.add(originalData.get(i));
                    }
                }

            }

            results.values = tempstrings;
            results.count = tempstrings.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so the list is swapped and the view refreshed on the UI thread.
                filteredData = (ArrayList<SearchSuggestionItemDetail>) results.values;
                notifyDataSetChanged();
            } catch (Exception e) {
                Logger.log(e);
            }
        }

    }

    class ViewHolder {
        public TextView text;
        public ImageView image;
    }
}
