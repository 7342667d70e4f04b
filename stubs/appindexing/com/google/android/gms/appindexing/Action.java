/*
 * Stand-in for com.google.android.gms.appindexing.Action of the Google App Indexing SDK
 * (play-services-appindexing), which no Maven registry serves. It only carries the action's
 * type, title and URIs so that analytics/appIndex/ShopcluesAppIndexing compiles and runs.
 */
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String type;
    private final String title;
    private final Uri webUri;
    private final Uri appUri;

    private Action(String type, String title, Uri webUri, Uri appUri) {
        this.type = type;
        this.title = title;
        this.webUri = webUri;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String title, Uri appUri) {
        return new Action(type, title, null, appUri);
    }

    public static Action newAction(String type, String title, Uri webUri, Uri appUri) {
        return new Action(type, title, webUri, appUri);
    }

    @Override
    public String toString() {
        return type + " " + title + " web=" + webUri + " app=" + appUri;
    }
}
