/*
 * Shows one informational HTML page inside a WebView, picked by a row index into a table of pages.
 * The index comes from the arguments set by newInstance. If no "data" HTML string is also
 * supplied, onCreateView starts fetchHtmlData, whose parsed description is stored in htmlData and
 * rendered again by displayListView. onViewCreated renders whatever htmlData holds at that moment,
 * so a page fetched later replaces the first, empty render. Every link tap goes through
 * doAfterShouldOverrideUrl: phone links open the dialer or a support chat screen, mail links open
 * an external handler, order and return links open MyOrdersReturnFragment or login, and any other
 * link goes to WebViewHandler.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.fenvovel.Aes128;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.myaccount.MyOrdersReturnFragment;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WebViewHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MyWebClassFragment extends Fragment {

    /**
     * Column indexes into each ALL row: OPTION_NAME is the page key and OPTION_URL is the page
     * endpoint, while column 2 holds the action bar title read by setTitle. CUSTOMER_SUPPORT, 5,
     * equals the row position of the customer support page in ALL.
     */
    public static final int OPTION_NAME = 0;
    public static final int OPTION_URL = 1;
    public static final int CUSTOMER_SUPPORT = 5;
    /**
     * Each row is {page key, page URL, title}, and the row position is the pagePosition value. For
     * example, newInstance(3) selects the privacy policy row and the title "Privacy Policy". Rows
     * 7 and 8 share the key "help_topic" but have different URLs.
     */
    protected static final String[][] ALL = new String[][]{
            {
                    "buyer_central",
            Constants.hostName1+"/pages?page=buyer_central&key=YOUR_PAGE_KEY","Buyer Centrral",
            },
            {
                "about_us",
                Constants.hostName1+"/pages?page=about_us&key=YOUR_PAGE_KEY","About Us",
                },
            {
                    "contact_us",
                    Constants.hostName1+"/pages?page=contact_us&key=YOUR_PAGE_KEY","Contact Us",
            },
            {
                    "privacy_policy",
                    Constants.hostName1 + "/pages?page=privacy_policy&key=YOUR_PAGE_KEY", "Privacy Policy",
            },
            {
                    "user_agreement",
                    Constants.hostName1 + "/pages?page=user_agreement&key=YOUR_PAGE_KEY", "User Agreement",
            },

            {
                    "app-customer-support-new",
                    Constants.hostName1+"/pages?page=app-customer-support-new&key=YOUR_PAGE_KEY","Customer Support",
            },

            {
                    "sell_with_us",
                    Constants.hostName1 + "/pages?page=sell_with_us&key=YOUR_PAGE_KEY", "Sell With Us",
            },
            {
                "help_topic",
                Constants.hostName1 + "/pages?page=help_topic&key=YOUR_PAGE_KEY", "Help Topic",
            },
            {
                    "help_topic",
                    Constants.hostName1 + "/pages?page=app-return-confirmation&key=YOUR_PAGE_KEY", "Help Topic",
            },
            {
                    "return_faq",
                    Constants.hostName1 + "/pages?page=return_faq&key=YOUR_PAGE_KEY", "Return Faq",
            },
            {
                    "return_policy",
                    Constants.hostName1 + "/pages?page=return_policy&key=YOUR_PAGE_KEY", "Return Policy",
            },

    };
    private Activity activity;
    private WebView view;
    /**
     * An empty or null value here makes onCreateView fetch the page from the server.
     */
    private String htmlData = "";
    /**
     * Stays -1 until onCreate reads the arguments. Every use indexes ALL or Constants.all with it
     * directly, so callers must pass a valid row position.
     */
    private int pagePosition = -1;
    /**
     * Holds the last link passed on to openMyAccount, so other code can read it through
     * getClickedUrl.
     */
    private String clickedUrl = "";

    public String getClickedUrl() {
        return clickedUrl;
    }


    /**
     * Only "pagePosition" is put in the arguments, so a fragment made here always loads its HTML
     * over the network.
     */
    public static MyWebClassFragment newInstance(int pagePosition) {
        Bundle b = new Bundle();
        b.putInt("pagePosition", pagePosition);
        MyWebClassFragment myWebClassFragment = new MyWebClassFragment();
        myWebClassFragment.setArguments(b);
        return myWebClassFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null for a missing key, and onCreateView treats null the
            // same as an empty string.
            htmlData = args.getString("data");
            pagePosition = args.getInt("pagePosition");
        }
    }

    public void setTitle() {
        // Takes the title from column 2 of the row for pagePosition, e.g. row 0 gives "Buyer
        // Centrral".
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            try {
                Utils.setActionBarTitle(actionBar, ALL[pagePosition][2]);
            } catch (Exception e) {
                Logger.log(e);
            }
            Utils.setActionBarTitle(actionBar, ALL[pagePosition][2]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            activity = getActivity();
            View rootView = inflater.inflate(R.layout.web, container, false);
            // A fetch is started only when no HTML came in the arguments; its response calls
            // displayListView again.
            if (htmlData == null || "".equalsIgnoreCase(htmlData)) {
                fetchHtmlData();
            }
            return rootView;
        } catch (Exception e) {
            Logger.log(e);

        }
        // Reached only when inflation or the fetch start throws; the fragment then has no view.
        return null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        displayListView();
    }

    private void displayListView() {
        try {
            if (getView() == null) {
                return;
            }
            // May run twice, once from onViewCreated and once after the fetch, and each run
            // reloads the WebView with the current htmlData.
            view = (WebView) getView().findViewById(R.id.webView);
            view.getSettings().setJavaScriptEnabled(true);
            view.clearHistory();
            view.clearFormData();
            view.clearCache(true);
            // The HTML string is loaded with an empty base URL and no history URL, so relative
            // links in it have no host to resolve against.
            view.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", null);

            view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    doAfterProgressChange(progress);
                }
            });
            // Every navigation is routed to doAfterShouldOverrideUrl, and its result decides
            // whether the WebView loads the URL itself.
            view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    return doAfterShouldOverrideUrl(view, url);
                }
            });

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void doAfterProgressChange(int progress) {
        try {
            if (getView() == null) {
                return;
            }
            ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
            if (progressBar == null) {
                return;
            }
            // The bar shows the percentage while loading and is hidden once progress reaches 100.
            if (progress < 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            } else if (progress >= 100) {
                progressBar.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Handles links clicked inside the web view.
     */
    private boolean doAfterShouldOverrideUrl(WebView view, String url) {
        // The checks use contains, not a scheme match, and run in order, so a URL holding both
        // "tel:" and "myorders" takes the phone branch.
        try {
            if (url.contains("tel:")) {
                try {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("appAttribution", "call button clicked");
                } catch (Exception e) {
                }
                String uid = SharedPrefUtils.getString(getActivity(), "user_id", "");
                // With chat_threshold at 0 the number is always dialled. Otherwise chat opens only
                // for a valid user id when chat_timestamp_threshold is at most chat_threshold:
                // threshold 5 with timestamp 3 opens chat, while timestamp 7 dials.
                int chatThreshold = SharedPrefUtils.getInt(activity, "chat_threshold", 0);
                if (chatThreshold == 0) {
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(Uri.parse(url));
                    startActivity(in);
                } else {
                    if (Utils.objectValidator(uid) && SharedPrefUtils.getInt(activity, "chat_timestamp_threshold", 0) <=
                            SharedPrefUtils.getInt(activity, "chat_threshold", 0)) {
                        // The user id is encrypted with Aes128, hex encoded, and sent as the uid
                        // query value of the chat URL opened in WebViewActivity.
                        Aes128 aes128 = new Aes128();
                        byte[] encrypted = aes128.encrypt(uid);
                        String encryptedUid = Aes128.bytesToHex(encrypted);
                        Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                        webIntent.putExtra("to_open_url", true);
                        webIntent.putExtra("page_name", "Customer Support");
                        webIntent.putExtra("value", "https://chatbot.store.example/customerchat?uid=" + encryptedUid + "&src=A");
                        startActivity(webIntent);

                    } else {
                        Intent in = new Intent(Intent.ACTION_DIAL);
                        in.setData(Uri.parse(url));
                        startActivity(in);
                    }

                }
                // Returning true keeps the WebView from trying to load the tel: URL itself.
                return true;
            }
            else if (url.contains("mailto:")) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
                return true;
            } else if (url.contains("myorders")) {
                // A missing login flag counts as logged out, so the login screen opens instead of
                // the orders list.
                if (!SharedPrefUtils.getBoolean(getContext(), "login_status_new", false)) {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    i.putExtra("extra_is_from_cart", false);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                } else {
                    Fragment myOrders = new MyOrdersReturnFragment();
                    ((ShopcluesBaseActivity) getActivity()).addFragment(myOrders, MyOrdersReturnFragment.class.getName(), true, 1);
                }
                return true;
            } else if (url.contains("myreturns")) {
                if (!SharedPrefUtils.getBoolean(getContext(), "login_status_new", false)) {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    i.putExtra("extra_is_from_cart", false);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                } else {
                    // Differs from the myorders branch only by the select_return flag handed to
                    // MyOrdersReturnFragment.
                    Bundle productDescriptonBundle = new Bundle();
                    productDescriptonBundle.putBoolean("select_return", true);

                    MyOrdersReturnFragment orderReturnFragment = new MyOrdersReturnFragment();
                    orderReturnFragment.setArguments(productDescriptonBundle);
                    ((ShopcluesBaseActivity) getActivity()).addFragment(orderReturnFragment, MyOrdersReturnFragment.class.getName(), true, 1);
                }
                return true;
            }
            // Links matching none of the special cases are recorded and handed to WebViewHandler.
            clickedUrl = url;
            openMyAccount(url);
        } catch (Exception e) {
            Logger.log(e);
        }
        // The result is true on every path, including after an exception, so the WebView never
        // navigates by itself; in-place loading happens only through openMyAccount.
        return true;

    }

    public void openMyAccount(String url) {
        WebViewHandler webViewHandler = new WebViewHandler(activity);
        // When redirectToFragment returns true, the URL is loaded in this WebView. view stays null
        // until displayListView has run, and then nothing loads.
        boolean webViewRedirectFlag = webViewHandler.redirectToFragment(url, this);
        if (webViewRedirectFlag && view != null) {
            view.loadUrl(url);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // The screen is reported under the same name whatever page is shown.
            GoogleTracker.trackScreen(getActivity(), "MoreWebView");
        } catch (Exception e) {
            Logger.log(e);
        }
    }


    /**
     * fetch html data from server
     */
    private void fetchHtmlData() {
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String result) throws JSONException {
                JSONObject resultObj = new JSONObject(result);
                // Expected response shape: the top-level object holds, under the page key from
                // Constants.all, an object whose page_data.description is the HTML string.
                JSONObject htmlPageObj = resultObj.getJSONObject(Constants.all[pagePosition][OPTION_NAME]);
                JSONObject pageDataObj = htmlPageObj.getJSONObject("page_data");
                return pageDataObj.getString("description");
            }

            @Override
            public void onResponse(String response) {
                // Stores the parsed HTML and renders it again into the existing WebView.
                htmlData = response;
                displayListView();
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
            }
        };
        NetworkRequest<String> networkRequest = new NetworkRequest<>(getContext(), String.class, responseListener);
        networkRequest.setSecureRequest(false);
        // The endpoint is read from Constants.all, not ALL, at the same pagePosition row.
        networkRequest.execute(Constants.all[pagePosition][OPTION_URL]);
    }

}
