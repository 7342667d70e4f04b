/*
 * Holds the rating and review summary of a response: totals, the average rating, a count per
 * rating key, and three review lists that share the AllReviews element type. It extends
 * VolleyResponse so it can be passed as that common type.
 */
package com.fenvovel.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class RatingAndReviewBean extends VolleyResponse {
    public int totalReviews;
    public int totalRatings;
    public float averageRating;
    public HashMap<String, Integer> detailRating;
    public ArrayList<AllReviews> allReviews;
    public ArrayList<AllReviews> ratedReviews;
    public ArrayList<AllReviews> usefulReviews;

    /**
     * AllReviews is an inner class, so each instance is tied to an enclosing bean; every value,
     * including the rating and usefulness, is kept as a string.
     */
    public class AllReviews {
        public String userId;
        public String postId;
        public String threadId;
        public String ipAddress;
        public String timestamp;
        public String isCertifiedBuyer;
        public String status;
        public String useful;
        public String name;
        public String message;
        public String ratingValue;
    }
}
