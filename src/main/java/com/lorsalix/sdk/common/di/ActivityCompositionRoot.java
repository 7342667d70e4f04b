/*
 * Gives one activity access to the shared API services. It holds the activity and forwards service
 * requests, with their token flag, to the application-wide CompositionRoot.
 */
package com.lorsalix.sdk.common.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lorsalix.sdk.api.AnalyticsApiService;
import com.lorsalix.sdk.api.ApiService;

/**
 * This class is created for handle the Composition in Activity level for dependency injection.
 */
public class ActivityCompositionRoot {

    private final CompositionRoot mCompositionRoot;
    private final FragmentActivity mActivity;

    public ActivityCompositionRoot(CompositionRoot compositionRoot, FragmentActivity activity) {
        mCompositionRoot = compositionRoot;
        mActivity = activity;
    }

    /**
     * The stored activity is only typed as FragmentActivity. This cast throws ClassCastException
     * if the activity is not an AppCompatActivity.
     */
    public AppCompatActivity getActivity() {
        return (AppCompatActivity) mActivity;
    }

    /**
     * The token flag is passed through unchanged. Whether it is used is left to CompositionRoot.
     */
    public ApiService getApiService(Boolean mToken) {
        return mCompositionRoot.getApiService(mToken);
    }

    public AnalyticsApiService getAnalyticsApiService(Boolean mToken) {
        return mCompositionRoot.getAnalyticsApiService(mToken);
    }
}
