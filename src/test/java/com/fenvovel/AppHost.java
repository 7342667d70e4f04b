package com.fenvovel;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.fenvovel.network.VolleySingleton;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does what the Android host does for the app under Robolectric: starts activities from intents,
 * follows the activities that the app starts, finishes those that finish (handing their result to
 * the activity that asked for it, or that a FLAG_ACTIVITY_FORWARD_RESULT start passed it on from), and runs the main looper
 * while the app's network threads work. It also runs the server stand-in on this machine.
 */
public class AppHost {

    /** The port of the base URL that the build hands the app (pom.xml, standin.port). */
    public static final int PORT = java.net.URI.create(System.getProperty("fenvovel.api.base", "http://localhost:18089/")).getPort();
    private static StandInServer server;

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Activities started for a result: the activity that asked for it and the intent it used. */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();
    /** Intents the app started that name no activity of its own (a chooser, a browser, a dialer ...), in order. */
    public final List<Intent> otherIntents = new ArrayList<>();

    /**
     * The app's process starts: the system creates the manifest's content providers (Robolectric does not), so
     * FacebookInitProvider sets up the Facebook SDK and FirebaseInitProvider starts Firebase. A new process has
     * no Firebase yet, while the library keeps it in statics that outlive a Robolectric test: they are cleared.
     * A device's runtime has a default handler for uncaught exceptions, which Crashlytics hands them on to (with
     * none it ends the JVM); here it reports them as the JVM does.
     */
    public AppHost() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        FirebaseApp.clearInstancesForTest();
        Context app = RuntimeEnvironment.getApplication();
        // Nor does it get the replies to the calls of the one before (the app's request queue is a static too).
        VolleySingleton.getInstance(app).getRequestQueue().cancelAll(request -> true);
        try {
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server stand-in once per JVM (the app's base URL points at it, see pom.xml). */
    public static synchronized void startServer() {
        // Each Robolectric sandbox loads this class anew, so the JVM-wide mark is a system property.
        if (server == null && System.getProperty("fenvovel.standin.running") == null) {
            server = StandInServer.start(PORT);
            System.setProperty("fenvovel.standin.running", String.valueOf(PORT));
        }
    }

    /** Calls the stand-in directly (a path under the base URL; a JSON body or null) and returns its JSON reply. */
    public static JSONObject call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + PORT + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the installed package a signing certificate, as a device does for every installed app
     * (Robolectric's package manager leaves it empty).
     */
    public static void installSignature() {
        android.content.pm.PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01})};
    }

    /**
     * Puts the Play Store on the device with its install-referrer service, which hands the app the
     * referrer of its install (what InstallReferrerClient binds to on the first launch). Call before launch().
     */
    public static void playStoreReferrer(String referrer) {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(pm).installPackage(store);
        android.content.ComponentName service = new android.content.ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.serviceInfo = new android.content.pm.ServiceInfo();
        info.serviceInfo.packageName = service.getPackageName();
        info.serviceInfo.name = service.getClassName();
        shadowOf(pm).addResolveInfoForIntent(new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), info);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                new com.google.android.finsky.externalreferrer.IGetInstallReferrerService.Stub() {
                    @Override
                    public android.os.Bundle c(android.os.Bundle request) {
                        android.os.Bundle details = new android.os.Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }

    /** Launches the launcher activity as the launcher's intent does. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.fenvovel.activities.ShopcluesActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(intent);
    }

    /** Starts the stand-in, installs the signature, launches the app and waits for HomeActivity. */
    public static AppHost atHome() {
        startServer();
        installSignature();
        AppHost host = new AppHost();
        host.launch();
        assertTrue("home screen", host.runUntil(() -> host.current() instanceof HomeActivity, 20000));
        return host;
    }

    /** The app's server calls from now on that are not yet answered and handled (pictures aside). */
    public static Set<Request<?>> openCalls(Context context) {
        Set<Request<?>> calls = ConcurrentHashMap.newKeySet();
        VolleySingleton.getInstance(context).getRequestQueue().addRequestEventListener((request, event) -> {
            if (request instanceof ImageRequest) return;
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) calls.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) calls.remove(request);
        });
        return calls;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last started activity that is not yet destroyed (it may be finishing). */
    private Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) return controllers.get(i).get();
        }
        return null;
    }

    /** The activity on top of the back stack. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /**
     * Runs the main looper with its clock following real time, starts each activity that the app started and destroys the finished
     * ones, until the condition holds or the time is up. Returns whether the condition held.
     */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        while (true) {
            // The device's clock moves on with real time, so the app's delayed work runs when due.
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity caller = current();
            ShadowActivity.IntentForResult forResult = next == null || caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent.filterEquals(next)) {
                shadowOf(caller).getNextStartedActivityForResult();
            } else {
                forResult = null;
            }
            if (next != null && next.getComponent() != null) {
                // With FORWARD_RESULT the new activity answers in place of the one that started it (the top one, finishing or not).
                Object[] forwarded = (next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) == 0 ? null : resultTo.remove(top());
                Activity started = start(next);
                if (forwarded != null) {
                    resultTo.put(started, forwarded);
                } else if (forResult != null) {
                    resultTo.put(started, new Object[]{caller, next});
                }
                continue;
            }
            if (next != null) {
                otherIntents.add(next);
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    Object[] to = resultTo.remove(c.get());
                    if (to != null && !((Activity) to[0]).isDestroyed()) {
                        // The caller gets the result as the system hands it back (onActivityResult).
                        shadowOf((Activity) to[0]).receiveResult((Intent) to[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    c.pause().stop().destroy();
                }
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs the looper for a while, following started activities. */
    public void settle(long ms) {
        runUntil(() -> false, ms);
    }

    /** The fragments showing in the activity, outermost first. */
    public static List<String> fragmentsOf(Activity activity) {
        List<String> names = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names, "");
        }
        return names;
    }

    private static void collect(List<Fragment> fragments, List<String> names, String indent) {
        for (Fragment f : fragments) {
            if (f.isAdded()) {
                names.add(indent + f.getClass().getSimpleName() + (f.isVisible() ? "" : " (hidden)"));
                collect(f.getChildFragmentManager().getFragments(), names, indent + "  ");
            }
        }
    }

    /** Draws the activity's window into a PNG file and returns it. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** The view tree under the view as indented text: class, id name, visibility, text. */
    public static String dumpViews(View view) {
        StringBuilder sb = new StringBuilder();
        dump(view, "", sb);
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (v instanceof android.widget.TextView) {
            sb.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            sb.append(" items=").append(((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount());
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", sb);
            }
        }
    }

    /** Every activity started so far, in order. */
    public List<Activity> startedActivities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : controllers) {
            list.add(c.get());
        }
        return list;
    }
}
