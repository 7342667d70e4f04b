/*
 * Shows a review form for one product. onCreate reads the product_info bundle from the launching
 * intent to fill in the name, star rating and image, and keeps the order id. The cross button
 * closes the screen with a slide-down animation.
 */
package com.fenvovel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;

public class WriteAReviewActivity extends ShopcluesBaseActivity {


    /**
     * The shared image loader from the app-wide Volley singleton.
     */
    private ImageLoader imageLoader;
    private RatingBar productRating;
    private EditText etSubject, etMessage;
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(WriteAReviewActivity.this);
        setContentView(R.layout.activity_write_areview);
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);
        imageLoader = VolleySingleton.getInstance(WriteAReviewActivity.this).getImageLoader();
        TextView tvProductName = (TextView) findViewById(R.id.tv_product_name);
        ImageView imgProductImage = (ImageView) findViewById(R.id.img_product_image);
        ImageView imgcross = (ImageView) findViewById(R.id.img_cross);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        productRating = (RatingBar) findViewById(R.id.ratings);
        etSubject = (EditText) findViewById(R.id.et_subject);
        etMessage = (EditText) findViewById(R.id.et_message);
        // All product fields depend on this bundle: without it, the rating keeps its layout value
        // and no image is requested.
        Bundle bundle = getIntent().getBundleExtra("product_info");
        if (bundle != null) {
            // A missing star_rating gives 0 stars.
            float star_rating = bundle.getFloat("star_rating", 0f);
            productRating.setRating(star_rating);
            // Concatenating with an empty string turns a missing name into the text "null" rather
            // than passing null.
            tvProductName.setText(""+bundle.getString("product_name"));
            String product_image_url = bundle.getString("product_image_url");
            orderId = bundle.getString("order_id");
            // The loading icon is shown while the image loads and also if loading fails.
            imageLoader.get(product_image_url, ImageLoader.getImageListener(imgProductImage, R.drawable.loading_icon, R.drawable.loading_icon));
        }

        imgcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so the exit uses the slide-down animation; the call in
                // onCreate sets the entry animation.
                overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
