/*
 * Shows a bottom sheet where the user picks one value for each product option before the product
 * is added to the cart. newInstance stores the variants, product info, context and callback in
 * static fields, and the instance reads them later, so it must be called before the view is
 * created. onCreateView wires the two buttons and, when variants is set, calls setUpVariants to
 * build a row of tappable variant bubbles for each non-sibling option in
 * productInfoBean.productOptions. Taps go through onVarientClick, which updates the isSelected
 * flags and the selecetedVariant map and then rebuilds the rows. Add to cart turns the map into a
 * JSON object and passes it to the callback.
 */
package com.fenvovel.fragments;

import android.content.Context;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.SizeChartActivity;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.ProductVariants;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.PLP.ProductBean;
import com.fenvovel.listener.AddToCartInterface;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WishlistBottomSheetFragment extends BottomSheetDialogFragment{

    public static final String TAG = WishlistBottomSheetFragment.class.getName();

    /**
     * Set only by newInstance. Being static, this value is shared by every instance and is
     * replaced by the next newInstance call; the other static fields below work the same way.
     */
    private  static Context mContext;
    private static ProductBean productBean;
    private TextView colorLable, cancel_button,add_to_cart,sizeChartTxt;
    private LinearLayout size_palatte;
    private View viewRlVarientBlock;
    private TextView tvSelectVariantHeader;
    private LinearLayout llVariantBlockRow;
    private  static AddToCartInterface addToCartInterface;
    /**
     * Maps optionId to the chosen variantId, with an empty string for an option that is shown but
     * not yet chosen. Insertion order follows the row order, and add to cart walks the rows by
     * that order.
     */
    private LinkedHashMap<String,String> selecetedVariant=new LinkedHashMap<>();
    private List<ProductOptions> productOptionsList = new ArrayList<>();
    /**
     * Hold the last tapped variant. Each tap resets them to empty first and fills them in only
     * after its work succeeds.
     */
    private String selectedVariantId = "";
    private String selectedVariantName = "";
    private static final String QUANTITY = "Quantity";
    /**
     * Reassigned for each row in setUpVariants. It is added under its row only when its text is
     * non-empty.
     */
    TextView selectedVarientQty;
    private static ProductInfoBean productInfoBean;
    private static ImageLoader imageLoader;
    private  static ProductVariants variants;

    /**
     * Passes every argument through static fields rather than a Bundle, so an instance reads
     * whatever the most recent call set. The image loader comes from the Volley singleton for the
     * given context.
     */
    public static WishlistBottomSheetFragment newInstance(Context context,ProductVariants productVariants, ProductInfoBean productInfo, ProductBean product, AddToCartInterface addToCartInterface1){
        addToCartInterface=addToCartInterface1;
        productBean=product;
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        variants=productVariants;
        mContext=context;
        productInfoBean=productInfo;
        WishlistBottomSheetFragment product_bottomsheet = new WishlistBottomSheetFragment();
        product_bottomsheet.setCancelable(true);
        return product_bottomsheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.wishlist_bottomsheet_fragment_layout, container,false);

        viewRlVarientBlock = view.findViewById(R.id.rl_variant_block);
        tvSelectVariantHeader = view.findViewById(R.id.tv_select_variant_header);
        llVariantBlockRow = view.findViewById(R.id.ll_variant_block_row);
        cancel_button=(TextView)view.findViewById(R.id.cancel_button);
        add_to_cart=view.findViewById(R.id.add_to_cart);

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*dismiss the dialog when user clicks on "Cancel" button*/
                WishlistBottomSheetFragment.this.dismiss();
            }
        });
        // Walks selecetedVariant in insertion order and pairs the i-th entry with the i-th child
        // of llVariantBlockRow to read that row's label. An empty choice, or an exception from a
        // child that does not have the expected layout, shows a prompt and returns before the
        // callback.
        add_to_cart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    JSONObject jObject = new JSONObject();
                    // This local list hides the field of the same name and is read from variants,
                    // not from productInfoBean.
                    ArrayList<ProductOptions> productOptionsList = variants.productOptionsList;

                    // When Utils.objectValidator rejects the map, the loop and the dismiss are
                    // skipped, and addProduct still receives the empty jObject.
                    if (Utils.objectValidator(selecetedVariant)) {
                        Iterator it = selecetedVariant.entrySet().iterator();
                        int i = 0;
                        while (it.hasNext()) {
                            try {

                                // The row is expected to be a RelativeLayout whose second child is
                                // a HorizontalScrollView holding a LinearLayout. The second child
                                // of that LinearLayout is read as the label whose tag is compared
                                // below.
                                RelativeLayout relativeLayout=(RelativeLayout) llVariantBlockRow.getChildAt(i);
                                HorizontalScrollView horizontalScrollView= (HorizontalScrollView) relativeLayout.getChildAt(1);
                                LinearLayout layout1 = (LinearLayout) horizontalScrollView.getChildAt(0);
                                TextView name = (TextView) layout1.getChildAt(1);
                                Map.Entry pair = (Map.Entry) it.next();
                                String colorKey = (String) pair.getKey();
                                String colorValue = (String) pair.getValue();

                                // An empty value is the placeholder that setUpVariants stores for
                                // an option with no choice yet.
                                if (colorValue.equalsIgnoreCase("")) {
                                    // Compares the row's tag (set from optionId in setUpVariants)
                                    // with the option at the same index. A match only prompts
                                    // and adds nothing.
                                    if (Utils.objectValidator(productOptionsList) && Utils.objectValidator(productOptionsList.get(i).optionId) && productOptionsList.get(i).optionId.equalsIgnoreCase(name.getTag().toString())) {
                                        Toast.makeText(mContext, "Please select Options", 1).show();


                                    } else {
                                        Toast.makeText(mContext, "Please select Options", 1).show();
                                    }
                                    return;
                                } else {
                                    // The key is the optionId and the value is the variantId, e.g.
                                    // option "12" set to variant "345" gives {"12":"345"}.
                                    jObject.put(colorKey, colorValue);
                                }
                                // Advances only after a filled option, so the row index stays in
                                // step with the map entry.
                                i++;
                            } catch (Exception e) {
                                Toast.makeText(mContext, "Please select Options", 1).show();
                                return;
                            }
                        }
                        // Every option has a choice, so the sheet closes before the product is added.
                        dismiss();
                    }
                    // Reached with a filled jObject after dismiss, or with an empty one when the
                    // map was rejected. Any exception from here up is only logged.
                    addToCartInterface.addProduct(jObject);

                } catch (Exception e) {
                    Logger.log(e);
                    Logger.log("Exception in AddtoCart PDP");
                }

            }
        });

        // Rows are built from productInfoBean, but only when variants is set.
        if (Utils.objectValidator(variants)) {
            setUpVariants();
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds every row from productInfoBean.productOptions. It runs again after each non-sibling
     * tap so the styling follows the updated isSelected flags. Each run adds an empty choice
     * for any shown option not yet in the map.
     */
    private void setUpVariants() {
        // Clearing first stops each rerun from stacking a second copy of every row.
        llVariantBlockRow.removeAllViews();
        // Points the field at the bean's own list, so the isSelected changes made in
        // onVarientClick show up when the rows are rebuilt.
        productOptionsList = productInfoBean.productOptions;
        if (Utils.objectValidator(productOptionsList)) {
            int size = productOptionsList.size();
            for (int i = 0; i < size; i++) {
                ProductOptions options = productOptionsList.get(i);
                // Sibling options get no row and no placeholder in the map.
                if(options.sibling!=1){
                    selectedVarientQty =(TextView) getLayoutInflater().inflate(R.layout.selected_qty_textview, null, false).findViewById(R.id.tv_selected_qty);
                    View vieLeftBlock = getLayoutInflater().inflate(R.layout.layout_product_variant, null);
                    final TextView tvVariantName = vieLeftBlock.findViewById(R.id.tv_variant_name);
                    tvVariantName.setText(options.optionName);
                    TextView tvRightSizeChart=vieLeftBlock.findViewById(R.id.tv_size_chart);

                    if (Utils.objectValidator(options.variants)) {
                        final TextView tvVariantValue = vieLeftBlock.findViewById(R.id.tv_variant_value);
                        ImageView ivSizeColor = vieLeftBlock.findViewById(R.id.iv_color_palette);
                        final LinearLayout llVarients = vieLeftBlock.findViewById(R.id.ll_varients);
                        tvVariantValue.setText("Select");
                        // The optionId tag lets add to cart match a row to its option.
                        tvVariantValue.setTag(options.optionId);
                        // An existing key keeps its choice and its original position in the
                        // LinkedHashMap, so the order stays the option order.
                        if (!selecetedVariant.containsKey(options.optionId)) {
                            selecetedVariant.put(options.optionId, "");
                        }
                        llVarients.removeAllViews();
                        // Cleared for every row, so the check after the row adds this view only
                        // when something has filled its text.
                        selectedVarientQty.setText("");
                        for (int j = 0; j < options.variants.size(); j++) {
                            TextView tvBubble = new TextView(getActivity());
                            tvBubble.setMinHeight(Utils.getPixelsFromDP(getActivity(), 40));
                            tvBubble.setMinWidth(Utils.getPixelsFromDP(getActivity(), 40));
                            // Picks one of three bubble styles: a colour swatch when hexColorCode
                            // is non-blank and contains '#', a multicolour icon when it is set but
                            // fails that test, and a text label when it is null.
                            if (options.variants.get(j).hexColorCode != null) {
                                if (options.variants.get(j).hexColorCode.trim().length() > 0 && options.variants.get(j).hexColorCode.contains("#")) {
                                    if (options.variants.get(j).isSelected == 1) {

                                        // mutate() gives this bubble its own copy of the layer
                                        // list, so recolouring layer2 does not change other
                                        // bubbles built from the same resource.
                                        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.color_filter_drawable_selected).mutate();
                                        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                                        gradientDrawable.setColor(Color.parseColor(options.variants.get(j).hexColorCode));
                                        tvBubble.setBackgroundDrawable(layerDrawable);
                                         // The header shows the chosen value, e.g. option "Color"
                                         // with variant "Red" gives "Color - Red".
                                         tvVariantName.setText(options.optionName + " - " + options.variants.get(j).variantName);

                                    } else {
                                        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.color_filter_drawable).mutate();
                                        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer2);
                                        gradientDrawable.setColor(Color.parseColor(options.variants.get(j).hexColorCode));
                                        tvBubble.setBackgroundDrawable(layerDrawable);
                                    }
                                } else {
                                    tvBubble.setBackgroundDrawable(getResources().getDrawable(R.drawable.multicolor_icon));
                                }
                            } else {
                                tvBubble.setText(options.variants.get(j).variantName);
                                tvBubble.setGravity(Gravity.CENTER);
                                int padding = Utils.getPixelsFromDP(getActivity(), 10);
                                tvBubble.setPadding(padding, 2, padding, 2);
                                // An amount of "0" marks the variant as unavailable. It is greyed
                                // out here and gets no click listener below.
                                if ("0".equalsIgnoreCase(options.variants.get(j).amount)) {
                                    tvBubble.setBackgroundResource(R.drawable.bg_variant_drawable_disabled);
                                    tvBubble.setTextColor(Color.parseColor("#bdbdbd"));

                                } else {
                                    if (options.variants.get(j).isSelected == 1) {
                                        tvBubble.setTextColor(Color.parseColor("#212121"));
                                        tvBubble.setTypeface(null, Typeface.BOLD_ITALIC);
                                        tvBubble.setBackgroundResource(R.drawable.bg_variant_drawable_selected);
                                        tvVariantName.setText(options.optionName + " - " + options.variants.get(j).variantName);

                                        selectedVarientQty.setTextColor(getResources().getColor(R.color.pinkish_red));
                                    } else {
                                        tvBubble.setBackgroundResource(R.drawable.bg_variant_drawable);
                                    }
                                }
                            }
                            if (!"0".equalsIgnoreCase(options.variants.get(j).amount)) {
                                // Passes row index i and bubble index j so the click can set
                                // isSelected on the matching bean entries.
                                tvBubble.setOnClickListener(onVarientClick(i, j, options.variants.get(j).optionId, options.variants.get(j).variantId, options.variants.get(j).variantName, tvVariantName, options.variants, options.sibling));
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            int margin = Utils.getPixelsFromDP(getActivity(), 10);
                            layoutParams.setMargins(0, margin, margin, margin);
                            tvBubble.setLayoutParams(layoutParams);
                            llVarients.addView(tvBubble);
                        }
                        // The size-chart link appears only when the bean has a size chart URL, and
                        // it opens SizeChartActivity with that URL.
                        if(options.sibling!=1 && Utils.objectValidator(productInfoBean.sizeChartUrl)){
                            tvRightSizeChart.setVisibility(View.VISIBLE);
                            tvRightSizeChart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent=new Intent(getActivity(), SizeChartActivity.class);
                                    intent.putExtra("url", productInfoBean.sizeChartUrl);
                                    startActivity(intent);
                                }
                            });
                        }else {
                            tvRightSizeChart.setVisibility(View.GONE);
                        }
                    }
                    // Every non-sibling option adds its row, even one with no variants, which then
                    // shows only its name.
                    llVariantBlockRow.addView(vieLeftBlock);
                    if(!selectedVarientQty.getText().toString().equalsIgnoreCase("")){
                        llVariantBlockRow.addView(selectedVarientQty);
                    }
                }

            }

            // Shown whenever the option list passes validation, even when every option is a
            // sibling and no rows were added.
            llVariantBlockRow.setVisibility(View.VISIBLE);
            viewRlVarientBlock.setVisibility(View.VISIBLE);
        } else {
            viewRlVarientBlock.setVisibility(View.GONE);
            llVariantBlockRow.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the listener for bubble k in row i. The listener keeps the values given when it was
     * built, and setUpVariants builds every listener again on each rerun.
     */
    private View.OnClickListener onVarientClick(final int i, final int k, final String varientOptionId, final String variantId, final String variantName, final View view, final ArrayList<Variant> variant, final int sibling) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    selectedVariantId = "";
                    selectedVariantName = "";
                    // For the Quantity option, the variantId is parsed as the quantity, and no
                    // flags or rows change.
                    if (varientOptionId.equalsIgnoreCase(QUANTITY)) {
                        productInfoBean.selectedQty = Utils.parseInt(variantId);
                    } else {
                        // Leaves exactly one variant of row i with isSelected 1, e.g. tapping
                        // index 2 of 4 gives flags 0,0,1,0.
                        for (int j = 0; j < variant.size(); j++) {
                            if (j == k) {
                                productInfoBean.productOptions.get(i).variants.get(j).isSelected = 1;
                            } else {
                                productInfoBean.productOptions.get(i).variants.get(j).isSelected = 0;
                            }
                        }
                        if (sibling == 1) {
                            // Sends the choice as "optionId:variantId", which the sibling lookup
                            // appends to its URL.
                            getSiblingProductId(productInfoBean.productOptions.get(i).optionId + ":" + variantId);
                        }
                        else {
                            // Runs before the put below, which records the tapped choice.
                            setUpVariants();
                        }
                    }
                    // Overwrites the existing key in place, so the option keeps its position in
                    // the map. For a sibling option, the map is cleared later when the server
                    // replies.
                    selecetedVariant.put(varientOptionId, variantId);
                    selectedVariantId = variantId;
                    selectedVariantName = variantName;
                    add_to_cart.setText(getResources().getString(R.string.add_to_cart));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Sends a GET to the sibling features endpoint with the attribute and the current product id.
     * Nothing is sent when the product id is null or the fragment is not attached to an activity.
     */
    private void getSiblingProductId(String attr) {
        if (productInfoBean.productId != null && getActivity() != null) {
            NetworkRequest.ResponseListener<String> grnResponseListener = new NetworkRequest.ResponseListener<String>() {
                @Override
                public String parseData(String data) throws JSONException {
                    // Returns data.product_id only when status is "1". Any other status, or a
                    // parse error, returns null, which onResponse treats as "not found".
                    try {
                        JSONObject jSuccess = JsonUtils.getJsonObject(data);
                        if ("1".equalsIgnoreCase(JsonUtils.getString("status", jSuccess))) {
                            JSONObject jData = JsonUtils.getJsonObject("data", jSuccess);
                            return JsonUtils.getString("product_id", jData);
                        } else {
                            return null;
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                        return null;
                    }
                }

                @Override
                public void onResponse(String object) {
                    // Clears every choice before either outcome, so no option stays selected
                    // afterwards.
                    selecetedVariant.clear();
                    if (Utils.objectValidator(object)) {
                        refreshPage(object);
                    } else {
                        Toast.makeText(getActivity(), "Product not found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            };

            // For example, attribute "12:345" and product 99 give SIBLING_FEATURES +
            // "12:345&product_id=99".
            String url = Constants.ApiUrl.SIBLING_FEATURES + attr + "&product_id=" + productInfoBean.productId;
            NetworkRequest<String> request = new NetworkRequest<>(getActivity(), String.class, grnResponseListener);
            request.setRequestMethod(Request.Method.GET);
            request.execute(url);
        }
    }
    /**
     * Adds a new instance of this fragment through the host activity and puts the sibling product
     * id in its arguments. The cast requires the host to be a ShopcluesBaseActivity.
     */
    private void refreshPage(String productId) {
        WishlistBottomSheetFragment productFragment = new WishlistBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("product_name","" );
        args.putString("product_id", productId);
        productFragment.setArguments(args);
        ((ShopcluesBaseActivity)getActivity()).addFragment(productFragment, "default");
    }
}
