/*
 * Supplies suggestion rows for a search view from a list of strings, rendering each string through
 * Html.fromHtml into the text1 view of row_search. Count, item and row all read the list passed to
 * the constructor, and the filter hands that same list back, so the rows shown do not change with
 * the typed text.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.fenvovel.R;

import java.util.List;

/**
* Custome Adapter for SearchView
*/

public class SearchSuggestionAdapter extends ArrayAdapter<String> {
    /**
     * Held by reference from the constructor; getCount, getItem and getView all read it directly.
     */
    private List<String> items;
    private List<String> filteredItems;
    private ArrayFilter mFilter;
    private LayoutInflater inflater;

    public SearchSuggestionAdapter(Context context, int resId, List<String> searchwords) {
        super(context, resId, searchwords);
        items = searchwords;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A layout is inflated only when no recycled view is offered; a reused view just gets new
        // text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_search, parent, false);
        }

        ((TextView) convertView.findViewById(android.R.id.text1))
                .setText(Html.fromHtml(items.get(position)));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and returned for every later call.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // The prefix is ignored: the result always holds every item, with the count equal to
            // the list size.
            FilterResults results = new FilterResults();

            results.values = items;
            results.count = items.size();

            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems = (List<String>) results.values;
            // A zero count invalidates the data set; any other count tells observers the data
            // changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
