/*
 * Holds six int values named admin, config, audit, auto, operator and level, plus a nested
 * HasAttribute, behind plain accessors.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class Extra  implements Serializable{

	private static final long serialVersionUID = 1L;

	private HasAttribute hasAttribute;

	/**
	 * Unlike the boxed fields elsewhere in this package, these primitives default to 0 and can
	 * never be null, so an unset value and an explicit 0 look the same.
	 */
	private int admin;

	private int config;

	private int audit;

	private int auto;

	private int operator;

	private int level;

	public void setAdmin(int admin) {
		this.admin = admin;
	}

	public int getAdmin() {
		return this.admin;
	}

	public void setConfig(int config) {
		this.config = config;
	}

	public int getConfig() {
		return this.config;
	}

	public void setAudit(int audit) {
		this.audit = audit;
	}

	public int getAudit() {
		return this.audit;
	}

	public void setAuto(int auto) {
		this.auto = auto;
	}

	public int getAuto() {
		return this.auto;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}

	public int getOperator() {
		return this.operator;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return this.level;
	}

	public void setHasAttribute(HasAttribute hasAttribute) {
		this.hasAttribute = hasAttribute;
	}

	public HasAttribute getHasAttribute() {
		return this.hasAttribute;
	}

}
