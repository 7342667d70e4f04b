/*
 * Fetches text over Volley for the home screens and reports the result, or null on failure,
 * through a NetworkListener callback. An unexpired cache entry is served directly; otherwise a
 * request goes out with device headers, a fixed retry policy and the caller's priority. The two
 * fetch methods differ in caching: one forces a one-hour cache lifetime through the Cache-Control
 * header, the other stores entries that stay unexpired for 24 hours. Swipe refresh skips the cache
 * and invalidates the entry first. getInstance is the only place that sets the static activity
 * that all methods use for the queue and headers, and each call replaces it. Sponsored-product
 * tracking pings are sent without waiting for a result.
 */
package com.fenvovel.helpers;

import android.app.Activity;
import android.os.Build;
import android.os.Debug;
import android.text.format.DateUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.fenvovel.adapter.NewHomeAdapter;
import com.fenvovel.listener.NetworkListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Map;

public class NetworkHelper {

    /**
     * This instance is created by the first getInstance call and then reused; the constructor
     * ignores its argument.
     */
    private static NetworkHelper instance;
    /**
     * Each getInstance call overwrites this, so requests use whichever activity asked last.
     */
    private static Activity activity;
    public String TAG = NetworkHelper.class.getName();

    public static NetworkHelper getInstance(Activity activity) {
        NetworkHelper.activity = activity;
        if (instance == null) {
            instance = new NetworkHelper(activity);
        }
        return instance;
    }

    public void cancelRequest(String tag) {
        // Cancels requests in the shared queue whose tag equals the given one.
        VolleySingleton.getInstance(activity).getRequestQueue()
                .cancelAll(tag);
    }

    public void cancelRequestAll() {
        VolleySingleton.getInstance(activity).getRequestQueue()
                .cancelAll(null);
    }

    public NetworkHelper(Activity activity) {

    }

