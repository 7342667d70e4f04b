/*
 * Lists stores with city, address, opening hours, a directions link and a bottom divider. Store
 * beans and coordinates are two parallel lists read at the same position, and the row count comes
 * from the store list alone, so the coordinates list must be at least as long. Opening times are
 * reformatted from 24-hour HH:mm:ss to 12-hour text, and a directions tap hands the row position
 * back to the listing fragment.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.CoordinatesBean;
import com.fenvovel.bean.StoreBean;
import com.fenvovel.fragments.StoresListingFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StoreLocatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<StoreBean> arrayList;
    private StoresListingFragment storesListingFragment;
    private ArrayList<CoordinatesBean> coordinatesList;

    public StoreLocatorAdapter(StoresListingFragment storesListingFragment,Context mContext, ArrayList<StoreBean> arrayList, ArrayList<CoordinatesBean> coordinatesList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.storesListingFragment = storesListingFragment;
        this.coordinatesList = coordinatesList;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_warehouse_city, tv_warehouse_address, tv_from_time, tv_to_time, tv_shop_at_store, tv_get_directions;
        View line;

        private ItemViewHolder(View itemView) {
            super(itemView);
            tv_warehouse_city = itemView.findViewById(R.id.city_name);
            tv_warehouse_address = itemView.findViewById(R.id.address);
            tv_from_time = itemView.findViewById(R.id.from_time);
            tv_to_time = itemView.findViewById(R.id.to_time);
            tv_shop_at_store = itemView.findViewById(R.id.shop_at_store);
            tv_get_directions = itemView.findViewById(R.id.get_directions);
            line = itemView.findViewById(R.id.line_bottom);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_listing_layout, parent, false);
        return new ItemViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns an ItemViewHolder, so this check always passes.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            StoreBean bean = arrayList.get(position);
            CoordinatesBean coordinates = coordinatesList.get(position);
            itemHolder.tv_warehouse_city.setText(bean.getHub_name());
            itemHolder.tv_warehouse_address.setText(bean.getWarehouse_address());
            // The trailing hyphen on the start time joins it to the end time in the next view, for
            // example 09:00 AM- and 06:30 PM in an English locale.
            itemHolder.tv_from_time.setText(getFormatedDateTime(bean.getFrom_time(), "HH:mm:ss", "hh:mm a") + "-");
            itemHolder.tv_to_time.setText(getFormatedDateTime(bean.getTo_time(), "HH:mm:ss", "hh:mm a"));
            itemHolder.tv_shop_at_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "Coming soon", Toast.LENGTH_SHORT).show();
                }
            });

            //get direction option is enable when coordiante bean has a valid values for latitude and longitude
            if (!coordinates.latitute.equals("null") && !coordinates.longitude.equals("null")) {
                itemHolder.tv_get_directions.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_get_directions.setVisibility(View.GONE);
            }

            itemHolder.tv_get_directions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is passed; the fragment decides what to do with it.
                    storesListingFragment.openGetDirection(position);
                }
            });


            // The last row drops its divider so the list does not end with a line.
            if (position == arrayList.size() - 1) {
                itemHolder.line.setVisibility(View.GONE);
            } else {
                itemHolder.line.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Parses dateStr with the read pattern and formats it with the write pattern, both in the
     * default locale; when parsing fails the input comes back unchanged. Example: 18:30:00 with
     * HH:mm:ss and hh:mm a gives 06:30 PM in an English locale, while 6pm fails to parse and is
     * returned as 6pm.
     */
    public static String getFormatedDateTime(String dateStr, String strReadFormat, String strWriteFormat) {
        DateFormat readFormat = new SimpleDateFormat(strReadFormat, Locale.getDefault());
        DateFormat writeFormat = new SimpleDateFormat(strWriteFormat, Locale.getDefault());
        Date date = null;
        try {
            date = readFormat.parse(dateStr);
        } catch (ParseException ignored) {
        }
        if (date != null)
            return writeFormat.format(date);
        else
            return dateStr;
    }

    /**
     * Giving each position its own view type puts every row in a separate recycling pool, so a
     * holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
