/*
 * Reports user profile fields and named events to the MoEngage SDK, getting the MoEHelper
 * singleton from an Activity on each call. Event helpers turn app beans (product details,
 * categories) into a JSONObject, and trackEvent copies its top-level keys into a MoEngage
 * Properties object before sending. Profile helpers set name, email and phone fields. Cart
 * contents go out as a custom user attribute, not an event. Every public method with a body
 * catches its own exceptions and prints the trace, so a failed report never reaches the caller.
 */
package com.fenvovel.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.ProductBean;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoEngageTrack {
	
	/**
	 * Null when MoEHelper.getInstance threw in the constructor, so callers of getMoeHelper must
	 * handle null.
	 */
	private MoEHelper mHelper ;
	public static final String SENDER_ID = "YOUR_SENDER_ID";
	
	public MoEngageTrack(Activity context)
	{	try {
        mHelper = MoEHelper.getInstance(context);
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
	
	public MoEHelper getMoeHelper()
	{
		return mHelper ;
	}
	
	
	/**
	 * Only top-level keys are copied; a nested JSONObject or JSONArray value is passed to
	 * addAttribute as that object. A null mObject still sends the event, with no attributes. If
	 * any get or addAttribute throws, the whole event is dropped, not just that key.
	 */
	public static void trackEvent(String name ,JSONObject mObject, Activity mcontext ){
   	 
		try {
	   	 Properties properties = new Properties();
	   	 if(mObject !=null){
	   		 for (Iterator<String> iter = mObject.keys(); iter.hasNext();) {
	          	String key = iter.next();	          
	   		 properties.addAttribute(key, mObject.get(key));
	   	 		}	   		 
	   	 }
	   	 MoEHelper.getInstance(mcontext).trackEvent(name, properties);
	   } catch (Exception e) {
		e.printStackTrace();
	}
	    }
	
		public static void trackEvent(String name ,Properties properties, Activity mcontext ){
		   	 
		try {
	   	    MoEHelper.getInstance(mcontext).trackEvent(name, properties);	
		} catch (Exception e) {
	   	e.printStackTrace();
	}
	   }
	    
	    
	/**
	 * Phone is read from shared preferences under the key "phone" and trimmed, so a missing entry
	 * sends an empty number. The full name is first and last joined by one space, so a null part
	 * appears as the text "null".
	 */
	public static void trackUserAttribute(Activity context,String firstname ,String lastname ,String email ) {

		try {
			
			String phone = "";
			MoEHelper.getInstance(context).setFirstName(firstname);
			MoEHelper.getInstance(context).setLastName(lastname);
			MoEHelper.getInstance(context).setEmail(email);
			MoEHelper.getInstance(context).setFullName(firstname + " " + lastname);
			phone = SharedPrefUtils.getString(
					context, "phone", "").trim();
			MoEHelper.getInstance(context).setNumber(phone);
			Logger.d("moengage", email);
		} catch (Exception e) {
	   	e.printStackTrace();
	}
	}
	    
	    
	/**
	 * Same as the four-argument form, except that the phone argument is used as given, untrimmed,
	 * instead of being read from preferences.
	 */
	public static void trackUserAttribute(Activity mContext,String firstname ,String lastname ,String email, String phone) {

		try {

			MoEHelper.getInstance(mContext).setFirstName(firstname);
			MoEHelper.getInstance(mContext).setLastName(lastname);
			MoEHelper.getInstance(mContext).setEmail(email);
			MoEHelper.getInstance(mContext).setFullName(firstname + " " + lastname);
			MoEHelper.getInstance(mContext).setNumber(phone);
			Logger.d("moengage", email);
		} catch (Exception e) {
	   	e.printStackTrace();
	}
   }
	    
	    
	public static void trackUserAttribute(Activity context,String userName ,String email) {
		try {
			MoEHelper.getInstance(context).setEmail(email);
			MoEHelper.getInstance(context).setFullName(userName);
		} catch (Exception e) {
	   	e.printStackTrace();
	}
  }
    
	    
	public static void trackCustomUserAttribute(Activity context,String key ,String value ) {
		try {
			MoEHelper.getInstance(context).setUserAttribute(key, value);
		} catch (Exception e) {
	   	e.printStackTrace();
	}
	}
    
    
	/**
	 * Each call replaces the previous "itemsInCart" value with a JSON array string, one object per
	 * product. A null list sends nothing, and an empty list sends "[]".
	 */
	public static void trackProductsInCart(Activity mActivity,ArrayList<ProductBean> productBeanlist) {
	   	try {
	    	if(productBeanlist!=null){
	    		JSONArray array=new JSONArray();
	    		
	    		for(int i=0;i<productBeanlist.size();i++){
	    			
	    			ProductBean abean=(ProductBean)productBeanlist.get(i);
	    			JSONObject obj=new JSONObject();
	    			obj.put("amount", abean.getAmount());
	    			obj.put("productId", abean.getProduct_id());
	    			obj.put("product", abean.getProduct());
	    			obj.put("seoName", abean.getSeoName());
	    			obj.put("price", abean.getPrice());
	    			
	    			array.put(obj);
	    		}
	    		trackCustomUserAttribute(mActivity,"itemsInCart", array.toString());
	    	}
		 } catch (Exception e) {
		    	e.printStackTrace();
		}
	}
	
	
	/**
	 * A null bean sends nothing. org.json's put removes a key whose value is null, so missing bean
	 * fields just leave their keys out.
	 */
	public static void trackProductWithEvent(Activity activity, String event_Name, ProductInfoBean bean, String breadcrumb) {
		try {
		if (bean != null) {

				JSONObject prodobject = new JSONObject();

					prodobject.put("productId", bean.productId);
					prodobject.put("product", bean.productName);
					prodobject.put("price", bean.price);
					prodobject.put("thirdPrice", bean.thirdPrice);
					prodobject.put("breadCrumb", breadcrumb);
					prodobject.put("Meta Category Name",bean.metaCategoryName) ;
					prodobject.put("Meta Category ID",bean.metaCategoryID) ;
					
					// The sub-category ID is skipped together with the name when the name fails
					// Utils.objectValidator, even if the ID is set.
					if(Utils.objectValidator(bean.subCategoryName))
					{
						prodobject.put("Sub Category Name",bean.subCategoryName) ;
						prodobject.put("Sub Category ID",bean.subCategoryID) ;
					}
					prodobject.put("Leaf Category Name",bean.leafCategoryName);
					prodobject.put("Leaf Category ID",bean.leafCategoryID);
					
					// Sends availableQty as it is; no in-stock or out-of-stock flag is derived.
					prodobject.put("Stock status", bean.availableQty) ;

				
				trackEvent(event_Name, prodobject, activity);

			}
		} catch (Exception e) {
	    	e.printStackTrace();
	    }
		}
	
	
	/**
	 * A null metacatebean throws at the first put; the exception is caught and no event is sent.
	 */
	public static void trackCategoryWithEvent(Activity activity,String event_Name, MetacategoriesBean metacatebean) {
		 
		try {
			
			JSONObject dealsObject = new JSONObject();		
			dealsObject.put("catId", metacatebean.categoryId);
			dealsObject.put("catName", metacatebean.getCategory());
			dealsObject.put("seoName", metacatebean.getSeoName());
			trackEvent(event_Name, dealsObject, activity);
			
		} catch (Exception e) {
	    	e.printStackTrace();
	    }

	   }
	 
	
	public static String getRegistrationId(Context context) {
		return "";
	}

	public static int getUnreadMessagesCount(Context applicationContext) {
		return 0;
	}

	public void onNewIntent(Activity activity, Intent intent) {
	}
}
