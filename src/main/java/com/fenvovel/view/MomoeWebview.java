/*
 * Sets up a WebView for a page embedding an iframe with id momoe-iframe: JavaScript, DOM storage,
 * file access and zoom without on-screen buttons are enabled, and console messages and alerts go
 * to Logger. Static methods build scripts that either listen for postMessage events from that
 * iframe, resizing it and calling window.app methods, or post a command into it. submitForm
 * submits a page form by id. reArangeMomoeWebview moves this view full size into rl_parent, and
 * isPaymentFail reports whether it sits there.
 */
package com.fenvovel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fenvovel.R;
import com.fenvovel.utils.Logger;

public class MomoeWebview extends WebView {
    /**
     * Set true by every loadUrl call here, including javascript: snippets; only setIframeLoaded
     * sets it back.
     */
    private boolean iframeLoaded;

    public MomoeWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMomoeWebView();
    }

    public MomoeWebview(Context context) {
        super(context);
        setupMomoeWebView();
    }

    public MomoeWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupMomoeWebView();
    }

    public void setIframeLoaded(boolean iframeLoaded) {
        this.iframeLoaded = iframeLoaded;
    }

    public boolean isIframeLoaded() {
        return this.iframeLoaded;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        setIframeLoaded(true);
    }

    private void setupMomoeWebView() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        // The later call wins, so ON_DEMAND is the state kept.
        getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

        setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Logger.d("WebView", cm.message());
                // Returning true marks the message handled, so the WebView's default console
                // logging is skipped.
                return true;
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
                Logger.d("WebView", "WebView: " + message);
                // Logs, then returns the superclass result so default alert handling still
                // applies.
                return super.onJsAlert(view, url, message, result);
            }
        });

    }

    public void submitForm(String formId) {
        // Escape the id so it cannot break out of the JS string literal
        String safeId = formId == null ? null : formId.replace("\\", "\\\\").replace("'", "\\'");
        // A null id becomes the text null in the string, so getElementById('null') is looked up.
        String js = "javascript:document.getElementById('" + safeId + "').submit()";
        Logger.d("html","JS DATA: " +js);
        // Runs in the current page and, through the override above, sets iframeLoaded.
        loadUrl(js);
    }

    public static String getJs() {
        // Ignores data that is not JSON or lacks a truthy momoe; otherwise appends the form HTML
        // to the body and calls window.app.createOrder with formId. Only this listener and the two
        // posting scripts carry the javascript: prefix.
        String javaScriptData = "(function() { window.addEventListener('message', function(obj) {var obj; try { obj = JSON.parse(obj.data);} catch (e) {}; if (!obj || !obj.momoe) return; document.body.innerHTML += obj.form;window.app.createOrder(obj.formId);}, false);})();";
        Logger.d("js", "js: " + javaScriptData);
        return "javascript:" + javaScriptData;
    }

    public static String getQuickPayJs() {
        // Each message first sets the iframe height to 130. JSON with momoe is handled as in
        // getJs, and JSON without it is dropped. Plain strings set the height to 130 or 165 for
        // the two auth-options messages and do nothing when valid; any other string goes to
        // window.app.hideIframe.
        String javaScriptData = "(function() {window.addEventListener('message', function(obj) {document.getElementById(\"momoe-iframe\").setAttribute(\"height\",\"130\");momoeObj = obj;result = obj.data;try{var jsonResult = JSON.parse(result);if (jsonResult) {if (!jsonResult.momoe) {return;}document.body.innerHTML += jsonResult.form;window.app.createOrder(jsonResult.formId);return false;}} catch(e) {switch (result) {case 'MOMOE_IFRAME_VALID':break;case 'MOMOE_IFRAME_CARD_AUTH_OPTIONS_DISABLED':document.getElementById(\"momoe-iframe\").setAttribute(\"height\",\"130\");break;case 'MOMOE_IFRAME_CARD_AUTH_OPTIONS_ENABLED':document.getElementById(\"momoe-iframe\").setAttribute(\"height\",\"165\");break;default:window.app.hideIframe(result);break;}}}, false);})();";
        Logger.d("js", "js: " + javaScriptData);
        return javaScriptData;
    }

    public static String getOneStepJs() {
        // Same as getQuickPayJs, plus the two card-mode messages pass 162 or 163 to
        // window.app.paymentOptionId.
        String javaScriptData = "(function() {window.addEventListener('message', function(obj) {document.getElementById(\"momoe-iframe\").setAttribute(\"height\",\"130\");momoeObj = obj;result = obj.data;try{var jsonResult = JSON.parse(result);if (jsonResult) {if (!jsonResult.momoe) {return;}document.body.innerHTML += jsonResult.form;window.app.createOrder(jsonResult.formId);return false;}} catch(e) {switch (result) {case 'MOMOE_IFRAME_VALID':break;case 'MOMOE_IFRAME_CARD_AUTH_OPTIONS_DISABLED':document.getElementById(\"momoe-iframe\").setAttribute(\"height\",\"130\");break;case 'MOMOE_IFRAME_CARD_AUTH_OPTIONS_ENABLED':document.getElementById(\"momoe-iframe\").setAttribute(\"height\",\"165\");break;case 'MOMOE_IFRAME_CARD_MODE_CC':window.app.paymentOptionId(162);break;case 'MOMOE_IFRAME_CARD_MODE_DC':window.app.paymentOptionId(163);break;default:window.app.hideIframe(result);break;}}}, false);})();";
        Logger.d("js", "js: " + javaScriptData);
        return javaScriptData;
    }

    public static String submitUpiFormOneStep() {
        // Posts the quick UPI command to the iframe's window with target origin "*".
        String javaScript = "(function() {receiver = document.getElementById('momoe-iframe').contentWindow;" +
                "receiver.postMessage(\"MOMOE_IFRAME_INITIATE_QUICK_UPI\", \"*\");return false;})()";
        return "javascript:" + javaScript;
    }

    public static String getValidateJs() {
        String javaScriptData = "(function() {receiver = document.getElementById('momoe-iframe').contentWindow;" +
                "receiver.postMessage(\"click button\", \"*\");return false;})()";
        return "javascript:" + javaScriptData;
    }

    public void reArangeMomoeWebview(final Activity activity) {
        // View hierarchy changes must run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup parentViewGroup = (ViewGroup) MomoeWebview.this.getParent();
                if (parentViewGroup != null) {
                    // addView refuses a child that still has a parent, so it is detached first.
                    parentViewGroup.removeView(MomoeWebview.this);
                }
                // Requires the activity's layout to have rl_parent as a RelativeLayout.
                RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.rl_parent);
                RelativeLayout.LayoutParams webParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                MomoeWebview.this.setLayoutParams(webParam);
                relativeLayout.addView(MomoeWebview.this);
                relativeLayout.requestLayout();
                try {
                    // A failure here is only printed, so the move above still stands.
                    activity.findViewById(R.id.toolbar).setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean isPaymentFail() {
        ViewGroup parentViewGroup = (ViewGroup) getParent();
        // True only while the direct parent's id is rl_parent, as after reArangeMomoeWebview.
        if (parentViewGroup != null && parentViewGroup.getId() == R.id.rl_parent) {
            return true;
        }
        return false;
    }
}
