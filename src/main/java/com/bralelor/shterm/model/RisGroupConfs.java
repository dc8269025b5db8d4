/*
 * Holds two extra String fields for a group, readOnly and AccountGroup, with plain accessors.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

/**
 * 堡垒机信任计算平台组信息的附加字段
 *
 * 
 *
 */
public class RisGroupConfs  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String readOnly;
	/**
	 * Capitalised field, but the accessor pair gives the bean property name accountGroup.
	 */
	private String AccountGroup;
	
	
	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}
	public String getReadOnly() {
		return readOnly;
	}
	public void setAccountGroup(String AccountGroup) {
		this.AccountGroup = AccountGroup;
	}
	public String getAccountGroup() {
		return AccountGroup;
	}
	
	
}
