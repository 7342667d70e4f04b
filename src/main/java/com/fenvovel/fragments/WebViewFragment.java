/*
 * Shows a page from a push payload in a WebView inside a fragment, either as a campaign HTML
 * string or as a remote URL. onCreateView sets up the WebView, its clients and the JavaScript
 * bridge named app. onViewCreated then calls displayData, which reads the PushBean from the
 * arguments captured in onCreate and loads the content. MyWebViewClient intercepts every
 * navigation and routes PDFs, the account link, home links and all other URLs differently.
 * onPageStarted records the current URL, which the bridge getters check together with the campaign
 * flag before handing out stored user details.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.PushBean;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WebViewHandler;

import java.util.HashMap;

import org.json.JSONObject;

public class WebViewFragment extends Fragment {

    private String url;
    /**
     * Static, so shared by every instance; onPageFinished scrolls to the element with this id when
     * it is set, and onDetach clears it.
     */
    public static String scrollContentId;
    /**
     * Request code passed when starting login; onActivityResult reloads the page only for this
     * code.
     */
    public static final int WEB_FRAGMENT = 1293;
    private Activity mActivity;
    private WebView wv;
    private Bundle webViewBundle = null;
    /**
     * Default label; a campaign payload replaces it with the text before the delimiter.
     */
    private String pageName = "Campaign Landing Page";
    private ProgressBar progressBar;
    /**
     * Captured once in onCreateView before displayData overrides the agent, so the custom agent is
     * always built from the WebView's own string and never stacks prefixes if displayData runs
     * again.
     */
    private String defaultUserAgent = "";
    /**
     * Written in onPageStarted and read by bridge methods, which the WebView calls on its own
     * thread; volatile makes the latest value visible there.
     */
    private volatile String currentPageUrl;
    /**
     * Set only for CAMP payloads; lets isTrustedBridgeUrl accept a hostless page URL such as the
     * base URL used for campaign HTML.
     */
    private volatile boolean isCampaignPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // displayData later needs these arguments to hold a "push_data" PushBean.
        webViewBundle = getArguments();
    }

    public String getUrl() {
        return url;
    }

    public String getPageName(){
        // Returns "" instead of null so callers can use the label directly.
        return this.pageName==null? "" : pageName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Any failure during setup is logged and the method returns null, so no view is shown.
        try {

            View rootView = null;

            // With a null inflater nothing is set up and rootView stays null.
            if (inflater != null) {
                rootView = inflater.inflate(R.layout.browser, container, false);
                progressBar = rootView.findViewById(R.id.progressBar);

                try {
                    // Wrapped on its own so a cookie failure is logged without stopping the
                    // WebView setup.
                    CookieManager.getInstance().setAcceptCookie(true);
                } catch (Exception e) {
                    Logger.log(e);
                }

                wv = rootView.findViewById(R.id.WebView_browser);

                WebSettings webSettings = wv.getSettings();

                webSettings.setJavaScriptEnabled(true);

                webSettings.setDomStorageEnabled(true);

                defaultUserAgent = wv.getSettings().getUserAgentString();

                wv.setWebViewClient(new MyWebViewClient());

                wv.setWebChromeClient(new WebviewclienCustom());

                WebViewFragment.WebViewJavaScriptInterface shopCluesJavaScriptInterface = new
                        WebViewFragment.WebViewJavaScriptInterface(mActivity);

                // Exposes the bridge to page scripts as window.app; its user getters are gated on
                // the current page URL.
                wv.addJavascriptInterface(shopCluesJavaScriptInterface, "app");

                wv.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        // Back steps through WebView history first; returning false when there is
                        // none lets the back key reach the activity.
                        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {

                            wv.goBack();
                            return true;
                        }
                        return false;
                    }
                });

            }

            return rootView;

        } catch (Exception e) {
            Logger.log(e);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Runs here rather than in onCreateView's setup because it needs wv to exist.
            displayData();
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void displayData() {

        PushBean pushBean = webViewBundle.getParcelable("push_data");

        url = pushBean.getObjectId();

        String type = pushBean.getObjectType();

        try {
            // Example: with stored zone code 0000 (also the default when none is stored) the agent
            // is "Storefront Android App " plus the default agent, directly followed by
            // "sc_z=0000".
            String userAgentString = "Storefront Android App " + defaultUserAgent + "sc_z=" + SharedPrefUtils.getString(getActivity(), Constants.currentZoneCode, "0000");

            WebSettings webSettings = wv.getSettings();

            webSettings.setUserAgentString(userAgentString);
        } catch (Exception e) {
            Logger.log(e);
        }

        if ("CAMP".equalsIgnoreCase(type)) {
            isCampaignPage = true;
            // Campaign payload is "<page name>@@@#@@@<html>"
            if (url.contains("@@@#@@@")) {
                // Example: "Sale@@@#@@@<html>" gives pageName "Sale" and url "<html>". For
                // "Sale@@@#@@@", split drops the trailing empty string, so the length is 1 and url
                // keeps the whole payload.
                pageName = url.split("@@@#@@@")[0];

                if ((url.split("@@@#@@@").length) > 1) {
                    url = url.split("@@@#@@@")[1];
                }
            }

            try {
                wv.loadDataWithBaseURL("http://", url, "text/html", "utf-8", null);
            } catch (Exception e) {
                com.fenvovel.utils.Logger.log(e);
            }

            boolean isCatpropFound = false;

            String metaLevProp = "NA";
            String subLevProp = "NA";
            String leafLevProp = "NA";

            HashMap<String, String> extras = new HashMap();

            try {
                String pincodeForZone = SharedPrefUtils.getString(getActivity(), Constants.pincodeForZone, "");

                String metaZone = SharedPrefUtils.getString(getActivity(), Constants.currentZoneCode, "0000");

                String locattr = "";
                // A stored pincode marks the zone as set by hand; e.g. zone 0000 with no pincode
                // gives "0000|Auto".
                if (pincodeForZone.length() > 0) {
                    locattr = metaZone + "|Manual";
                } else {
                    locattr = metaZone + "|Auto";
                }
                extras.put("Loc.Attr", locattr);

            } catch (Exception e) {
                com.fenvovel.utils.Logger.log(e);
            }

            try {
                String categoryFullName = webViewBundle.getString("CATEGORY_INFO");

                // getString throws if a sub_section key is missing; that skips the rest, leaves
                // isCatpropFound false and makes all three levels fall back to pageName.
                if (Utils.objectValidator(categoryFullName)) {
                    JSONObject catObj = new JSONObject(categoryFullName);

                    if (Utils.objectValidator(catObj)) {

                        if (Utils.objectValidator(catObj.getString("sub_section1"))) {
                            metaLevProp = catObj.getString("sub_section1");
                        }
                        if (Utils.objectValidator(catObj.getString("sub_section2"))) {
                            subLevProp = catObj.getString("sub_section2");
                        }
                        if (Utils.objectValidator(catObj.getString("sub_section3"))) {
                            leafLevProp = catObj.getString("sub_section3");
                        }

                        // Reached only once all three keys were read; a value rejected by
                        // Utils.objectValidator keeps its "NA" default.
                        isCatpropFound = true;

                    }
                }
            } catch (Exception e) {
                com.fenvovel.utils.Logger.log(e);
            }

            if (isCatpropFound) {

                extras.put("cat.metalevprop", metaLevProp);
                extras.put("cat.sublevprop", subLevProp);
                extras.put("cat.leaflevprop", leafLevProp);

            } else {
                extras.put("cat.metalevprop", pageName);
                extras.put("cat.sublevprop", pageName);
                extras.put("cat.leaflevprop", pageName);
            }

            extras.put("cat.pageType", pageName);
            extras.put("pageName.page", "Home:" + pageName);
            extras.put("cat.intcamp", "Campaign-" + pageName);

        } else {
            if (url.startsWith("http")) {
                try {
                    wv.loadUrl(url);
                } catch (Exception e) {
                    com.fenvovel.utils.Logger.log(e);
                }
            } else {
                try {
                    wv.loadUrl("https://" + url);
                } catch (Exception e) {
                    com.fenvovel.utils.Logger.log(e);
                }
            }
            HashMap<String, String> extras = new HashMap();

            // Non-campaign pages use the URL itself for every category level and for the page
            // type.
            extras.put("cat.metaLevProp", url);
            extras.put("cat.subLevProp", url);
            extras.put("cat.leafLevProp", url);
            extras.put("cat.pageType", url);
            extras.put("pageName.page", "Home:" + url);

        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {

            // Matches only URLs ending exactly in .pdf, so a query string after the extension
            // falls through to the later checks.
            if (strUrl.endsWith(".pdf")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(strUrl));
                startActivity(i);
                return true;
            }

            if("https://smo.storefront.example/account".equalsIgnoreCase(strUrl)) {
                // When logged out, login opens for a result and onActivityResult then reloads this
                // page.
                if (SharedPrefUtils.getBoolean(WebViewFragment.this.getContext(), "login_status_new", false)) {
                    Toast.makeText(getActivity(), "Already logged in", Toast.LENGTH_SHORT).show();
                } else {
                    openLoginActivity();
                }

                return true;
            } else if (isRedirectToHome(strUrl)){
                try {
                    ((ShopcluesBaseActivity)mActivity).popFragment();
                } catch (Exception e){
                    com.fenvovel.utils.Logger.log(e);
                }

                return true;
            } else {

                WebViewHandler mWebViewHandler = new WebViewHandler(mActivity);

                // The handler decides from the URL and this fragment whether to go elsewhere; only
                // a true result loads the URL in this WebView.
                Boolean shouldLoadUrl = mWebViewHandler.redirectToFragment(strUrl, WebViewFragment.this);

                if (shouldLoadUrl) {
                    view.loadUrl(strUrl);

                    HashMap<String, String> extras = new HashMap();
                    extras.put("cat.metaLevProp", strUrl);
                    extras.put("cat.subLevProp", strUrl);
                    extras.put("cat.leafLevProp", strUrl);
                    extras.put("cat.pageType", strUrl);
                    extras.put("pageName.page", "Home:" + strUrl);
                }

                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Stored before the page's scripts run, so bridge calls see the URL of the page now
            // loading.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if(Utils.objectValidator(scrollContentId)){
                // Example: id "offers" runs document.getElementById('offers').scrollIntoView()
                // after every finished page.
                view.loadUrl("javascript:document.getElementById('"+scrollContentId+"').scrollIntoView();");
            }

            // The bar hides after each finished page and is not shown again here.
            progressBar.setVisibility(View.GONE);
        }
    }

    public class WebviewclienCustom extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            Logger.e("BROWSER", cm.message());
            return super.onConsoleMessage(cm);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Mirrors the WebView's 0 to 100 load progress.
            progressBar.setProgress(newProgress);
        }
    }

    public class WebViewJavaScriptInterface {
        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            // The fragment's activity from onCreate; the getters read preferences through it.
            this.context = context;
        }

        /*
         * This method pass User ID to JS
         */
        @JavascriptInterface
        public String getUserID() {
            String userId = "";
            // Returns the stored id only if the current page passes isTrustedBridgeUrl and the
            // login flag is set; otherwise "".
            if (isTrustedBridgeUrl(currentPageUrl) && SharedPrefUtils.getBoolean(getContext(), "login_status_new", false))
                userId = SharedPrefUtils.getString(this.context, "user_id", "");
            return userId;
        }

        /*
         * This method pass User Email to JS
         */
        @JavascriptInterface
        public String getUserEmail() {
            String userEmail = "";
            // Same page and login gate as getUserID.
            if (isTrustedBridgeUrl(currentPageUrl) && SharedPrefUtils.getBoolean(getContext(), "login_status_new", false))
                userEmail = SharedPrefUtils.getString(this.context, "email", "");
            return userEmail;
        }

        /*
         * This method pass User Name to JS
         */
        @JavascriptInterface
        public String getUserName() {
            String userName = "";
            // Same page and login gate as getUserID.
            if (isTrustedBridgeUrl(currentPageUrl) && SharedPrefUtils.getBoolean(getContext(), "login_status_new", false))
                userName = SharedPrefUtils.getString(this.context, "user_name", "");
            return userName;
        }

        /*
         * This method pass Last Viewed Item for User to JS
         */
        @JavascriptInterface
        public String getLastViewedId() {
            return Constants.executionQuery.getLatestPid();
        }

        /*
         * This method passes a fixed cookie marker string to JS
         */
        @JavascriptInterface
        public String getCookies() {
            // Returns a constant marker string, not cookie values.
            return "ANDROID_COOKIES";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == WEB_FRAGMENT) {
            // Reloads whatever the result code, so the page is fetched again after the login
            // screen closes.
            wv.reload();
        }
    }

    private void openLoginActivity(){
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("extra_is_from_cart", false);
        // Started for a result with WEB_FRAGMENT so onActivityResult can reload the page.
        startActivityForResult(intent, WEB_FRAGMENT);
    }

    /**
     * The shop's own pages: its hosts, and the campaign HTML from its getpage reply, which is
     * loaded without a host.
     */
    private boolean isTrustedBridgeUrl(String pageUrl) {
        // A null URL, as before any page has started, gives false.
        if (pageUrl == null) return false;
        String host = Uri.parse(pageUrl).getHost();
        if (host == null || host.length() == 0) return isCampaignPage;
        host = host.toLowerCase();
        return host.equals("storefront.example") || host.endsWith(".storefront.example")
                || host.equals("store.example") || host.endsWith(".store.example")
                || host.equals("shop.example") || host.endsWith(".shop.example");
    }

    private boolean isRedirectToHome(String strUrl){
        return strUrl != null &&
                (strUrl.equalsIgnoreCase("http://m.storefront.example")
                || strUrl.equalsIgnoreCase("https://m.storefront.example")
                || strUrl.equalsIgnoreCase("http://www.storefront.example")
                || strUrl.equalsIgnoreCase("https://www.storefront.example")

                || strUrl.equalsIgnoreCase("http://m.storefront.example/")
                || strUrl.equalsIgnoreCase("https://m.storefront.example/")
                || strUrl.equalsIgnoreCase("http://www.storefront.example/")
                || strUrl.equalsIgnoreCase("https://www.storefront.example/")
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared because the field is static, so a scroll target for this page does not carry
        // over to the next WebViewFragment.
        scrollContentId = null;
    }
}
