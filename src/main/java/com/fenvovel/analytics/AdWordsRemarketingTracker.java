package com.fenvovel.analytics;

import android.app.Activity;
import android.content.Context;

import com.fenvovel.utils.Logger;

import java.util.Map;

/**
 * Stand-in for the AdWords remarketing tracker: the AdWords conversion SDK cannot be had here, so
 * no remarketing service is rebuilt. Each report is logged as a Firebase Analytics event
 * "adwords_remarketing" with the reported values as parameters.
 */
public class AdWordsRemarketingTracker {

    private final Context context;

    private AdWordsRemarketingTracker(Context context) {
        this.context = context;
    }

    public static AdWordsRemarketingTracker getAdWordsRemarketingTracker(Activity activity) {
        return new AdWordsRemarketingTracker(activity.getApplicationContext());
    }

    public void reportWithConversionId(Map<String, Object> values) {
        try {
            GoogleTracker.logEvent(context, "adwords_remarketing", values);
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
