/*
 * Shows a category landing screen: a list of category names, optionally topped by a swiping banner
 * header, with taps that open a product listing. onCreate reads the arguments bundle, and
 * onViewCreated reads the same keys again before displayListView builds the list. When the
 * "banner" list is non-empty, addListHeader adds a ViewPager of banners. A Timer then posts the
 * update Runnable through the main-thread handler every 8 seconds to move to the next banner.
 * Category rows and non-product banners both build a GetProductHelperBean and pass it to
 * PLPNetworkUtils.getProduct. onStart and onStop restart or cancel the timer, and onStart also
 * sends screen analytics.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.moengage.core.Properties;
import com.fenvovel.R;
import com.fenvovel.adapter.CirclePageIndicator;
import com.fenvovel.adapter.MYListAdapter;
import com.fenvovel.adapter.PageIndicator;
import com.fenvovel.analytics.AdWordsRemarketingTracker;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.DealsBean;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PLP.CategoryAPIResponse;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.ProductBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for showing category list.
 */
public class CategoryListFragment extends Fragment implements View.OnClickListener {
    /**
     * Banner pager, assigned only when addListHeader finds deals; both update and the arrow
     * handler in onClick move its current item.
     */
    private ViewPager viewpager;
    private PageIndicator mIndicator;
    private String breadcrumb;
    /**
     * Created only by startSwipeTimer, so onStart restarts auto-swipe only when the banner header
     * has already started it once.
     */
    private Timer swipeTimer;
    private Activity mActivity;
    Bundle data;
    /**
     * Banner deals from the "banner" argument; a non-null, non-empty list is what makes
     * addListHeader build the header.
     */
    private ArrayList<DealsBean> dealBeanlist = null;
    private ArrayList<MetacategoriesBean> metacategoriesBeanlist = null;
    private HashMap<String, ArrayList<ProductBean>> similarHashMap = null;
    /**
     * Created in onCreate on the main thread, so Runnables posted from the Timer's background
     * thread change the pager on the UI thread.
     */
    private Handler handler;
    /**
     * Number of banner pages, set in addListHeader and used as the wrap-around bound by update and
     * onClick; it stays 0 when there are no banners.
     */
    private int totalCategory = 0;
    CategoryAPIResponse categoryAPIResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        data = getArguments();
        handler = new Handler();
        if (Utils.objectValidator(data)) {
            categoryAPIResponse = data.getParcelable("category_api_response");
            try {
                similarHashMap = (HashMap<String, ArrayList<ProductBean>>) data
                        .getSerializable("bs");
            } catch (Exception e) {
                similarHashMap = null;
                e.printStackTrace();
            }
            try {
                metacategoriesBeanlist = data.getParcelableArrayList("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dealBeanlist = data.getParcelableArrayList("banner");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                breadcrumb = data.getString("BreadCrumb");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        try {
            return inflater.inflate(R.layout.category_list, container, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            similarHashMap = (HashMap<String, ArrayList<ProductBean>>) data
                    .getSerializable("bs");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            metacategoriesBeanlist = data.getParcelableArrayList("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dealBeanlist = data.getParcelableArrayList("banner");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            breadcrumb = data.getString("BreadCrumb");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayListView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the saved search string, sets the titles from the breadcrumb, adds the banner header,
     * and fills the list with category names in metacategoriesBeanlist order. That order lets a
     * row position index straight into the bean list.
     */
    private void displayListView() {
        SharedPreferences mPrefs = mActivity.getSharedPreferences(
                "serch_string", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = mPrefs.edit();
        // Stores an empty "search" value in the "serch_string" preferences file.
        e.putString("search", "").apply();

        if (breadcrumb != null && breadcrumb.length() > 0) {
            // If the formatted breadcrumb is "Men > Shoes > Sneakers", the split gives three parts
            // and lastString becomes "Sneakers"; a single part such as "Men" is used as is.
            String breadcrumData = Utils.getFormatedBreadCrumb(breadcrumb, 2);
            String arr[] = breadcrumData.split(" > ");
            TextView tvTitle = (TextView) getView().findViewById(
                            R.id.tvBrandName);
            String lastString = "";
            if (arr != null && arr.length > 0 && arr.length == 1) {
                lastString = arr[0];
            } else if (arr != null && arr.length > 0 && arr.length > 1) {
                lastString = arr[arr.length - 1];
            }

            setCategoryTitle();

            // An empty last segment hides the title view; otherwise Html.fromHtml renders any
            // markup or entities in the segment.
            if (lastString.length() > 0) {
                tvTitle.setText(Html.fromHtml(lastString));
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }
        final ListView listView = (ListView) getView().findViewById(R.id.listView);
        // The header is added before setAdapter, which ListView on older platform versions
        // requires.
        addListHeader(listView);
        ArrayList<String> categorieslist = new ArrayList<String>();
        if (metacategoriesBeanlist != null) {
            for (MetacategoriesBean bean : metacategoriesBeanlist) {
                categorieslist.add(bean.getCategory());
            }
        }
        listView.setAdapter(new MYListAdapter(mActivity, categorieslist, null,
                2));
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // When the banner header is present, list positions are one ahead of category
                // indexes: row 3 is metacategoriesBeanlist index 2. A tap on the header row
                // itself is ignored.
                if (listView.getHeaderViewsCount() > 0 && position == 0) {
                    return;
                }
                // Shifts past the header, so with a banner the tapped position 3 reads
                // metacategoriesBeanlist index 2; without a header, positions are used unchanged.
                position = listView.getHeaderViewsCount() > 0 ? (position > 0 ? --position
                        : position)
                        : position;
                // Without a connection only a toast is shown and no product request is made.
                if (Utils.checkInternetConnection(mActivity)) {

                    // Analytics failures are caught here so that the navigation below still runs.
                    try {
                        GoogleTracker.trackEvents("Category Item", "Click",
                                metacategoriesBeanlist.get(position)
                                        .getCategory(), mActivity);
                        MoEngageTrack.trackCategoryWithEvent(mActivity, "Category List tapped",
                                metacategoriesBeanlist.get(position));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For category id 57 the request URL is Constants.subacategories_url followed
                    // by "57", and the id is also passed as extraVal.
                    String Cat_ID = metacategoriesBeanlist.get(position).categoryId + "";
                    Logger.d("DS", "NEW PLP code Cat_ID=" + Cat_ID);
                    String baseUrl = Constants.subacategories_url + Cat_ID;
                    GetProductHelperBean bean = new GetProductHelperBean();
                    bean.baseUrlType = "category";
                    bean.baseUrl = baseUrl;
                    bean.isOpenNewPLP = true;
                    bean.extraVal = Cat_ID + "";
                    PLPNetworkUtils networkUtils = PLPNetworkUtils.getInstance(mActivity);
                    networkUtils.getProduct(mActivity,bean, null);

                } else {

                    Toast.makeText(mActivity, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * The first run comes 8000 ms after scheduling and then repeats every 8000 ms on the Timer
     * thread. Each call makes a new Timer, and onStart cancels the old one before calling again.
     */
    private void startSwipeTimer() {
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 8000, 8000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (swipeTimer != null) {
            swipeTimer.cancel();
            startSwipeTimer();
        }
        try {
            String pName = "";
            // With a null breadcrumb, pName stays empty, so no screen hit and no "cat.seoname"
            // entry are sent.
            if (breadcrumb != null) {
                pName = breadcrumb.replaceAll("///", "/");
                GoogleTracker.trackScreen(mActivity, "CategoryList/" + pName);
            }
            Hashtable<String, String> hashtable = new Hashtable<String, String>();
            if (pName.length() > 0) {
                hashtable.put("cat.seoname", pName);
            }
            pName = pName.replace("/", ":");
            String[] breadCrumbArr = pName.split(":");
            breadCrumbArr = Utils.parseBreadCrumbForTracking(breadCrumbArr);
            hashtable.put("cat.metaLevProp", breadCrumbArr[0]);
            hashtable.put("cat.subLevProp", breadCrumbArr[1]);
            hashtable.put("cat.leafLevProp", breadCrumbArr[2]);
            hashtable.put("cat.pageType", breadCrumbArr[0]);
            hashtable.put("pageName.page", "Home:" + pName);

            Map<String, Object> conversionValues = new HashMap<String, Object>();
            conversionValues.put("action_type", "Category List");
            conversionValues.put("action_value", pName);
            AdWordsRemarketingTracker.getAdWordsRemarketingTracker(mActivity).reportWithConversionId(conversionValues);

            Logger.log("Category List fragment onStart | Breadcrumb: " + pName);

            Properties properties = new Properties();
            // MoEngage receives the raw breadcrumb, not the slash-normalised pName.
            properties.addAttribute("breadCrumb", breadcrumb);
            MoEngageTrack.trackEvent("Category List opened", properties, getActivity());

            if (data.getString("website_link") != null) {
                String tab = Utils.removeBaseUrl(data.getString("website_link"));
                tab = Utils.getFormatedBreadCrumb(breadcrumb, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            swipeTimer.cancel();
            if (data.getString("website_link") != null) {
                String tab = Utils.removeBaseUrl(data.getString("website_link"));
                tab = Utils.getFormatedBreadCrumb(breadcrumb, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the banner header only when deals exist, wires the arrows and page indicator, and
     * starts the auto-swipe timer.
     */
    private void addListHeader(final ListView listView) {
        if (dealBeanlist != null && dealBeanlist.size() > 0) {
            totalCategory = dealBeanlist.size();
            View v = mActivity.getLayoutInflater().inflate(R.layout.category_landing_header, null);
            // A null or empty level-1 breadcrumb hides the categories row; otherwise that row
            // shows the text and the viewcategories image is hidden.
            String tab = Utils.getFormatedBreadCrumb(breadcrumb, 1);
            RelativeLayout rlcategories = (RelativeLayout) v.findViewById(R.id.categories);
            ImageView viewcat = (ImageView) v.findViewById(R.id.viewcategories);
            TextView textcategories = (TextView) v.findViewById(R.id.textcategories);

            if (tab == null || tab.length() <= 0) {
                rlcategories.setVisibility(View.GONE);
            } else {
                textcategories.setText(tab);
                viewcat.setVisibility(View.GONE);
            }
            listView.addHeaderView(v);

            viewpager = (ViewPager) getView().findViewById(R.id.view_pager);
            // Uses the same Utils.getBannerHeight value that instantiateItem applies to each page,
            // so pages fill the pager's height.
            viewpager.getLayoutParams().height = Utils.getBannerHeight(mActivity);

            ImageView arrowLeft = (ImageView) getView().findViewById(R.id.arrow_left);
            ImageView arrowRight = (ImageView) getView().findViewById(R.id.arrow_right);
            arrowLeft.setOnClickListener(this);
            arrowRight.setOnClickListener(this);

            // Keeps up to three pages on each side of the current one alive, so nearby banners are
            // not inflated and loaded again on every swipe.
            viewpager.setOffscreenPageLimit(3);
            ImagePagerAdapter adapter = new ImagePagerAdapter(dealBeanlist);
            viewpager.setAdapter(adapter);

            mIndicator = (CirclePageIndicator) getView().findViewById(R.id.indicator);
            startSwipeTimer();

            mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    // Sends the selected page index as the event label, for example "2" for the
                    // third banner.
                    GoogleTracker.trackEvents("HomeScreen Top Banner", "Swipe", arg0 + "", mActivity);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
            mIndicator.setViewPager(viewpager);
        }
    }

    /**
     * Shows one page per deal; each page loads its banner through Volley's ImageLoader and carries
     * its DealsBean as the view tag for clickListener.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private ArrayList<DealsBean> dealBeanlist;

        ImagePagerAdapter(ArrayList<DealsBean> dealBeanlist) {
            this.dealBeanlist = dealBeanlist;
            inflater = mActivity.getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return dealBeanlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);

            ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);
            View rlmain = imageLayout.findViewById(R.id.rl_main);
            ImageView image_default = (ImageView) imageLayout.findViewById(R.id.image_default);
            CardView cardView = (CardView) imageLayout.findViewById(R.id.card_view);

            rlmain.getLayoutParams().width = mActivity.getResources()
                    .getDisplayMetrics().widthPixels;
            rlmain.getLayoutParams().height = Utils
                    .getBannerHeight(mActivity);

            imageView.setTag(dealBeanlist.get(position));

            // No progress bar is passed, so MyImageListener only switches between the placeholder
            // image and the loaded banner.
            VolleySingleton.getInstance(getActivity()).getImageLoader().get(dealBeanlist
                            .get(position).getBanner_url(),
                    new MyImageListener(dealBeanlist.get(position).getBanner_url(),
                            imageView, null, image_default, cardView));

            imageView.setOnClickListener(clickListener);
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * The restoreState and saveState overrides keep no adapter state, so the pager restores no
         * adapter-specific data when recreated.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    /**
     * Opens the tapped banner's target. Object type "P", in any case, opens product detail with
     * the "CLP" source tag; any other type requests that id's category listing, as a list row
     * does.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            DealsBean bean = (DealsBean) v.getTag();

            if (bean.getObject_type().equalsIgnoreCase("P")) {

                Utils.openProductDetail(mActivity,
                        bean.getId() + "", bean.getTitle(),
                        "", "CLP");

            } else {
                String Cat_ID = bean.getId() + "";
                Logger.d("DS", "NEW PLP code Cat_ID=" + Cat_ID);
                String baseUrl = Constants.subacategories_url + Cat_ID;
                GetProductHelperBean bean1 = new GetProductHelperBean();
                bean1.baseUrlType = "category";
                bean1.baseUrl = baseUrl;
                bean1.isOpenNewPLP = true;
                bean1.extraVal = Cat_ID + "";
                PLPNetworkUtils networkUtils = PLPNetworkUtils.getInstance(mActivity);
                networkUtils.getProduct(mActivity,bean1, null);
            }
        }
    };

    // Advances the banner pager, wrapping back to the first page.
    Runnable update = new Runnable() {
        @Override
        public void run() {
            // With 3 banners, totalCategory is 3 and the pages go 0, 1, 2, then back to 0.
            if (viewpager.getCurrentItem() < totalCategory - 1) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            } else {
                viewpager.setCurrentItem(0);
            }
        }
    };


    /**
     * Shows the bitmap once Volley delivers it and hides the placeholder; the progress bar and
     * card view are optional and are checked for null.
     */
    class MyImageListener implements ImageLoader.ImageListener {

        private ImageView imageView;
        private String imageUrl;
        private ProgressBar progressBar;
        private ImageView imageViewDefault;
        private CardView cardView;

        public MyImageListener(String imageUrl,
                               ImageView imageView, ProgressBar progressBar, ImageView imageViewDefault, CardView cardView) {
            this.imageUrl = imageUrl;
            this.imageView = imageView;
            this.progressBar = progressBar;
            this.imageViewDefault = imageViewDefault;
            this.cardView = cardView;
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            if (response != null) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                    imageViewDefault.setVisibility(View.GONE);
                    if (cardView != null) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            try {
                VolleySingleton.getInstance(CategoryListFragment.this.getActivity()).getRequestQueue().getCache().remove(imageUrl);
            } catch (Exception e) {
                Logger.log(e);
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.arrow_left) {
            if (viewpager.getCurrentItem() > 0) {
                viewpager.setCurrentItem((viewpager.getCurrentItem() - 1));

            } else {
                viewpager.setCurrentItem(totalCategory - 1);
            }
        } else if (v.getId() == R.id.arrow_right) {
            if (viewpager.getCurrentItem() < totalCategory - 1) {
                viewpager.setCurrentItem((viewpager.getCurrentItem() + 1));
            } else {
                viewpager.setCurrentItem(0);
            }
        }
    }

    /**
     * The loop keeps only the first segment, so for "Men > Shoes" the action bar shows "Men" while
     * tvBrandName shows "Shoes". The title is set only when the host is an AppCompatActivity.
     */
    public void setCategoryTitle() {
        try {
            if (breadcrumb != null && breadcrumb.length() > 0) {
                String breadcrumData = Utils.getFormatedBreadCrumb(breadcrumb, 2);
                String arr[] = breadcrumData.split(" > ");
                int count = 0;
                String lastString = "";
                for (String bcText : arr) {
                    if (count == 0) {
                        lastString = bcText;
                    }
                    count++;
                }
                if (getActivity() instanceof AppCompatActivity) {
                    Utils.setActionBarTitle(((AppCompatActivity) getActivity()).getSupportActionBar(), lastString, getActivity());
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
