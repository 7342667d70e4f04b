/*
 * Describes one app offered as a share target, with its name, package and icon, plus a static
 * comparator for sorting by app name.
 */
package com.fenvovel.bean;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

public class ShareDataViaBean {
    public String appName;
    public String packageName;
    public Drawable drawableIcon;

    /**
     * Upper-cases both names so case is ignored, then compares s2 to s1, which reverses the order:
     * Zoom sorts before Apple.
     */
    public static Comparator<ShareDataViaBean> appNameComparator = new Comparator<ShareDataViaBean>() {
        @Override
        public int compare(ShareDataViaBean p1, ShareDataViaBean p2) {
            String s1 = p1.appName.toUpperCase();
            String s2 = p2.appName.toUpperCase();
            return s2.compareTo(s1);
        }
    };
}
