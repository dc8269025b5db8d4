/*
 * Records four Boolean flags named pin1, pin2, authToken and password behind plain accessors.
 * Being boxed, each flag can be true, false or null, and unboxing a null one throws
 * NullPointerException.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class HasAttribute  implements Serializable{

	private static final long serialVersionUID = 1L;

	private Boolean pin1;

	private Boolean pin2;

	private Boolean authToken;

	private Boolean password;

	public void setPin1(Boolean pin1) {
		this.pin1 = pin1;
	}

	public Boolean getPin1() {
		return this.pin1;
	}

	public void setPin2(Boolean pin2) {
		this.pin2 = pin2;
	}

	public Boolean getPin2() {
		return this.pin2;
	}

	public void setAuthToken(Boolean authToken) {
		this.authToken = authToken;
	}

	public Boolean getAuthToken() {
		return this.authToken;
	}

	public void setPassword(Boolean password) {
		this.password = password;
	}

	public Boolean getPassword() {
		return this.password;
	}

}
