/*
 * Response holder for similar products: a showSimilar string, a count and a list of
 * SimilarSearchProduct entries, each with id, prices, rating, image and flag fields.
 */
package com.fenvovel.bean.PDP;

import com.fenvovel.bean.VolleyResponse;

import java.util.List;

public class SimilarSearchBean extends VolleyResponse {
	public String showSimilar;
	public int productsCount;

	public List<SimilarSearchProduct> similarSearchProducts ;

	
	/**
	 * Inner class, so each entry belongs to an enclosing SimilarSearchBean. productId is an int
	 * here, while the other beans hold product ids as strings.
	 */
	public class SimilarSearchProduct {
		public int productId;
		public String productName;
		public double averageRating;
		public int price;
		public int listPrice;
		public int retailPrice;
		public int thirdPrice;
		public int minQty;
		public boolean freebeeInside;
		public String imageUrl;
		public boolean isCod;
		public boolean isWholesaleProduct;
		public boolean wholesaleType;
		public boolean specialOfferBadge;
		public boolean dealInsideBadge;
		public boolean priceSeeInside;
		public String mobileBoostIndex;
		public String score;
		public String company;
		public String categoryId;
		public String seo_name;
		public boolean variant;

	}
}
