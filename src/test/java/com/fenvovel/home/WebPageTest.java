package com.fenvovel.home;

import android.content.Intent;
import android.webkit.WebView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page inside the app, whose links open the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPageTest {

    /** A push of type W opens the page in WebViewFragment; product_id= and cat_id= links open the product page and list. */
    @Test
    public void webPushOpensPageAndLinksOpenScreens() {
        AppHost.startServer();
        AppHost.installSignature();
        String base = "http://localhost:" + AppHost.PORT + "/";
        String page = base + "pages/summer-sale.html";
        Intent push = new Intent();
        push.setClassName(RuntimeEnvironment.getApplication(), "com.fenvovel.SplashActivity");
        push.putExtra("object_type", "W");
        push.putExtra("object_id", page);
        AppHost host = new AppHost();
        host.start(push);
        assertTrue(host.runUntil(() -> host.current() instanceof HomeActivity
                && Utils.getCurrentVisibleFragment(host.current()) instanceof WebViewFragment, 20000));
        HomeActivity home = (HomeActivity) host.current();
        WebView wv = (WebView) Views.first(Utils.getCurrentVisibleFragment(home).getView(), v -> v instanceof WebView);
        assertEquals(page, shadowOf(wv).getLastLoadedUrl());

        // A tapped link reaches the page's WebViewClient as the WebView hands it on.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, base + "nimbus.html?product_id=1001"));
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("ProductDetailsFragment"), 15000));
        home.onBackPressed();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof WebViewFragment, 5000));
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, base + "men.html?cat_id=210"));
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home).getClass().getSimpleName().equals("PLPFragment"), 15000));

        // Any other link stays in the web page.
        home.onBackPressed();
        assertTrue(host.runUntil(() -> Utils.getCurrentVisibleFragment(home) instanceof WebViewFragment, 5000));
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, base + "pages/terms.html"));
        assertEquals(base + "pages/terms.html", shadowOf(wv).getLastLoadedUrl());
    }
}
