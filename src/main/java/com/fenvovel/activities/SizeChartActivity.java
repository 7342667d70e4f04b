/*
 * Full-screen size chart. It opens with a slide transition, raises the toolbar with elevation 10
 * against a downward separator, and loads the image whose URL arrives in the "url" intent extra
 * through the shared Volley ImageLoader. The cross button closes the screen with a matching exit
 * animation.
 */
package com.fenvovel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;

public class SizeChartActivity extends ShopcluesBaseActivity {

    private ImageLoader imageLoader;
    private ImageView imgSizeChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //change the color of the status bar
        CommonUtils.changeStatusBarColor(this);

        //set the content view on the activity.
        setContentView(R.layout.activity_size_chart);
        // Runs right after setContentView, so it replaces the default opening transition for this
        // screen.
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);


        try {
            CommonUtils.setElevationOnView(findViewById(R.id.toolbar),
                    findViewById(R.id.view_layout_seperator_downward), 10);
        } catch (Exception e) {
            Logger.log(e);
        }

        // The shared singleton loader is reused here rather than a new loader for each screen.
        imageLoader = VolleySingleton.getInstance(this).getImageLoader();


        //Intialize the views.
        imgSizeChart = (ImageView) findViewById(R.id.img_size_chart);
        ImageView imgCross = (ImageView) findViewById(R.id.img_cross);


        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish() so that the exit uses this animation pair instead of the
                // default.
                overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
            }
        });

        //get the size chart url from the intent and do loading of same in image view.
        String url = getIntent().getStringExtra("url");
        // loading_icon is shown both while the image loads and if loading fails.
        imageLoader.get(url, ImageLoader.getImageListener(imgSizeChart, R.drawable.loading_icon, R.drawable.loading_icon));
    }
}
