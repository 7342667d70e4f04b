/*
 * Shows category names as tappable chips where at most one can be selected. selectedIndex holds
 * the chosen position and drives the highlight in onBindViewHolder, while onShopByCategoryClick
 * keeps the beans' isSelected flags in step with it. Each tap is reported to the PLPFragment
 * listener and then every row is redrawn.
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
import com.fenvovel.bean.PLP.ShopCategoryBean;
import com.fenvovel.fragments.PLPFragment;

import java.util.ArrayList;

public class ShopByCategoryAdapter extends RecyclerView.Adapter<ShopByCategoryAdapter.ShopByViewHolder> {

    private ArrayList<ShopCategoryBean> shopCategoryList;
    /**
     * Positions, not beans, of the selected chip; holds zero or one entry.
     */
    private ArrayList<Integer> selectedIndex = new ArrayList<>();
    private PLPFragment.OnClickShopBycategoryListener shopBycategoryListener;

    /**
     * selectedIndex is kept, so the chip at the same position stays highlighted after the list is
     * replaced.
     */
    public void setShopByList(ArrayList<ShopCategoryBean> shopCategoryArrayList) {
        shopCategoryList = shopCategoryArrayList;
        notifyDataSetChanged();
    }

    public ShopByCategoryAdapter(ArrayList<ShopCategoryBean> shopCategoryList) {
        this.shopCategoryList = shopCategoryList;
    }

    public static class ShopByViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ShopByViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnShopByCategoryLisners(PLPFragment.OnClickShopBycategoryListener shopBycategoryListener) {
        this.shopBycategoryListener = shopBycategoryListener;
    }

    @Override
    public int getItemCount() {
        return shopCategoryList.size();
    }

    @Override
    public ShopByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_shopby_category, parent, false);
        return new ShopByViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopByViewHolder holder, final int position) {
        final ShopCategoryBean shopCategoryBean = shopCategoryList.get(position);
        // System display density used to turn dp into pixels; at density 2.0 the padding below
        // becomes 32 px sideways and 10 px vertically.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        holder.tvName.setText(shopCategoryBean.catName);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShopByCategoryClick(shopCategoryBean, position);
            }
        });
        if (selectedIndex.contains(position)) {
            holder.tvName.setBackgroundResource(R.drawable.bg_btn_teal_roundcorner);
            holder.tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.bg_tv_border_line);
            holder.tvName.setTextColor(Color.parseColor("#838486"));
        }
        // Padding is set after the background because changing the background can replace the
        // view's padding with the drawable's own.
        holder.tvName.setPadding((int) (16*scale),(int) (5*scale),(int) (16*scale),(int) (5*scale));

    }

    private void onShopByCategoryClick(ShopCategoryBean shopCategoryBean, int position) {
        // Without a listener taps change nothing, not even the highlight.
        if (shopBycategoryListener != null) {

            // Tapping the selected chip clears the selection; tapping another clears every bean's
            // flag and makes that position the only selection. Example: with 2 selected, tapping 5
            // gives [5], and tapping 5 again gives an empty list.
            if (selectedIndex.contains(position)) {
                selectedIndex.clear();
                shopCategoryBean.isSelected = false;
            } else {
                for (ShopCategoryBean bean : shopCategoryList) {
                    bean.isSelected = false;
                }
                shopCategoryBean.isSelected = true;
                if (selectedIndex.size() > 0) {
                    selectedIndex.clear();
                    selectedIndex.add(position);
                } else {
                    selectedIndex.add(position);
                }
            }
            // The listener receives the tapped bean in both cases, so it must read isSelected to
            // tell a selection from a deselection.
            shopBycategoryListener.onClickShopByCategory(shopCategoryBean);
            notifyDataSetChanged();
        }
    }
}
