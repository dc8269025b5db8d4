/*
 * Serializable department record with an Integer id and a name, whose parent is held as an Id
 * wrapper rather than a nested Department.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class Department implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name;

	private Id parent;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Id getParent() {
		return parent;
	}

	public void setParent(Id parent) {
		this.parent = parent;
	}

}
