/*
 * Holds the user side of a Configurations, mirroring ResConfs: Integer lists named users and
 * userGroups, plus ConfigRules entries. Setters store the given list references, so the caller and
 * this object share one list.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;
import java.util.List;

public class UserConfs  implements Serializable{

	private static final long serialVersionUID = 1L;

	private List<Integer> users;

    private List<Integer> userGroups;
    
    private List<ConfigRules> rules;

	public void setUsers(List<Integer> users) {
		this.users = users;
	}

	public List<Integer> getUsers() {
		return this.users;
	}

	public void setUserGroups(List<Integer> userGroups) {
		this.userGroups = userGroups;
	}

	public List<Integer> getUserGroups() {
		return this.userGroups;
	}

	public List<ConfigRules> getRules() {
		return rules;
	}

	public void setRules(List<ConfigRules> rules) {
		this.rules = rules;
	}
    
}
