/*
 * Hosts a two-tab pager of orders and returns, with the tab strip bound to it. onActivityCreated
 * builds the pager and refreshData rebuilds it, each time with a new adapter on the child fragment
 * manager. The returns tab can be opened directly through the select_return argument or the
 * show_return_listing event, whose observer switches pages after a short delay. The first
 * selection of the returns page in each created view calls MyReturnFragment.trackPage.
 */
package com.fenvovel.myaccount;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvovel.R;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.myaccount.fragments.MyOrdersFragment;
import com.fenvovel.myaccount.fragments.MyReturnFragment;
import com.fenvovel.utils.Logger;

public class MyOrdersReturnFragment extends Fragment {

    public static final String EVENT_REFRESH_MY_ORDERS = "return_filed";
    public static final String EVENT_SHOW_RETURNS_LISTING = "show_return_listing";
    private ViewPager viewPagerOrders;

    /**
     * Reset in onCreateView, so the returns page is tracked at most once per created view.
     */
    private boolean isReturnPageSelected = false;
    private boolean selectReturn = false;
    /**
     * Stops a second observer being added when this fragment instance creates its view again.
     */
    private boolean showReturnsObserverAdded = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the event before onCreateView adds an observer to it.
        EventManager.getInstance().createEvent(EVENT_SHOW_RETURNS_LISTING);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isReturnPageSelected = false;
        View view = inflater.inflate(R.layout.activity_my_orders, container, false);
        if (!showReturnsObserverAdded) {
            showReturnsObserverAdded = true;
            EventManager.getInstance().addObserver(EVENT_SHOW_RETURNS_LISTING, new Observer() {
                @Override
                protected void update(Object data) {
                    // new Handler() binds to the looper of the thread running update.
                    // viewPagerOrders is read only when the runnable runs 50 ms later, so it uses
                    // whichever pager was set up most recently.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPagerOrders.setCurrentItem(OrderViewPagerAdapter.MY_RETURNS, true);
                        }
                    }, 50);
                }
            });
        }
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup needs the inflated view. The returns tab is selected only after setup because
        // setCurrentItem needs the adapter in place.
        if (getView() != null) {
            setUpViewPager();
            if (getArguments() != null)
                selectReturn = getArguments().getBoolean("select_return");
            if (selectReturn)
                viewPagerOrders.setCurrentItem(OrderViewPagerAdapter.MY_RETURNS, true);
        }
    }

    /**
     * Does nothing until the view exists. Otherwise it replaces the adapter, and with it the child
     * pages.
     */
    public void refreshData() {
        if (getView() != null) {
            setUpViewPager();
        }
    }

    private void setUpViewPager() {
        // If the view or one of its children is missing, the NullPointerException is logged and
        // setup stops there.
        try {
            viewPagerOrders = getView().findViewById(R.id.vp_orders);
            OrderViewPagerAdapter viewPagerAdapter = new OrderViewPagerAdapter(getChildFragmentManager());
            viewPagerOrders.setAdapter(viewPagerAdapter);
            TabLayout tl_my_orders = getView().findViewById(R.id.tl_orders);
            tl_my_orders.setupWithViewPager(viewPagerOrders);

            viewPagerOrders.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only the first selection of the returns tab per view is tracked; later
                    // swipes back to it are not.
                    if (position == OrderViewPagerAdapter.MY_RETURNS && !isReturnPageSelected) {
                        MyReturnFragment.trackPage(getContext());
                        isReturnPageSelected = true;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (NullPointerException e) {
            Logger.log(e);
        }
    }

    /**
     * Hides search and cart while this screen is showing.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_search_bar).setVisible(false);
        menu.findItem(R.id.action_cart).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * MY_ORDERS and MY_RETURNS are page indexes that match the order of titles. getCount follows
     * the length of titles, so a new tab needs both an entry in titles and a case in getItem, or
     * getItem returns null for it.
     */
    public static class OrderViewPagerAdapter extends FragmentPagerAdapter {

        static final int MY_ORDERS = 0;
        static final int MY_RETURNS = 1;

        String titles[] = {"Orders", "Returns"};

        OrderViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case MY_ORDERS:
                    return MyOrdersFragment.newInstance();
                case MY_RETURNS:
                    return MyReturnFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
