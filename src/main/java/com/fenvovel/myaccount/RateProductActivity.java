/*
 * Shows a review form for one ordered product. onCreate reads the product id, order id and a
 * preset star value from the "data" bundle extra, starts a secure fetch of the product and
 * merchant details, and then binds the views with the form hidden. When the fetch returns,
 * parseData fills the two beans and onResponse shows the product name and image and reveals the
 * form, or shows the already-reviewed notice if neither bean was built. Submitting needs a nonzero
 * product rating and posts the review as JSON. The nested listener reports the result, and on a
 * "200" status it returns RESULT_OK with IS_UPDATED, fires "return_filed" and closes the screen.
 */
package com.fenvovel.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class RateProductActivity extends ShopcluesBaseActivity implements NetworkRequest.ResponseListener<JSONObject> {

    /**
     * These start empty so the detail URL still builds when no bundle is passed, but a bundle that
     * lacks a key replaces the value with null.
     */
    private String productId = "";
    private String companyId = "";
    private String orderId = "";
    /**
     * Star value passed in by the caller and applied to the product rating bar in displayContent;
     * it is 0 when absent.
     */
    private float ratingaValue;
    private ImageView ivProductImage;
    private TextView tvProductName;
    private TextView tvAlreadyReviewed;
    private RatingBar rbProductRating;
    private RatingBar rbShippingRating;
    private RatingBar rbCostRating;
    private RatingBar rbQualityRating;
    private RatingBar rbCommunicationRating;
    private EditText etProductComment;
    /**
     * Filled only by parseData. Both beans stay null when the response lacks the "response" array,
     * and onResponse reads that as already reviewed.
     */
    private MerchantInfoBean merchantInfoBean;
    private ProductDetailsBean productDetailsBean;
    private EditText etMerchantComment;
    private ScrollView svMain;
    private ProgressBar pbLoadingData;
    /**
     * Replaced on each submission and dismissed by the nested rating listener on success, failure
     * or error.
     */
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_product);

        Intent intent = getIntent();
        // The ids are read from a nested bundle under "data", not from the intent's own extras.
        Bundle b = intent.getBundleExtra("data");
        if (b != null) {
            productId = b.getString("product_id");
            orderId = b.getString("order_id");
            ratingaValue = b.getFloat("star_rating", 0);
        }
        setToolBar("Write Review");
        // onResponse and onError use views that displayContent binds, so those callbacks must not
        // run before displayContent has finished.
        fetchRateProductDetail();
        displayContent();
    }

    public void displayContent() {
        svMain = (ScrollView) findViewById(R.id.sv_main);
        TextView tvSubmit = (TextView) findViewById(R.id.Submit);
        ivProductImage = (ImageView) findViewById(R.id.product_image);
        tvProductName = (TextView) findViewById(R.id.product_name);
        rbProductRating = (RatingBar) findViewById(R.id.product_rating);
        rbShippingRating = (RatingBar) findViewById(R.id.shipping_rating);
        rbCostRating = (RatingBar) findViewById(R.id.cost_rating);
        rbQualityRating = (RatingBar) findViewById(R.id.quality_rating);
        rbCommunicationRating = (RatingBar) findViewById(R.id.communication_rating);
        etProductComment = (EditText) findViewById(R.id.product_comment);
        etMerchantComment = (EditText) findViewById(R.id.merchant_comment);
        tvAlreadyReviewed = (TextView) findViewById(R.id.tv_alreadyReviewed);
        pbLoadingData = (ProgressBar) findViewById(R.id.pb_loadingData);

        // The form stays hidden until onResponse confirms there are details to review.
        svMain.setVisibility(View.GONE);
        tvSubmit.setOnClickListener(click);
        rbProductRating.setRating(ratingaValue);
    }

    /**
     * Submission handler: it checks the rating, builds the review JSON and hands it to
     * submitRatingForMerchantAndProduct.
     */
    View.OnClickListener click = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                // A zero rating means no star has been picked, so nothing is sent and only a toast
                // appears.
                if (rbProductRating.getRating() == 0) {
                    Toast.makeText(RateProductActivity.this, "Please rate the product.", Toast.LENGTH_LONG).show();
                } else {
                    GoogleTracker.trackEvents("RateProductAndMerchant", "Click", "Submit Form", RateProductActivity.this);
                    JSONObject reviewObject = new JSONObject();
                    reviewObject.put("product_id", productId);
                    reviewObject.put("order_id", orderId);
                    // If no user id is stored, the value is null, and org.json's put removes the
                    // key for a null value, so the body then has no user_id.
                    reviewObject.put("user_id", SharedPrefUtils.getString(RateProductActivity.this, "user_id", null));
                    // Sent as a float, so half-star ratings such as 3.5 are kept.
                    reviewObject.put("product_rating", rbProductRating.getRating());
                    // Trimmed so a comment of only spaces is sent as an empty review.
                    reviewObject.put("review", etProductComment.getText().toString().trim());
                    reviewObject.put("platform", "A");
                    reviewObject.put("key", "YOUR_API_KEY");
                    submitRatingForMerchantAndProduct(RateProductActivity.this, reviewObject);
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Hashtable data = new Hashtable();
        data.put("pageName.page", "Review Page:Feedback");
        try {
            GoogleTracker.trackScreen(this, "RateProductAndMerchant");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void fetchRateProductDetail() {
        NetworkRequest<JSONObject> nr = new NetworkRequest<JSONObject>(RateProductActivity.this, this);
        // The detail request is flagged secure before execute so the flag applies to this call.
        nr.setSecureRequest(true);
        // The order id is appended straight after the constant, so the constant must end where the
        // order id value belongs. Here a missing user id becomes "", unlike the null used on
        // submit.
        nr.execute(Constants.product_rate_detail + orderId + "&product_id=" + productId + "&key=" + "YOUR_API_KEY" + "&user_id=" + SharedPrefUtils.getString(RateProductActivity.this, "user_id", ""));
    }

    /**
     * Both beans come from element 0 of the "response" array. The merchant bean is built first, so
     * a missing product_details still leaves it set, while a missing array leaves both null. Null
     * is always returned, so onResponse learns the outcome only through the bean fields.
     */
    @Override
    public JSONObject parseData(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            merchantInfoBean = new MerchantInfoBean(obj.getJSONArray("response").getJSONObject(0).getJSONObject("merchant_details"));
            productDetailsBean = new ProductDetailsBean(obj.getJSONArray("response").getJSONObject(0).getJSONObject("product_details"));
        } catch (JSONException e) {
            Logger.log(e);
        }
        return null;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The spinner is hidden whether or not any details arrived.
        pbLoadingData.setVisibility(View.GONE);
        if(merchantInfoBean!=null)
            companyId = merchantInfoBean.companyId;
        if(productDetailsBean!=null) {
            loadImage(productDetailsBean.productImage, ivProductImage);
            tvProductName.setText(productDetailsBean.productName);
        }
        // With neither bean there is nothing to review: the notice is shown and the form stays
        // hidden. If either bean exists, the form is shown.
        if(merchantInfoBean == null && productDetailsBean == null){
            tvAlreadyReviewed.setVisibility(View.VISIBLE);
        } else {
            svMain.setVisibility(View.VISIBLE);
        }
    }

    private void loadImage(String url, final ImageView imageView) {
        ImageLoader imageLoader = VolleySingleton.getInstance(this).getImageLoader();
        // Uses the shared Volley ImageLoader, which handles caching and delivers results on its
        // callback.
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // For an uncached image Volley first calls back immediately with a null bitmap and
                // later with the loaded one, so the null call is skipped.
                if(response.getBitmap()!=null)
                    imageView.setImageBitmap(response.getBitmap());
            }
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
            }
        });
    }

    @Override
    public void onError(VolleyError error) {
        Logger.log(error);
        pbLoadingData.setVisibility(View.GONE);
        // The toast tells a server failure apart from a lost connection. The form remains hidden,
        // and no retry is made.
        Toast.makeText(RateProductActivity.this, getString(Utils.checkInternetConnection(RateProductActivity.this) ? R.string.error_server : R.string.noInternetConn), Toast.LENGTH_SHORT).show();
    }

    public void submitRatingForMerchantAndProduct(final Activity activity, JSONObject jsonRequest) {

        // The dialog is made non-cancelable so the user cannot change the form while the POST is
        // in flight.
        Utils.hideSoftKeyboard(activity);
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // A fresh listener is created per submission, so its message field starts null each time.
        NetworkRequest<String> request = new NetworkRequest<String>(activity,String.class, new MyNetworkResponseForRating());
        request.setRequestMethod(Request.Method.POST);
        request.setBody(jsonRequest.toString());
        request.execute(Constants.ApiUrl.ADD_PRODUCT_REVIEW);
    }

    class MyNetworkResponseForRating implements NetworkRequest.ResponseListener<String> {

        /**
         * Set only when the server reports status "200". null tells onResponse that the submission
         * failed.
         */
        String message;

        @Override
        public String parseData(String json) {
            try {
                if(json !=null){
                    JSONObject obj = new JSONObject(json);
                    // Only a "200" status counts as success; any other status, a null body or a
                    // parse error leaves message null.
                    if ("200".equalsIgnoreCase(JsonUtils.getString("status", obj))) {
                        message = "Thanks for giving product review.";
                    }
                }
            }catch (Exception e){
                Logger.log(e);
            }
            return message;
        }

        @Override
        public void onResponse(String response) {

            // The dialog is dismissed before either branch so it never outlives the request.
            CustomProgressDialog.dismiss(progressDialog);
            if(message!=null) {
                Toast.makeText(RateProductActivity.this, message, Toast.LENGTH_SHORT).show();
                GoogleTracker.trackEvents("Rate Product and Merchant", "Click", "Feedback posted on StoreApp", RateProductActivity.this);
                Intent intent = new Intent();
                // IS_UPDATED with RESULT_OK tells the calling screen that the review was saved.
                intent.putExtra("IS_UPDATED", true);
                setResult(RESULT_OK, intent);
                EventManager.getInstance().fireEvent("return_filed", "");
                RateProductActivity.this.finish();
            }else{
                // Any non-200 reply lands here, and the form stays open so the user can submit
                // again.
                Toast.makeText(RateProductActivity.this, RateProductActivity.this.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            if (Utils.checkInternetConnection(RateProductActivity.this)) {
                Toast.makeText(RateProductActivity.this, RateProductActivity.this.getString(R.string.error_server),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(RateProductActivity.this, RateProductActivity.this.getString(R.string.noInternetConn),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Each text field falls back to "" when its key is absent. The rating goes through
     * Utils.parseFloat on that string.
     */
    class MerchantInfoBean{

        String companyId;
        String companyName;
        String merchantCity;
        String merchantLogoUrl;
        float merchantRating;

        public MerchantInfoBean(JSONObject jsonObject) {
            companyId = JsonUtils.getString("company_id",jsonObject,"");
            companyName = JsonUtils.getString("company_name",jsonObject,"");
            merchantCity = JsonUtils.getString("merchant_city",jsonObject,"");
            merchantLogoUrl = JsonUtils.getString("merchant_logo_url",jsonObject,"");
            merchantRating = Utils.parseFloat(JsonUtils.getString("merchant_rating",jsonObject,""));
        }
    }
    /**
     * Built from product_details with the same "" fallbacks. Only the name and image are shown in
     * this screen.
     */
    class ProductDetailsBean{

        String productName;
        String productImage;
        String total;
        String status;
        String saleDate;
        float productRating;

        public ProductDetailsBean(JSONObject jsonObject) {
            productName = JsonUtils.getString("product_name",jsonObject,"");
            productImage = JsonUtils.getString("product_image",jsonObject,"");
            total = JsonUtils.getString("total",jsonObject,"");
            status = JsonUtils.getString("status",jsonObject,"");
            saleDate = JsonUtils.getString("sale_date",jsonObject,"");
            productRating = Utils.parseFloat(JsonUtils.getString("product_rating",jsonObject,""));
        }
    }
}
