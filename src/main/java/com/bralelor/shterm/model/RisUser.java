/*
 * Serializable user record made of scalar identity fields plus three references held as Id
 * objects: role, authentication type and department. Group memberships are a list of Usergroups,
 * and an Extra object holds further data. Because references are bare Id wrappers, a user carries
 * only each target's id and not its full record.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;
import java.util.List;

public class RisUser implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String loginName;

	private String userName;

	private String email;

	/**
	 * Integer code with no range checked here; it stays null until set.
	 */
	private Integer state;

	private Id role;

	private Id authType;

	private Id department;

	/**
	 * The list is kept by reference, so later changes to the caller's list show through
	 * getUsergroups.
	 */
	private List<Usergroups> usergroups;

	private Extra extra;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Id getRole() {
		return role;
	}

	public void setRole(Id role) {
		this.role = role;
	}

	public Id getAuthType() {
		return authType;
	}

	public void setAuthType(Id authType) {
		this.authType = authType;
	}

	public Id getDepartment() {
		return department;
	}

	public void setDepartment(Id department) {
		this.department = department;
	}

	public List<Usergroups> getUsergroups() {
		return usergroups;
	}

	public void setUsergroups(List<Usergroups> usergroups) {
		this.usergroups = usergroups;
	}

	public Extra getExtra() {
		return extra;
	}

	public void setExtra(Extra extra) {
		this.extra = extra;
	}

}
