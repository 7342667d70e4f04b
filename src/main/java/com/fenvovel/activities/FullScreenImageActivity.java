/*
 * Shows an array of image entries full screen in a ViewPager that loops past either end, with one
 * indicator dot per entry below it. onCreate reads the start position and array from the intent
 * extras, maps that position onto a pager page, builds the dots and then registers one listener
 * that drives two helpers. On each page selection the dot tied to lastSelectedPos is reset and the
 * new one marked. When scrolling settles on the first or last page, the pager jumps without
 * animation to a matching inner page. Inner pages map to dot index page minus one.
 */
package com.fenvovel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;
import com.fenvovel.adapter.FullScreenImagePagerAdapter;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

public class FullScreenImageActivity extends ShopcluesBaseActivity
{
    // Data Variables
    private int mPosition;
    private String[] mImageArray;

    // UI Variables
    private ViewPager mainImagePager;
    private ImageView imgCross;
    /**
     * One-based pager page whose dot is currently shown as selected; its dot index is this value
     * minus one, and setImageIndicatorOnScroll both reads and updates it.
     */
    private int lastSelectedPos;
    private LinearLayout llViewPagerIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, as Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.full_screen_image_activity);
        // Entry animation; the close button applies the reverse pair after finishing.
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);

        // Init UI
        imgCross = (ImageView) findViewById(R.id.img_cross);
        imgCross.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
                // Called after finish() so this exit animation replaces the default one.
                FullScreenImageActivity.this.overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
            }
        });

        Intent intent = getIntent();
        if (intent != null)
        {
            Bundle bundle = intent.getExtras();
            if(bundle != null)
            {
                // Both values keep their defaults, 0 and null, when no extras bundle is attached.
                mPosition = bundle.getInt("mPosition");
                mImageArray = bundle.getStringArray("mImageArray");
            }
        }else {
            finish();
        }


        lastSelectedPos = mPosition;
        mainImagePager = (ViewPager) findViewById(R.id.main_image_pager);

        FullScreenImagePagerAdapter fullScreenImagePagerAdapter = new FullScreenImagePagerAdapter(this, mImageArray);
        llViewPagerIndicator = (LinearLayout)findViewById(R.id.ll_pager_indicator_fullscreen);
        mainImagePager.setAdapter(fullScreenImagePagerAdapter);

        int viewPagerCount = fullScreenImagePagerAdapter.getCount();

        // A start position of 0 lands on the second-to-last page and a start equal to the last
        // page lands on page 1, the same targets the idle-scroll wrap uses; e.g. with 5 pages, 0
        // goes to page 3 and 4 goes to page 1.
        if(mPosition == 0)
        {
            mainImagePager.setCurrentItem(viewPagerCount - 2, false);
        }else if(mPosition == viewPagerCount - 1)
        {
            mainImagePager.setCurrentItem(1, false);
        }else {
            mainImagePager.setCurrentItem(mPosition, false);
        }
        // Replaces the earlier assignment with the page actually chosen, since the dot updates
        // treat lastSelectedPos as a pager page.
        lastSelectedPos = mainImagePager.getCurrentItem();

        // A single image gets neither dots nor the page listener, so no wrap jumps or dot updates
        // happen for it.
        if(null != mImageArray && mImageArray.length <= 1)
        {
            llViewPagerIndicator.setVisibility(View.GONE);
        }else {
            llViewPagerIndicator.setVisibility(View.VISIBLE);
            setInitialImageIndicator();
            mainImagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2)
                {

                }
                @Override
                public void onPageSelected(int arg0)
                {

                    // Failures while swapping dots are only logged so paging keeps working.
                    try
                    {
                        setImageIndicatorOnScroll(arg0);
                    }catch (Exception ex)
                    {
                        Logger.log(ex);
                    }
                }
                @Override
                public void onPageScrollStateChanged(int arg0)
                {
                    // Wrap jumps run from the scroll-state callback rather than onPageSelected, so
                    // they wait until the swipe has come to rest.
                    setCircularImageViewOnScroll(arg0);
                }
            });
        }
    }

    // Builds the image indicator dots for the first time
    private void setInitialImageIndicator()
    {
        // Any failure while inflating is logged and can leave the dot row partly built.
        try
        {
            LayoutInflater layoutInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int currentItem = mainImagePager.getCurrentItem();

            for(int i=0;i<mImageArray.length;i++)
            {
                // Non-empty entries that do not start with http get the video dot layout and are
                // never marked selected here.
                if(Utils.objectValidator(mImageArray[i]) && !mImageArray[i].startsWith("http"))
                {
                    View selectedView = layoutInflator.inflate(R.layout.video_view_pager, llViewPagerIndicator, false);
                    llViewPagerIndicator.addView(selectedView, i);
                }else {
                    // The selected dot is the current page minus one, wrapped by the array length;
                    // e.g. with 3 images, page 3 gives dot 2 and page 4 gives dot 0.
                    if (i == (currentItem - 1) % mImageArray.length) {
                        View selectedView = layoutInflator.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false);
                        llViewPagerIndicator.addView(selectedView, i);
                    } else {
                        View unSelectedView = layoutInflator.inflate(R.layout.unselected_view_pager_indicator, llViewPagerIndicator, false);
                        llViewPagerIndicator.addView(unSelectedView, i);
                    }
                }
            }
        }catch (Exception ex)
        {
            Logger.log(ex);
        }
    }

    // Method to stop extra scrolling of the image (Implementation of circular scrolling)
    private void setCircularImageViewOnScroll(int arg0)
    {
        int currentItem = mainImagePager.getCurrentItem();

        if(arg0==ViewPager.SCROLL_STATE_IDLE)
        {
            // Index of the last page, which the code treats as leading back to page 1.
            int pageCount = mainImagePager.getAdapter().getCount() - 1;
            if(currentItem == pageCount)
            {
                mainImagePager.setCurrentItem(1, false);
            }else if(currentItem == 0)
            {
                // Page 0 leads to the second-to-last page; e.g. with 5 pages, an idle stop on page
                // 0 jumps to page 3 and one on page 4 jumps to page 1.
                mainImagePager.setCurrentItem(pageCount - 1, false);
            }
        }
    }

    // Method to handle the image indicator (scrolling dots) during the scroll
    private void setImageIndicatorOnScroll(int position)
    {
        LayoutInflater layoutInflator = (LayoutInflater) llViewPagerIndicator.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The previous dot is swapped back to its plain look, video or unselected by the same http
        // test as the initial build, at the same index so the row order is kept.
        llViewPagerIndicator.removeViewAt(lastSelectedPos - 1);
        String lastEntry = mImageArray[lastSelectedPos - 1];
        boolean lastIsVideo = Utils.objectValidator(lastEntry) && !lastEntry.startsWith("http");
        View unSelectedView = layoutInflator.inflate(lastIsVideo ? R.layout.video_view_pager : R.layout.unselected_view_pager_indicator, llViewPagerIndicator, false);
        llViewPagerIndicator.addView(unSelectedView, lastSelectedPos - 1);

        // The last page stands for the first image: with 3 images, position 4 gives 4 % 3 - 1 = 0
        // and lastSelectedPos becomes 1, the page the idle wrap then jumps to.
        if(position==mImageArray.length+1)
        {
            llViewPagerIndicator.removeViewAt((position%mImageArray.length)-1);
            View selectedView = layoutInflator.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false);
            llViewPagerIndicator.addView(selectedView, (position%mImageArray.length)-1);
            lastSelectedPos = 1;
        } else if(position==0)
        {
            // Page 0 stands for the last image, so with 3 images dot 2 is selected and
            // lastSelectedPos becomes 3.
            llViewPagerIndicator.removeViewAt(mImageArray.length - 1);
            View selectedView = layoutInflator.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false);
            llViewPagerIndicator.addView(selectedView, mImageArray.length - 1);
            lastSelectedPos = mImageArray.length;
        }else {
            // Inner pages select dot position minus one and record the page itself.
            llViewPagerIndicator.removeViewAt(position - 1);
            View selectedView = layoutInflator.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false);
            llViewPagerIndicator.addView(selectedView, position - 1);
            lastSelectedPos = position ;
            llViewPagerIndicator.invalidate();
        }


    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }
}
