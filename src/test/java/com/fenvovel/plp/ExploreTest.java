package com.fenvovel.plp;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        AppHost.startServer();
        AppHost.installSignature();
        AppHost host = new AppHost();
        host.launch();
        System.out.println("home " + host.runUntil(() -> host.current() instanceof HomeActivity, 20000));
        host.settle(2000);
        host.current().findViewById(R.id.rl_searchlayout).performClick();
        System.out.println("search " + host.runUntil(() -> host.current() instanceof SearchFragment, 5000));
        Activity s = host.current();
        host.settle(1500);
        System.out.println(AppHost.dumpViews(s.getWindow().getDecorView()));
        EditText et = s.findViewById(R.id.et_search);
        et.setText("kurti");
        host.settle(1500);
        System.out.println(AppHost.dumpViews(s.getWindow().getDecorView()));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
 host.settle(3000);
        System.out.println("current " + host.current() + " " + AppHost.fragmentsOf(host.current()));
        System.out.println(AppHost.dumpViews(host.current().getWindow().getDecorView()));
        host.current().findViewById(R.id.rl_searchlayout).performClick();
        host.runUntil(() -> host.current() instanceof SearchFragment, 5000);
        EditText et2 = host.current().findViewById(R.id.et_search);
        et2.setText("zzzqqq");
        et2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(3000);
        System.out.println("current " + host.current() + " " + AppHost.fragmentsOf(host.current()));
        System.out.println(AppHost.dumpViews(host.current().getWindow().getDecorView()));
    }
}
