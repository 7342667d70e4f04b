/*
 * Holds a branch's id and name as two public string fields.
 */
package com.fenvovel.bean;

public class BranchBean {

	public String branch_id,branch_name;

}
