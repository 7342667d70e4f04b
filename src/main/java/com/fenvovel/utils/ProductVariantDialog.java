/*
 * Shows an add-to-cart popup for one product, with its image, name and prices and one row for each
 * product option that has variants. Tapping a row opens a second list dialog; the chosen variant's
 * id is stored in selecetedVariant under that option's id. The add-to-cart handler reads the rows,
 * that map and the option list by the same index. When every option has a value, it sends them as
 * a JSON object to the AddToCartInterface listener. Otherwise it reopens the picker for the first
 * unset option, or shows a toast. A second button opens the full product detail screen instead.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.MYListAdapter;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.ProductVariants;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.PLP.ProductBean;
import com.fenvovel.fragments.ProductDetailsFragment;
import com.fenvovel.listener.AddToCartInterface;
import com.fenvovel.network.VolleySingleton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductVariantDialog {

    private final String TAG = ProductVariantDialog.class.getName();
    private Activity activity;
    private ImageLoader imageLoader;
    private AddToCartInterface addToCartInterface;
    private ProductBean product;
    /**
     * Assigned only inside showDialog, so setUpVariants and the add-to-cart handler depend on
     * showDialog having run first on this instance.
     */
    private LinearLayout llVariants;
    /**
     * Maps optionId to the chosen variantId, with "" meaning nothing picked yet. Insertion order
     * is what lets add-to-cart walk entries in step with the llVariants rows and
     * productOptionsList indexes.
     */
    private LinkedHashMap<String, String> selecetedVariant = new LinkedHashMap<String, String>();


    /**
     * The image loader comes from the shared VolleySingleton, so image requests from this dialog
     * share its queue and cache.
     */
    public ProductVariantDialog(Activity activity, ProductBean product, AddToCartInterface listener) {
        this.activity = activity;
        addToCartInterface = listener;
        this.product = product;
        imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
    }

    /**
     * Builds, fills and wires the popup, then shows it. A null or rejected productVariants gives a
     * popup with no option rows, and add-to-cart then sends whatever the map already holds.
     */
    public void showDialog(final ProductVariants productVariants) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is cleared so that only the inflated layout's own drawing shows
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_add_cart_popup);

        LinearLayout crossPopup = (LinearLayout) dialog.findViewById(R.id.cross_popup);
        TextView headerText = (TextView) dialog.findViewById(R.id.header_text);
        ImageView productImage = (ImageView) dialog.findViewById(R.id.product_image);
        llVariants = (LinearLayout) dialog.findViewById(R.id.option_list_layout);
        TextView addToCart = (TextView) dialog.findViewById(R.id.add_to_cart);
        final TextView viewProduct = (TextView) dialog.findViewById(R.id.view_product);
        TextView listPrice = (TextView) dialog.findViewById(R.id.tv_list_price);
        TextView price = (TextView) dialog.findViewById(R.id.tv_price);
        TextView thirdPrice = (TextView) dialog.findViewById(R.id.tv_third_price);

        try {
            // loading_icon serves as both the placeholder and the error image, so a failed load
            // looks the same as one still in progress.
            imageLoader.get(product.imageUrl, ImageLoader.getImageListener(productImage,
                    R.drawable.loading_icon, R.drawable.loading_icon));
            headerText.setText(product.productName);
            // Each of the three prices stays 0 when the string is null, empty or fails to parse.
            // The failure is only printed, so the popup still opens.
            int listPriceInt = 0;
            if (product.listPrice != null && !product.listPrice.equals("")) {
                try {
                    listPriceInt = Utils.parseInt(product.listPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int priceInt = 0;
            if (product.price != null && !product.price.equals("")) {
                try {
                    priceInt = Utils.parseInt(product.price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int thirdPriceInt = 0;
            if (product.thirdPrice != null && !product.thirdPrice.equals("")) {
                try {
                    thirdPriceInt = Utils.parseInt(product.thirdPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Utils.setPrice(activity, listPriceInt, priceInt, thirdPriceInt, listPrice, price, thirdPrice);

            // Rows are built only after llVariants has been looked up above, since setUpVariants
            // adds its views into that container.
            if (Utils.objectValidator(productVariants)) {
                setUpVariants(productVariants);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        crossPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject obj = new JSONObject();
                    // Null-guarded because this handler may run even when productVariants was null
                    // and no rows were built.
                    ArrayList<ProductOptions> productOptionsList = productVariants != null ? productVariants.productOptionsList : null;
                    if (Utils.objectValidator(selecetedVariant)) {
                        String value;
                        String key;
                        int index = 0;
                        // Walks the entries in insertion order while index tracks the matching row
                        // and option position.
                        Iterator iterator = selecetedVariant.entrySet().iterator();
                        while (iterator.hasNext()) {
                            try {
                                // Child 1 of each row is treated as the value TextView, whose tag
                                // holds the optionId set in setUpVariants.
                                RelativeLayout rl = (RelativeLayout) llVariants.getChildAt(index);
                                TextView textVariantValue = (TextView) rl.getChildAt(1);
                                Map.Entry entry = (Map.Entry) iterator.next();
                                key = (String) entry.getKey();
                                value = (String) entry.getValue();
                                // An empty value means that option is unset. With map
                                // {"12":"101","7":""}, index 0 adds 12→101, then index 1 finds "",
                                // checks that row 1's tag equals option 1's optionId "7", opens
                                // that picker and returns without adding to cart.
                                if (value.equalsIgnoreCase("")) {
                                    if (Utils.objectValidator(productOptionsList) &&
                                            Utils.objectValidator(productOptionsList.get(index).optionId) &&
                                            productOptionsList.get(index).optionId.equalsIgnoreCase(textVariantValue.getTag().toString())) {
                                        showVariantOption(productOptionsList.get(index).variants, textVariantValue,
                                                productOptionsList.get(index).optionName, productOptionsList.get(index).optionId);
                                    } else {
                                        Toast.makeText(activity, "Please select Options", Toast.LENGTH_LONG).show();
                                    }
                                    return;
                                }
                                obj.put(key, value);
                                index++;
                            } catch (Exception e) {
                                Toast.makeText(activity, "Please select Options", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                    // obj now holds optionId→variantId for every entry, or is an empty object when
                    // objectValidator rejected the map.
                    addToCartInterface.addProduct(obj);
                    dialog.dismiss();
                } catch (Exception e) {
                    Logger.log(e);
                    Logger.log("Exception in AddtoCart PDP");
                }
            }
        });

        viewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                Bundle bundle = new Bundle();
                // The detail fragment receives only the name and id. The cast below requires the
                // activity to be a ShopcluesBaseActivity.
                bundle.putString("product_name", product.productName);
                bundle.putString("product_id", product.productId);
                productDetailsFragment.setArguments(bundle);
                ((ShopcluesBaseActivity) activity).addFragment(productDetailsFragment, "default");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opens a list of variant names for one option. Picking one writes the name into txtVariant
     * and records the variant's id in selecetedVariant under variantKey, replacing any earlier
     * choice or the "" placeholder.
     */
    public void showVariantOption(final ArrayList<Variant> variantList, final TextView txtVariant, final String dialogTitle, final String variantKey) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.sort);
        ListView lv_sort = dialog.findViewById(R.id.lv);
        ArrayList<String> variantData = new ArrayList<String>();
        // Names are added in list order, so a clicked position is also the index into variantList
        // used by the handler.
        for (int index = 0; index < variantList.size(); index++) {
            variantData.add(index, variantList.get(index).variantName);
        }
        MYListAdapter adapter = new MYListAdapter(activity, variantData, 8);
        lv_sort.setAdapter(adapter);
        // A cache colour hint of 0 is transparent, so the list does not draw a solid colour behind
        // rows while scrolling.
        lv_sort.setCacheColorHint(0);

        lv_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                txtVariant.setText(variantList.get(position).variantName);
                selecetedVariant.put(variantKey, variantList.get(position).variantId);
                // The captured dialog is never null here. The isShowing check only avoids
                // dismissing one that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCancelable(true);
        dialog.setTitle(dialogTitle);
        dialog.show();
    }

    /**
     * Inflates one row for each option and adds it to llVariants only when that option has
     * variants. For each such option it sets a "" placeholder in selecetedVariant, keyed by
     * optionId.
     */
    private void setUpVariants(final ProductVariants productVariants) {
        final ArrayList<ProductOptions> productOptionsList = productVariants.productOptionsList;
        if (Utils.objectValidator(productOptionsList)) {
            int size = productOptionsList.size();
            for (int index = 0; index < size; index++) {
                // Inflated with a null parent, so the row's own layout parameters come from
                // addView below rather than from the XML root.
                View view = activity.getLayoutInflater().inflate(R.layout.layout_product_variant_dialog, null);
                ProductOptions productVariant = productOptionsList.get(index);
                TextView variantName = (TextView) view.findViewById(R.id.tv_variant_name);
                variantName.setVisibility(View.GONE);
                if (Utils.objectValidator(productVariant.variants)) {
                    final TextView variantValue = (TextView) view.findViewById(R.id.tv_variant_value);
                    variantValue.setText(productVariant.optionName);
                    // The optionId tag is how both this row's click handler and the add-to-cart
                    // check find the matching option later.
                    variantValue.setTag(productVariant.optionId);
                    selecetedVariant.put(productVariant.optionId, "");
                    variantValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Options are matched by optionId, ignoring case. Each option whose id
                            // matches the tag opens its own picker, so duplicate ids would open
                            // more than one.
                            for (int j = 0; j < productOptionsList.size(); j++) {
                                if (productOptionsList.get(j).optionId.equalsIgnoreCase(variantValue.getTag().toString())) {
                                    showVariantOption(productOptionsList.get(j).variants, variantValue,
                                            productOptionsList.get(j).optionName, productOptionsList.get(j).optionId);
                                }
                            }
                        }
                    });
                }
                // Options with a null or empty variants list get no row and no map entry.
                if (productVariant.variants != null && productVariant.variants.size() > 0)
                    llVariants.addView(view);
            }
        }
    }
}
