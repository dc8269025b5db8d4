/*
 * Holds one account's data as a serializable bean with a getter and setter per field and no other
 * logic. Every field is a boxed type, so a freshly built instance reports null for all of them
 * rather than false or zero, and callers must check for null before unboxing priv, type, status or
 * creator.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class Accounts implements Serializable{

	/**
	 * Kept at 1 so Java serialization still accepts stored or sent instances after fields are
	 * added or removed.
	 */
	private static final long serialVersionUID = 1L;
	
	private String name;
	private Boolean priv;
	private Integer type;
	private Integer status;
	private Integer creator;
	private String oldName;
	private Long createtime;
	private String containPassword;
	private Long changePwdLastTime;
	/**
	 * The property derived from this accessor pair is haspassword, distinct from containPassword,
	 * and both hold strings rather than booleans.
	 */
	private String haspassword;
	private String password;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Boolean getPriv() {
		return priv;
	}
	public void setPriv(Boolean priv) {
		this.priv = priv;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getCreator() {
		return creator;
	}
	public void setCreator(Integer creator) {
		this.creator = creator;
	}
	public String getOldName() {
		return oldName;
	}
	public void setOldName(String oldName) {
		this.oldName = oldName;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	public String getContainPassword() {
		return containPassword;
	}
	public void setContainPassword(String containPassword) {
		this.containPassword = containPassword;
	}
	public Long getChangePwdLastTime() {
		return changePwdLastTime;
	}
	public void setChangePwdLastTime(Long changePwdLastTime) {
		this.changePwdLastTime = changePwdLastTime;
	}
	public String getHaspassword() {
		return haspassword;
	}
	public void setHaspassword(String haspassword) {
		this.haspassword = haspassword;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
}
