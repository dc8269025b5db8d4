/*
 * Carries the fields of a dynamic rule request as a serializable bean: a required name, a
 * department-name filter, a login rule template, several integer scope and review codes, the
 * included configurations and the department. Only name carries a constraint. When the bean goes
 * through a validator such as the ValidatorUtils methods, Bean Validation rejects a null name or
 * one without at least one non-whitespace character. Every other field may stay null.
 */
package com.bralelor.shterm.model.request;

import com.bralelor.shterm.model.Configurations;
import com.bralelor.shterm.model.LoginRuleTemplate;
import com.bralelor.shterm.model.UserDepartment;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * @Description 齐治用户动态权限实体类
 */
public class DynamicRuleRequest implements Serializable {
    /**
     * Explicit serial version, so deserialization does not fail on a generated-version mismatch as
     * long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Integer id;
    /**
     * 动态权限名称
     */
    @NotBlank(message = "动态权限名称不能为空")
    private String name;
    /**
     * 规则包含部门名称
     */
    private String nameContains;
    /**
     * 登录规则模板
     */
    private LoginRuleTemplate loginRuleTemplate;
    /**
     * 用户作用范围
     */
    private Integer userType;
    /**
     * 配置作用范围
     */
    private Integer resType;
    /**
     * 协议作用范围
     */
    private Integer protoType;
    /**
     * 账号作用范围
     */
    private Integer accountType;
    /**
     * 审核模式
     */
    private Integer chkType;
    /**
     * 包含配置
     */
    private Configurations configurations;
    /**
     * 用户部门
     */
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

    public String getNameContains() {
        return nameContains;
    }

    public void setNameContains(String nameContains) {
        this.nameContains = nameContains;
    }

    public LoginRuleTemplate getLoginRuleTemplate() {
        return loginRuleTemplate;
    }

    public void setLoginRuleTemplate(LoginRuleTemplate loginRuleTemplate) {
        this.loginRuleTemplate = loginRuleTemplate;
    }

    /**
     * The scope and review codes are boxed Integers, so each getter returns null until its setter
     * is called, and no range or allowed value is checked in this class.
     */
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
