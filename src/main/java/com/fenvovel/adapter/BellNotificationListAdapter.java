/*
 * Binds a list of SaleBoosterData to reusable rows, keeping each row's view binding in the row
 * view's tag. Each bind sets the texts, hides the discount and date lines when their values are
 * absent, and restarts the product image load, cancelling the one left over from the row's
 * previous use.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.home.SaleBoosterData;
import com.fenvovel.databinding.ItemBellNotificationBinding;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Utils;

import java.util.List;

/**
 * Rows of the bell panel: one sales-booster offer each (product image and name, the extra
 * discount and until when it is valid). Row taps are handled by the list's item click listener.
 */
public class BellNotificationListAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<SaleBoosterData> list;

    public BellNotificationListAdapter(Activity activity, List<SaleBoosterData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty, so getItem and getView are not called for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public SaleBoosterData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBellNotificationBinding binding;
        if (convertView == null) {
            binding = ItemBellNotificationBinding.inflate(activity.getLayoutInflater(), parent, false);
            convertView = binding.getRoot();
            // The binding is kept in the tag so that recycled rows skip the view lookups.
            convertView.setTag(binding);
        } else {
            binding = (ItemBellNotificationBinding) convertView.getTag();
        }
        SaleBoosterData data = list.get(position);
        binding.tvProductName.setText(data.name);
        if (Utils.objectValidator(data.discountByMerchant)) {
            // Example: discountByMerchant 50 shows the rupee sign followed by "50 Extra Discount".
            binding.tvDiscountAmount.setText(activity.getString(R.string.rupee_symbol) + data.discountByMerchant + " Extra Discount");
            binding.tvDiscountAmount.setVisibility(View.VISIBLE);
        } else {
            binding.tvDiscountAmount.setVisibility(View.GONE);
        }
        if (Utils.objectValidator(data.validTill)) {
            binding.tvDiscountDate.setText("Valid till " + data.validTill);
            binding.tvDiscountDate.setVisibility(View.VISIBLE);
        } else {
            binding.tvDiscountDate.setVisibility(View.GONE);
        }
        // The image view's tag holds the Volley ImageContainer of the load started when this view
        // last showed a row; cancelling it stops an old image from landing in the reused row.
        Object pendingImage = binding.ivProduct.getTag();
        if (pendingImage instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) pendingImage).cancelRequest();
        }
        binding.ivProduct.setTag(null);
        // The placeholder is set before any load, so a row without an image URL shows the default
        // image and not a picture from an earlier row.
        binding.ivProduct.setImageResource(R.drawable.default_image);
        if (Utils.objectValidator(data.image)) {
            // The container returned by get is stored in the tag for the next rebind to cancel.
            binding.ivProduct.setTag(VolleySingleton.getInstance(activity).getImageLoader().get(data.image,
                    ImageLoader.getImageListener(binding.ivProduct, R.drawable.default_image, R.drawable.default_image)));
        }
        return convertView;
    }
}
