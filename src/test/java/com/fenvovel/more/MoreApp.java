package com.fenvovel.more;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;

import static org.junit.Assert.assertTrue;

/** Steps the tests of this package share: the app's start, a sign-in as the app makes it, view look-ups. */
final class MoreApp {

    private MoreApp() {
    }

    /** Launches the app from the launcher and waits for the home feed. */
    static AppHost startHome() {
        AppHost host = AppHost.atHome();
        assertTrue("home feed shown", host.runUntil(() -> homeRows(host.current()) > 0, 20000));
        return host;
    }

    static int homeRows(Activity activity) {
        if (!(activity instanceof HomeActivity)) {
            return 0;
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Signs in with a password through the SOA login call that LoginActivity makes, and keeps the
     * reply's data as LoginActivity does (Utils.saveLoginRegisterationDetails).
     */
    static void login(Activity activity, String login, String password) throws Exception {
        JSONObject body = new JSONObject().put("key", "YOUR_API_KEY").put("user_login", login).put("password", password);
        JSONObject reply = AppHost.call("POST", "soa/v1/user/login", body.toString());
        assertTrue(reply.toString(), "success".equals(reply.optString("status")));
        Utils.saveLoginRegisterationDetails(reply.getJSONObject("data"), activity);
    }

    /** The first TextView under the view whose text contains the given text, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the list row that holds the view, as a finger does: a down and an up on its centre, sent to the list. */
    static void tapRow(RecyclerView list, View inRow) {
        View row = inRow;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
