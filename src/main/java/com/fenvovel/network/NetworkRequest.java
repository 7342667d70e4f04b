package com.fenvovel.network;

import android.content.Context;
import android.text.format.DateUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * One server call through Volley. The setters describe the call and execute(url) sends it. The
 * reply is handed to the listener's parseData on the main thread (parsers of the app show toasts
 * and touch views there), and what parseData returns reaches onResponse. A failed call, or a
 * parseData that throws, reaches onError. T only names the class given to the constructor; the listener's own type is
 * what parseData returns.
 */
public class NetworkRequest<T> {

    private static final String JSON_CONTENT_TYPE = "application/json; charset=utf-8";
    private static final int TIMEOUT_MS = 15000;
    // A reply of a cache-allowed call is served from the cache, without a network call, for this
    // long. Afterwards the call goes to the network again, and the old reply is used only when
    // there is no connection.
    private static final long CACHE_TIME = DateUtils.HOUR_IN_MILLIS;

    private final Context context;
    private final ResponseListener listener;

    private int requestMethod = Request.Method.GET;
    private String body;
    private boolean bodyContentType = true;
    private String contentType;
    private Map<String, String> params;
    private Map<String, String> header;
    private boolean secureRequest;
    private boolean secureBody;
    private boolean secureParam;
    private boolean isTokenRequired = true;
    private boolean soaRequest;
    private boolean apiCacheAllowed;
    private boolean isFromHomeSwipeToRefresh;
    private boolean retry;
    private boolean multiPartRequest;
    private Map<String, VolleyMultipartRequest.DataPart> multiPartData;

    public interface ResponseListener<T> {
        T parseData(String data) throws JSONException;

        void onResponse(T response);

        void onError(VolleyError error);
    }

    public NetworkRequest(Context context, Class<?> responseClass, ResponseListener<?> listener) {
        this(context, listener);
    }

