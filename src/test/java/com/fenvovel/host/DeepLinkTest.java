/*
 * Opens browser-style links on HomeActivity through one AppHost and checks them against the
 * fragment names it shows; a local server is started before each test. The tests also broadcast an
 * install referrer and check the parts saved to preferences. One follows a logged-in user from a
 * product list through the wishlist to buy now and polls the server's tracker hook for the hit.
 * Another polls Crashlytics' files for a breadcrumb. Recursive helpers find shown views by id or
 * by resource name, and the polling helpers either return empty text or throw.
 */
package com.fenvovel.host;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.utils.SharedPrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Deep links as the system hands them to HomeActivity, the install referrer, the Zettata tracker and Crashlytics breadcrumbs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeepLinkTest {

    /**
     * One host per test instance; each openLink hands its intent to this same host.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
    }

    /** Opens a web link with the app, as the browser does through HomeActivity's intent filter. */
    private void openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        host.start(view);
    }

    private boolean showing(String fragment) {
        // A substring match on the fragment list's string form, so any fragment whose name
        // contains the text counts.
        return host.current() instanceof HomeActivity && AppHost.fragmentsOf(host.current()).toString().contains(fragment);
    }

    @Test
    public void categoryLinkOpensProductList() {
        openLink("https://shop.example/smartphones.html");
        assertTrue(host.runUntil(() -> showing("PLPFragment"), 15000));
    }

    @Test
    public void markersUnknownPagesAndReferrer() {
        openLink("https://shop.example/search?q=speaker");
        assertTrue(host.runUntil(() -> showing("PLPFragment"), 15000));

        // a page the server doesn't know has no type: it is left to the browser, the app stays home
        openLink("https://shop.example/no-such-page.html");
        // A negative check has nothing to wait for, so it settles a fixed time and then asserts
        // the screen did not move on.
        host.settle(2000);
        assertTrue(showing("NewHomeFragment"));
        assertTrue(!showing("PLPFragment") && !showing("ProductDetailsFragment"));

        Context app = RuntimeEnvironment.getApplication();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
        referrer.setPackage(app.getPackageName());
        // Query-string pairs; each maps to its own preference key below, and referral_amount is
        // stored as an int.
        referrer.putExtra("referrer", "utm_source=partner_app&inviter_name=Ravi&referral_code=RAVI77&referral_amount=75");
        app.sendBroadcast(referrer);
        host.settle(100);
        assertEquals("partner_app", SharedPrefUtils.getString(app, "app_install_utm_source", ""));
        assertEquals("RAVI77", SharedPrefUtils.getString(app, "inviter_referral_code", ""));
        assertEquals("Ravi", SharedPrefUtils.getString(app, "inviter_name", ""));
        assertEquals(75, SharedPrefUtils.getInt(app, "referral_acceptor_amount", 0));
    }

    @Test
    public void buyNowFromWishlistReachesZettata() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a returning user whose login the app has kept
        SharedPrefUtils.setBoolean(app, "login_status_new", true);
        SharedPrefUtils.setString(app, "user_id", "5001");
        SharedPrefUtils.setString(app, "email", "asha@store.example");
        openLink("https://shop.example/speakers.html");
        assertTrue(host.runUntil(() -> showing("PLPFragment"), 15000));
        // One-element arrays let the polling lambdas keep what they found, since captured locals
        // must stay effectively final.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(host.runUntil(() -> (list[0] = findList(host.current().getWindow().getDecorView(), "rv_list")) != null
                && list[0].getChildCount() > 0, 10000));
        // Adds the first row's product to the wishlist; nothing on screen is waited on, so the
        // fixed settle lets it finish before the wishlist opens.
        list[0].getChildAt(0).findViewById(R.id.img_add_to_wishlist).performClick();
        host.settle(1500);
        host.current().findViewById(R.id.rl_wishlist).performClick();
        assertTrue(host.runUntil(() -> showing("WishlistFragment"), 10000));
        host.settle(1000);
        // findView returns the first shown view with this id in a depth-first walk, so with
        // several items it takes the first in tree order.
        View buyNow = findView(host.current().getWindow().getDecorView(), R.id.tv_buy_now);
        buyNow.performClick();
        // The tracker hook is queried with the device's Android ID as its userid.
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONArray[] hits = new JSONArray[1];
        assertTrue(host.runUntil(() -> (hits[0] = trackerHits("cart", androidId)).length() > 0, 10000));
        JSONObject hit = hits[0].getJSONObject(0);
        assertEquals("tracker-apac-sg.zettata.com", hit.getString("host"));
        // every value is URL-encoded, so the whole query arrives ("page_id=Add+To+Cart")
        assertEquals("app", hit.getString("source"));
    }

    /** The app's breadcrumbs (Logger.log, e.g. HomeActivity's "Home Launched") reach Crashlytics, which keeps them with the session. */
    @Test
    public void startLeavesCrashlyticsBreadcrumbs() {
        host.launch();
        // Crashlytics' directory under the app's files dir; it may not exist yet, which
        // sessionLogs reports as empty text.
        Path crashlytics = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".crashlytics.v3").toPath();
        assertTrue(host.runUntil(() -> sessionLogs(crashlytics).contains("Home Launched"), 15000));
    }

    /** The text of Crashlytics' session logs (its "userlog" files) under the directory. */
    private static String sessionLogs(Path dir) {
        try (Stream<Path> files = Files.walk(dir)) {
            StringBuilder text = new StringBuilder();
            // Path.endsWith matches whole name elements, so only files named exactly userlog
            // count, not names that merely end in those letters.
            for (Path log : (Iterable<Path>) files.filter(p -> p.endsWith("userlog"))::iterator) {
                text.append(new String(Files.readAllBytes(log), StandardCharsets.UTF_8));
            }
            return text.toString();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    private static View findView(View v, int id) {
        // Pre-order depth-first: a match is taken before its children are searched, and a hidden
        // match is passed over while its subtree is still searched.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = findView(((android.view.ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static RecyclerView findList(View v, String idName) {
        // The NO_ID check keeps views without an id away from getResourceEntryName, which needs a
        // real resource id.
        if (v instanceof RecyclerView && v.isShown() && v.getId() != View.NO_ID
                && v.getResources().getResourceEntryName(v.getId()).equals(idName)) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i), idName);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static JSONArray trackerHits(String kind, String userId) {
        // A test hook on the local server returns the tracker requests it logged for this kind and
        // user, as a JSON object holding a hits array.
        try (InputStream in = new URL("http://localhost:" + AppHost.PORT + "/__test/tracker?kind=" + kind + "&userid=" + userId).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("hits");
        } catch (Exception e) {
            // Any network or parse failure is rethrown, so it escapes the polling condition rather
            // than reading as zero hits.
            throw new IllegalStateException(e);
        }
    }
}
