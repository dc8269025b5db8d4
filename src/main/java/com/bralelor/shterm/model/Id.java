/*
 * Serializable wrapper around one Integer id, used as a reference to another record.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class Id implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