    public NetworkRequest(Context context, ResponseListener<?> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * One of Volley's Request.Method values; GET when not set.
     */
    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * Raw body; sent as JSON unless setBodyContentType(false) is called.
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * false: the body is not marked as JSON; it goes with the type given to
     * setSetBodyContentType, or with Volley's form type.
     */
    public void setBodyContentType(boolean bodyContentType) {
        this.bodyContentType = bodyContentType;
    }

    public void setSetBodyContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Form parameters, sent form-encoded when no body is set.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    /**
     * Sends the logged-in user's user_id, token, ttl and secret as headers.
     */
    public void setSecureRequest(boolean secureRequest) {
        this.secureRequest = secureRequest;
    }

    /**
     * Adds the user's user_id, token, ttl and secret to the JSON body, keeping fields the body has.
     */
    public void setSecureBody(boolean secureBody) {
        this.secureBody = secureBody;
    }

    /**
     * Adds the user's user_id, token, ttl and secret to the form parameters, keeping given ones.
     */
    public void setSecureParam(boolean secureParam) {
        this.secureParam = secureParam;
    }

    /**
     * false leaves token and ttl out of the secure headers, body and parameters.
     */
    public void setIsTokenRequired(boolean isTokenRequired) {
        this.isTokenRequired = isTokenRequired;
    }

    /**
     * Service (SOA) call: the stored soa_token goes along as a bearer token.
     */
    public void setSoaRequest(boolean soaRequest) {
        this.soaRequest = soaRequest;
    }

    /**
     * The reply is kept in Volley's cache and served from it (see CACHE_TIME), and an old reply
     * is served when the device is offline.
     */
    public void setApiCacheAllowed(boolean apiCacheAllowed) {
        this.apiCacheAllowed = apiCacheAllowed;
    }

    /**
     * A swipe-to-refresh load never reads the cache; its reply still replaces the cached one.
     */
    public void setIsFromHomeSwipeToRefresh(boolean isFromHomeSwipeToRefresh) {
        this.isFromHomeSwipeToRefresh = isFromHomeSwipeToRefresh;
    }

    /**
     * true retries a failed call twice; by default a call is sent once.
     */
    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    /**
     * Sends the parameters and the given files as a multipart POST.
     */
    public void setMultiPartRequest(boolean multiPartRequest, Map<String, VolleyMultipartRequest.DataPart> multiPartData) {
        this.multiPartRequest = multiPartRequest;
        this.multiPartData = multiPartData;
    }

    /**
     * Queues the call. The url is also the request's tag and its cache key.
     */
    public void execute(String url) {
        try {
            // Callers append raw values (a city with a space, a segment list in quotes); a device's
            // HTTP stack escapes these two, the JDK's does not, so they are escaped here.
            url = url.replace(" ", "%20").replace("\"", "%22");
            ApiRequest request;
            if (multiPartRequest) {
                request = new VolleyMultipartRequest(url, this, multiPartData);
            } else {
                request = new ApiRequest(requestMethod, url, this);
            }
            request.setTag(url);
            // A swipe refresh skips the cache read; the reply is stored by the request itself.
            request.setShouldCache(apiCacheAllowed && !isFromHomeSwipeToRefresh);
            request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, retry ? 2 : 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("android_id", Utils.getAndroidId(context));
        headers.put("app_version", Utils.objectValidator(Constants.versionNumber) ? Constants.versionNumber : "0");
        headers.put("device_model", android.os.Build.MODEL);
        headers.put("os_version", android.os.Build.VERSION.RELEASE);
        if (soaRequest) {
            String soaToken = SharedPrefUtils.getString(context, "soa_token", "");
            if (Utils.objectValidator(soaToken)) {
                headers.put("Authorization", "Bearer " + soaToken);
            }
        }
        if (secureRequest) {
            headers.putAll(userCredentials());
        }
        if (header != null) {
            headers.putAll(header);
        }
        return headers;
    }

    private Map<String, String> buildParams() {
        if (!secureParam) {
            return params;
        }
        Map<String, String> result = userCredentials();
        if (params != null) {
            result.putAll(params);
        }
        return result;
    }

    private String buildBody() {
        if (!secureBody || body == null) {
            return body;
        }
        try {
            JSONObject object = new JSONObject(body);
            for (Map.Entry<String, String> entry : userCredentials().entrySet()) {
                if (!object.has(entry.getKey())) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
            return object.toString();
        } catch (JSONException e) {
            Logger.log(e);
            return body;
        }
    }

    private String buildContentType() {
        if (contentType != null) {
            return contentType;
        }
        return body != null && bodyContentType ? JSON_CONTENT_TYPE : null;
    }

    /**
     * The session values saved at login; empty ones are left out.
     */
    private Map<String, String> userCredentials() {
        Map<String, String> values = new HashMap<>();
        String[] keys = isTokenRequired ? new String[]{"user_id", "token", "ttl", "secret"}
                : new String[]{"user_id", "secret"};
        for (String key : keys) {
            String value = SharedPrefUtils.getString(context, key, "");
            if (Utils.objectValidator(value)) {
                values.put(key, value.trim());
            }
        }
        return values;
    }

    /**
     * The Volley request behind a NetworkRequest. The listener parses on delivery, on the main thread.
     */
    static class ApiRequest extends Request<Object> {

        private final ResponseListener listener;
        private final Map<String, String> headers;
        private final Map<String, String> params;
        private final String body;
        private final String contentType;
        private final boolean cacheReply;
        private final Cache cache;
        private Object offlineResult;
        private boolean hasOfflineResult;

        ApiRequest(int method, String url, NetworkRequest<?> owner) {
            super(method, url, null);
            listener = owner.listener;
            headers = owner.buildHeaders();
            params = owner.buildParams();
            body = owner.buildBody();
            contentType = owner.buildContentType();
            cacheReply = owner.apiCacheAllowed;
            cache = VolleySingleton.getInstance(owner.context).getRequestQueue().getCache();
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        public String getBodyContentType() {
            return contentType != null ? contentType : super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            if (body == null) {
                return super.getBody();
            }
            try {
                return body.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.log(e);
                return null;
            }
        }

        /**
         * The url alone, also for POST calls, so VolleySingleton.removeCacheData(url) finds it.
         */
        @Override
        public String getCacheKey() {
            return getUrl();
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                String data = new String(response.data, charset(response.headers));
                Cache.Entry entry = null;
                if (cacheReply) {
                    entry = cacheEntry(response);
                    if (!shouldCache()) {
                        cache.put(getCacheKey(), entry);
                    }
                }
                return Response.success(data, entry);
            } catch (Exception e) {
                Logger.log(e);
                return Response.error(new ParseError(e));
            }
        }

        /**
         * Without an answer from the server, an expired cached reply (Volley attaches it to
         * cache-allowed calls) is parsed here and delivered instead of the error.
         */
        @Override
        protected VolleyError parseNetworkError(VolleyError error) {
            Cache.Entry entry = getCacheEntry();
            if (error.networkResponse == null && entry != null && listener != null) {
                try {
                    offlineResult = new String(entry.data, charset(entry.responseHeaders));
                    hasOfflineResult = true;
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
            return error;
        }

        @Override
        protected void deliverResponse(Object response) {
            if (listener != null) {
                Object result;
                try {
                    result = listener.parseData((String) response);
                } catch (Exception e) {
                    Logger.log(e);
                    listener.onError(new ParseError(e));
                    return;
                }
                listener.onResponse(result);
            }
        }

        @Override
        public void deliverError(VolleyError error) {
            if (hasOfflineResult) {
                deliverResponse(offlineResult);
            } else if (listener != null) {
                listener.onError(error);
            }
        }

        private static String charset(Map<String, String> headers) {
            return headers == null ? "UTF-8" : HttpHeaderParser.parseCharset(headers, "UTF-8");
        }

        private static Cache.Entry cacheEntry(NetworkResponse response) {
            long now = System.currentTimeMillis();
            Cache.Entry entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = response.headers != null ? response.headers.get("ETag") : null;
            entry.serverDate = now;
            entry.softTtl = now + CACHE_TIME;
            entry.ttl = entry.softTtl;
            entry.responseHeaders = response.headers;
            entry.allResponseHeaders = response.allHeaders;
            return entry;
        }
    }
}
