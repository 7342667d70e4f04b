/*
 * Opens the My Orders tab the way a user does (My Account, then its "My Orders" row) and waits
 * until the tabbed fragment and its child MyOrdersFragment both have a view. It keeps the activity
 * and that fragment for the tests to use. The row helpers force a measure and layout of the orders
 * list before reading it, so the layout manager has bound views for the positions asked for
 * without waiting for a frame.
 */
package com.fenvovel.account;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.fragments.MyOrdersFragment;
import com.fenvovel.utils.Utils;

import static org.junit.Assert.assertTrue;

/** The My Orders tab as the user reaches it: My Account, then the "My Orders" row. */
final class MyOrdersView {

    /**
     * Both fields are captured once in open; if the activity or fragment is recreated they point
     * to the old ones.
     */
    final Activity home;
    final MyOrdersFragment fragment;

    private MyOrdersView(Activity home, MyOrdersFragment fragment) {
        this.home = home;
        this.fragment = fragment;
    }

    static MyOrdersView open(AppHost host) {
        MyAccountFragment account = AccountSteps.openMyAccount(host);
        Activity home = host.current();
        RecyclerView menu = account.getView().findViewById(R.id.rv_my_account_list);
        AccountSteps.tapRow(host, menu, "My Orders");
        // ordersFragment is only called after the visible fragment is checked to be
        // MyOrdersReturnFragment, so its cast can't fail here.
        assertTrue("My Orders", host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof MyOrdersReturnFragment
                && ordersFragment(home) != null && ordersFragment(home).getView() != null, 10000));
        return new MyOrdersView(home, ordersFragment(home));
    }

    private static MyOrdersFragment ordersFragment(Activity home) {
        MyOrdersReturnFragment tabs = (MyOrdersReturnFragment) Utils.getCurrentVisibleFragment(home);
        // Scans the tab fragment's child fragments and returns the first MyOrdersFragment, or null
        // before the tab has been attached.
        for (androidx.fragment.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof MyOrdersFragment) return (MyOrdersFragment) f;
        }
        return null;
    }

    RecyclerView list() {
        return fragment.getView().findViewById(R.id.rv_my_orders);
    }

    int rowCount() {
        RecyclerView l = list();
        // 720x1280 px at the xhdpi density of the tests' qualifiers is 360x640 dp, the configured
        // screen size.
        l.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 720, 1280);
        // Counts the adapter's items, not laid-out children, so rows off-screen are included; 0
        // while no adapter is set.
        return l.getAdapter() == null ? 0 : l.getAdapter().getItemCount();
    }

    /** The list position of the order's row, or -1. */
    int position(String orderId) {
        // rowCount is evaluated again on every pass, each time laying the list out again.
        for (int i = 0; i < rowCount(); i++) {
            // A position that isn't laid out gives a null row, which is skipped, so its order is
            // never matched.
            View row = row(i);
            if (row != null && orderId.contentEquals(((android.widget.TextView) row.findViewById(R.id.tv_orderId)).getText())) return i;
        }
        return -1;
    }

    View row(int i) {
        // Called only for its layout side effect, so the requested position is bound if it fits on
        // screen.
        rowCount();
        // findViewByPosition returns null for any position not currently laid out.
        return list().getLayoutManager().findViewByPosition(i);
    }
}
