/*
 * Feeds a ViewPager with deal banners, one image page per deal, from a list padded with a wrapped
 * copy at each end. The constructor builds that padded list once. instantiateItem then inflates a
 * page for a padded index and hands click handling and image loading to the hosting HomeActivity.
 * It returns the page view itself as the page key, which isViewFromObject and destroyItem rely on.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.ViewPagerAdapter;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPagerAdapter extends ViewPagerAdapter {

    /**
     * Padded copy of the deals, two longer than the input; getCount and every page position index
     * into this list, not the caller's.
     */
    private ArrayList<DealsBean> arrayList;
    private int parentPosition;
    private String title;
    private String pageName;
    private String categoryName;

    private Context context;


    public BannerViewPagerAdapter(Context context, List<DealsBean> doorStepDealsDataList, int index, String title, String pageName, String categoryName, int screenWidth, int screenHeight) {
        super(context);
        arrayList = new ArrayList<>();
        parentPosition = index;
        this.title = title;
        this.pageName = pageName;
        this.categoryName = categoryName;
        this.context = context;

        // For [A, B, C] the loop runs five times and yields [C, A, B, C, A]: slot 0 copies the
        // last deal, the final slot copies the first, and slot i in between holds input i - 1. The
        // input must not be empty, because slot 0 reads index size - 1.
        for (int index1 = 0; index1 < doorStepDealsDataList.size() + 2; index1++) {
            if (index1 + 1 == 1) {
                arrayList.add(doorStepDealsDataList.get(doorStepDealsDataList.size() - 1));
            } else if (index1 + 1 == doorStepDealsDataList.size() + 2) {
                arrayList.add(doorStepDealsDataList.get(0));
            } else {
                arrayList.add(doorStepDealsDataList.get(index1 - 1));
            }
        }
    }

    /* Create each page*/

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View pageView = LayoutInflater.from(context).inflate(R.layout.item_gallery_view_pager, container, false);
        ImageView imageView = pageView.findViewById(R.id.image);
        ImageView ivDefaultImage = pageView.findViewById(R.id.image_default);

        // The context is cast to HomeActivity here and below, so the adapter works only when
        // created with that activity; each page's click target is built from its padded entry.
        pageView.setOnClickListener(((HomeActivity) context).onClick(arrayList.get(position).getObject_type(), arrayList.get(position).getObject_id(),
                arrayList.get(position).getLinkURL(context), parentPosition, title, arrayList.get(position).getId(), arrayList.get(position).getTitle(), categoryName, pageName, arrayList.get(position).getProductZone()));
        String data = Utils.getLoggerData(String.valueOf(arrayList.get(position).getObject_id()), position, arrayList.get(position).getTitle(), String.valueOf(arrayList.get(position).getGroup_id()));
        ((HomeActivity) context).imageLoaderDisplayImage(arrayList.get(position).getBanner_url(), imageView, data, pageName, categoryName, ivDefaultImage, null);
        container.addView(pageView);

        return pageView;
    }

    /* Return total number pages */

    @Override
    public int getCount() {
        return arrayList.size();
    }

    /* Return the View represent single page is associated with key object instantiateItem() created */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
