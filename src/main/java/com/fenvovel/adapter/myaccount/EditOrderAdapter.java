/*
 * Shows the products of an order in a RecyclerView and lets the user pick a new variant for each
 * product option. Each bound row shows the product name, quantity and image, plus a summary of the
 * options already set. For every available option, the row gets a tappable line that opens a
 * bottom sheet listing that option's variants. A pick is stored in the product's selectedVariants
 * map under the option id, so the caller reads the edits back through getProductBeanList. The
 * context is captured in onCreateViewHolder and is needed by binding, image loading and the sheet,
 * so rows can be bound only after a holder has been created.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cocosw.bottomsheet.BottomSheet;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.OrderProductBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The empty list is replaced by the constructor argument, and the adapter then works on the
     * caller's list itself, so selections written into its beans are seen by the caller.
     */
    private List<OrderProductBean> productBeanList=new ArrayList<>();
    private Context context;
    /**
     * Fallback image address that loadImage tries when a product image fails or comes back empty;
     * null turns the fallback off.
     */
    public String imagePath = "";
    public EditOrderAdapter(List<OrderProductBean> productBeanList) {
        this.productBeanList = productBeanList;

    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Replaces the whole list and redraws every row, so any holder state from the old list is
     * rebound from the new beans.
     */
    public void setProductBeanList(List<OrderProductBean> productBeanList) {
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }

    public List<OrderProductBean> getProductBeanList() {
        return productBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding, loadImage and showBottomSheet all use this field, which stays null until the
        // first holder is created.
        this.context=parent.getContext();
        return new OrderItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_order_product, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItemHolder orderItemHolder= (OrderItemHolder) holder;
        orderItemHolder.tvProductName.setText(productBeanList.get(position).productName);
        orderItemHolder.tvQty.setText(""+productBeanList.get(position).amount);
        // The price and subtotal views are hidden on every bind, so a recycled holder never shows
        // them.
        orderItemHolder.tvSellingPrice.setVisibility(View.GONE);
        orderItemHolder.tvTxtSellingPrice.setVisibility(View.GONE);
        orderItemHolder.tvTxtSubtotal.setVisibility(View.GONE);
        if (Utils.objectValidator(productBeanList.get(position).availableProductOptions)) {
            orderItemHolder.cvVariants.setVisibility(View.VISIBLE);
            orderItemHolder.llVariant.setVisibility(View.VISIBLE);
            // Clearing first is needed because holders are recycled; without it, option lines from
            // a previously bound product would pile up in this row.
            orderItemHolder.llVariant.removeAllViews();

            for (int i=0;i<productBeanList.get(position).availableProductOptions.size();i++){
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_change_variant, null, false);
                TextView tvVariantName = (TextView) relativeLayout.findViewById(R.id.tv_variant_name);
                TextView tvChangeText = (TextView) relativeLayout.findViewById(R.id.tv_change_text);
                // The match ignores case. For example, an option named "Shoe size" gets the label
                // "Change Size", while "Colour" gets "Change Colour".
                if (productBeanList.get(position).availableProductOptions.get(i).name.toLowerCase().contains("size"))
                    tvChangeText.setText("Change Size");
                else
                    tvChangeText.setText("Change "+productBeanList.get(position).availableProductOptions.get(i).name);
                try {
                    // The current variant is looked up in options by the option's id. A missing
                    // entry makes get return null, the field access then throws, and the catch
                    // leaves the label blank instead of failing the bind.
                    tvVariantName.setText(productBeanList.get(position).options.get(productBeanList.get(position).availableProductOptions.get(i).optionId).variantName);
                }catch (Exception e){
                    tvVariantName.setText("");
                }

                // The sheet title always uses the raw option name, so "Shoe size" opens a sheet
                // titled "Change Shoe size" even though the line reads "Change Size". The position
                // is frozen at bind time.
                relativeLayout.setOnClickListener(onClickListener("Change "+productBeanList.get(position).availableProductOptions.get(i).name,position,productBeanList.get(position).availableProductOptions.get(i).optionId,productBeanList.get(position).availableProductOptions.get(i).productVariants));
                orderItemHolder.llVariant.addView(relativeLayout);
            }

        } else {
            orderItemHolder.cvVariants.setVisibility(View.GONE);
        }
        loadImage(orderItemHolder.ivProductImage, productBeanList.get(position).productImage);
        if(productBeanList.get(position).options.size()>0){

            String options="";
            // Builds "optionName : variant" pairs joined by a comma and two spaces. The right-hand
            // side is the ProductVariant's own toString, and the pairs follow the map's iteration
            // order.
            for (Map.Entry<String,OrderProductBean.ProductVariant> entry : productBeanList.get(position).options.entrySet()) {

                OrderProductBean.ProductVariant productVariant=entry.getValue();
                if(options.length()>0){
                    options=options+",  "+productVariant.optionName+" : "+entry.getValue();
                }else {
                    options=productVariant.optionName+" : "+entry.getValue();
                }
            }
            orderItemHolder.tvVariants.setText(options);
            orderItemHolder.rlVariants.setVisibility(View.VISIBLE);
        }else {
            orderItemHolder.rlVariants.setVisibility(View.GONE);
        }
    }
    /**
     * Each option line gets its own listener, because title, key and variant list differ per
     * option.
     */
    private View.OnClickListener onClickListener(final String title, final int position, final String key,final List<OrderProductBean.ProductVariant> productVariants) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet((RelativeLayout) v,title, productVariants,key,position);
            }
        };
    }

    /**
     * Index 0 counts as no choice and removes any stored pick for the key. Any other index i
     * stores productVariants.get(i), so selecting index 2 stores the third variant. The map is
     * created on first use.
     */
    private AdapterView.OnItemSelectedListener onSpinnerSelect(final int postition, final String key, final List<OrderProductBean.ProductVariant> productVariants) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(productBeanList.get(postition).selectedVariants==null){
                    productBeanList.get(postition).selectedVariants = new HashMap<>();
                }
                if(i == 0){
                    productBeanList.get(postition).selectedVariants.remove(key);
                }else {
                    productBeanList.get(postition).selectedVariants.put(key, productVariants.get(i));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    // Relative paths are resolved against the CDN; falls back to imagePath when the image can't be loaded
    private void loadImage(final ImageView imageView, final String largeImageUrl) {
        String url = largeImageUrl;
        // Any address without "http" is treated as relative and prefixed with the CDN host. The
        // unmodified largeImageUrl is kept for the fallback comparisons below.
        if (!url.contains("http")) {
            url = "http://cdn1.retailer.example/" + largeImageUrl;
        }
        VolleySingleton.getInstance(context).getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // On an immediate cache miss the bitmap is null, so the view is cleared until the
                // later callback delivers the image.
                imageView.setImageBitmap(response.getBitmap());
                // The retry happens only on a later, non-immediate response that still has no
                // bitmap. The retry passes imagePath as largeImageUrl, so on the next round the
                // equality check fails and the recursion stops after one fallback.
                if (!isImmediate && imagePath != null && !imagePath.equalsIgnoreCase(largeImageUrl) && response.getBitmap() == null) {
                    loadImage(imageView, imagePath);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
                // The error path also requires "http:" in imagePath, so a relative fallback path
                // is not retried here, unlike in onResponse.
                if (imagePath != null && imagePath.contains("http:") && !imagePath.equalsIgnoreCase(largeImageUrl)) {
                    loadImage(imageView, imagePath);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // Gives the same result as size(); an empty list shows no rows.
        if (productBeanList.isEmpty()) {
            return 0;
        }
        return productBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Bound positions run from 0 to size-1, so every row gets type 1. onCreateViewHolder
        // ignores the type and always inflates the same layout.
        return position == productBeanList.size() ? 0 : 1;
    }

    /**
     * Looks up each view once per inflated row, so binding does not search the view tree again.
     */
    private class OrderItemHolder extends RecyclerView.ViewHolder {
        TextView tvProductName, tvQty, tvVariants,tvSellingPrice,tvTxtSellingPrice,tvTxtSubtotal,tvSubtotal;
        ImageView ivProductImage;
        View vSize,vColor,rlVariants;
        Spinner spinnerColor,spinnerSize;
        TextView tvSize,tvColor;
        LinearLayout llVariant;
        CardView cvVariants;
        OrderItemHolder(View itemView) {
            super(itemView);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            ivProductImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
            tvQty = (TextView) itemView.findViewById(R.id.tv_qty);
            tvSellingPrice = (TextView) itemView.findViewById(R.id.tv_selling_price);
            tvTxtSellingPrice = (TextView) itemView.findViewById(R.id.tv_txt_selling_price);
            tvTxtSubtotal = (TextView) itemView.findViewById(R.id.tv_txt_subtotal);
            tvSubtotal = (TextView) itemView.findViewById(R.id.tv_subtotal);
            tvVariants = (TextView) itemView.findViewById(R.id.tv_variants);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            tvColor = (TextView) itemView.findViewById(R.id.tv_color);
            rlVariants =  itemView.findViewById(R.id.rl_variants);
            spinnerColor = (Spinner) itemView.findViewById(R.id.spnr_color);
            spinnerSize = (Spinner) itemView.findViewById(R.id.spnr_size);
            llVariant= (LinearLayout) itemView.findViewById(R.id.ll_variant);
            cvVariants= (CardView) itemView.findViewById(R.id.cv_variants);
            vSize=  itemView.findViewById(R.id.v_size);
            vColor= itemView.findViewById(R.id.v_color);
        }
    }
    /**
     * Each sheet item's id is its index in productVariants and its label is the variant's
     * toString, so the id passed back to the listener indexes the same list.
     */
    private void showBottomSheet(final RelativeLayout v, final String title, final List<OrderProductBean.ProductVariant> productVariants, final String key, final int postion) {

        BottomSheet.Builder builder = new BottomSheet.Builder(context, R.style.BottomSheet_Dialog);
        builder.title(title);

        for (int i=0;i<productVariants.size();i++){
            builder.sheet(i, productVariants.get(i).toString());
        }

        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The tapped line's label is updated directly without notifying the adapter. The
                // variant is stored under the option id, so a second pick for the same option
                // overwrites the first.
                if(productBeanList.get(postion).selectedVariants==null){
                    productBeanList.get(postion).selectedVariants = new HashMap<>();
                }
                TextView tvName= (TextView) v.findViewById(R.id.tv_variant_name);
                tvName.setText(productVariants.get(i).toString());
                productBeanList.get(postion).selectedVariants.put(key, productVariants.get(i));
            }
        });
        builder.show();

    }
}
