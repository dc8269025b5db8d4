/*
 * Holds the resource side of a Configurations: Integer lists named devs and devGroups, plus
 * ConfigRules entries. Setters keep the caller's list reference without copying, so later edits to
 * that list show up here.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;
import java.util.List;

public class ResConfs  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private List<Integer> devs;

	private List<Integer> devGroups;
    
    private List<ConfigRules> rules;

	public void setDevs(List<Integer> devs) {
		this.devs = devs;
	}

	public List<Integer> getDevs() {
		return this.devs;
	}

	public void setDevGroups(List<Integer> devGroups) {
		this.devGroups = devGroups;
	}

	public List<Integer> getDevGroups() {
		return this.devGroups;
	}

	public List<ConfigRules> getRules() {
		return rules;
	}

	public void setRules(List<ConfigRules> rules) {
		this.rules = rules;
	}


}
