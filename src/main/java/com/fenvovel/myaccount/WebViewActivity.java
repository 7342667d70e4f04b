/*
 * Shows web content in one of two modes picked by intent extras: it either loads the given URL
 * straight into a WebView, or fetches JSON from that URL and renders one HTML block taken from it.
 * Both modes go through setWebViewData, which sets up the WebView, loads the content and installs
 * clients. Those clients track load progress, hide the site header by script, route geolocation
 * prompts through the runtime permission, and decide where each tapped link goes. The prompt
 * handler and onRequestPermissionsResult share the pending geolocation origin and callback.
 * Lifecycle methods pass pause, resume and destroy on to the WebView, and back presses walk its
 * history.
 */
package com.fenvovel.myaccount;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller for Webview Page
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends ShopcluesBaseActivity {
    private WebView contentView;
    private String url;
    private String keyName;
    private ProgressBar mainPb;

    /**
     * Chooses the mode: true loads url itself and keeps links inside the WebView; false treats url
     * as a JSON endpoint and sends ordinary links out of the app.
     */
    private boolean toOpenUrl=false;
    private String pageName;
    /**
     * Holds the origin of the geolocation prompt still waiting on the system permission dialog.
     * Only the latest prompt is kept.
     */
    private String geolocationOrigin;
    private GeolocationPermissions.Callback geolocationCallback;
    /**
     * Request code that onRequestPermissionsResult matches to find the answer to the location
     * request.
     */
    private static final int REQUEST_FINE_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        try {
            pageName = intent.getStringExtra("page_name");
            url = intent.getStringExtra("value");
            keyName = intent.getStringExtra("key_name");
            toOpenUrl = intent.getBooleanExtra("to_open_url", false);
            setToolBar(pageName);
            // mainPb is only assigned inside setWebViewData, so it must run before the progress
            // bar is hidden. In JSON mode the response handler does the same in that order.
            if (toOpenUrl) {
                setWebViewData("");
                mainPb.setVisibility(View.GONE);
            } else
                fetchHtmlData();
        }catch (Exception e){Logger.log(e);}

    }

    private void setWebViewData(String data) {
        try {
            contentView = (WebView) findViewById(R.id.webView);
            mainPb = (ProgressBar) findViewById(R.id.progressBarMain);
            // Lookups and settings run on each call, so in JSON mode the views are found only once
            // the response arrives.
            WebSettings webBuilder = contentView.getSettings();
            webBuilder.setJavaScriptEnabled(true);
            // Clearing history, form data and disk cache, together with LOAD_NO_CACHE below, makes
            // each visit load fresh content with no back stack from earlier visits.
            contentView.clearHistory();
            contentView.clearFormData();
            contentView.clearCache(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                contentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            contentView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            contentView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            contentView.getSettings().setGeolocationEnabled(true);
            if (toOpenUrl) {
                if (url.startsWith("http"))
                    contentView.loadUrl(url);
                else
                    contentView.loadUrl("https://" + url);
            } else
                contentView.loadDataWithBaseURL("", data, "text/html", "UTF-8", null);

            contentView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // The page progress bar is looked up on each callback and skipped if the
                    // layout has none.
                    final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
                    if (progressBar == null) return;
                    progressBar.setVisibility(View.VISIBLE);
                    if (progress < 90 && progressBar.getVisibility() == ProgressBar.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(progress);
                    // The bar is hidden once loading passes 90 percent. At exactly 90 it stays
                    // shown.
                    if (progress > 90) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // Once past 40 percent, the script hides the first element with class
                    // header_wrap. It runs again on later progress steps and again in
                    // onPageFinished, so the header is hidden even if it appears late.
                    if (progress > 40) {
                        contentView.loadUrl("javascript:(function() { document.getElementsByClassName('header_wrap')[0].style.display='none'; })()");
                    }
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // The permission is requested also after an earlier denial, so the user
                        // can still allow it.
                        ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
                        // Origin and callback are stored so onRequestPermissionsResult can answer
                        // the page after the user decides. Before Android M, or when the
                        // permission is already held, the page is answered at once.
                        geolocationOrigin = origin;
                        geolocationCallback = callback;
                    } else {
                        // Permission has already been granted
                        callback.invoke(origin, true, false);
                    }
                }

            });


            contentView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                    // Tapping one of the site's home addresses closes this screen instead of
                    // loading that page.
                    if(isRedirectToHome(url))
                    {
                        finish();
                        return true;
                    }

                    // The check uses contains, so a URL with "tel:" anywhere in it goes to the
                    // dialer. A missing dialer app is only logged.
                    if (url.contains("tel:")) {
                        // phone links open the dialer
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.log(e);
                        }
                        return true;
                    } else if (url.contains("mailto:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.log(e);
                        }
                        return true;
                    } else if (toOpenUrl) {
                        return false;
                    } else {
                        try {
                            // In JSON mode the HTML is loaded without a real base URL, so relative
                            // links come through as bare paths. The code puts the site's www host
                            // in front of them, so "/faq" opens as that host followed by "/faq" in
                            // an outside browser.
                            if (url.contains("http://") || url.contains("https://")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.store.example" + url));
                                startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {
                            Logger.log(e);
                            Toast.makeText(WebViewActivity.this, "Sorry No Page Exist for your request.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // hide the site header
                    contentView.loadUrl("javascript:(function() { document.getElementsByClassName('header_wrap')[0].style.display='none'; })()");
                }
            });
        }catch (Exception e){Logger.log(e);}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_FINE_LOCATION:
                // An empty result array counts as a denial. The answer is passed with retain
                // false, so the WebView does not remember it past this prompt.
                boolean ALLOW = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if(geolocationCallback != null) geolocationCallback.invoke(geolocationOrigin, ALLOW, false);
            break;
        }
    }


    // whether the url is one of the site's home pages
    private boolean isRedirectToHome(String url) {
        // Compares case-insensitively against the m and www hosts, over http or https, with or
        // without one trailing slash. Any path or query string stops a match.
        return url != null && (
                url.equalsIgnoreCase("http://m.store.example")
                        || url.equalsIgnoreCase("https://m.store.example")
                        || url.equalsIgnoreCase("http://www.store.example")
                        || url.equalsIgnoreCase("https://www.store.example")
                        || url.equalsIgnoreCase("http://m.store.example/")
                        || url.equalsIgnoreCase("https://m.store.example/")
                        || url.equalsIgnoreCase("http://www.store.example/")
                        || url.equalsIgnoreCase("https://www.store.example/")
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (contentView != null)
            contentView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own onPause and destroyed before onDestroy,
        // while the activity is still fully valid.
        if (contentView != null)
            contentView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (contentView != null)
            contentView.destroy();
        super.onDestroy();
    }

    private void fetchHtmlData(){
        NetworkRequest<String> request = new NetworkRequest<>(this, String.class, new NetworkRequest.ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    // The response must hold an object under keyName whose "page_content" array
                    // has at least one entry with "block_text". That text becomes the page HTML.
                    setWebViewData(jo.getJSONObject(keyName).getJSONArray("page_content").getJSONObject(0).getString("block_text"));
                    mainPb.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // If the JSON has the wrong shape, the error is only printed and the main
                    // progress bar stays visible.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public String parseData(String response) {
                return response;
            }
        });
        request.setRequestMethod(Request.Method.GET);
        // The same url extra serves as the JSON endpoint here and as the page address in URL mode.
        request.execute(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first, and the activity closes only when there
        // is nowhere left to go back to.
        if (contentView != null && contentView.canGoBack()) {
            contentView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
