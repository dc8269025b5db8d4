/*
 * Carries authentication settings as a serializable bean: a password type, two Boolean flags for
 * changing password or PIN at login, a token serial, two PIN values, LDAP and RADIUS user names
 * and a phone number. The accessors only store and return values, with no validation or trimming,
 * so any format rules must be enforced by callers.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class AuthInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String passwordType;

	private Boolean loginModifyPwd;

	private Boolean loginModifyPin;

	private String tokenSN;

	private String pin1;

	private String pin2;

	/**
	 * The underscore is kept in the accessor names, so property-based tools see ldap_username and
	 * radius_username rather than camel-case names.
	 */
	private String ldap_username;

	private String radius_username;

	private String phoneNumber;

	public void setPasswordType(String passwordType) {
		this.passwordType = passwordType;
	}

	public String getPasswordType() {
		return this.passwordType;
	}

	public Boolean getLoginModifyPwd() {
		return loginModifyPwd;
	}

	public void setLoginModifyPwd(Boolean loginModifyPwd) {
		this.loginModifyPwd = loginModifyPwd;
	}

	public Boolean getLoginModifyPin() {
		return loginModifyPin;
	}

	public void setLoginModifyPin(Boolean loginModifyPin) {
		this.loginModifyPin = loginModifyPin;
	}

	public String getTokenSN() {
		return tokenSN;
	}

	public void setTokenSN(String tokenSN) {
		this.tokenSN = tokenSN;
	}

	public String getPin1() {
		return pin1;
	}

	public void setPin1(String pin1) {
		this.pin1 = pin1;
	}

	public String getPin2() {
		return pin2;
	}

	public void setPin2(String pin2) {
		this.pin2 = pin2;
	}

	public String getLdap_username() {
		return ldap_username;
	}

	public void setLdap_username(String ldap_username) {
		this.ldap_username = ldap_username;
	}

	public String getRadius_username() {
		return radius_username;
	}

	public void setRadius_username(String radius_username) {
		this.radius_username = radius_username;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

}
