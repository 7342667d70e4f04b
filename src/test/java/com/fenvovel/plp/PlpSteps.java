package com.fenvovel.plp;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.PLPFragment;
import com.fenvovel.fragments.SearchFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The steps a shopper takes in search and the product list, for the tests of this package. */
final class PlpSteps {

    final AppHost host = AppHost.atHome();

    /** Starts the app from its launcher and waits for the home screen. */
    static PlpSteps launch() {
        return new PlpSteps();
    }

    /** Taps the home screen's search bar and waits for the search screen. */
    SearchFragment openSearch() {
        host.current().findViewById(R.id.rl_searchlayout).performClick();
        assertTrue("search screen", host.runUntil(() -> host.current() instanceof SearchFragment, 5000));
        return (SearchFragment) host.current();
    }

    /** Types the query into the search box and presses Enter. */
    void submit(SearchFragment search, String query) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(query);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Searches from the home screen and waits for the product list with the given number of rows. */
    PLPFragment search(String query, int rows) {
        submit(openSearch(), query);
        assertTrue("product list for " + query, host.runUntil(() -> plp() != null && products().size() == rows, 10000));
        return plp();
    }

    /** The product list on top of the home screen, or null. */
    PLPFragment plp() {
        Fragment f = top(HomeActivity.class);
        return f instanceof PLPFragment ? (PLPFragment) f : null;
    }

    /** How many fragments the home screen holds (each opened list adds one). */
    int fragmentCount() {
        Activity a = host.current();
        return a instanceof HomeActivity ? ((HomeActivity) a).getSupportFragmentManager().getFragments().size() : -1;
    }

    /** The fragment last added to the activity, when it is the one on top. */
    Fragment top(Class<? extends Activity> type) {
        Activity a = host.current();
        if (!type.isInstance(a)) {
            return null;
        }
        List<Fragment> fs = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            if (fs.get(i).isAdded() && fs.get(i).getView() != null) {
                return fs.get(i);
            }
        }
        return null;
    }

    /** The product names of every row the list holds, in order. */
    List<String> products() {
        return column(R.id.tv_product_name);
    }

    /** The text of the given view in every product row the list holds, in order (each row bound as the list binds it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<String> column(int id) {
        List<String> names = new ArrayList<>();
        PLPFragment plp = plp();
        if (plp == null || plp.getView() == null) {
            return names;
        }
        RecyclerView rv = plp.getView().findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            TextView name = vh.itemView.findViewById(R.id.tv_product_name);
            if (name != null) {
                names.add(((TextView) vh.itemView.findViewById(id)).getText().toString());
            }
        }
        return names;
    }

    /** The product list's rows. */
    RecyclerView rows() {
        return plp().getView().findViewById(R.id.rv_list);
    }

    /** Taps a view as a finger does (down and up at its centre, sent through the window). */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Picks the entry with the given text in the dialog on top (a bottom sheet or a list dialog). */
    static void choose(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        AbsListView list = find(d.getWindow().getDecorView(), AbsListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof TextView ? ((TextView) row).getText().toString().equals(text) : textOf(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private static String textOf(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(textOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
