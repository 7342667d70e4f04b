/*
 * Plain holder that RetentionBean fills for each segment key with cap, percentages, title and
 * expiry data.
 */
package com.fenvovel.bean;

public class SegmentConfig {
    public int percent;
    public int maxCap;
    public int issuancePercent;
    public String title;
    public String expireOn;
    public int expireInDays;
    public int orderRemainingForLc;
}
