/*
 * Request body carrying a device's account list. Its NotEmpty constraint rejects a null or empty
 * list whenever Bean Validation is applied. ResourceTest sends it through changeAccount together
 * with a device id.
 */
package com.bralelor.shterm.model.request;

import com.bralelor.shterm.model.Accounts;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * @Description 堡垒机资产账号实体类
 */
public class AccountRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 资产账号
     */
    @NotEmpty(message = "资产账号不能为空")
    private List<Accounts> accounts;

    public List<Accounts> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Accounts> accounts) {
        this.accounts = accounts;
    }
}
