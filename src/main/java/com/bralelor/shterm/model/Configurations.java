/*
 * Bundles the parts of a rule's scope into one serializable bean: check settings, resource
 * settings, a list of protocol names, user settings and account settings. Each part is held by
 * reference and returned as given, so changing a returned ResConfs, UserConfs or protocol list
 * changes this object too; parts never set stay null.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;
import java.util.List;

public class Configurations implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private ChkConfs chkConfs;
    private ResConfs resConfs;
    private List<String> protocols;
    private UserConfs userConfs;
    private AccountConfs accountConfs;

	public void setChkConfs(ChkConfs chkConfs) {
		this.chkConfs = chkConfs;
	}

	public ChkConfs getChkConfs() {
		return this.chkConfs;
	}

	public void setResConfs(ResConfs resConfs) {
		this.resConfs = resConfs;
	}

	public ResConfs getResConfs() {
		return this.resConfs;
	}

	public void setProtocols(List<String> protocols) {
		this.protocols = protocols;
	}

	public List<String> getProtocols() {
		return this.protocols;
	}

	public void setUserConfs(UserConfs userConfs) {
		this.userConfs = userConfs;
	}

	public UserConfs getUserConfs() {
		return this.userConfs;
	}

	public void setAccountConfs(AccountConfs accountConfs) {
		this.accountConfs = accountConfs;
	}

	public AccountConfs getAccountConfs() {
		return this.accountConfs;
	}

}
