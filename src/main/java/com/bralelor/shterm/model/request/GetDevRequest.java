/*
 * Search criteria for devices by name or ip, with neither field required. ResourceTest sets one
 * field at a time and leaves the other null.
 */
package com.bralelor.shterm.model.request;

import java.io.Serializable;

/**
 * @Description 堡垒机资产查询条件
 */
public class GetDevRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 资产名称
     */
    private String name;
    /**
     * 资产IP
     */
    private String ip;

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
}