    /**
     * Cache-first fetch. An unexpired entry in Volley's cache for the url is delivered
     * synchronously, except on swipe refresh, and no network request is made.
     */
    public void getStringResponseFromServer(int method, String url, final Request.Priority priority, final String displayId, final NetworkListener callbackMethod, final NewHomeAdapter.CustomViewHolder viewHolder, final int adapterPosition, final String url_gid, final boolean isFromSwipeRefresh) {

        // A lookup failure is only printed and then treated as a cache miss.
        Cache.Entry entryy = null;
        try {
            entryy = VolleySingleton.getInstance(activity).getRequestQueue().getCache().get(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, an entry stored with the one-hour lifetime set below is served here for an
        // hour; after that, or on swipe refresh, a network request is sent.
        if (entryy != null && !entryy.isExpired() && !isFromSwipeRefresh) {
            try {

                String data = "";
                // Cached bytes are read as UTF-8, whatever charset the original response used.
                data = new String(entryy.data, "UTF-8");

                // On a cache hit the callback runs synchronously, before this method returns;
                // network results arrive later through Volley.
                callbackMethod.callback(data, displayId, viewHolder, adapterPosition, url_gid, isFromSwipeRefresh);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                callbackMethod.callback(null, displayId, viewHolder, adapterPosition, url_gid, isFromSwipeRefresh);

            }
        } else {

            Logger.d("TestHomeURL", "URL = " + url);
            if (isFromSwipeRefresh) {
                // A full invalidate sets both expiry times to zero, so Volley's dispatcher also
                // goes to the network instead of answering from the cache.
                VolleySingleton.getInstance(activity).getRequestQueue().getCache().invalidate(url, true);
            }
            StringRequest stringRequestjsonttt = new StringRequest(method, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    callbackMethod.callback(response, displayId, viewHolder, adapterPosition, url_gid, isFromSwipeRefresh);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Every network failure reaches the callback as a null body.
                    callbackMethod.callback(null, displayId, viewHolder, adapterPosition, url_gid, isFromSwipeRefresh);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Hashtable<String, String> params = new Hashtable<String, String>();
                    // The header map is a Hashtable, which rejects null values; setHeaderData
                    // catches that for each header separately.
                    setHeaderData(params);
                    return params;
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = "";
                    String jsonString = null;
                    try {
                        jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                        // The header map is rewritten before parseCacheHeaders reads it, so the
                        // stored entry gets a 3600-second lifetime whatever the server sent. With
                        // no stale-while-revalidate, both soft and hard expiry fall one hour away.
                        response.headers.put("Cache-Control", "no-transform,public,max-age=3600");
                        str = new String(jsonString);
                        if (str.isEmpty()) {
                            return Response.success(new String(str), HttpHeaderParser.parseCacheHeaders(response));
                        } else {
                            return Response.success(new String(str), HttpHeaderParser.parseCacheHeaders(response));
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public Priority getPriority() {
                    return priority;
                }
            };

            // Free memory is estimated as the heap limit minus the Java heap in use and the
            // allocated native heap. For example, a 256 MB limit with 100 MB used and 50 MB native
            // gives 106 MB, so caching is switched on; it is set only when the result exceeds one
            // byte.
            double availableHeapSpace = (double) (Runtime.getRuntime().maxMemory() - (Runtime
                    .getRuntime().totalMemory() - Runtime.getRuntime()
                    .freeMemory() + Debug.getNativeHeapAllocatedSize()));

            if (availableHeapSpace > 1) {
                stringRequestjsonttt.setShouldCache(true);
            }

            // The policy uses a 5000 ms initial timeout, 2 retries and a multiplier of 2.0. Each
            // retry adds twice the current timeout, so the three attempts wait 5000, 15000 and
            // 45000 ms.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(
                    5000,
                    2,
                    2.0F);
            stringRequestjsonttt.setRetryPolicy(policy);
            VolleySingleton.getInstance(activity).addToRequestQueue(stringRequestjsonttt);
        }
    }

    /**
     * Follows the same cache-then-network flow as above, but an empty cached body counts as a
     * miss, and the stored entry comes from parseIgnoreCacheHeaders instead of the server's cache
     * headers.
     */
    public void getStringHomeResponse(int method, String url, final Request.Priority priority, final NetworkListener callbackMethod, final int catPos, final String catGid, final String display_id, final boolean isFromSwipToRefresh) {

        boolean isDataPresent = false;
        String dataFromCache = null;
        // Unlike the method above, a failure in this cache lookup is not caught.
        Cache.Entry entry = VolleySingleton.getInstance(activity).getRequestQueue().getCache().get(url);
        if (entry != null) {
            try {
                String data = new String(entry.data, "UTF-8");
                if (data.length() == 0) {
                    isDataPresent = false;
                } else {
                    isDataPresent = true;
                    dataFromCache = data;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // isDataPresent is true only when entry is non-null, so entry.isExpired is never reached
        // with a null entry.
        if (isDataPresent && !entry.isExpired() && !isFromSwipToRefresh) {

            callbackMethod.callback(dataFromCache, catPos, catGid, display_id, isFromSwipToRefresh);

        } else {
            if (isFromSwipToRefresh) {
                VolleySingleton.getInstance(activity).getRequestQueue().getCache().invalidate(url, true);
            }
            StringRequest stringRequestjsonttt = new StringRequest(method, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    callbackMethod.callback(response, catPos, catGid, display_id, isFromSwipToRefresh);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    callbackMethod.callback(null, catPos, catGid, display_id, isFromSwipToRefresh);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Hashtable<String, String> params = new Hashtable<String, String>();
                    setHeaderData(params);
                    return params;
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String str = null;
                    try {
                        str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // With an unsupported charset, the body is decoded with the platform
                        // default instead of failing.
                        str = new String(response.data);
                    }

                    return Response.success(str, parseIgnoreCacheHeaders(response));
                }

                @Override
                public Priority getPriority() {
                    return priority;
                }
            };

            double availableHeapSpace = (double) (Runtime.getRuntime().maxMemory() - (Runtime
                    .getRuntime().totalMemory() - Runtime.getRuntime()
                    .freeMemory() + Debug.getNativeHeapAllocatedSize()));

            if (availableHeapSpace > 1) {
                stringRequestjsonttt.setShouldCache(true);
            }

            DefaultRetryPolicy policy = new DefaultRetryPolicy(
                    5000,
                    2,
                    2.0F);
            stringRequestjsonttt.setRetryPolicy(policy);
            VolleySingleton.getInstance(activity).addToRequestQueue(stringRequestjsonttt);
        }
    }

    /**
     * Builds a cache entry that ignores the server's caching headers and keeps the body, ETag,
     * Date and all headers. A response stored at time T stays unexpired until T plus 86,400,000
     * ms, so getStringHomeResponse answers from the cache until then unless a swipe refresh
     * occurs.
     */
    public Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = 0;
        String serverEtag = null;
        String headerValue;
        headerValue = headers.get("Date");
        // Without a Date header, serverDate stays 0.
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        serverEtag = headers.get("ETag");
        final long cacheExpired = 24 * 60 * DateUtils.MINUTE_IN_MILLIS; // in 24h this cache entry expires completely
        long softExpire = now; // cache entry is refreshed on every hit
        long ttl = now + cacheExpired;
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;
        return entry;
    }

    /**
     * Fills the request headers in place and returns the same map. Each header has its own try, so
     * one failure, such as a null value rejected by the Hashtable, drops only that header;
     * android_id falls back to "0" instead.
     */
    private Map<String, String> setHeaderData(Map<String, String> params) {

        try {
            params.put("android_id", Utils.getAndroidId(activity));
        } catch (Exception e) {
            e.printStackTrace();
            params.put("android_id", "0");
        }

        try {
            // A version that fails Utils.objectValidator is sent as "0".
            if (Utils.objectValidator(Constants.versionNumber)) {
                params.put("app_version", Constants.versionNumber);
            } else {
                params.put("app_version", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            params.put("device_model", android.os.Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            params.put("os_version", android.os.Build.VERSION.RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;

    }

    /**
     * Sends a one-off GET to a sponsored-product tracking url and ignores the reply; a url that
     * fails Utils.objectValidator is skipped.
     */
    public void trackSponsorProduct(String url, Activity mActivity, boolean isUUIDAdded){
        try {
            if (Utils.objectValidator(url)) {
                if (!isUUIDAdded) {
                    // The uid is appended with "&", so the url is expected to already carry a
                    // query string; isUUIDAdded true means the caller added uid already.
                    url = url + "&uid=" + Utils.getAndroidId(mActivity);
                }
                NetworkRequest<String> request = new NetworkRequest<>(mActivity, String.class, null);
                request.setRequestMethod(Request.Method.GET);
                request.setRetry(false);
                request.execute(url);

                Logger.d("trackSponsorProduct",url);
            }
        }catch (Exception e){
            Logger.log(e);
        }
    }
}
