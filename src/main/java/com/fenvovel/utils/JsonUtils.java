/*
 * Null-tolerant helpers that read typed values from org.json objects and arrays. Instead of
 * throwing, they return null, zero, false or a caller-supplied default when the container is null,
 * the key is absent, an index is out of range or a value has the wrong type. Each caught exception
 * prints its stack trace only when Constants.isLogEnabled is set. getJsonArray by name relies on
 * convertIntoJsonArray, and the two-argument getBoolean relies on getBooleanFromString, for values
 * that are not already the expected type.
 */
package com.fenvovel.utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	/**
	 * The private constructor means the class is used only through its static methods.
	 */
	private JsonUtils(){
	}

	/**
	 * Returns null both for a null object and for an absent key; the three-argument overload
	 * returns a default instead.
	 */
	public static String getString(String jsonKey,JSONObject mainJObj){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return mainJObj.getString(jsonKey);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String getString(String jsonKey,JSONObject mainJObj,String defValue){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return mainJObj.getString(jsonKey);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return defValue;
	}

	public static String getString(int pos,JSONArray mainJArr){
		try {
			if(mainJArr!=null){
				if(mainJArr.length()>pos){
					return mainJArr.getString(pos);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return null;
	}

	public static int getInt(String jsonKey,JSONObject mainJObj){
		try {
			if(mainJObj!=null){
				// A key holding JSON null, whose text is 'null', yields 0 here instead of reaching
				// getInt.
				if(mainJObj.has(jsonKey) && mainJObj.get(jsonKey) != null && !mainJObj.get(jsonKey).toString().equals("null")){
					return mainJObj.getInt(jsonKey);	
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return 0;
	}



	/**
	 * Unlike the two-argument getInt, a JSON null or non-numeric value reaches getInt, throws, and
	 * falls back to defValue.
	 */
	public static int getInt(String jsonKey,JSONObject mainJObj,int defValue){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return mainJObj.getInt(jsonKey);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return defValue;
	}

	public static double getDouble(String jsonKey,JSONObject mainJObj){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return mainJObj.getDouble(jsonKey);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return 0;
	}

	
	public static JSONObject getJsonObject(String string) {
		
		try {
			// Null, empty text and the empty-array literal '[]' give null without parsing;
			// malformed text throws inside and also gives null.
			if(string!=null && !"".equals(string) && !"[]".equals(string)){
					return new JSONObject(string);
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	public static JSONObject getJsonObject(String key,JSONObject mainJObj){
		try {
			if(mainJObj!=null && mainJObj.has(key) && mainJObj.get(key)instanceof JSONObject){
					return mainJObj.getJSONObject(key);
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static JSONObject getJsonObject(int pos,JSONArray mainJArr){
		try {
			// A negative pos passes the length check, but getJSONObject then throws, so the result
			// is still null.
			if(mainJArr!=null && mainJArr.length()>pos){
					return mainJArr.getJSONObject(pos);
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return null;
	}

	
	public static JSONArray getJsonArray(int pos,JSONArray mainJArr){
		try {
			if(mainJArr!=null){
					// There is no bounds check here; an index out of range or a non-array element
					// throws and the catch turns it into null.
					return mainJArr.getJSONArray(pos);
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return null;
	}
	
		
	public static JSONArray getJsonArray(String nodeName,JSONObject mainJObj){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(nodeName)){
					if(mainJObj.get(nodeName)instanceof JSONArray){
						return mainJObj.getJSONArray(nodeName);
					}else if(mainJObj.get(nodeName)instanceof JSONObject){
						return convertIntoJsonArray(mainJObj.getJSONObject(nodeName));
					}
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Behaves the same as getJsonObject(int, JSONArray), with the arguments in the other order.
	 */
	public static JSONObject getJsonObject(JSONArray mainJArr,int pos){
		try {
			if(mainJArr!=null){
				if(mainJArr.length()>pos){
					return mainJArr.getJSONObject(pos);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static boolean getBoolean(String jsonKey,JSONObject mainJObj){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return mainJObj.getBoolean(jsonKey);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
			// When the stored value is not a boolean, for example {"flag":"Y"}, getBoolean throws
			// and this fallback returns true for 'Y' or '1' in any case, and false otherwise.
			return getBooleanFromString(jsonKey, mainJObj);
		}
		return false;
	}

	/**
	 * This overload has no string fallback, so a value like 'Y' returns defValue.
	 */
	public static boolean getBoolean(String jsonKey,JSONObject mainJObj,boolean defValue){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return mainJObj.getBoolean(jsonKey);					
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return defValue;
	}

	public static long getLong(String jsonKey,JSONObject mainJObj,long defValue){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return mainJObj.getLong(jsonKey);				
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return defValue;
	}

	
	public static JSONObject getJsonObject(String key,JSONObject mainJObj,JSONObject defJSONObj){
		try {
			// Values whose text is '[]' or 'null' count as absent, so the default is returned.
			if(mainJObj!=null && mainJObj.has(key) && mainJObj.get(key)!=null && !mainJObj.get(key).toString().equals("[]") && !mainJObj.get(key).toString().equals("null")){
					return mainJObj.getJSONObject(key);
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return defJSONObj;
	}

	public static JSONArray getJsonArray(String key,JSONObject mainJObj,JSONArray defValue){

		try {
			if(mainJObj!=null && mainJObj.has(key) && mainJObj.get(key)instanceof JSONArray){
					return mainJObj.getJSONArray(key);
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}

		return defValue;
	}
	
	/**
	 * mainJObj must be non-null, because only JSONException is swallowed and any other exception
	 * from put reaches the caller.
	 */
	public static void putData(String key,Object data,JSONObject mainJObj){
		try {
			mainJObj.put(key, data);
		} catch (JSONException e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
	}
	
	public static JSONArray convertIntoJsonArray(JSONObject jObject){
		JSONArray jsonArray = new JSONArray();
		if(jObject!=null){
			Iterator<String> iterator = jObject.keys();
			if(iterator!=null){
				while(iterator.hasNext()){
					try {
						// Members that are not JSON objects make getJSONObject throw; each is
						// skipped and the loop continues, so {"a":{},"b":5} yields a one-element
						// array.
						jsonArray.put(jObject.getJSONObject(iterator.next()));
					} catch (JSONException e) {
						if(Constants.isLogEnabled){
							e.printStackTrace();
						}
					}
				}
			}
		}
		return jsonArray;
	}
	
	public static boolean getBooleanFromString(String jsonKey,JSONObject mainJObj){
		try {
			if(mainJObj!=null){
				if(mainJObj.has(jsonKey)){
					return ("Y".equalsIgnoreCase(mainJObj.getString(jsonKey))||"1".equalsIgnoreCase(mainJObj.getString(jsonKey)));
				}
			}
		} catch (Exception e) {
			if(Constants.isLogEnabled){
				e.printStackTrace();
			}
		}
		return false;
	}
}
