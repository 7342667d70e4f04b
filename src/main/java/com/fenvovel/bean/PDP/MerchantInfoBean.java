/*
 * Response holder describing a seller: neighbourhood and international flags, rating and review
 * figures, and a lat-long string. Three nested groups hold the rating breakdown, location and
 * vendor details.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.VolleyResponse;

public class MerchantInfoBean extends VolleyResponse {
    public boolean isNeighborhoodMerchant;
    public String merchantAuthDealerInfo;
    public boolean isNeighborhoodProduct;
    public int merchantTotalReviews;
    public String merchantRating;
    public String merchantLatLong;
    public DetailRating detailRating;
    public State state;
    public VendorInfo vendorInfo;
    public boolean isInternationalMerchant = false;

    /**
     * VendorInfo, State and DetailRating are inner (non-static) classes, so each instance needs an
     * enclosing MerchantInfoBean and keeps a reference to it.
     */
    public class VendorInfo
    {
        public String iconUrl;
        public String seoName;
        public int hbEnabled;
        public String companyName;
        public boolean isTrmMerchant;
        public String companyId;
        public String hbId;
    }

    public class State {
        public String stateId;
        public String stateShortForm;
        public String merchantState;
        public String merchantCity;
    }

    public class DetailRating {
        public int neutralRating;
        public int positiveRating;
        public int merchantTotalRating;
        public int negativeRating;
    }
}
