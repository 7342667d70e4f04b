/*
 * Supplies product gallery pages to a ViewPager, each one a freshly inflated view that is added to
 * the container and returned as its own key. The constructor builds a padded page array that puts
 * a copy of the last image before the first and a copy of the first image after the last; with a
 * single image only one page is reported. Entries that do not start with http are treated as video
 * codes and shown as a clickable thumbnail that opens the video screen, while tapping a product
 * image opens the full-screen viewer. A wholesale or exclusive badge is stamped on every page.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.FullScreenImageActivity;
import com.fenvovel.activities.VideoViewActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom Adapter for a circular ViewPager
 */

public class CircularPagerAdapter extends PagerAdapter {
    private Activity context;
    /**
     * Overwritten by each instantiateItem call, so this field and getImg refer to the most
     * recently created page, not necessarily the one on screen.
     */
    private ImageView ivProductImage;
    private RelativeLayout rlVideolayout;
    private ImageLoader imageLoader;
    private String productId;
    private boolean isWholeSaleProduct;
    private String[] imageArray;
    private String[] pageIDsArray;
    /**
     * Length of the padded array: the image count plus two.
     */
    private int newCount;
    private int exclusiveBadge;

    /**
     * The image array must be non-null and hold at least one element, since its length is read and
     * index length - 1 is taken. Example with images A, B, C: the padded array is C, A, B, C, A
     * and newCount is 5.
     */
    public CircularPagerAdapter(Activity context, final String[] imageArray, final boolean isWholeSaleProduct, final String productId, final int exclusiveBadge) {
        this.context = context;
        this.imageArray = imageArray;
        this.productId = productId;
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        this.isWholeSaleProduct = isWholeSaleProduct;
        newCount = this.imageArray.length + 2;

        pageIDsArray = new String[newCount];

        pageIDsArray[0] = this.imageArray[imageArray.length - 1];
        pageIDsArray[newCount - 1] = imageArray[0];

        for (int i = 1; i < newCount - 1; i++) {
            pageIDsArray[i] = this.imageArray[i - 1];
        }

        this.exclusiveBadge = exclusiveBadge;
    }

    @Override
    public int getCount() {
        // A single image reports one page, index 0, which holds that image because both pad copies
        // of a one-element array are that element.
        if (imageArray != null && imageArray.length == 1) {
            return 1;
        } else {
            return newCount;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_pdp_viewpager_item, container, false);
        ivProductImage = (ImageView) view.findViewById(R.id.iv_product_image);
        rlVideolayout = (RelativeLayout) view.findViewById(R.id.rl_videolayout);
        final ImageView youtubeImage = (ImageView) view.findViewById(R.id.im_youtube);
        // Any non-empty entry without an http prefix is taken as a YouTube video id, and its
        // thumbnail URL is built from that id.
        if (Utils.objectValidator(pageIDsArray[position]) && !pageIDsArray[position].startsWith("http")) {
            ivProductImage.setVisibility(View.GONE);
            rlVideolayout.setVisibility(View.VISIBLE);
            final String ytCode = pageIDsArray[position];
            String youTubeImageUrl = "https://img.youtube.com/vi/" + ytCode + "/0.jpg";
            imageLoader.get(youTubeImageUrl, ImageLoader.getImageListener(youtubeImage, R.drawable.loading_icon, R.drawable.loading_icon));
            youtubeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final Map<String, Object> map = new HashMap<>();
                        map.put("appattribution", "PDP|Click|VideoImageGallery");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, VideoViewActivity.class);
                    intent.putExtra("yt_code", ytCode);
                    context.startActivity(intent);

                }
            });
        } else {
            rlVideolayout.setVisibility(View.GONE);
            ivProductImage.setVisibility(View.VISIBLE);
        }

        ImageView ivStamp = (ImageView) view.findViewById(R.id.iv_stamp);

        try {
            // Every non-empty entry is loaded into the product image view and stored as its tag,
            // including video ids, whose product view is hidden.
            if (Utils.objectValidator(pageIDsArray[position])) {
                imageLoader.get(pageIDsArray[position], ImageLoader.getImageListener(ivProductImage, R.drawable.loading_icon, R.drawable.loading_icon));
            }
            ivProductImage.setTag(pageIDsArray[position]);
        } catch (Exception e) {
            Logger.log(e);
        }


        try {
            //set wholesale badge
            if (Utils.objectValidator(isWholeSaleProduct) && isWholeSaleProduct) {
                if (exclusiveBadge == 1) {
                    ivStamp.setImageResource(R.drawable.pdp_badge_exclusive);
                } else {
                    ivStamp.setImageResource(R.drawable.wholesale_stamp);
                }
            } else if (exclusiveBadge == 1) {
                ivStamp.setImageResource(R.drawable.pdp_badge_exclusive);
            }
        } catch (Exception e) {
            Logger.log(e);
        }


        ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Map<String, Object> prodDetailView = new HashMap<>();
                    // Here position is an index into the padded page array.
                    prodDetailView.put("prod.image_url", pageIDsArray[position]);
                    prodDetailView.put("prod.id", productId);
                    // A zoom click event is sent to the tracker before the viewer opens.
                    GoogleTracker.trackEvents("ProductDetail/", "Click", "Zoom", context);
                    Logger.log("Product detail image tapped");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The viewer gets the padded position along with the unpadded array; with images
                // A, B, C, the page showing A sends position 1, while A is at index 0 of the array
                // sent.
                if (Utils.objectValidator(imageArray)) {
                    Intent intentFullVersion = new Intent(context, FullScreenImageActivity.class);
                    intentFullVersion.putExtra("mPosition", position);
                    intentFullVersion.putExtra("mImageArray", imageArray);
                    context.startActivity(intentFullVersion);
                }


            }
        });


        // The same view that is added here is returned as the page key, which isViewFromObject
        // matches and destroyItem removes.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }


    public ImageView getImg() {
        return ivProductImage;
    }

    /**
     * Replaces the tracked image view until the next instantiateItem call overwrites it again.
     */
    public void setImg(ImageView img) {
        this.ivProductImage = img;
    }
}
