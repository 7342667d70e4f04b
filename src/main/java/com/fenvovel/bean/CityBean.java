package com.fenvovel.bean;

/**
 * Plain public-field holder pairing a city id with its name.
 */
public class CityBean {

	public String city_id,city_name;

}
