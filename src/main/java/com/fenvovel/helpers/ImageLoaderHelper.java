/*
 * Volley image loader that sends images the server answers with HTTP 404 to the app's logger, with
 * a level and reason taken from the error's type. The four-argument get wraps the caller's
 * listener in one that logs such failures and then forwards every result unchanged. The wrapper is
 * also kept in the imageListener field, which each get call overwrites.
 */
package com.fenvovel.helpers;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

public class ImageLoaderHelper extends ImageLoader {
    private Context context;
    private ImageListener imageListener;

    public ImageLoaderHelper(Context context, RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
        this.context = context;
    }

    /**
     * module and requestParam are used only in the log entry. The wrapper passed on here becomes
     * the listener that the two-argument get hands to Volley, so 404 logging works on this path.
     */
    public ImageContainer get(final String requestUrl, final String module, final String requestParam, final ImageListener listener) {
        imageListener = getImageListener(requestUrl, listener, module,requestParam);
        return get(requestUrl, imageListener);
    }

    @Override
    public ImageContainer get(String requestUrl, ImageListener listener) {
        // The wrapper built here is only stored in the field, while super.get receives the
        // caller's listener, so a direct call to this overload logs nothing.
        imageListener = getImageListener(requestUrl, listener,"","");
        return super.get(requestUrl,listener);
    }

    private ImageListener getImageListener(final String requestUrl, final ImageListener listener, final String module,final String requestParam) {
        return new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                listener.onResponse(response,isImmediate);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only failures that carry a network response with status 404 are reported. Every
                // error is then passed on to the caller's onErrorResponse.
                try {
                    if (error.networkResponse!=null) {
                        if (error.networkResponse.statusCode == 404) {
                            String url = requestUrl;
                            // The body bytes are decoded with the platform's default charset.
                            String response = new String(error.networkResponse.data);
                            // For a 404 carried by a ServerError, the level is ERROR and the
                            // reason is ServerError.
                            Utils.setLogger(context,module,"",error.networkResponse.statusCode, "image_not_found", url, requestParam,response, getErrorLevel(error), getErrorReason(error),"");
                        }
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                listener.onErrorResponse(error);
            }
        };
    }

    private String getErrorLevel(VolleyError error) {
        String errorLevel= "ERROR";
        try {
            // Timeout, connection and parse failures are logged as INFO; all others, including
            // server errors, are logged as ERROR.
            if(error instanceof TimeoutError || error instanceof NoConnectionError||
                    error instanceof NetworkError|| error instanceof ParseError)
                errorLevel="INFO";
            else
                errorLevel="ERROR";
        } catch (Exception e) {
            Logger.log(e);
        }
        return errorLevel;
    }

    private String getErrorReason(VolleyError error) {
        String errorReason="";
        try {
            if (error instanceof AuthFailureError)
                errorReason="AuthFailureError";
            else if (error instanceof NetworkError){

                // NoConnectionError extends NetworkError in Volley, so it also lands here. A null
                // message throws, and the catch then uses the error's own message as the reason.
                if (error.getMessage().contains("UnknownHostException"))
                    errorReason="UnknownHostError";
                else
                    errorReason="NetworkError";
            }
            else if (error instanceof ParseError)
                errorReason="ParseError";
            else if (error instanceof ServerError)
                errorReason="ServerError";
            else if (error instanceof TimeoutError)
                errorReason="TimeoutError";
            else if (error.getCause().getMessage().toLowerCase().contains("bad url"))
                errorReason="BadURLError";
            else if (error instanceof NoConnectionError)
                errorReason="NoConnectionError";
            else errorReason=error.getMessage();
        } catch (Exception e) {
            Logger.log(e);
            // This fallback is itself null when the error has no message.
            errorReason=error.getMessage();
        }
        return errorReason;
    }
}
