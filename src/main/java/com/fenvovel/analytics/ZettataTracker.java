/*
 * Sends browsing, search, cart, click and purchase events to a Zettata tracking service as HTTP
 * GET requests that carry their data in the query string. One lazily created instance keeps a
 * Context and builds a common prefix of user, session, source and user-agent parameters. Each
 * track method trims its arguments with cleanString, URL-encodes them with encodeValue and appends
 * them to an endpoint path. volleyRequestEvent queues the request at low priority and only logs
 * the reply or error.
 */
package com.fenvovel.analytics;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZettataTracker {

	private static ZettataTracker mZettataTracker;
	private String user_agent = "androidapp";
	private Context mContext;
	private String defaultUrl = "";
	/**
	 * Set once at construction in dd-MM-yyyy form, so the session id keeps that date for the life
	 * of the instance, even past midnight.
	 */
	private String currentDate = "";
	private final Request.Priority priority = Request.Priority.LOW ;
	private ZettataTracker(Context mContext)
	{
		this.mContext = mContext ;
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		currentDate = sdf.format(calendar.getTime());
	}
	
	public static ZettataTracker getInstance(Context mContext)
	{
		// Later calls return the existing instance and ignore their mContext argument. The Context
		// passed on the first call is the one used for every request.
		if(mZettataTracker == null)
			mZettataTracker = new ZettataTracker(mContext);
		
		return mZettataTracker ;
	}
	
	/**
	 * If the ANDROID_ID lookup throws, androidId stays "" and the prefix is still built, with an
	 * empty user id. The prefix parts are not URL-encoded, and sessionid joins the date and id
	 * with a literal "+".
	 */
	private String getDefaultUrl()
	{
		String androidId = "";
		try {
			androidId = Settings.Secure.getString(mContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String defaultUrl = "userid=" + androidId + "&sessionid=" + currentDate + "+" + androidId + "&source=app" +
				"&user_agent=" + user_agent ;
		
		return defaultUrl ;
	}
	
	
	public void zettataPageViewTrackEvent(String page_id,String ref_page_id)
	{
		defaultUrl = getDefaultUrl();
		page_id = cleanString(page_id);
		ref_page_id = cleanString(ref_page_id);
		String url = "http://tracker-apac-sg.zettata.com/v1/storeline/tracker/pageview?"
				+ defaultUrl
				+ "&page_id="+encodeValue(page_id)
				+"&ref_page_id="+encodeValue(ref_page_id) ;
		
		volleyRequestEvent(url);
	}
	
	/**
	 * Each argument loses at most one trailing non-alphanumeric character before encoding. A null
	 * argument is sent as the text "null".
	 */
	public void zettataSearchTrackEvent(String filters,String q,String sort_by, String sort_order,String page_id,String ref_page_id)
	{
		defaultUrl = getDefaultUrl();
		filters = cleanString(filters);
		q = cleanString(q);
		sort_by = cleanString(sort_by);
		sort_order = cleanString(sort_order);
		page_id = cleanString(page_id);
		ref_page_id = cleanString(ref_page_id);
		String url = "http://tracker-apac-sg.zettata.com/v1/storeline/tracker/search?"
				+ defaultUrl
				+ "&page_id="+encodeValue(page_id)
				+"&ref_page_id="+encodeValue(ref_page_id)
				+"&filters="+ encodeValue(filters)
				+"&q="+encodeValue(q) 
				+"&sort_by="+encodeValue(sort_by)
				+"&sort_order="+encodeValue(sort_order);
				
		volleyRequestEvent(url);
	}
	
	public void zettataCartTrackEvent(String sku,String page_id,String ref_page_id)
	{
		defaultUrl = getDefaultUrl();
		sku = cleanString(sku);
		page_id = cleanString(page_id);
		ref_page_id = cleanString(ref_page_id);
		String url = "http://tracker-apac-sg.zettata.com/v1/storeline/tracker/cart?"
				+ defaultUrl
				+ "&page_id="+encodeValue(page_id)
				+"&ref_page_id="+encodeValue(ref_page_id)
				+"&sku="+ encodeValue(sku);
				
		volleyRequestEvent(url) ;
	}
	
	/**
	 * Items go out as three parallel comma-separated lists, so the n-th sku, price and quantity
	 * belong to one line item. For example, P1 at 100 x2 and P2 at 50 x1 give sku=P1,P2,
	 * price=100,50 and quantity=2,1, with the commas encoded as %2C.
	 */
	public void zettataTransactionTrackEvent(String orderid,JSONArray array,String page_id,String ref_page_id)
	{
		defaultUrl = getDefaultUrl();
        String sku = "",price = "",quantity = "" ;
        // array must not be null, because length() runs outside the try. Each field gets a
        // trailing comma, so two items give "A,B," and cleanString trims that to "A,B". If a read
        // throws, that item is skipped and none of its fields are appended.
        for(int index = 0 ;index < array.length() ;index++)
        {
        	try {
				JSONObject obj = array.getJSONObject(index) ;
				Object itemSku = obj.get("product_id") ;
				Object itemPrice = obj.get("price") ;
				Object itemQuantity = obj.get("quantity") ;
				sku +=itemSku +"," ;
				price += itemPrice +"," ;
				quantity += itemQuantity + "," ;
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
        sku = cleanString(sku) ;
        price = cleanString(price) ;
        quantity = cleanString(quantity) ;
        orderid = cleanString(orderid) ;
        page_id = cleanString(page_id);
		ref_page_id = cleanString(ref_page_id);
		String url = "http://tracker-apac-sg.zettata.com/v1/storeline/tracker/transaction?"
				+ defaultUrl
				+ "&page_id="+encodeValue(page_id)
				+"&ref_page_id="+encodeValue(ref_page_id)
				+"&sku="+ encodeValue(sku)
				+"&price="+ encodeValue(price)
				+"&quantity="+ encodeValue(quantity)
				+"&orderid="+encodeValue(orderid);
		volleyRequestEvent(url) ;
	}
	
	public void zettataClickTrackEvent(String sku,String page_id,String ref_page_id)
	{
		defaultUrl = getDefaultUrl();
		sku = cleanString(sku);
		
		page_id = cleanString(page_id);
		ref_page_id = cleanString(ref_page_id);
		String url = "http://tracker-apac-sg.zettata.com/v1/storeline/tracker/click?"
				+ defaultUrl
				+ "&page_id="+encodeValue(page_id)
				+"&ref_page_id="+encodeValue(ref_page_id)
				+"&sku="+ encodeValue(sku);
				
		volleyRequestEvent(url) ;
	}
	
	/**
	 * String.valueOf turns null into "null" before encoding. Every Java platform supports UTF-8,
	 * so the raw-value fallback is not expected to run.
	 */
	private static String encodeValue(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
	
	/**
	 * Sends a GET with no body. The JSON reply is logged at info level and an error at debug
	 * level; nothing else is done with either.
	 */
	private void volleyRequestEvent(String url){
		final 	JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>(){
		@Override
		public void onResponse(JSONObject response) {
			Logger.i("volleyzettata",response.toString());
			
		}
		}, new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logger.d("volleyzettata",error.toString());
			}
		}) {
			// Returns LOW so that higher-priority requests on the same queue are served first.
			@Override
			public Request.Priority getPriority() {
				return priority;
			}
		};
		VolleySingleton.getInstance(mContext).addToRequestQueue(jsObjRequest);
	}
	
	/**
	 * Checks only one character: "shoes," becomes "shoes", but "a,," becomes "a,". A value that
	 * fails Utils.objectValidator, or that causes an exception, is returned unchanged.
	 */
	public String cleanString(String value) {
		try {
			if (Utils.objectValidator(value)) {
				String mValue = value.substring(value.length() - 1);

				// Drop a trailing special character
				if (mValue.matches("[^A-Za-z0-9]*"))
					value = value.substring(0, value.length() - 1);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return value;
	}
	
}
