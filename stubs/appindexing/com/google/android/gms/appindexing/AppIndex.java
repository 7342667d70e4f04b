/*
 * Stand-in for com.google.android.gms.appindexing.AppIndex of the Google App Indexing SDK
 * (play-services-appindexing), which no Maven registry serves. APP_INDEX_API is a real
 * play-services-base Api whose client never talks to Google Play services; start and end log the
 * action and answer with a status saying the index service is not available, since there is no
 * index to add the action to.
 */
package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class AppIndex {

    private static final String TAG = "AppIndex";

    private static final Api.ClientKey<LocalClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               GoogleApiClient.ConnectionCallbacks callbacks,
                                               GoogleApiClient.OnConnectionFailedListener listener) {
                    return new LocalClient();
                }

                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks,
                                               com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
                    return new LocalClient();
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> APP_INDEX_API = new Api<>("AppIndex.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {

        private AppIndexApi() {
        }

        /**
         * The client argument is ignored, unlike the SDK, which hands the action to Google Play
         * services through the connected GoogleApiClient; here the answer is the same whether or
         * not a client was built or connected.
         */
        public PendingResult<Status> start(GoogleApiClient client, Action action) {
            Log.d(TAG, "start " + action);
            return PendingResults.immediatePendingResult(unavailable());
        }

        public PendingResult<Status> end(GoogleApiClient client, Action action) {
            Log.d(TAG, "end " + action);
            return PendingResults.immediatePendingResult(unavailable());
        }

        private static Status unavailable() {
            return new Status(CommonStatusCodes.API_NOT_CONNECTED, "App Indexing is not available");
        }
    }

    /**
     * A client that needs neither Google Play services nor an account; connect only flips a flag.
     */
    static final class LocalClient implements Api.Client {

        private boolean connected;

        /**
         * The callbacks are never called, unlike a real Play services client, which reports
         * through them once its service binding is done; here only the flag changes, so
         * isConnected is true at once.
         */
        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
