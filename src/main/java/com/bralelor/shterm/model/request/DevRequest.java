/*
 * Request body for creating or updating a device, with the fields of Dev but no id; updateDev
 * receives the id as a separate argument. Only name and ip carry NotBlank constraints. Null, empty
 * or whitespace-only values in those two fail validation, while every nested object may be left
 * null.
 */
package com.bralelor.shterm.model.request;

import com.bralelor.shterm.model.Accounts;
import com.bralelor.shterm.model.ExtInfo;
import com.bralelor.shterm.model.Services;
import com.bralelor.shterm.model.SysTypeGroup;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * @Description 堡垒机资产实体类
 */
public class DevRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 资产名称
     */
    @NotBlank(message = "资产名称不能为空")
    private String name;
    /**
     * 资产IP
     */
    @NotBlank(message = "资产IP不能为空")
    private String ip;
    /**
     * 系统类型
     */
    private SysTypeGroup sysTypeGroup;
    /**
     * 资产账号
     */
    private List<Accounts> accounts;
    /**
     * 资产服务
     */
    private Services services;
    /**
     * 扩展信息
     */
    private ExtInfo extInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public SysTypeGroup getSysTypeGroup() {
        return sysTypeGroup;
    }

    public void setSysTypeGroup(SysTypeGroup sysTypeGroup) {
        this.sysTypeGroup = sysTypeGroup;
    }

    public List<Accounts> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Accounts> accounts) {
        this.accounts = accounts;
    }

    public Services getServices() {
        return services;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }
}
