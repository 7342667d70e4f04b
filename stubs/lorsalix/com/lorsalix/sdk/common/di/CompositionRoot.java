/*
 * Stand-in for the Lorsalix payment SDK (com.lorsalix.sdk), which no Maven registry serves.
 * The SDK's application-level composition root that ActivityCompositionRoot delegates to. The
 * gateway's services cannot be had, so the services handed out have no operations; the same
 * instance is returned whatever the token flag.
 */
package com.lorsalix.sdk.common.di;

import com.lorsalix.sdk.api.AnalyticsApiService;
import com.lorsalix.sdk.api.ApiService;

public class CompositionRoot {

    private final ApiService apiService = new ApiService() {
    };
    private final AnalyticsApiService analyticsApiService = new AnalyticsApiService() {
    };

    public ApiService getApiService(Boolean token) {
        return apiService;
    }

    public AnalyticsApiService getAnalyticsApiService(Boolean token) {
        return analyticsApiService;
    }
}
