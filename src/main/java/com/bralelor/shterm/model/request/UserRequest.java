/*
 * Carries the data of a user request as a serializable bean: login name, display name, email,
 * role, state, authentication type, password, user groups, authentication details and department.
 * Bean Validation requires loginName and userName to be non-blank. Every other field may be null,
 * and nested objects such as authInfo or the group list are not validated because no @Valid marks
 * them.
 */
package com.bralelor.shterm.model.request;

import com.bralelor.shterm.model.AuthInfo;
import com.bralelor.shterm.model.Id;
import com.bralelor.shterm.model.Usergroups;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * @Description 齐治用户实体类
 */
public class UserRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 登录名
     */
    @NotBlank(message = "登录名不能为空")
    private String loginName;
    /**
     * 用户姓名
     */
    @NotBlank(message = "用户姓名不能为空")
    private String userName;
    /**
     * 用户邮箱
     */
    private String email;
    /**
     * 用户角色
     */
    private Id role;
    /**
     * 用户状态
     */
    private Integer state;
    /**
     * 用户认证类型
     */
    private Id authType;
    /**
     * 用户登录密码
     */
    private String password;
    /**
     * 用户用户组
     */
    private List<Usergroups> usergroups;
    /**
     * authInfo
     */
    private AuthInfo authInfo;
    /**
     * 部门
     */
    private Id department;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setRole(Id role) {
        this.role = role;
    }

    public Id getRole() {
        return role;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * state is a boxed Integer whose codes are not checked here; it stays null until set.
     */
    public Integer getState() {
        return state;
    }

    public void setAuthType(Id authType) {
        this.authType = authType;
    }

    public Id getAuthType() {
        return authType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the password exactly as it was set; this class does no hashing or masking.
     */
    public String getPassword() {
        return password;
    }

    public void setUsergroups(List<Usergroups> usergroups) {
        this.usergroups = usergroups;
    }

    /**
     * Returns the same list reference that was set, so changes made through it show in this bean;
     * null until set.
     */
    public List<Usergroups> getUsergroups() {
        return usergroups;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setDepartment(Id department) {
        this.department = department;
    }

    public Id getDepartment() {
        return department;
    }
}
