/*
 * Drives a product-page buy flow that makes the shopper pick every unfilled product option before
 * the item goes to the cart. The caller's selection map is shared and changed here.
 * actionAddToCart scans the map in order and, at the first empty value, opens showOption's bottom
 * sheet for the matching option. Tapping a variant stores its id in the map and calls
 * actionAddToCart again, so the prompts repeat option by option until no value is empty. The cart
 * request is then sent through CartUtils with the product id, the chosen quantity and the options
 * as JSON.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.fenvovel.R;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Utility Class to Show Variant in a BottomSheet and also to do buy click on PDP
 */

public class VariantDialogUtils {
    private Activity activity;
    /**
     * Maps an option id to the chosen variant id, with an empty string for an option not yet
     * chosen. It is the same map the caller holds, so choices written by showOption stay visible
     * to the caller. Its order must match productInfoBean.productOptions, because entries are
     * matched to options by position.
     */
    private LinkedHashMap<String, String> selecetedVariant;
    private ProductInfoBean productInfoBean;
    private CustomProgressDialog customProgressDialog;
    private GetCartListener getCartListener;
    private CartBean cartBean;
    /**
     * Holds the most recently shown sheet; each showOption call replaces it.
     */
    private BottomSheet bottomVariantSheet;

    public VariantDialogUtils(Activity activity, ProductInfoBean productInfoBean, LinkedHashMap<String, String> selecetedVariant, GetCartListener getCartListener, final CartBean cartBean) {
        this.activity = activity;
        this.getCartListener = getCartListener;
        this.selecetedVariant = selecetedVariant;
        this.productInfoBean = productInfoBean;
        this.cartBean = cartBean;
    }

    private void actionAddToCart() {
        final ArrayList<ProductOptions> productOptions = (ArrayList<ProductOptions>) productInfoBean.productOptions;

        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
        } else {

            try {
                // i counts map entries so the i-th entry can be checked against the i-th product
                // option; it only moves forward after an entry is accepted.
                int i = 0;
                JSONObject jsonObject = new JSONObject();
                if (Utils.objectValidator(selecetedVariant)) {
                    Iterator<Map.Entry<String, String>> iterator = selecetedVariant.entrySet().iterator();
                    while (iterator.hasNext()) {
                        try {
                            Map.Entry<String, String> ob = iterator.next();
                            String key = ob.getKey();
                            String value = ob.getValue();

                            // An unchosen option stops the scan. If the option at the same
                            // position has the same id, its sheet opens; otherwise only a toast is
                            // shown. Nothing is sent to the cart in either case.
                            if (value.equalsIgnoreCase("")) {
                                if (Utils.objectValidator(productOptions) && Utils.objectValidator(productOptions.get(i).optionId)
                                        && productOptions.get(i).optionId.equalsIgnoreCase(key)) {
                                    showOption(productOptions.get(i).variants, productOptions.get(i).optionName, productOptions.get(i).optionId, productOptions.get(i).showColorPallet == 1 ? true : false);
                                } else {
                                    Toast.makeText(activity, "Please select Options", Toast.LENGTH_LONG).show();
                                }
                                return;
                            }
                            // Quantity stays out of the options JSON because it is sent separately
                            // as productInfoBean.selectedQty, which showOption sets.
                            if (!"Quantity".equalsIgnoreCase(key))
                                jsonObject.put(key, value);
                        } catch (Exception e) {
                            // Reached, for example, when a value is null or when an empty entry
                            // sits at a position past the end of productOptions.
                            Toast.makeText(activity, "Please select Options", Toast.LENGTH_LONG).show();
                            return;
                        }
                        i++;
                    }
                }
                // Reached only when no entry was empty, or when the map failed objectValidator, in
                // which case the options JSON stays empty.
                CartProductBean cartProductBean = new CartProductBean();
                cartProductBean.product_id = productInfoBean.productId;
                cartProductBean.quantity = productInfoBean.selectedQty;
                cartProductBean.selectedOptionsId = jsonObject;
                CartUtils.addToCart(activity, getCartListener, cartProductBean, cartBean, true, -1, false, 0, "", "Product View");
            } catch (Exception e) {
                Logger.log(e);
                Logger.log("Exception in AddtoCart PDP");
            }

        }
    }

    public void showOption(final ArrayList<Variant> variants, final String option, final String optionId, final boolean showColorPallet) {
        BottomSheet.Builder builder = new BottomSheet.Builder(activity);
        builder.title(option);
        LayerDrawable layerDrawable = null;

        // Each row's id is the variant's index, which the click listener uses to look the variant
        // back up.
        for (int i = 0; i < variants.size(); i++) {
            try {
                // A color row needs a hex code that contains "#". mutate() gives each row its own
                // copy of the drawable, so tinting one swatch does not recolor the others that
                // share the resource. Codes without "#" get the multicolor icon.
                if (showColorPallet && variants.get(i).hexColorCode != null) {
                    if (variants.get(i).hexColorCode.trim().length() > 0 && variants.get(i).hexColorCode.contains("#")) {
                        layerDrawable = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable).mutate();
                        GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                        shape.setColor(Color.parseColor(variants.get(i).hexColorCode));
                        builder.sheet(i, layerDrawable, variants.get(i).variantName);
                    } else {
                        builder.sheet(i, activity.getResources().getDrawable(R.drawable.multicolor_icon), variants.get(i).variantName);
                    }
                } else {
                    builder.sheet(i, variants.get(i).variantName);
                }
            } catch (Exception e) {
                // If building the swatch fails, for instance when Color.parseColor rejects the
                // code, the row falls back to text only.
                Logger.log(e);
                builder.sheet(i, variants.get(i).variantName);
            }
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    if (variants.get(i).hexColorCode != null && variants.get(i).hexColorCode.trim().length() > 0 && variants.get(i).hexColorCode.contains("#")) {
                        LayerDrawable selectedLayerDrawable = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable).mutate();
                        GradientDrawable shape = (GradientDrawable) selectedLayerDrawable.findDrawableByLayerId(R.id.layer2);
                        shape.setColor(Color.parseColor(variants.get(i).hexColorCode));
                    } else {
                        activity.getResources().getDrawable(R.drawable.multicolor_icon);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }


                // For the quantity option, the variant id holds the count itself, and
                // Utils.parseInt turns it into selectedQty.
                if (optionId.equalsIgnoreCase("Quantity")) {
                    productInfoBean.selectedQty = Utils.parseInt(variants.get(i).variantId);
                }
                // Storing the choice before calling actionAddToCart lets the next scan pass this
                // option, then either prompt for the next empty one or submit the cart.
                selecetedVariant.put(optionId, variants.get(i).variantId);
                actionAddToCart();
            }
        });

        bottomVariantSheet = builder.show();
    }

}
