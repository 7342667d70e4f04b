/*
 * One expiring CluesBucks amount and its date. Both getters build a sentence with the date
 * reformatted from yyyy-MM-dd to dd MMM yyyy.
 */
package com.fenvovel.bean;

import com.fenvovel.utils.Utils;

public class CluesBucksBalanceInfo {
	public String expiryCb;
	public String expiryCbDate;

	public String getCbInfo() {
		return expiryCb + " CluesBucks will expire on " + Utils.formatDate(expiryCbDate, "yyyy-MM-dd", "dd MMM yyyy") + ".";
	}

	public String getCbPlusInfo() {
		return expiryCb + " CluesBucks+ will expire on " + Utils.formatDate(expiryCbDate, "yyyy-MM-dd", "dd MMM yyyy") + ".";
	}

}
