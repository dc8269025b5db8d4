/*
 * Recursive serializable node in which each node holds an id, a name and a list of child nodes of
 * the same type. A whole hierarchy therefore nests under one root node.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;
import java.util.List;

public class DepartmentTree implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name;

	private List<DepartmentTree> children;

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

	public List<DepartmentTree> getChildren() {
		return children;
	}

	public void setChildren(List<DepartmentTree> children) {
		this.children = children;
	}

}
