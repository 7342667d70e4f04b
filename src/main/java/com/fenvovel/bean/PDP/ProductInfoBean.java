/*
 * Response holder for one product page: pricing, stock, ratings, category ids, shipping, images,
 * options, promotions, bulk discounts, warranty offers and display flags, all as public mutable
 * fields. Nested classes group sub-objects: PointsInfo wraps Rewards, while Prices, PromotionBean,
 * BulkDiscount, ProductCondition and ExtendedWarranty describe list entries. It has no methods, so
 * any rule tying fields together lives in the code that fills and reads them.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.VolleyResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoBean extends VolleyResponse {
    public ArrayList<BadgesInfo> badgesInfoList;
    public boolean productAmountAvailable;
    public String dealInsideBadge;
    public String status;
    /**
     * productBadge, isReplacementPolicyProduct, showInviteButton and shippingFreight are ints
     * given an explicit 0 start, which equals Java's default, so an unfilled object reads as 0 for
     * each.
     */
    public int productBadge = 0;
    public int listPrice;
    public String fullDescription;
    public String shippingText;
    public String productId;
    public int isReplacementPolicyProduct = 0;
    public String productStatus;
    public int availableQty;
    public boolean isCod;
    /**
     * features, categoryIds and imageUrls are plain arrays rather than lists, so their length is
     * fixed once assigned.
     */
    public String[] features;
    public String averageRating;
    public String subCategoryName;
    public int totalRatings;
    public String metaCategoryID;
    public int returnPeriod;
    public String timestamp;
    public boolean enableBuyNow;
    public String breadCrumb;
    public boolean freeShipping;
    public String showShippingText;
    public String freebeeInside;
    public String metaCategoryName;
    public ArrayList<PossibleCombinations> possibleCombinationsList;
    public PointsInfo pointsInfo;
    public boolean isMFCProduct;
    public int totalReviews;
    public boolean salesBooster;
    public boolean showSizeChart;
    public String deliveryDays;
    public String shortDescription;
    public String objectId;
    public String replacementPolicyProductText;
    public String qtyStep;
    public int exclusiveInfo;
    public String wholesaleType;
    public String[] categoryIds;
    public boolean isMaster;
    public String masterId;
    public String canonicalSeoName;
    public ArrayList<BulkDiscount> bulkDiscountList;
    public int popularityScore;
    public String productName;
    public String featureIndex;
    public int vipClubOffer;
    public String metaCategory;
    public boolean isRbProduct;
    /**
     * minQty and selectedQty start at 1, not 0, so a bean that was never filled still reports a
     * quantity of one for both.
     */
    public int minQty = 1;
    public ArrayList<ProductCondition> productConditionsList;
    public String[] imageUrls;
    public String priceSeeInside;
    public int thirdPrice;
    public boolean isWholesaleProduct;
    public int price;
    public boolean isProductOnBulkDiscount;
    public String specialOfferBadge;
    public String subCategoryID;
    public String productZone;
    public int selectedQty = 1;


    public int shippingDeltaAmount;

    public String shippingDeltaType;

    public int trackingZoneShippingChargeChange;


    public String twitterHashTag,socialShareMsg;
    public boolean isReturnable = false;

    /**
     * Uses the top-level Parcelable ProductOptions type, the same one ProductVariants carries in
     * its list.
     */
    public List<ProductOptions> productOptions;
    public String promotionId;

    public  List<Prices> pricesList;
    public  List<PromotionBean> promotionList;

    public boolean isShippable;
    public String serviceType;
    /**
     * leafCategoryID and leafCategoryId are two separate fields because Java names are
     * case-sensitive. Setting one leaves the other unchanged.
     */
    public String leafCategoryID, leafCategoryName, leafCategoryId;
    public int shippingFreight = 0;
    public String legalInfoHtml;

    public String websiteLink;

    public String sizeChartUrl;
    public String retailPrice;
    public boolean showDiscontinuedLabel, showInHouseAdzone;
    public String productShippingEstimation;
    public int showInviteButton = 0;

    /**
     * PointsInfo, Rewards, BulkDiscount, ProductCondition and ExtendedWarranty are inner classes,
     * so creating one needs an enclosing ProductInfoBean instance.
     */
    public class PointsInfo {
        public Rewards rewards;
        public int rawPrice;
        public int price;
    }

    public class Rewards {
        public String rawAmount;
        public String objectId;
        public String objectType;
        public String pureAmount;
        public String rewardPointId;
        public String coefficient;
        public String usergroupId;
        public String amountType;
        public String amount;
    }

    /**
     * Prices and PromotionBean are static nested classes, unlike the others, so they can be
     * created without a ProductInfoBean.
     */
    public static class Prices {
        public int price;
        public String priceInDollar;
        public String retailPrice;
        public String shippingCharge;
        public String productId;
        public String lowerLimit;
        public String lastUpdate;
        public String lastUpdateTime;
        public String usergroupId;
    }

    public static class PromotionBean {
        public int promotionId;
        public String shortDescription;
        public String tcText;
    }

    public class BulkDiscount {
        public String qtyRange,price;
        public String shippingCharge;
    }

    public class ProductCondition {
        public String highlight, id,type1,type2,type3,type4;
    }

    public class ExtendedWarranty {
        public String finalPrice, label,price, imageUrl,seoName;
        /**
         * Each new warranty entry starts unchecked.
         */
        public boolean checked = false;
        public String pid;
    }
    /**
     * Declared after the nested classes but still an ordinary field of ProductInfoBean, holding
     * ExtendedWarranty entries.
     */
    public ArrayList<ExtendedWarranty> extendedWarrantyList;
}
