/*
 * Search criteria for users by login name or display name, with neither field required.
 * RepliesTest shows that a userName containing a space, such as Jane Doe, still finds its user.
 */
package com.bralelor.shterm.model.request;

import java.io.Serializable;

/**
 * @Description 堡垒机用户查询条件
 */
public class GetUserRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 登录名
     */
    private String loginName;
    /**
     * 用户姓名
     */
    private String userName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
