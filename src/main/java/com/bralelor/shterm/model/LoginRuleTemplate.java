/*
 * Adds no fields to LoginRuleTemplateRequest and only redeclares the serialization version.
 */
package com.bralelor.shterm.model;

import com.bralelor.shterm.model.request.LoginRuleTemplateRequest;

public class LoginRuleTemplate extends LoginRuleTemplateRequest {

	private static final long serialVersionUID = 1L;

}
