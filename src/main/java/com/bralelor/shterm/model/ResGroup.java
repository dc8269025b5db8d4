/*
 * Serializable resource group record holding an Integer id, a name and a RisGroupConfs with extra
 * settings. ResourceTest reads confs.getAccountGroup back after creating a group with it.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class ResGroup implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name;

	private RisGroupConfs confs;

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

	public RisGroupConfs getConfs() {
		return confs;
	}

	public void setConfs(RisGroupConfs confs) {
		this.confs = confs;
	}

}
