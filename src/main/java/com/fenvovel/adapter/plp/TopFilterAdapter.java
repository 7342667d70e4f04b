/*
 * Binds each MetacategoriesBean to a chip whose style follows its isSelected flag. The adapter and
 * the listener share the same bean objects: a tap flips the flag on the bean in the list, redraws
 * every chip, then hands that bean to the listener. setTopFilterList swaps in a new list and
 * redraws.
 */
package com.fenvovel.adapter.plp;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.fragments.PLPFragment;

import java.util.ArrayList;

/**
 * Chips of the top filters on the product list. A tap toggles the filter's isSelected (several
 * can be on) and tells the listener, which rebuilds the filter string from all of them.
 */
public class TopFilterAdapter extends RecyclerView.Adapter<TopFilterAdapter.TopFilterViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no bind is attempted.
     */
    private ArrayList<MetacategoriesBean> topFilterList;
    /**
     * Optional; taps still toggle the chip when it is unset.
     */
    private PLPFragment.OnClickTopFilterListener onClickTopFilterListener;

    public TopFilterAdapter(ArrayList<MetacategoriesBean> topFilterList) {
        this.topFilterList = topFilterList;
    }

    public void setTopFilterList(ArrayList<MetacategoriesBean> topFilterList) {
        this.topFilterList = topFilterList;
        notifyDataSetChanged();
    }

    public void setOnClickTopFilterListener(PLPFragment.OnClickTopFilterListener onClickTopFilterListener) {
        this.onClickTopFilterListener = onClickTopFilterListener;
    }

    public static class TopFilterViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public TopFilterViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        return topFilterList == null ? 0 : topFilterList.size();
    }

    @Override
    public TopFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_brand, parent, false);
        return new TopFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopFilterViewHolder holder, int position) {
        final MetacategoriesBean filter = topFilterList.get(position);
        // Pixels per dp, used below to turn the 16 dp and 5 dp paddings into pixels; e.g. at
        // density 2.0 the padding is 32 px sideways and 10 px vertically.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        holder.tvName.setText(filter.categoryName);
        // The listener captures this position's bean, so a recycled holder gets a fresh listener
        // on each bind.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the shared bean itself, so the selection survives scrolling
                // and is what the listener reads.
                filter.isSelected = !filter.isSelected;
                // Redraws all rows, since a chip's colours are set only in onBindViewHolder.
                notifyDataSetChanged();
                if (onClickTopFilterListener != null) {
                    onClickTopFilterListener.onClickTopFilter(filter);
                }
            }
        });
        if (filter.isSelected) {
            holder.tvName.setBackgroundResource(R.drawable.bg_btn_teal_roundcorner);
            holder.tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.bg_tv_border_line);
            holder.tvName.setTextColor(Color.parseColor("#838486"));
        }
        // After setBackgroundResource, which replaces the padding with the background's own.
        holder.tvName.setPadding((int) (16 * scale), (int) (5 * scale), (int) (16 * scale), (int) (5 * scale));
    }
}
