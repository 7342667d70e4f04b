/*
 * Fills the seller page from fragment arguments: the three rating numbers and the company id come
 * as Bundle values, while the rest is parsed from one JSON string. onCreateView inflates the
 * layout and hands the arguments to setMerchantDetails, which sets text, hides blocks whose values
 * are absent, starts the logo download and wires the visit store button. setOrHide and setRating
 * are the small helpers it repeats for optional text and for the four detailed ratings.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.databinding.MerchantDetailBinding;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;

/**
 * "About Seller" page opened from the PDP seller block (ProductDetailUtils.getMerchatDetail).
 * Arguments: merchant_rating_value (float), positive_rating_value (int, percent),
 * total_rating_value (int), company_id, and data: the "response" object of merchentDetails as a
 * JSON string {company_name, merchant_logo_url, merchant_city, merchant_state, address,
 * contact_name, website, description, merchant_since, products_sold, products_in_stock,
 * total_reviews, is_trm, shipping_time, shipping_cost, product_quality, value_for_money}.
 */
public class MerchantDetailsFragment extends Fragment {

    /**
     * Set in onCreateView and used later by the image loader and the visit store click handler.
     */
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        MerchantDetailBinding binding = MerchantDetailBinding.inflate(inflater, container, false);
        // The page is added over the home screen; it must not let taps fall through to it.
        binding.getRoot().setClickable(true);
        // With no arguments nothing is filled, and the views keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any failure, such as malformed JSON in data, is logged; views set before the failure
            // keep their values and the rest keep layout defaults.
            try {
                setMerchantDetails(binding, bundle);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return binding.getRoot();
    }

    private void setMerchantDetails(MerchantDetailBinding binding, Bundle bundle) throws Exception {
        // Held in a final local so the click listener can capture it.
        final String companyId = bundle.getString("company_id");
        float merchantRating = bundle.getFloat("merchant_rating_value");
        int positiveRating = bundle.getInt("positive_rating_value");
        int totalRating = bundle.getInt("total_rating_value");
        // A missing data string falls back to an empty JSON object, so lookups find nothing
        // instead of the constructor throwing.
        JSONObject data = new JSONObject(bundle.getString("data", "{}"));

        String companyName = JsonUtils.getString("company_name", data, "");
        binding.companyName.setText(companyName);
        binding.headerBlack.setText(companyName);
        binding.sellerText.setText(companyName);

        String logoUrl = JsonUtils.getString("merchant_logo_url", data);
        // The logo is requested only when the URL passes the check; loading_icon is shown both
        // while loading and if the download fails.
        if (Utils.objectValidator(logoUrl)) {
            VolleySingleton.getInstance(activity).getImageLoader().get(logoUrl,
                    ImageLoader.getImageListener(binding.sellerImage, R.drawable.loading_icon, R.drawable.loading_icon));
        }

        binding.ratings.setRating(merchantRating);
        // For example, a total of 12 shows "(12) Ratings".
        binding.tvTotalRating.setText("(" + totalRating + ") Ratings");
        // For example, 85 shows "85%".
        binding.tvPositiveReviews.setText(positiveRating + "%");
        binding.tvTotalReviews.setText(JsonUtils.getInt("total_reviews", data) + " Reviews");

        String city = JsonUtils.getString("merchant_city", data, "");
        String state = JsonUtils.getString("merchant_state", data, "");
        // "Pune" and "Maharashtra" give "Pune, Maharashtra"; when either part fails the check the
        // two are simply concatenated with no separator.
        binding.location.setText(Utils.objectValidator(city) && Utils.objectValidator(state) ? city + ", " + state : city + state);

        // For the first three rows the text view is also the block to hide; the description passes
        // its text view and a separate enclosing block.
        setOrHide(binding.merchantsince, binding.merchantsince, "Seller since ", JsonUtils.getString("merchant_since", data));
        setOrHide(binding.productsSold, binding.productsSold, "Products sold: ", JsonUtils.getString("products_sold", data));
        setOrHide(binding.instock, binding.instock, "Products in stock: ", JsonUtils.getString("products_in_stock", data));
        setOrHide(binding.descriptionText, binding.description, "", JsonUtils.getString("description", data));

        // Contact block: name, address and website; hidden when the reply has none of them.
        String contactName = JsonUtils.getString("contact_name", data);
        String address = JsonUtils.getString("address", data);
        String website = JsonUtils.getString("website", data);
        binding.tvName.setText(contactName);
        binding.tvAddress.setText(address);
        binding.tvWebsite.setText(website);
        // Hidden only when all three values fail the check; one present value keeps the whole
        // block visible.
        if (!Utils.objectValidator(contactName) && !Utils.objectValidator(address) && !Utils.objectValidator(website)) {
            binding.contact.setVisibility(View.GONE);
        }

        boolean isTrm = JsonUtils.getBoolean("is_trm", data);
        // Both views follow the same is_trm flag, so they always show or hide together.
        binding.sellerIstrm.setVisibility(isTrm ? View.VISIBLE : View.GONE);
        binding.isTrm.setVisibility(isTrm ? View.VISIBLE : View.GONE);

        // Detailed ratings, each out of 5.
        setRating(binding.shipingTimeRatings, binding.shipingTimeText, "Shipping Time", data, "shipping_time");
        setRating(binding.shipingCostRatings, binding.shipingCostText, "Shipping Cost", data, "shipping_cost");
        setRating(binding.shipingQualityRatings, binding.shipingQualityText, "Product Quality", data, "product_quality");
        setRating(binding.shipingValueRatings, binding.shipingValueText, "Value for Money", data, "value_for_money");

        // Visit store opens the seller's products, as the PDP "visit store" link does.
        binding.viewStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh request bean is built on each tap, and isOpenNewPLP asks for a new
                // listing page to be opened.
                GetProductHelperBean plpBean = new GetProductHelperBean();
                plpBean.baseUrlType = "MERCHANT_STORE";
                // The store URL is the merchant store base constant with the company id appended.
                plpBean.baseUrl = Constants.MERCHANT_STORE + companyId;
                plpBean.isOpenNewPLP = true;
                plpBean.extraVal = "" + companyId;
                PLPNetworkUtils.getInstance(activity).getProduct(activity, plpBean, null);
            }
        });
    }

    /**
     * Shows prefix plus value and makes the block visible when the value passes the check, e.g.
     * "Products sold: " and "120" give "Products sold: 120"; otherwise it hides the block and
     * leaves the text unchanged.
     */
    private void setOrHide(TextView textView, View block, String prefix, String value) {
        if (Utils.objectValidator(value)) {
            textView.setText(prefix + value);
            block.setVisibility(View.VISIBLE);
        } else {
            block.setVisibility(View.GONE);
        }
    }

    private void setRating(RatingBar ratingBar, TextView textView, String label, JSONObject data, String key) {
        // The JSON number is read as a double and narrowed to float, which RatingBar takes.
        float value = (float) JsonUtils.getDouble(key, data);
        ratingBar.setRating(value);
        // The label is fixed text, set whatever the rating value is.
        textView.setText(label);
    }
}
