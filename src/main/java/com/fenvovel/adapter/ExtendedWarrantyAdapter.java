/*
 * Lists one product's extended-warranty offers as single-choice rows inside
 * ProductDetailsFragment. selectedPosition is the shared state: binding checks only the row at
 * that index and writes the result into each offer's checked flag. Every change is reported to
 * fragment.updateBuyNowPrice, starting with position 0 from the constructor. Tapping the selected
 * row clears the choice to -1, and tapping any other row selects it. The expand flag decides
 * between showing only the first offer and showing all of them, and each row's info view opens
 * that offer's own product page.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

public class ExtendedWarrantyAdapter extends RecyclerView.Adapter<ExtendedWarrantyAdapter.ExtendedWarrantyViewHolder> {

    private Context mContext;
    private ArrayList<ProductInfoBean.ExtendedWarranty> extendedWarrantyList;
    private ProductInfoBean productInfoBean;
    /**
     * While true, getItemCount reports a single row; when false, every offer is listed.
     */
    private boolean expand = true;
    /**
     * Index of the chosen offer, or -1 when none is chosen. It starts at 0, so the first offer is
     * preselected, and getSelectedPos reports this same value.
     */
    private int selectedPosition = 0;
    private ProductDetailsFragment fragment;
    private int counter=0;

    /**
     * Keeps the product's own warranty list reference, and immediately reports offer 0 to the
     * fragment so its buy-now price is updated before any row is drawn.
     */
    public ExtendedWarrantyAdapter(Context mContext, ProductDetailsFragment fragment, ProductInfoBean productInfoBean) {
        this.mContext = mContext;
        this.extendedWarrantyList = productInfoBean.extendedWarrantyList;
        this.productInfoBean = productInfoBean;
        this.fragment = fragment;
        fragment.updateBuyNowPrice(selectedPosition);
    }

    /**
     * Redraws all rows because the item count switches between one and the full list.
     */
    public void setExpand(boolean isExpand) {
        expand = isExpand;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExtendedWarrantyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_rv_extended_warranty, viewGroup, false);

        return new ExtendedWarrantyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExtendedWarrantyViewHolder
                                             extendedWarrantyViewHolder, final int position) {

        final ProductInfoBean.ExtendedWarranty extendedWarranty = extendedWarrantyList.get(position);

        if (extendedWarranty != null) {
            //label check
            if (Utils.objectValidator(extendedWarranty.label)) {
                extendedWarrantyViewHolder.tvWarrantyLabel.setText(extendedWarranty.label);
            }
            //price check
            if (Utils.objectValidator(extendedWarranty.price)) {
                extendedWarrantyViewHolder.tvPrice.setText("₹" + extendedWarranty.price);
            }


            // Each offer's checked flag is rewritten here from selectedPosition, so a flag is
            // current only for offers that have been bound.
            if (position == selectedPosition) {
                extendedWarranty.checked = true;
                extendedWarrantyViewHolder.cbWarranty.setChecked(true);
                extendedWarrantyViewHolder.llExtendedWarranty.setBackgroundColor(Color.parseColor("#f6fbff"));//selected
            } else {
                extendedWarranty.checked = false;
                extendedWarrantyViewHolder.cbWarranty.setChecked(false);
                extendedWarrantyViewHolder.llExtendedWarranty.setBackgroundColor(Color.parseColor("#ffffff")); //deselect
            }
            //image check
            extendedWarrantyViewHolder.ivProduct.setTag(extendedWarranty.imageUrl);
            // Both callbacks compare the URL with the view's tag, so a late response for an offer
            // this recycled row no longer shows does not replace its image. With no URL, the
            // placeholder drawable is used.
            if (Utils.objectValidator(extendedWarranty.imageUrl)) {
                VolleySingleton.getInstance(mContext).getImageLoader().get(extendedWarranty.imageUrl, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (extendedWarranty.imageUrl.equals(extendedWarrantyViewHolder.ivProduct.getTag())) {
                            extendedWarrantyViewHolder.ivProduct.setImageBitmap(response.getBitmap());
                        }
                    }
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load falls back to the same placeholder, but only if the row
                        // still shows this offer.
                        if (extendedWarranty.imageUrl.equals(extendedWarrantyViewHolder.ivProduct.getTag())) {
                            extendedWarrantyViewHolder.ivProduct.setImageResource(R.drawable.pdp_extendedwarranty);
                        }
                        Logger.log(error);
                    }
                });
            } else {
                extendedWarrantyViewHolder.ivProduct.setImageResource(R.drawable.pdp_extendedwarranty);
            }

            extendedWarrantyViewHolder.llExtendedWarranty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works as a toggle: tapping the selected row leaves nothing selected (-1),
                    // and any other row becomes the only selection. Example: with offer 0
                    // selected, tapping 0 sets -1, then tapping 2 sets 2.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position;
                    }

                    // The fragment is told first, then notifyDataSetChanged rebinds every row so
                    // the old selection loses its check and background.
                    fragment.updateBuyNowPrice(selectedPosition);
                    notifyDataSetChanged();
                }
            });

            extendedWarrantyViewHolder.info.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Opens the offer's own product detail page using its pid and seoName, and
                   // mContext must be an Activity for this cast.
                   Utils.openProductDetail((Activity) mContext, extendedWarranty.pid, extendedWarranty.seoName, "", "product_detail");
               }
           });

        }
    }

    @Override
    public int getItemCount() {
        // With one row, only the first offer shows, even when selectedPosition points further down
        // the list.
        if (expand) {
            return 1;
        } else {
            return extendedWarrantyList.size();
        }
    }

    class ExtendedWarrantyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvWarrantyLabel;
        private TextView tvPrice;
        private CheckBox cbWarranty;
        private LinearLayout llExtendedWarranty;
        private View info;
        private ImageView ivProduct;

        public ExtendedWarrantyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvWarrantyLabel = itemView.findViewById(R.id.tv_warranty_label);
            tvPrice = itemView.findViewById(R.id.tv_price);
            cbWarranty = itemView.findViewById(R.id.cb_extendedWarranty);
            llExtendedWarranty = itemView.findViewById(R.id.ll_extended_warranty);
            info = itemView.findViewById(R.id.info);
            ivProduct = itemView.findViewById(R.id.iv_product);

        }
    }

    /**
     * Returns -1 when the user has cleared the choice, otherwise an index into the product's
     * extended warranty list.
     */
    public int getSelectedPos() {
        return selectedPosition;
    }
}
