/*
 * Holds a single URL string in a serializable object, read and replaced through its getter and
 * setter.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class RisAccessUrl implements Serializable{

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
