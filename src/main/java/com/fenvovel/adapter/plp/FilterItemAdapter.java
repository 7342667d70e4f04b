/*
 * Renders MetacategoriesBean entries as check rows showing a name, a count in brackets, an
 * optional alphabet letter header and an optional color swatch. Rows are recycled through a
 * ViewHolder stored in the view tag, and each bind rewrites every styled property so recycled
 * views stay consistent. totalBrandCount, set by the caller after setList, marks which row draws a
 * separator; setList resets it and notifies the list. The separator and swatch blocks are each
 * wrapped in a catch so a bad value hides or skips that part of the row instead of breaking the
 * list.
 */
package com.fenvovel.adapter.plp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

public class FilterItemAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * Number of leading rows to be followed by a separator; -1 means none, since position + 1 is
     * never below 1.
     */
    private int totalBrandCount = -1;
    private ArrayList<MetacategoriesBean> metacategoriesList;
    private boolean isFromTreeCat = false;

    public FilterItemAdapter(Activity activity, ArrayList<MetacategoriesBean> metacategories) {

        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.metacategoriesList = metacategories;
        totalBrandCount = -1;
    }

    /**
     * Resets totalBrandCount, so a caller needing a separator must call setTotalBrandCount after
     * each setList.
     */
    public void setList(Activity activity, ArrayList<MetacategoriesBean> metacategories) {
        this.activity = activity;
        this.metacategoriesList = metacategories;
        layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        totalBrandCount = -1;

        this.notifyDataSetChanged();

    }

    public ArrayList<MetacategoriesBean> getMetacategoriesList() {
        return this.metacategoriesList;
    }

    public int getTotalBrandCount() {
        return totalBrandCount;
    }

    public void setTotalBrandCount(int totalBrandCount) {
        this.totalBrandCount = totalBrandCount;
    }

    @Override
    public int getCount() {

        if (Utils.objectValidator(metacategoriesList)) {
            return metacategoriesList.size();
        } else {
            return 0;
        }
    }

    public void isTreeCategory(boolean isCategory) {
        this.isFromTreeCat = isCategory;
    }

    @Override
    public Object getItem(int position) {
        return metacategoriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        TextView tvFilterName;
        TextView tvFilterItemCount;
        ImageView imgDot;
        LinearLayout llSingleItemRow;
        TextView tvHeaderAlpha;
        ImageView ivColorPalette;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;
        final MetacategoriesBean metacategoriesBean = metacategoriesList.get(position);
        if (rowView == null) {
            viewHolder = new ViewHolder();
            rowView = layoutInflater.inflate(R.layout.single_choice_filter_item, parent, false);
            viewHolder.tvFilterName = rowView.findViewById(R.id.tv_filter_item_name);
            viewHolder.tvFilterItemCount = rowView.findViewById(R.id.tv_filter_item_count);
            viewHolder.imgDot = rowView.findViewById(R.id.img_dot);
            viewHolder.llSingleItemRow = rowView.findViewById(R.id.ll_single_item_row);
            viewHolder.tvHeaderAlpha = rowView.findViewById(R.id.tv_headerAlpha);
            viewHolder.ivColorPalette = rowView.findViewById(R.id.iv_color_palette);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        viewHolder.tvFilterName.setText(metacategoriesBean.categoryName);
        // Both branches show the count, for example "(12)" or "(0)"; only a positive count leaves
        // the row enabled.
        if (metacategoriesBean.count > 0) {
            viewHolder.tvFilterItemCount.setText("(" + metacategoriesBean.count + ")");
            viewHolder.tvFilterItemCount.setVisibility(View.VISIBLE);
            viewHolder.llSingleItemRow.setEnabled(true);
        } else {
            viewHolder.tvFilterItemCount.setText("(" + metacategoriesBean.count + ")");
            viewHolder.tvFilterItemCount.setVisibility(View.VISIBLE);
            viewHolder.llSingleItemRow.setEnabled(false);
        }


        if (metacategoriesBean.isSelected) {
            viewHolder.imgDot.setImageResource(R.drawable.ic_check_selected);
            viewHolder.tvFilterName.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.imgDot.setImageResource(R.drawable.ic_check_unselected);
            viewHolder.tvFilterName.setTextColor(Color.parseColor("#767676"));
        }

        // Only a bean flagged isHeaderAlpha shows the letter header, taken from the first
        // character of categoryName, so that name must not be empty.
        if (metacategoriesBean.isHeaderAlpha) {

            // Registering even an empty listener makes the header clickable, so taps on the letter
            // are taken by the header itself rather than acting on the row.
            viewHolder.tvHeaderAlpha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            viewHolder.tvHeaderAlpha.setVisibility(View.VISIBLE);
            viewHolder.tvHeaderAlpha.setText("" + metacategoriesBean.categoryName.charAt(0));

        } else {
            viewHolder.tvHeaderAlpha.setVisibility(View.GONE);
        }
        try {
            // With totalBrandCount 5 the separator shows below position 4, the fifth row, and is
            // hidden on all others.
            if (totalBrandCount == position + 1) {
                rowView.findViewById(R.id.view_seperator).setVisibility(View.VISIBLE);
            } else {
                rowView.findViewById(R.id.view_seperator).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        try {
            // A null code hides the swatch; a non-blank code containing "#" tints the swatch
            // shape; any other non-null code, blank included, shows the multicolor icon.
            if (metacategoriesBean.hexColorCode != null) {
                viewHolder.ivColorPalette.setVisibility(View.VISIBLE);
                if (metacategoriesBean.hexColorCode.trim().length() > 0 && metacategoriesBean.hexColorCode.contains("#")) {
                    // mutate gives this row its own drawable state, so tinting it does not change
                    // other rows that load the same resource.
                    LayerDrawable layerDrawable = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable).mutate();
                    GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                    // Color.parseColor throws on a code it cannot parse, and the catch below then
                    // hides the swatch.
                    shape.setColor(Color.parseColor(metacategoriesBean.hexColorCode));
                    viewHolder.ivColorPalette.setImageDrawable(shape);
                } else {
                    Drawable multiColorDrawable = activity.getResources().getDrawable(R.drawable.multicolor_icon);
                    viewHolder.ivColorPalette.setImageDrawable(multiColorDrawable);
                }
            } else {
                viewHolder.ivColorPalette.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
            viewHolder.ivColorPalette.setVisibility(View.GONE);
        }


        return rowView;
    }


}
