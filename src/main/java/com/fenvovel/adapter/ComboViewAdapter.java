/*
 * Shows a list of PersonalizeProductBean items as combo rows, each with a computed price and a
 * product image, and a plus sign on every row except the first. The adapter holds one list
 * reference: the two replace methods swap it, and removeAt edits it in place. onBindViewHolder
 * writes each item's computed price back into finalPrice, so getTotalPrice adds up only values
 * that binding has already stored. getTrackingString builds a pipe-separated summary from the same
 * list, and getComboList returns that list itself.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.PersonalizeProductBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ComboViewAdapter extends RecyclerView.Adapter<ComboViewAdapter.ComboViewVH> {

    /**
     * Must be non-null before the RecyclerView asks for items, because getItemCount calls size()
     * on it. The constructor and both replace methods store the caller's list itself, so outside
     * changes show up on the next bind.
     */
    ArrayList<PersonalizeProductBean> totalList;
    Context context;

    public ComboViewAdapter(Context context, ArrayList<PersonalizeProductBean> personalizeProductBeans){
        this.context=context;
        this.totalList=personalizeProductBeans;
    }

    public List<PersonalizeProductBean> getComboList() {
        return totalList;
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns "combo|", then each product id
     * with a trailing pipe, and every item after the first also carries its position after an
     * underscore. Example: ids 10, 20, 30, with positions 1 and 2 on the second and third, give
     * combo|10|20_1|30_2|.
     */
    public String getTrackingString() {
        String personalizeStr = null;
        if (totalList != null && totalList.size()>0) {
            personalizeStr = "combo|";
            for (int i = 0; i < totalList.size(); i++) {
                PersonalizeProductBean bean = totalList.get(i);
                if(i==0){
                    personalizeStr += (bean.productId)+"|";
                }else {
                    personalizeStr += (bean.productId + "_" + bean.position)+"|";
                }
            }
        }
        return personalizeStr;
    }
    /**
     * Replaces the whole list and redraws every row, the same as addCheckedProduct.
     */
    public void addParentProduct(ArrayList<PersonalizeProductBean> personalizeProductBeans){

        totalList=personalizeProductBeans;
        notifyDataSetChanged();
    }

    public void addCheckedProduct(ArrayList<PersonalizeProductBean> persoBean){
        totalList=persoBean;
        notifyDataSetChanged();
    }


    /**
     * Adds up finalPrice, which onBindViewHolder fills in, so an item never bound yet adds
     * whatever finalPrice already held. Returns 0 when Utils.objectValidator rejects the list.
     */
    public int getTotalPrice() {
        int totalPrice = 0;

        if (Utils.objectValidator(totalList)) {
            for (int i = 0; i < totalList.size(); i++) {
                        totalPrice += totalList.get(i).finalPrice;
            }
        }
        return totalPrice;
    }

    @Override
    public ComboViewVH onCreateViewHolder(ViewGroup viewGroup, int i) {

      View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_selected_combo, viewGroup, false);

        return new ComboViewVH(view);
    }

    @Override
    public void onBindViewHolder(final ComboViewVH holder, int pos) {


        // Each price string is parsed only when Utils.objectValidator accepts it, and counts as 0
        // otherwise. Utils.getFinalPrice then combines the three into the figure shown.
        PersonalizeProductBean product = totalList.get(pos);
        int price = Utils.objectValidator(product.price) ? Utils.parseInt(product.price) : 0;
        int sellingPrice = Utils.objectValidator(product.sellingPrice) ? Utils.parseInt(product.sellingPrice) : 0;
        int secondPrice = Utils.objectValidator(product.secondPrice) ? Utils.parseInt(product.secondPrice) : 0;
        int finalProductPrice = Utils.getFinalPrice(price, sellingPrice, secondPrice);

        holder.tvName.setText("\u20b9 " + finalProductPrice);
        // Stores the computed price on the bean so getTotalPrice can add it up later.
        product.finalPrice = finalProductPrice;

        final String imageUrl = product.fullImageUrl;
        // Tags the image view with the URL it should now show, because a recycled holder can still
        // receive a late image response for an earlier item.
        holder.ivProduct.setTag(R.id.img_product_image, imageUrl);
        VolleySingleton.getInstance(context).getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Object boundUrl = holder.ivProduct.getTag(R.id.img_product_image);
                // Drops the bitmap when the holder has since been bound to a different URL. For a
                // product with a null image URL, the bitmap is used only while the tag is still
                // null.
                if (imageUrl == null ? boundUrl != null : !imageUrl.equals(boundUrl)) {
                    return;
                }
                holder.ivProduct.setImageBitmap(response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
            }
        });

            // Only rows after the first get the plus sign, so the list reads as the first item
            // plus each addition.
            if(pos==0)
                holder.tvPlus.setVisibility(View.GONE);
            else
                holder.tvPlus.setVisibility(View.VISIBLE);

        }


    @Override
    public int getItemCount() {
        return totalList.size();
    }

    /**
     * Removes nothing when one item or fewer remains, so the combo keeps at least one entry. An
     * out-of-range position throws inside the try and is ignored. notifyItemRangeChanged rebinds
     * the rows from the removed position onward; after removing position 0, the new first row
     * hides its plus sign.
     */
    public void removeAt(int position) {
        try {
            if (Utils.objectValidator(totalList)) {
                if (totalList.size() > 1) {
                    totalList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, totalList.size());
                }
            }
        }catch (Exception e){

        }

    }

    class ComboViewVH extends RecyclerView.ViewHolder {

        ImageView ivProduct;
        TextView tvName;
        TextView  tvPlus;

       public ComboViewVH(View itemView) {
            super(itemView);

            ivProduct = itemView.findViewById(R.id.img_product_image);
            tvName = itemView.findViewById(R.id.tv_product_name);
            tvPlus = itemView.findViewById(R.id.tv_plus);
        }

    }
}
