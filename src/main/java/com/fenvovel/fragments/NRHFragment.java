/*
 * Shows a two-tab pager whose tabs are both NRHMarketFragment, told apart by an "NRHCategory"
 * argument flag. Tab titles come from shared preferences, with defaults in tabs. onBackPress
 * passes the back event to the child fragment of the current tab and reports whether it was
 * handled.
 */
package com.fenvovel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;
import com.fenvovel.helpers.SlidingTabLayout;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.Hashtable;

public class NRHFragment extends Fragment {

    public static final String TAG = NRHFragment.class.getName();
    ViewPager viewPagerNRH;
    SlidingTabLayout tabLayoutNRH;
    NRHViewPagerAdapter vpAdapter;
    /**
     * Default tab titles, replaced in onCreateView with saved names; their count also sets the
     * number of pages.
     */
    String tabs[] = {"INDIMARKET", "SHOP BY CATEGORY"};

    /**
     * Page positions used by the adapter's switch: 0 is the market tab and 1 is the category tab.
     */
    static final int NRHMarket = 0, NRHCategory = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nrh, container, false);
        viewPagerNRH = (ViewPager) view.findViewById(R.id.vp_nrh);
        // Reading the titles before the adapter is attached means getPageTitle returns the saved
        // names.
        tabs[0] = SharedPrefUtils.getString(getActivity(), "nrh_market_name", tabs[0]);
        tabs[1] = SharedPrefUtils.getString(getActivity(), "nrh_category_name", tabs[1]);
        viewPagerNRH.setAdapter(new NRHViewPagerAdapter(getChildFragmentManager()));
        tabLayoutNRH = (SlidingTabLayout) view.findViewById(R.id.stl_tabsNRH);
        tabLayoutNRH.setDistributeEvenly(true);
        tabLayoutNRH.highlightSelectedTab(true);
        tabLayoutNRH.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                // Returns the same indicator colour for every tab position.
                return getResources().getColor(R.color.tabcolor);
            }

        });
        tabLayoutNRH.setViewPager(viewPagerNRH);
        try {
            Hashtable<String, Object> eventMap1 = new Hashtable<>();
            eventMap1.put("cat.intcamp", "Campaign-" + "Indi Market");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public boolean onBackPress() {

        // Treats the child fragment at list index 0 or 1 as the fragment of the current page, so
        // it relies on that list order matching the pager positions.
        if (viewPagerNRH.getCurrentItem() == 0) {
            if (getChildFragmentManager().getFragments().get(0) != null) {
                return ((NRHMarketFragment) getChildFragmentManager().getFragments().get(0)).onBackPress();
            }
        } else if (viewPagerNRH.getCurrentItem() == 1) {
            if (getChildFragmentManager().getFragments().get(1) != null) {
                return ((NRHMarketFragment) getChildFragmentManager().getFragments().get(1)).onBackPress();
            }
        }

        // False tells the caller that no tab handled the back press.
        return false;
    }

    public class NRHViewPagerAdapter extends FragmentPagerAdapter {
        public NRHViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null; getCount keeps positions within the two
            // tabs.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case NRHMarket:
                    bundle.putBoolean("NRHCategory", false);
                    fragment = new NRHMarketFragment();
                    fragment.setArguments(bundle);
                    break;
                case NRHCategory:
                    bundle.putBoolean("NRHCategory", true);
                    fragment = new NRHMarketFragment();
                    fragment.setArguments(bundle);

                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }


}
