package com.fenvovel.analytics;

/**
 * Holds the callback for a required or recommended app update; HomeActivity implements it and
 * shows the matching dialog for the store URL it receives.
 */
public class ForceUpdateChecker {

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);

        void onRecommendUpdateNeeded(String updateUrl);
    }
}
