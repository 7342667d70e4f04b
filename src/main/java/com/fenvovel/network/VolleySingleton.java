package com.fenvovel.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.fenvovel.helpers.ImageLoaderHelper;
import com.fenvovel.utils.Logger;

/**
 * The app's one Volley request queue (with its disk cache) and image loader.
 */
public class VolleySingleton {

    // Decoded images kept in memory, by count.
    private static final int IMAGE_CACHE_SIZE = 40;

    private static VolleySingleton instance;
    private final RequestQueue requestQueue;
    private final ImageLoaderHelper imageLoader;

    private VolleySingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoaderHelper(context, requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<>(IMAGE_CACHE_SIZE);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
        // Each image is handed to its view as soon as it is decoded, not in timed batches.
        imageLoader.setBatchedResponseDelay(0);
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context.getApplicationContext());
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoaderHelper getImageLoader() {
        return imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * Drops the cached reply of url, so the next call for it goes to the server.
     */
    public static void removeCacheData(String url, Activity activity) {
        try {
            getInstance(activity).getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
