/*
 * Serializable wrapper holding one RuleConfs value, which stays null until setRuleConfs is called;
 * it adds no logic of its own.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class ConfigRules implements Serializable{

	private static final long serialVersionUID = 1L;

	private RuleConfs ruleConfs;

	public RuleConfs getRuleConfs() {
		return ruleConfs;
	}

	public void setRuleConfs(RuleConfs ruleConfs) {
		this.ruleConfs = ruleConfs;
	}

}
