/*
 * Plain holder for an invite-and-likes discount rule: timing strings, likes counts, per-like
 * discount, caps and display flags.
 */
package com.fenvovel.bean.PDP;

import java.util.HashMap;
import java.util.Map;

public class FriendsLikesInviteCartInfo {
    public String inviteStartTime;
    public int maxDiscountPrice;
    public String shareExpiryTime;
    public String noOfLikesRequired;
    public String ruleId;
    /**
     * Starts as an empty map rather than null, so callers can read it or add to it without a null
     * check.
     */
    public Map<String, String> messageObject = new HashMap<>();
    public int finalDiscountPercent;
    public int likesCount;
    public int discountPerLike;
    public int showLikeButton;
    public int displayFeature;
    public String couponExpiryTime;

}
