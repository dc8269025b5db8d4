/*
 * Holds the fields of a login rule template request as a serializable bean: an id, a name, a
 * default-strategy code and two flags marking the template as default in general or for work
 * orders. None of them is constrained.
 */
package com.bralelor.shterm.model.request;

import java.io.Serializable;

/**
 * @Description 登录规则模板实体类
 */
public class LoginRuleTemplateRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Integer id;
    /**
     * 登录规则模板名称
     */
    private String name;
    /**
     * 默认策略
     */
    private Integer defaultStrategy;
    /**
     * 是否默认模板
     */
    private Boolean isDefault;
    /**
     * 是否为工单默认模板
     */
    private Boolean isWorksheetDefault;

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

    public Integer getDefaultStrategy() {
        return defaultStrategy;
    }

    public void setDefaultStrategy(Integer defaultStrategy) {
        this.defaultStrategy = defaultStrategy;
    }

    /**
     * JavaBeans introspection names this property default, not isDefault, because the accessors
     * are getDefault and setDefault; the same holds for worksheetDefault below.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public Boolean getWorksheetDefault() {
        return isWorksheetDefault;
    }

    public void setWorksheetDefault(Boolean worksheetDefault) {
        isWorksheetDefault = worksheetDefault;
    }
}
