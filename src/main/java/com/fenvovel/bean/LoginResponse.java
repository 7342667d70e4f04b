/*
 * Login reply holder: the constructor empties three fields and leaves password null.
 */
package com.fenvovel.bean;

public class LoginResponse {
	public String userId;
	public String firstName;
	public String lastLame;
	public String password;
	
	public LoginResponse()
	{
		userId="";
		firstName="";
		lastLame="";
	}

}
