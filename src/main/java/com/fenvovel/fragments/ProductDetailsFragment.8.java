package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ProductFeatureActivity;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.bean.PDP.CodInfoBean;
import com.fenvovel.bean.PDP.DeliveryInfoBean;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.ProductFeaturesBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ShippingChargeBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.home.SalesBoosterBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener,GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners{

    /**
     * Strings
     */
    private String productId;

    /**
     * Others
     */
    private ProductInfoBean productInfoBean;
    private boolean isEcodEnable = false;
    private boolean isPinCode2 = false;
    private boolean isProductOutOfStock = false;

    private FriendsLikesInviteCartInfo friendsLikesInviteCartInfo;

    /**
     * WebView
     */

    private WebView wvKeyFeature;

    /**
     * Views
     */
    private TextView tvOfferPercentage;
    private TextView tvThirdPrice;
    private TextView tvExclusiveTag;
    private RelativeLayout rlCod;
    private RelativeLayout rlShippingCharge;
    private ImageView ivCodTick;
    private TextView tvCod;
    private TextView tvShippingFee;
    private TextView tvShippingCharges;
    private EditText etCheckDelivery;
    private TextView btnCheckDelivery;
    private ProgressBar pbCheckDelivery;
    private LinearLayout llCheckDeliveryBox, llChangePincodeBlock;
    private View viewLLChekDelivery, viewKeyFeatureTemp;
    private View viewLLDefaultPincodeBlock, viewLLNormalPincodeBlock, viewRlExclusive;

    private TextView tvPincode, tvDeliveryEstimate;

    private ImageView ivDeliveryTick;
    private RelativeLayout rlDeliveryEstimate;
    private TextView tvItemAvailableText;

    private View viewRlShippingFee;

    private TextView tvKeyFeature, tvKeyFeatureViewMore;

    private Activity activity;

    /**
     * Applies a merchant extra discount on top of the shown price. It does nothing unless the
     * fragment is attached and the response has at least one visitor entry, and only the first
     * entry is used. The bell_update event at the end fires in every case, even when the guard
     * fails.
     */
    private void doAfterGetSalesBoosterData(SalesBoosterBean response, boolean dm_offer) {
        if (isAdded() && Utils.objectValidator(response) && response.visitor != null
                && response.visitor.size() > 0) {
            int price_calc_extra_discount;
            try {

                // The base price is read back from the text of tvThirdPrice, not from
                // productInfoBean, so the subtraction applies to whatever price is displayed at
                // that moment. For example, a displayed 999 with discountByMerchant 100 gives 899.
                int third_price = Utils.parseInt(getProductPrice(tvThirdPrice));
                price_calc_extra_discount = third_price
                        - Utils.parseInt(response.visitor.get(0).discountByMerchant);

                float result[] = Utils.discount(productInfoBean.listPrice, productInfoBean.price, price_calc_extra_discount);
                if (Utils.objectValidator(result) && result[1] > 0) tvOfferPercentage.setText((int) result[1] + "% OFF");
                // This runs after the percentage is set, so a zero or negative result overrides
                // it. The price is clamped to 0 and the label forced to 100% OFF, e.g. 80 - 100 =
                // -20 shows 0.
                if(price_calc_extra_discount <=0){price_calc_extra_discount = 0; tvOfferPercentage.setText("100% OFF");}
                viewRlExclusive.setVisibility(View.VISIBLE);
                tvExclusiveTag.setText(Html.fromHtml("<b><font color='black'>" + getString(R.string.rupee_symbol) + response.visitor.get(0).discountByMerchant + " Extra Discount </font></b> applied for you"));
                tvThirdPrice.setText(getString(R.string.rupee_symbol) + price_calc_extra_discount);
                try {
                    if (friendsLikesInviteCartInfo != null) {
                        // The buy-now price is likes times discount per like, e.g. 5 likes at 10
                        // each gives 50. A failure here is logged on its own, so the price and tag
                        // already set above stay in place.
                        setBuyNowButtonPrice(String.valueOf(friendsLikesInviteCartInfo.likesCount * friendsLikesInviteCartInfo.discountPerLike));
                        setDisplayMessageGetLike(friendsLikesInviteCartInfo);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            } catch (Exception e) {
                Logger.log(e);
            }

            String strCustomVisitor = "notset";
            Map<String, String> customVisitorvaribale = new Hashtable<String, String>();
            /**
             * Check Type of offer
             */
            if (!dm_offer) {
                strCustomVisitor = "SBoffers";
                customVisitorvaribale.put("myapp.reco", strCustomVisitor);
            }
            else {
                strCustomVisitor = "DMoffers";
                customVisitorvaribale.put("myapp.reco", strCustomVisitor);
            }

        }
        EventManager.getInstance().fireEvent("bell_update", "");

    }

    /******************************* Key Feature **********************************/

    private void loadKeyFeatureData() {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.error_network_issue),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // The key feature text from the server wins. Without it, the full HTML description goes to
        // the WebView. With neither, the section is hidden. When the bean itself is null, the
        // section is only shown if a description exists and is otherwise left as it was.
        ProductDetailUtils.getInstance(activity).getProductFeature( productInfoBean.productId, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                ProductFeaturesBean bean = (ProductFeaturesBean) response;
                if (Utils.objectValidator(bean))  {
                    if ((!Utils.objectValidator(bean.productKeyFeatureStr))) {
                        if ((!Utils.objectValidator(productInfoBean)) || (!Utils.objectValidator(productInfoBean.fullDescription))) {
                            viewKeyFeatureTemp.setVisibility(View.GONE);
                        }   else {
                            tvKeyFeature.setVisibility(View.GONE);
                            wvKeyFeature.setVisibility(View.VISIBLE);
                            wvKeyFeature.loadData(productInfoBean.fullDescription, "text/html; charset=utf-8", "UTF-8");
                            viewKeyFeatureTemp.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvKeyFeature.setVisibility(View.VISIBLE);
                        wvKeyFeature.setVisibility(View.GONE);
                        tvKeyFeature.setText(bean.productKeyFeatureStr);
                        viewKeyFeatureTemp.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.fullDescription)) {
                        tvKeyFeature.setVisibility(View.GONE);
                        wvKeyFeature.setVisibility(View.VISIBLE);
                        wvKeyFeature.loadData(productInfoBean.fullDescription, "text/html; charset=utf-8", "UTF-8");
                        viewKeyFeatureTemp.setVisibility(View.VISIBLE);
                    }
                }
                // The listener is replaced on every response and receives the bean even when it is
                // null.
                tvKeyFeatureViewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startProductFeatureActivity(bean);
                    }
                });

            }

            @Override
            public void onError(VolleyError error) {
                viewKeyFeatureTemp.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Extras are passed inside one bundle under "product_features". The image URL is added only
     * when a bean exists and the first URL is valid. Any exception is logged and the screen is not
     * opened.
     */
    private void startProductFeatureActivity(ProductFeaturesBean bean) {
        try {
            Intent intent = new Intent(activity, ProductFeatureActivity.class);
            Bundle bundle = new Bundle();
            if (bean != null) {
                bundle.putString("product_keyfeature", bean.productFeatureStr);
                if (Utils.objectValidator(productInfoBean.imageUrls) && Utils.objectValidator(productInfoBean.imageUrls[0]))
                    bundle.putString("product_image_url", productInfoBean.imageUrls[0]);
            }
            bundle.putString("product_id", productInfoBean.productId);
            bundle.putString("product_name", productInfoBean.productName);
            bundle.putString("product_spec", productInfoBean.fullDescription);
            bundle.putString("product_price", getProductPrice(tvThirdPrice));
            if (isProductOutOfStock) {
                bundle.putBoolean("is_out_of_stock", true);
            } else {
                bundle.putBoolean("is_out_of_stock", false);
            }

            if (productInfoBean.enableBuyNow) {
                bundle.putBoolean("is_buy_now_enable", true);
            } else {
                bundle.putBoolean("is_buy_now_enable", false);
            }

            bundle.putString("legal_info", productInfoBean.legalInfoHtml);
            intent.putExtra("product_features", bundle);
            // The result for request code 1710 comes back to this fragment.
            startActivityForResult(intent, 1710);
        } catch (Exception e){
            Logger.log(e);
        }
    }

    /******************************** Key Feature End ***********************************/

    /**
     * Check pin code availability
     *
     */
    private void loadPinCodeBlock() {
        // Nothing is shown or requested without a connection. With a saved zone pincode, the COD
        // and shipping rows are hidden until the check for that pincode returns again. The field
        // is filled before checkDeliveryClick is called.
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.error_network_issue),
                    Toast.LENGTH_LONG).show();
            return;
        }
        viewLLChekDelivery.setVisibility(View.VISIBLE);
        String str_pincode = SharedPrefUtils.getString(activity, Constants.pincodeForZone, "");
        if (Utils.objectValidator(str_pincode)) {
            viewLLDefaultPincodeBlock.setVisibility(View.VISIBLE);
            viewLLNormalPincodeBlock.setVisibility(View.GONE);
            llChangePincodeBlock.setVisibility(View.VISIBLE);
            llCheckDeliveryBox.setVisibility(View.GONE);
            tvPincode.setText(str_pincode);
            rlCod.setVisibility(View.GONE);
            rlShippingCharge.setVisibility(View.GONE);
            etCheckDelivery.setText(""+str_pincode);
            checkDeliveryClick();
        } else {
            viewLLDefaultPincodeBlock.setVisibility(View.GONE);
            viewLLNormalPincodeBlock.setVisibility(View.VISIBLE);
            llCheckDeliveryBox.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts {"products":[{...}]} with a single entry and qty fixed at "1", so the charge is quoted
     * for one unit. Missing preferences are sent as empty strings.
     */
    private void getShippingCharge(final String pinCode) {

        String user_id = SharedPrefUtils.getString(getContext(), "user_id", "");
        String user_zone = SharedPrefUtils.getString(getContext(), Constants.currentZoneCode, "");
        String user_email_id = SharedPrefUtils.getString(getContext(), "email", "");
        String strUserSegment = SharedPrefUtils.getString(getContext(),"user_segment","");
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject nestedObject = new JSONObject();

        JsonUtils.putData("product_id",productId,nestedObject);
        JsonUtils.putData("qty","1",nestedObject);
        JsonUtils.putData("user_pincode",pinCode,nestedObject);
        JsonUtils.putData("user_zone",user_zone,nestedObject);
        JsonUtils.putData("user_id", user_id, nestedObject);
        JsonUtils.putData("user_email_id", user_email_id, nestedObject);
        // user_segment is left out of the entry entirely when it is empty, rather than being sent
        // blank.
        if ( (strUserSegment != null) && !"".equalsIgnoreCase(strUserSegment)){
            JsonUtils.putData("user_segment", strUserSegment, nestedObject);}
        jsonArray.put(nestedObject);

        JsonUtils.putData("products", jsonArray, jsonObject);

        NetworkRequest<ShippingChargeBean> networkRequest = new NetworkRequest<>(
                getContext(), new NetworkRequest.ResponseListener<ShippingChargeBean>() {

            @Override
            public ShippingChargeBean parseData(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // Only the first shipping entry is read, matching the single product sent. A
                // missing key makes parseData throw JSONException.
                return new ShippingChargeBean(jsonObject.getJSONObject("response").getJSONArray("products_shipping_info").getJSONObject(0));

            }


            @Override
            public void onResponse(ShippingChargeBean response) {
                setShippingCharges(response);
            }


            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
            }
        });

        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(jsonObject.toString());
        networkRequest.execute(Constants.ApiUrl.PRODUCT_SHIPPING_INFO);

    }

    /**
     * Check delivery for pin code
     *
     * @param pincode pin code to check
     */
    private void checkDeliveryForPincode(final String pincode) {
        // A null or empty pincode returns before any request, so the progress bar and button are
        // left as they are.
        if(!Utils.objectValidator(pincode)) return;

        Map<String, String> result = new Hashtable<String, String>();
        result.put("myapp.homenotification", "Pincode Delivery Check");

        ProductDetailUtils.getInstance(activity).getDeliveryInfo(pincode, productId, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                try {
                    if (isAdded()) {
                        /**
                         * Disable Progress Bar
                         * Show Hidden Button
                         */
                        pbCheckDelivery.setVisibility(View.GONE);
                        btnCheckDelivery.setVisibility(View.VISIBLE);

                        DeliveryInfoBean bean = (DeliveryInfoBean) response;

                        if (Utils.objectValidator(bean)) {
                            onPinCodeCheckResponse(bean, pincode);

                            // get shipping data
                            if (bean.pinResultValue == 3 || bean.pinResultValue == 4){
                                getShippingCharge(pincode);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isAdded()) {
                    btnCheckDelivery.setVisibility(View.VISIBLE);
                    pbCheckDelivery.setVisibility(View.GONE);
                }
            }

        });
    }


    /**
     * A null or empty pincode returns without a request.
     */
    private void checkCodstatus(String pincode)  {
        if(!Utils.objectValidator(pincode)) return;

        ProductDetailUtils.getInstance(activity).getCodStatus(activity, pincode, productId, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                if (isAdded()) {
                CodInfoBean bean = (CodInfoBean) response;

                if (Utils.objectValidator(bean)) {

                    if (bean.isCodAvailable) {
                        ivCodTick.setImageResource(R.drawable.ic_green_tick);
                        if (isEcodEnable) {
                            tvCod.setText("COD might be available");
                        } else {
                            tvCod.setText("COD might be available");
                        }
                        rlCod.setVisibility(View.VISIBLE);

                    } else {
                        codNotAvailable();
                    }
                }
            }}

            @Override
            public void onError(VolleyError error) {
                // On error the COD row is shown with whatever text and icon it already holds.
                rlCod.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The not-available text depends on isEcodEnable. The row is hidden afterwards, so the text is
     * only seen if another path shows the row again.
     */
    private void codNotAvailable() {
        ivCodTick.setImageResource(R.drawable.ic_red_cross);
        if (isEcodEnable) {
            tvCod.setText(getString(R.string.ecash_on_delivery_not_available));
        } else {
            tvCod.setText(getString(R.string.cash_on_delivery_not_available));
        }
        rlCod.setVisibility(View.GONE);
    }

    private void codAvailable(){
        ivCodTick.setImageResource(R.drawable.ic_green_tick);
        if (isEcodEnable) {
            tvCod.setText(activity.getResources().getString(R.string.ecash_on_delivery_available));
        } else {
            tvCod.setText(activity.getResources().getString(R.string.cash_on_delivery_available));
        }
        rlCod.setVisibility(View.VISIBLE);
    }

    /**
     * Setting shipping charges
     *
     * @param shippingCharges shipping info returned by the server
     */
    private void setShippingCharges(ShippingChargeBean shippingCharges) {

        // The response arrives asynchronously. The method returns once the fragment's view is
        // gone, so it never touches detached views.
        if (this.getView() == null) return;

        // An amount of 0 shows Free. Otherwise the amount is shown after the rupee symbol, e.g. 40
        // gives "₹ 40" in bold.
        if (shippingCharges.totalShippingAmount == 0) {
            tvShippingFee.setText(Html.fromHtml("<b><font color='#43ce97'> Free Shipping</font></b>"));
            tvShippingCharges.setText(getContext().getString(R.string.shipping_charges) + " Free");
        } else {
            tvShippingFee.setText(Html.fromHtml(activity.getResources().getString(R.string.shipping_charges) + " <b><font color='black'>" + activity.getResources().getString(R.string.rupee_symbol) + " " + shippingCharges.totalShippingAmount + "</font></b>"));
            tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_fee) + " " + activity.getResources().getString(R.string.rupee_symbol));
            tvShippingCharges.append("" + shippingCharges.totalShippingAmount);
        }

        viewRlShippingFee.setVisibility(View.VISIBLE);
        pbCheckDelivery.setVisibility(View.GONE);
        btnCheckDelivery.setVisibility(View.VISIBLE);
        rlShippingCharge.setVisibility(View.VISIBLE);

    }

    /**
     * Setting shipping charges
     *
     * @param shippingCharges shipping amount, added to the product's shipping freight
     */
    private void setShippingCharges(String shippingCharges) {
        try {
            int shipping_charges = 0;
            if (Utils.objectValidator(shippingCharges)) {
                shipping_charges = Utils.parseInt(shippingCharges);

            }

            shipping_charges = shipping_charges + (int) Utils.parseFloat(String.valueOf(productInfoBean.shippingFreight));


            if (shipping_charges == 0) {
                tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges) + " Free");

            } else {
                tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges) + " " + activity.getResources().getString(R.string.rupee_symbol));
                tvShippingCharges.append("" + shipping_charges);
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        // This sits outside the try block, so the progress bar and button are reset even when
        // parsing fails.
        pbCheckDelivery.setVisibility(View.GONE);
        btnCheckDelivery.setVisibility(View.VISIBLE);
    }


    /**
     * On post pincode check respose
     *
     * @param deliveryInfoBean delivery info for the pin code
     * @param pincode          checked pin code
     */
    private void onPinCodeCheckResponse(DeliveryInfoBean deliveryInfoBean, String pincode) {


        // This runs before the null check, so the default pincode block is loaded even when the
        // bean is missing.
        loadDefaultPincodeBlock();

        if (!Utils.objectValidator(deliveryInfoBean)) {
            return;
        }

        if (deliveryInfoBean.pinResultValue == 0) {
            isPinCode2 = false;

            ivDeliveryTick.setImageResource(R.drawable.ic_red_cross);
            tvDeliveryEstimate.setText("Product can not be shipped to this Pincode.");

            tvItemAvailableText.setText(R.string.item_not_available_pincode);
            tvItemAvailableText.setTextColor(activity.getResources().getColor(R.color.color_delivery_notavailable));

        } else if (deliveryInfoBean.pinResultValue == 1) {

            isPinCode2 = false;

            ivDeliveryTick.setImageResource(R.drawable.ic_red_cross);
            tvDeliveryEstimate.setText("Shipment not required for this item");

        } else if (deliveryInfoBean.pinResultValue == 2) {
            isPinCode2 = false;

            tvCod.setText("Invalid Pincode");
            ivCodTick.setImageResource(R.drawable.ic_red_cross);
            rlDeliveryEstimate.setVisibility(View.GONE);

            tvItemAvailableText.setText(R.string.item_not_available_pincode);
            tvItemAvailableText.setTextColor(activity.getResources().getColor(R.color.color_delivery_notavailable));

        } else if (deliveryInfoBean.pinResultValue == 3) {

            isPinCode2 = true;
            String cod_days = deliveryInfoBean.fDate;
            String delivery_days = deliveryInfoBean.sDate;
            // A date range is shown only when both dates are present. Otherwise the product's own
            // deliveryDays text is used.
            if (Utils.objectValidator(cod_days) && Utils.objectValidator(delivery_days)) {
                tvDeliveryEstimate.setText("Delivery between " + cod_days + " and " + delivery_days);
            } else {
                tvDeliveryEstimate.setText(productInfoBean.deliveryDays);
            }

            if (isEcodEnable) {
                tvCod.setText("COD might be available");
            } else {
                tvCod.setText("COD might be available");
            }
            tvCod.setVisibility(View.VISIBLE);
            ivDeliveryTick.setImageResource(R.drawable.ic_green_tick);
            ivCodTick.setImageResource(R.drawable.ic_green_tick);

        } else if (deliveryInfoBean.pinResultValue == 4) {
            isPinCode2 = true;
            String cod_days = deliveryInfoBean.fDate;
            String delivery_days = deliveryInfoBean.sDate;

            if (Utils.objectValidator(cod_days) && Utils.objectValidator(delivery_days)) {
                tvDeliveryEstimate.setText("Delivery between " + cod_days + " and " + delivery_days);

            } else {
                tvDeliveryEstimate.setText(productInfoBean.deliveryDays);
            }
            if (isEcodEnable) {
                tvCod.setText("eCOD not available");
            } else {
                tvCod.setText("COD not available");
            }
            tvCod.setVisibility(View.GONE);
            try {
                // Clears every compound drawable on the COD text, since that text is hidden for
                // this result.
                tvCod.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } catch (Exception e) {
                Logger.log(e);
            }


            ivDeliveryTick.setImageResource(R.drawable.ic_green_tick);
            ivCodTick.setImageResource(R.drawable.ic_red_cross);

        }

        // Every non-null result, including the failure codes, ends with the change-pincode block
        // shown and the input box hidden.
        llChangePincodeBlock.setVisibility(View.VISIBLE);
        llCheckDeliveryBox.setVisibility(View.GONE);
    }

}
