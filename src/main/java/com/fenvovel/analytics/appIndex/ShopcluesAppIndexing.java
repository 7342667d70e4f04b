/*
 * Wraps a GoogleApiClient built with the App Indexing API and exposes adding (start) and removing
 * (end) of view actions for a title and path. Each method builds an app URI as APP_BASE_URI + path
 * + APPLINK_SOURCE, calls connect(), then issues the call. Results come back asynchronously
 * through callbacks. All callers share one instance from get, and only disconnectClient closes the
 * connection.
 */
package com.fenvovel.analytics.appIndex;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;

import java.util.List;

public class ShopcluesAppIndexing {

    private Context context;
    private GoogleApiClient mClient;
    /**
     * This is set by the first get call and keeps the Context passed then; contexts given in later
     * calls are ignored.
     */
    static ShopcluesAppIndexing shopcluesAppIndexing;

    private ShopcluesAppIndexing(Context context){
        this.context = context;
        mClient = new GoogleApiClient.Builder(context).addApi(AppIndex.APP_INDEX_API).build();
    }

    /**
     * It is synchronized so that concurrent Indexable tasks from the pool build only one client.
     */
    public static synchronized ShopcluesAppIndexing get(Context context){
        if(shopcluesAppIndexing == null)
            shopcluesAppIndexing= new ShopcluesAppIndexing(context);
        return shopcluesAppIndexing;

    }

    /**
     * For a path "p" the app URI is APP_BASE_URI + "p" + "?utm_source=appIndexing". Exceptions are
     * logged and swallowed, so a pool task calling this still returns true.
     */
    public void indexData(String key, String url){
        try {

            Uri appUri = Uri.parse(ShopcluesAppIndexingConstants.APP_BASE_URI + url + ShopcluesAppIndexingConstants.APPLINK_SOURCE);
            Uri webUri = Uri.parse(url+ShopcluesAppIndexingConstants.APPLINK_SOURCE);
            // The start call is handed to the client straight after connect(), without waiting for
            // the connection to finish.
            mClient.connect();
            Action viewAction = Action.newAction(Action.TYPE_VIEW, key, appUri);
            PendingResult<Status> results = AppIndex.AppIndexApi.start(mClient, viewAction);
            results.setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    status.isSuccess();
                }
            });
            printLogs(key, appUri, Uri.parse("appindexing added"));
        }catch (Exception e){
            Log.e(ShopcluesAppIndexing.class.getSimpleName(), "indexData failed", e);
        }
    }

    /**
     * Works through the list in batches of ten: 25 entries give [0,10), [10,20), [20,25). A batch
     * only groups the loop; nothing waits between batches.
     */
    public void indexData(List<IndexDataModel.IndexItemBean> searchIndexBeanList){
        try {
            final int batchSize = 10;
            int lastIndex = 0;
            while (lastIndex < searchIndexBeanList.size()) {
                int currentBatchSize = Math.min(lastIndex + batchSize, searchIndexBeanList.size());
                for (int currentIndex = lastIndex; currentIndex < currentBatchSize; currentIndex++) {
                    final IndexDataModel.IndexItemBean searchIndexBean = searchIndexBeanList.get(currentIndex);
                    // Locks on the bean itself, so another thread holding the same bean waits
                    // until this entry's call is issued.
                    synchronized (searchIndexBean){
                        Uri appUri = Uri.parse(ShopcluesAppIndexingConstants.APP_BASE_URI+ searchIndexBean.indexUrl+ShopcluesAppIndexingConstants.APPLINK_SOURCE);
                        Uri webUri = Uri.parse(searchIndexBean.indexUrl+ShopcluesAppIndexingConstants.APPLINK_SOURCE);
                        mClient.connect();
                        Action viewAction = Action.newAction(Action.TYPE_VIEW, searchIndexBean.indexkey, appUri);
                        PendingResult<Status> results = AppIndex.AppIndexApi.start(mClient, viewAction);

                        printLogs(searchIndexBean.indexkey, webUri, appUri);

                        results.setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {

                                Log.d("", "isIndexed==="+status.isSuccess()+"index key=="+searchIndexBean.indexkey);
                            }
                        });

                    }
                }
                lastIndex = currentBatchSize;
            }


        }catch(Exception e){
            Log.e(ShopcluesAppIndexing.class.getSimpleName(), "indexData list failed", e);
        }
    }


    /**
     * Unlike indexData, it passes both a web URI on MOBILE_BASE_URL and the app URI to the action
     * and ignores the result. There is no catch here, so exceptions reach the caller.
     */
    public void start(String title, String webUrl){
        Uri appUri = Uri.parse(ShopcluesAppIndexingConstants.APP_BASE_URI+ webUrl+ShopcluesAppIndexingConstants.APPLINK_SOURCE);
        Uri webUri = Uri.parse(ShopcluesAppIndexingConstants.MOBILE_BASE_URL+ webUrl+ShopcluesAppIndexingConstants.APPLINK_SOURCE);
        mClient.connect();
        Action viewAction = Action.newAction(Action.TYPE_VIEW, title, webUri, appUri);
        AppIndex.AppIndexApi.start(mClient, viewAction);
        printLogs(title, webUri, appUri);
    }


    /**
     * Builds the same app URI as the single-item indexData but calls end(). Any exception is
     * dropped without logging.
     */
    public void removeIndex(String title, String webUrl){
        try {
            Uri appUri = Uri.parse(ShopcluesAppIndexingConstants.APP_BASE_URI + webUrl + ShopcluesAppIndexingConstants.APPLINK_SOURCE);
            mClient.connect();
            Action viewAction = Action.newAction(Action.TYPE_VIEW, title, appUri);
            PendingResult<Status> results = AppIndex.AppIndexApi.end(mClient, viewAction);
            results.setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    status.isSuccess();
                }
            });
            printLogs(title, appUri, Uri.parse("appindexing removed"));
        }catch (Exception e){}
    }

    public void disconnectClient(){
        mClient.disconnect();
    }

    /**
     * Logs the second argument under "Web" and the third under "App", whatever the caller passes
     * in those positions.
     */
    void printLogs(String title, Uri WEB_URL, Uri APP_URI) {
        /* Call the Logger method only if the boolean flag true*/
        if(Constants.isLogEnabled) {
            Logger.d(ShopcluesAppIndexing.class.getSimpleName(),	"--------------------------------------------------");
            Logger.d(ShopcluesAppIndexing.class.getSimpleName(),	"Title: " + title);
            Logger.d(ShopcluesAppIndexing.class.getSimpleName(),	"Web: " + WEB_URL.toString());
            Logger.d(ShopcluesAppIndexing.class.getSimpleName(),	"App: " + APP_URI.toString());
        }
    }
}
