/*
 * Holds a bank's id and name as two public string fields.
 */
package com.fenvovel.bean;

public class BankBean {

	public String bank_id,bank_name;

}
