/*
 * Pages a padded list of banner images for a ViewPager. The constructor builds the padded list
 * once. instantiateItem inflates a page for a position, sizes its image and starts a Volley load,
 * and destroyItem removes that same view, which isViewFromObject matches by identity.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.C2B.Bean.C2BBean;
import com.fenvovel.R;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

/**
 * Banner pager of the sell-your-phone screen. Like homerecyclerview.BannerViewPagerAdapter it pages
 * over a padded copy of the banners, [C, A, B, C, A] for A, B, C, for CircularViewPagerHelper. Each
 * image is sized to the width and height given.
 */
public class C2BBannerAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<C2BBean.BannerUrlBean> pages = new ArrayList<>();
    private final int width;
    private final int height;

    public C2BBannerAdapter(Activity activity, ArrayList<C2BBean.BannerUrlBean> bannerList, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        // A null or empty banner list leaves pages empty, so getCount is 0. Example: [A, B]
        // becomes [B, A, B, A], and a single A becomes [A, A, A].
        if (bannerList != null && !bannerList.isEmpty()) {
            pages.add(bannerList.get(bannerList.size() - 1));
            pages.addAll(bannerList);
            pages.add(bannerList.get(0));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = LayoutInflater.from(activity).inflate(R.layout.item_gallery_view_pager, container, false);
        ImageView imageView = pageView.findViewById(R.id.image);
        ImageView ivDefaultImage = pageView.findViewById(R.id.image_default);
        // The layout params are changed before addView, so the first layout already uses the given
        // size.
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;

        String url = pages.get(position).url;
        // Without a URL no load is started and the default image view keeps its visibility from
        // the layout.
        if (Utils.objectValidator(url)) {
            // While the image loads, and if it fails, the listener shows default_image in the
            // ImageView.
            VolleySingleton.getInstance(activity).getImageLoader().get(url,
                    ImageLoader.getImageListener(imageView, R.drawable.default_image, R.drawable.default_image));
            if (ivDefaultImage != null) {
                ivDefaultImage.setVisibility(View.GONE);
            }
        }
        container.addView(pageView);
        return pageView;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, so an identity check pairs each view with
        // its page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
