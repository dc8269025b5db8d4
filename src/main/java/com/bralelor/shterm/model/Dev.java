/*
 * Serializable device record that combines identity fields (id, name, ip) with nested system-type,
 * account, service and extended-info objects. Accounts is a list and the rest are single objects.
 * It carries the same fields as DevRequest plus the id.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;
import java.util.List;

public class Dev implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name;

	private String ip;

	private SysTypeGroup sysTypeGroup;

	/**
	 * The list reference is stored and returned as given, so the caller and this record share it;
	 * ResourceTest reads the first element's name after changeAccount.
	 */
	private List<Accounts> accounts;

	private Services services;

	private ExtInfo extInfo;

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

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public SysTypeGroup getSysTypeGroup() {
		return sysTypeGroup;
	}

	public void setSysTypeGroup(SysTypeGroup sysTypeGroup) {
		this.sysTypeGroup = sysTypeGroup;
	}

	public List<Accounts> getAccounts() {
		return accounts;
	}

	public void setAccounts(List<Accounts> accounts) {
		this.accounts = accounts;
	}

	public Services getServices() {
		return services;
	}

	public void setServices(Services services) {
		this.services = services;
	}

	public ExtInfo getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(ExtInfo extInfo) {
		this.extInfo = extInfo;
	}

}
