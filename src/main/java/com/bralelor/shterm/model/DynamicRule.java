/*
 * Describes one access rule as a serializable bean: its id and name, a login rule template, five
 * Integer type codes for users, resources, protocols, accounts and checks, the nested
 * Configurations that lists what the rule covers, and a department. No method here checks that the
 * codes agree with the Configurations contents, so keeping them consistent is up to whoever fills
 * the object.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class DynamicRule  implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an instance whose id was never set reads null rather than 0; callers must check
	 * before unboxing.
	 */
	private Integer id;
	
    private String name;
    private LoginRuleTemplate loginRuleTemplate;
    private Integer userType;
    private Integer resType;
    private Integer protoType;
    private Integer accountType;
    private Integer chkType;
    private Configurations configurations;
    private UserDepartment department;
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
	public LoginRuleTemplate getLoginRuleTemplate() {
		return loginRuleTemplate;
	}
	public void setLoginRuleTemplate(LoginRuleTemplate loginRuleTemplate) {
		this.loginRuleTemplate = loginRuleTemplate;
	}
	public Integer getUserType() {
		return userType;
	}
	public void setUserType(Integer userType) {
		this.userType = userType;
	}
	public Integer getResType() {
		return resType;
	}
	public void setResType(Integer resType) {
		this.resType = resType;
	}
	public Integer getProtoType() {
		return protoType;
	}
	public void setProtoType(Integer protoType) {
		this.protoType = protoType;
	}
	public Integer getAccountType() {
		return accountType;
	}
	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}
	public Integer getChkType() {
		return chkType;
	}
	public void setChkType(Integer chkType) {
		this.chkType = chkType;
	}
	public Configurations getConfigurations() {
		return configurations;
	}
	public void setConfigurations(Configurations configurations) {
		this.configurations = configurations;
	}
	public UserDepartment getDepartment() {
		return department;
	}
	public void setDepartment(UserDepartment department) {
		this.department = department;
	}
    
    
}
