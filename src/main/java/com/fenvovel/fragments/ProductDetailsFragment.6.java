package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.SizeChartActivity;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail page. It builds the variant, bulk-discount and product-condition blocks from
 * productInfoBean, and starts add-to-cart, sibling-product and colour-image requests from the
 * user's choices.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener,
        GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {

    public static String PAGE_NAME = "pdp";

    private View viewRlVarientBlock, viewRlBulkDiscountBlock, viewProductCondition;
    private LinearLayout llVariantBlockRow;
    private TableLayout tlBulkDiscount, tlProductCondition;
    private EditText qtyValue;
    private Activity activity;
    private String productId;
    private ProductInfoBean productInfoBean;
    private CustomProgressDialog mProgress;
    private boolean isBuyNow;
    /**
     * Keyed by option id, or "Quantity", and holding the chosen variant id. Insertion order is
     * kept, so the options JSON follows the order of first selection. Choosing again in the same
     * option replaces the value and keeps the original position.
     */
    private LinkedHashMap<String, String> selecetedVariant = new LinkedHashMap<>();
    private TextView btnAddToCart, tvProductTitle;
    private List<ProductOptions> productOptions = new ArrayList<>();
 private void setUpVariantBlock1() {
        llVariantBlockRow.removeAllViews();
        // This assignment replaces the productOptions field with the bean's list before the check.
        // If the check fails, the field still points at whatever the bean held.
        if (Utils.objectValidator(productOptions = productInfoBean.productOptions)) {

            int sizeOfProductOption = productOptions.size();
            for (int i = 0; i < sizeOfProductOption; i++) {

                LayoutInflater inflater = LayoutInflater.from(activity);
                // This label is added under its option block only when it ends up with non-empty
                // text (see the check after the block is added).
                View parentView = inflater.inflate(R.layout.selected_qty_textview, null, false);
                TextView tvSelectedQty = parentView.findViewById(R.id.tv_selected_qty);


                View vBlock = activity.getLayoutInflater().inflate(R.layout.layout_product_variant, null);

                final ProductOptions productOption = productOptions.get(i);

                TextView tvVariantName = vBlock.findViewById(R.id.tv_variant_name);
                tvVariantName.setText(productOption.optionName);

                TextView tvSizeChart = vBlock.findViewById(R.id.tv_size_chart);

                if (Utils.objectValidator(productOption.variants)) {
                    TextView tvSelectedVariantValue = vBlock.findViewById(R.id.tv_variant_value);
                    ImageView ivColorPalette = vBlock.findViewById(R.id.iv_color_palette);
                    LinearLayout llVarients = vBlock.findViewById(R.id.ll_varients);
                    tvSelectedVariantValue.setText("Select");
                    tvSelectedVariantValue.setTag(productOption.optionId);
                    llVarients.removeAllViews();
                    tvSelectedQty.setText("");

                    for (int j = 0; j < productOption.variants.size(); j++) {
                        TextView textView1 = new TextView(activity);
                        textView1.setMinHeight(Utils.getPixelsFromDP(activity, 40.0F));
                        textView1.setMinWidth(Utils.getPixelsFromDP(activity, 40.0F));
                        // A non-null hexColorCode draws a colour swatch. A blank code, or one
                        // without "#", falls back to the multicolour icon. A null code draws a
                        // text chip with the variant name instead.
                        if (productOption.variants.get(j).hexColorCode != null) {
                            if (productOption.variants.get(j).hexColorCode.trim().length() > 0 && productOption.variants.get(j).hexColorCode.contains("#")) {

                                if (productOption.variants.get(j).isSelected == 1) {
                                    LayerDrawable layerDrawable = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable_selected);
                                    GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                                    gradientDrawable.setColor(Color.parseColor(productOption.variants.get(j).hexColorCode));
                                    textView1.setBackgroundDrawable(layerDrawable);
                                    // The header reads "optionName - variantName" for the selected
                                    // swatch, for example "Colour - Red".
                                    tvVariantName.setText(productOption.optionName + " - " + productOption.variants.get(j).variantName);
                                } else {
                                    LayerDrawable layerDrawable = (LayerDrawable) activity.getResources().getDrawable(R.drawable.color_filter_drawable);
                                    GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                                    gradientDrawable.setColor(Color.parseColor(productOption.variants.get(j).hexColorCode));
                                    textView1.setBackgroundDrawable(layerDrawable);

                                }
                            } else {
                                textView1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.multicolor_icon));
                            }

                        } else {

                            textView1.setText(productOption.variants.get(j).variantName);
                            textView1.setGravity(Gravity.CENTER);
                            int paddingInDp = Utils.getPixelsFromDP(activity, 10.0F);
                            textView1.setPadding(paddingInDp, 2, paddingInDp, 2);
                            // A variant whose amount is "0" is drawn disabled. This check comes
                            // before isSelected, so a variant with amount "0" never gets the
                            // selected style even when flagged.
                            if ("0".equalsIgnoreCase(productOption.variants.get(j).amount)) {
                                textView1.setBackgroundResource(R.drawable.bg_variant_drawable_disabled);
                                textView1.setTextColor(Color.parseColor("#bdbdbd"));
                            } else if (productOption.variants.get(j).isSelected == 1) {
                                textView1.setTextColor(Color.parseColor("#212121"));
                                textView1.setTypeface(null, Typeface.BOLD_ITALIC);
                                textView1.setBackgroundResource(R.drawable.bg_variant_drawable_selected);
                                tvVariantName.setText(productOption.optionName + " - " + productOption.variants.get(j).variantName);
                                tvSelectedQty.setTextColor(getResources().getColor(R.color.pinkish_red));

                            } else {
                                textView1.setBackgroundResource(R.drawable.bg_variant_drawable);
                            }
                        }
                        // Disabled variants (amount "0") get no click listener, so they cannot be
                        // chosen. The listener captures i and j by value. The block is rebuilt on
                        // every non-sibling selection, so the indices match the list at the time
                        // of drawing.
                        if (!"0".equalsIgnoreCase(productOption.variants.get(j).amount)) {

                            textView1.setOnClickListener(onVarientClick(i, j, productOption.variants.get(j).optionId, productOption.variants.get(j).variantId, productOption.variants.get(j).variantName,
                                    tvVariantName, productOption.variants, productOption.sibling));
                        }


                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int marginDp = Utils.getPixelsFromDP(activity, 10.0F);
                        layoutParams.setMargins(0, marginDp, marginDp, marginDp);
                        textView1.setLayoutParams(layoutParams);


                        llVarients.addView(textView1);
                    }

                    // The size-chart link is shown only for options that are not sibling-linked
                    // and only when the product has a size chart URL.
                    if (productOption.sibling != 1 && Utils.objectValidator(productInfoBean.sizeChartUrl)) {
                        tvSizeChart.setVisibility(View.VISIBLE);
                        tvSizeChart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, SizeChartActivity.class);
                                intent.putExtra("url", productInfoBean.sizeChartUrl);
                                startActivity(intent);
                            }
                        });

                    } else {
                        tvSizeChart.setVisibility(View.GONE);
                    }


                }


                llVariantBlockRow.addView(vBlock);
                if (!tvSelectedQty.getText().toString().equalsIgnoreCase("")) {
                    llVariantBlockRow.addView(tvSelectedQty);
                }
            }


            llVariantBlockRow.setVisibility(View.VISIBLE);
            viewRlVarientBlock.setVisibility(View.VISIBLE);

        } else {
            viewRlVarientBlock.setVisibility(View.GONE);
            llVariantBlockRow.setVisibility(View.GONE);

        }
    }

    /**
     * Last selection made through onVarientClick. Both are set to empty at the start of each
     * click.
     */
    private String selectedVariantId, selectedVariantName;

    /**
     * Builds the click handler for one variant chip. parentIndex is the option's position and
     * currentIndex the variant's position within it. key is the variant's optionId, and a key of
     * "Quantity" is treated as a quantity picker rather than a variant.
     */
    private View.OnClickListener onVarientClick(final int parentIndex, final int currentIndex, final String key, final String selectedVariantId, final String selectedVariantName, final View textView,
                                                final ArrayList<Variant> variants, final int sibling) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // These are cleared first so that if anything below throws (the exception is
                    // swallowed), the fields stay empty instead of holding the previous choice.
                    ProductDetailsFragment.this.selectedVariantId = "";
                    ProductDetailsFragment.this.selectedVariantName = "";
                    if (key.equalsIgnoreCase("Quantity")) {
                        // For the quantity option the variant id itself is the quantity. It is
                        // mirrored into qtyValue.
                        productInfoBean.selectedQty = Utils.parseInt(selectedVariantId);
                        qtyValue.setText("" + productInfoBean.selectedQty);
                    } else {
                        // Exactly one variant of this option ends up with isSelected = 1 and all
                        // others get 0.
                        for (int i = 0; i < variants.size(); i++) {
                            if (i == currentIndex) {
                                productInfoBean.productOptions.get(parentIndex).variants.get(i).isSelected = 1;


                            } else {
                                productInfoBean.productOptions.get(parentIndex).variants.get(i).isSelected = 0;
                            }
                        }

                        if (sibling == 1) {
                            // The option set is sent as "optionId:variantId", for example option
                            // 12 with variant 345 gives "12:345".
                            getSiblingProductId(productInfoBean.productOptions.get(parentIndex).optionId + ":" + selectedVariantId);

                        } else {
                            // The block is redrawn so the new isSelected flags show. Sibling
                            // options skip this because a different product page opens instead.
                            setUpVariantBlock1();
                        }
                    }
                    // This entry is recorded even on the sibling path. The sibling response clears
                    // the whole map when it arrives.
                    selecetedVariant.put(key, selectedVariantId);
                    ProductDetailsFragment.this.selectedVariantId = selectedVariantId;
                    ProductDetailsFragment.this.selectedVariantName = selectedVariantName;
                    btnAddToCart.setText(activity.getResources().getString(R.string.add_to_cart));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

    }


    /**
     * Asks for the product id that matches the chosen option set. On success a new page opens for
     * that product. There is no request when the product id or activity is null.
     */
    private void getSiblingProductId(String optionSetId) {
        if (productInfoBean.productId == null || activity == null)
            return;
        NetworkRequest.ResponseListener<String> wishlistResponseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String result) throws JSONException {
                try {
                    JSONObject jsonObject = JsonUtils.getJsonObject(result);
                    // Status is compared as the string "1". Any other status, or any parse
                    // failure, returns null, which onResponse reports as "Product not found".
                    if ("1".equalsIgnoreCase(JsonUtils.getString("status", jsonObject))) {
                        JSONObject objectData = JsonUtils.getJsonObject("data", jsonObject);
                        return JsonUtils.getString("product_id", objectData);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(String result) {
                // The selection map is cleared whether or not a product was found.
                selecetedVariant.clear();
                if (Utils.objectValidator(result)) {
                    refreshPage(result);
                } else
                    Toast.makeText(activity, "Product not found", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(VolleyError error) {
            }
        };

        // The option set is appended directly to the constant, followed by "&product_id=". The
        // constant must therefore already open the query string.
        String url = Constants.ApiUrl.SIBLING_FEATURES + optionSetId + "&product_id=" + productInfoBean.productId;
        NetworkRequest<String> request = new NetworkRequest<>(activity, String.class, wishlistResponseListener);
        request.setRequestMethod(Request.Method.GET);
        request.execute(url);
    }

    /**
     * Opens a fresh fragment for the given product instead of reloading this one. The activity
     * must be a ShopcluesBaseActivity or the cast throws.
     */
    private void refreshPage(String productId) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", "");
        bundle.putString("product_id", productId);
        productDetailsFragment.setArguments(bundle);
        ((ShopcluesBaseActivity) activity).addFragment(productDetailsFragment, "default");
    }

    /**
     * isBuyNow is set before the shared add-to-cart path runs.
     */
    private void actionBuyNow(String productId) {
        isBuyNow = true;
        actionAddToCart(productId);
    }

    private void actionAddToCart(String productId) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        // The default of 1 is overwritten by selectedQty. A quantity of 0 is sent as 1 further
        // down.
        int qty = 1;
        try {
            qty = productInfoBean.selectedQty;

            JSONObject selectedOptionObject = new JSONObject();

            // At least one selection is required. A map holding only "Quantity" passes this check.
            if (selecetedVariant == null || selecetedVariant.isEmpty()) {
                Toast.makeText(activity, "Please select the size.", Toast.LENGTH_LONG).show();
                return;
            }

            Iterator iterator = selecetedVariant.entrySet().iterator();
            while (iterator.hasNext()) {
                try {
                    // An empty or null value (null makes toString throw) aborts with the same
                    // prompt.
                    Map.Entry pair = (Map.Entry) iterator.next();
                    String key = pair.getKey().toString();
                    String val = pair.getValue().toString();
                    if (val.equalsIgnoreCase("")) {
                        Toast.makeText(activity, "Please select the size.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Quantity is excluded from the options JSON because it travels as
                    // cartProductBean.quantity. For example, {"Quantity":"2", "12":"345"} sends
                    // options {"12":"345"}.
                    if (!"Quantity".equalsIgnoreCase(key)) {
                        selectedOptionObject.put(key, val);
                    }

                } catch (Exception e) {
                    Toast.makeText(activity, "Please select the size.", Toast.LENGTH_LONG).show();
                    return;
                }

            }
            CartProductBean cartProductBean = new CartProductBean();
            cartProductBean.product_id = productId;
            cartProductBean.quantity = qty == 0 ? 1 : qty;
            cartProductBean.selectedOptionsId = selectedOptionObject;
            // The progress dialog is shown before the cart call starts.
            mProgress = CustomProgressDialog.show(activity, "", "");
            CartBean cartBean = new CartBean();
            cartBean.cartProductList = new ArrayList<>();
            CartUtils.addToCart(activity, this, cartProductBean, cartBean, true, -1, false, 0, PAGE_NAME, "Product View", 1);


        } catch (Exception e) {
            Logger.log(e);
        }
    }
    /**
     * Fetches the image for a colour variant and, on success, replaces only the first pager image.
     * This uses the productId field, not productInfoBean.productId.
     */
    private void getColorVariant(String variantId, String optionId) {
        NetworkRequest.ResponseListener<String> wishlistResponseListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String result) throws JSONException {
                String imageUrl = null;
                try {
                    JSONObject mainObj = new JSONObject(result);
                    // Here status is read as an int, unlike the string comparison in the sibling
                    // lookup.
                    if (JsonUtils.getInt("status", mainObj) == 1) {
                        JSONArray dataArray = JsonUtils.getJsonArray("images", JsonUtils.getJsonObject("data", mainObj));
                        JSONObject obj = JsonUtils.getJsonObject(0, dataArray);
                        // The first image's "main_image_640" is preferred. Otherwise "main_image"
                        // is used.
                        if (obj != null && obj.has("main_image_640")) {
                            imageUrl = JsonUtils.getString("main_image_640", obj);
                        } else {
                            imageUrl = JsonUtils.getString("main_image", obj);
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return imageUrl;
            }

            @Override
            public void onResponse(String result) {
                if (Utils.objectValidator(result)) {
                    productInfoBean.imageUrls[0] = result;
                    circularViewPagerData();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        };

        // As with the sibling URL, the constant must already carry the start of the query string.
        String url = Constants.ApiUrl.COLOR_VARIANT + "&product_id=" + productId + "&option_id=" + optionId + "&variant_id=" + variantId;
        NetworkRequest<String> request = new NetworkRequest<>(activity, String.class, wishlistResponseListener);
        request.setRequestMethod(Request.Method.GET);
        request.execute(url);
    }

    /**
     * The table is cleared first so repeated calls do not stack rows. A header is added, then one
     * row per discount entry. A row whose fields throw is skipped, but the header and the other
     * rows remain.
     */
    private void setUpBulkDiscountBlock() {
        if (Utils.objectValidator(productInfoBean.bulkDiscountList)) {
            List<ProductInfoBean.BulkDiscount> bulkDiscountList = productInfoBean.bulkDiscountList;
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            tlBulkDiscount.removeAllViews();

            View headerView = mInflater.inflate(R.layout.layout_bulkdiscount_table_header, null);
            tlBulkDiscount.addView(headerView);
            for (int i = 0; i < bulkDiscountList.size(); i++) {

                ProductInfoBean.BulkDiscount discountItem = productInfoBean.bulkDiscountList.get(i);
                TableRow row = (TableRow) mInflater.inflate(R.layout.layout_row_bulkdiscount_table, null);
                row.setBackgroundColor(activity.getResources().getColor(R.color.white));
                try {
                    ((TextView) row.findViewById(R.id.tv_qty_range)).setText(discountItem.qtyRange);
                    ((TextView) row.findViewById(R.id.tv_price)).setText("\u20B9 " + discountItem.price);
                    ((TextView) row.findViewById(R.id.tv_shipping_charge)).setText((discountItem.shippingCharge));
                    tlBulkDiscount.addView(row);
                } catch (Exception e) {
                    Logger.log(e);
                }

            }
            viewRlBulkDiscountBlock.setVisibility(View.VISIBLE);
        } else {
            viewRlBulkDiscountBlock.setVisibility(View.GONE);
        }
    }

    private void setUpProductConditionblock() {
        try {
            // Any failure in this block is logged, and the section's visibility is left as it was.
            if (Utils.objectValidator(productInfoBean.productConditionsList)) {

                List productConditionsList = productInfoBean.productConditionsList;
                LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


                tlProductCondition.removeAllViews();

                for (int i = 0; i < productConditionsList.size(); i++) {

                    ProductInfoBean.ProductCondition productCondition = (ProductInfoBean.ProductCondition) productConditionsList.get(i);
                    TableRow row = (TableRow) mInflater.inflate(R.layout.layout_row_product_condition_table, null);
                    TextView tvType1 = (TextView) row.findViewById(R.id.tv_type1);
                    TextView tvType2 = (TextView) row.findViewById(R.id.tv_type2);
                    TextView tvType3 = (TextView) row.findViewById(R.id.tv_type3);
                    TextView tvType4 = (TextView) row.findViewById(R.id.tv_type4);


                    // A highlighted row takes precedence over the first-row style and also sets
                    // the title. If several rows are highlighted, the last one's type1 ends up in
                    // the title.
                    if ("1".equalsIgnoreCase(productCondition.highlight)) {
                        tvProductTitle.setText("Product Condition : " + productCondition.type1);
                        row.setBackground(activity.getResources().getDrawable(R.drawable.border_table_row_redbg));
                        tvType1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType3.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType4.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

                        tvType1.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType2.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType3.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType4.setTextColor(activity.getResources().getColor(R.color.black_primary));
                    } else if (i == 0) {

                        row.setBackground(activity.getResources().getDrawable(R.drawable.border_table_row_teal));
                        tvType1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType3.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                        tvType4.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

                        tvType1.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType2.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType3.setTextColor(activity.getResources().getColor(R.color.black_primary));
                        tvType4.setTextColor(activity.getResources().getColor(R.color.black_primary));
                    } else {
                        row.setBackground(activity.getResources().getDrawable(R.drawable.border_table_row_view));
                        tvType1.setTextColor(activity.getResources().getColor(R.color.text_grey));
                        tvType2.setTextColor(activity.getResources().getColor(R.color.text_grey));
                        tvType3.setTextColor(activity.getResources().getColor(R.color.text_grey));
                        tvType4.setTextColor(activity.getResources().getColor(R.color.text_grey));
                    }

                    try {
                        tvType1.setText(productCondition.type1);
                        tvType2.setText(productCondition.type2);
                        tvType3.setText(productCondition.type3);
                        tvType4.setText(productCondition.type4);
                        // A row is added only after all four texts are set without error.
                        tlProductCondition.addView(row);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                viewProductCondition.setVisibility(View.VISIBLE);
            } else {
                viewProductCondition.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }


}
