/*
 * Groups a referral summary, the total balance and the amount used, with a list of per-friend
 * detail records. Both classes are filled only through their all-argument constructors and expose
 * public fields.
 */
package com.fenvovel.bean;

import java.util.List;

public class ReferralFriendsBean {
    public int totalCbBalance;
    public int totalCbUsed;
    public List<FriendsDetail> friendsDetailList;


    /**
     * Keeps the given list reference itself, so later changes to that list show through this bean.
     */
    public ReferralFriendsBean(int totalCbBalance, int totalCbUsed, List<FriendsDetail> friendsDetailList) {
        this.totalCbBalance = totalCbBalance;
        this.totalCbUsed = totalCbUsed;
        this.friendsDetailList = friendsDetailList;
    }

    /**
     * Static nested, so details can be built without an outer bean; amounts are ints, dates and
     * most flags are strings, and isCbExpired is an int.
     */
    public static class FriendsDetail {
        public String userId;
        public String name;
        public String gender;
        public String isCbPlus;
        public int cbCredited;
        public int cbLeft;
        public int cbUsed;
        public String cbExpired;
        public String cbExpiredOn;
        public String cbCreatedOn;
        public int isCbExpired;

        public FriendsDetail(String userId, String name, String gender, String isCbPlus, int cbCredited, int cbLeft, int cbUsed, String cbExpired, String cbExpiredOn, String cbCreatedOn, int isCbExpired) {
            this.userId = userId;
            this.name = name;
            this.gender = gender;
            this.isCbPlus = isCbPlus;
            this.cbCredited = cbCredited;
            this.cbLeft = cbLeft;
            this.cbUsed = cbUsed;
            this.cbExpired = cbExpired;
            this.cbExpiredOn = cbExpiredOn;
            this.cbCreatedOn = cbCreatedOn;
            this.isCbExpired = isCbExpired;
        }
    }
}
