package com.fenvovel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (run by ./start.sh, not by the test suite).
 * Launches the launcher activity as the launcher intent does, or an activity with a deep link or
 * push-style extras, lets the app run, then draws each screen reached into target/screens/ and
 * prints the activities and fragments that show.
 * Arguments (system property app.args): [--activity CLASS] [--data URI] [--extra KEY=VALUE]... [--wait SECONDS]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        AppHost.installSignature();
        String[] args = System.getProperty("app.args", "").trim().split("\\s+");
        String activity = null;
        Uri data = null;
        long waitMs = 15000;
        Intent intent = new Intent();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--activity":
                    activity = args[i + 1].contains(".") ? args[i + 1] : "com.fenvovel." + args[i + 1];
                    break;
                case "--data":
                    data = Uri.parse(args[i + 1]);
                    break;
                case "--extra":
                    String[] kv = args[i + 1].split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                    break;
                case "--wait":
                    waitMs = Long.parseLong(args[i + 1]) * 1000;
                    break;
                default:
                    throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        AppHost host = new AppHost();
        if (activity == null && data == null && intent.getExtras() == null) {
            host.launch();
        } else {
            intent.setAction(data != null ? Intent.ACTION_VIEW : Intent.ACTION_MAIN);
            intent.setData(data);
            intent.setClassName(RuntimeEnvironment.getApplication(), activity != null ? activity : "com.fenvovel.HomeActivity");
            host.start(intent);
        }
        host.settle(waitMs);
        int n = 0;
        for (Activity a : host.startedActivities()) {
            String name = String.format("%02d-%s", ++n, a.getClass().getSimpleName());
            String state = a.isDestroyed() ? "destroyed" : a.isFinishing() ? "finished" : "showing";
            System.out.println("activity " + a.getClass().getName() + " (" + state + ")");
            if (!a.isDestroyed()) {
                for (String f : AppHost.fragmentsOf(a)) {
                    System.out.println("    fragment " + f);
                }
                System.out.println("    screen " + AppHost.screenshot(a, name).getPath());
                if (Boolean.getBoolean("app.views")) {
                    System.out.println(AppHost.dumpViews(a.getWindow().getDecorView()).replaceAll("(?m)^", "      "));
                }
            }
        }
    }
}
