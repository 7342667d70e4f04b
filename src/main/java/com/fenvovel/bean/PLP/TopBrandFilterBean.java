/*
 * Declares an empty bean type with no fields or behaviour.
 */
package com.fenvovel.bean.PLP;

public class TopBrandFilterBean {
}
