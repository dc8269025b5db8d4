/*
 * Wraps the single account value of a password-change request; account is typed Object, so
 * validation accepts any value except null.
 */
package com.bralelor.shterm.model.request;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * @Description 齐治用户密码实体类
 */
public class SecretAccountRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    @NotNull(message = "改密账号不能为空")
    private Object account;

    public Object getAccount() {
        return account;
    }

    public void setAccount(Object account) {
        this.account = account;
    }
}
