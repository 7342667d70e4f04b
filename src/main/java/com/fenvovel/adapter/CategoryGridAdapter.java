/*
 * Shows MetacategoriesBean entries as grid cells, each with a name and a remote image loaded
 * through the shared Volley ImageLoader. Cells are recycled through a ViewHolder kept in the
 * view's tag, and any failure while filling a cell leaves it blank.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.WordUtils;

import java.util.List;

public class CategoryGridAdapter extends BaseAdapter {

    Activity activity = null;
    LayoutInflater inflater = null;
    List<MetacategoriesBean> arrays = null;
    ImageLoader imageLoader;
    private class ViewHolder {
        ImageView product_image;
        TextView product_name;
    }

    /**
     * Keeps the given list reference as is; later changes to that list show up on the next
     * getView.
     */
    public CategoryGridAdapter(Activity activity, List<MetacategoriesBean> arrays) {
        this.activity = activity;
        this.arrays = arrays;
        imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
    }

    @Override
    public int getCount() {
        return arrays == null ? 10 : arrays.size();
    }

    @Override
    public MetacategoriesBean getItem(int p) {
        return arrays.get(p);
    }

    @Override
    public long getItemId(int p) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.category_grid_item, null);
            holder = new ViewHolder();

            holder.product_image = (ImageView) convertView.findViewById(R.id.product_image);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any failure for an item, such as a null URL or name, is swallowed. The cell's image and
        // name are then cleared so a recycled cell does not show the previous item.
        try {
            MetacategoriesBean model = getItem(index);
            // The name is trimmed and lowercased before WordUtils.capitalize, so the source casing
            // does not carry through.
            String imageUrl = model.getImageUrl().trim();
            holder.product_name.setText(WordUtils.capitalize(model.getCategory().trim().toLowerCase()));
            // Both placeholder and error image are the launcher icon, and the request is not kept,
            // so it is never cancelled on recycle.
            imageLoader.get(imageUrl,ImageLoader.getImageListener(holder.product_image, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        } catch (Exception e) {
            holder.product_name.setText("");
            holder.product_image.setImageDrawable(null);
        }

        return convertView;
    }
}
