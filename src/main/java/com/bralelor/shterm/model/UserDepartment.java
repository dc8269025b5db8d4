/*
 * Serializable id-and-name pair; RuleTest sets only the name when it attaches a department to an
 * access rule.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class UserDepartment implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name;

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

}
