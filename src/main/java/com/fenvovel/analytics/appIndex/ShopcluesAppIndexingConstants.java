/*
 * Holds string constants used to build indexing URIs, plus an enum that picks a base URL by
 * indexing kind.
 */
package com.fenvovel.analytics.appIndex;

public class ShopcluesAppIndexingConstants {


	////////////////////////////////////
	//////////// INDEXING URLs//////////
	////////////////////////////////////
	public static final String MOBILE_BASE_URL = "http://m.shopclues.com/";
	public static final String WEB_BASE_URI = "http://www.shopclues.com/";
	public static final String APP_BASE_URI = "android-app://com.shopclues/http/m.shopclues.com/";
	public static final String APPLINK_SOURCE = "?utm_source=appIndexing";
	
	
	/**
	 * These reuse the outer constant names, but this APP_BASE_URI is shorter than the outer one
	 * that ShopcluesAppIndexing uses, so the two cannot be swapped.
	 */
	public interface IndexingUrl{
		
		String MOBILE_BASE_URL = "http://m.shopclues.com/";
		String WEB_BASE_URI = "http://www.shopclues.com/";
		String APP_BASE_URI = "android-app://com.shopclues/";
		String SEARCH_BASE_URL = "https://m.shopclues.com/search?q=";
		
	}
	
		/**
		 * These are relative paths with no base URL attached.
		 */
		public static final String URL_OFFERS = "offers.html";
		public static final String URL_FACTORY_OUTLET = "factoryoutlet";
	
	public enum IndexingType{
		
		PDP_URL,SERACH_URL; 
		
		/**
		 * SERACH_URL maps to SEARCH_BASE_URL. PDP_URL, and any other value through default, maps
		 * to MOBILE_BASE_URL.
		 */
		static String getIndexingUrl(IndexingType server){
			
			String url;
			switch (server) {
					case SERACH_URL:
						url = IndexingUrl.SEARCH_BASE_URL;				
						break;
					case PDP_URL:
					default:			
						url = IndexingUrl.MOBILE_BASE_URL;
					break;
						
			}
			return url;
		}
		
	}
}
