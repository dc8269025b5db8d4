/*
 * Request body for creating or updating a resource group. It holds a name, which must not be blank
 * under Bean Validation, and an optional RisGroupConfs. ResourceTest builds it through its group
 * helper and sets confs only when it tests extra settings.
 */
package com.bralelor.shterm.model.request;

import com.bralelor.shterm.model.RisGroupConfs;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * @Description 堡垒机资产组实体类
 */
public class ResGroupRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 资产组名称
     */
    @NotBlank(message = "资产组名称不能为空")
    private String name;
    /**
     * 资产组附加配置
     */
    private RisGroupConfs confs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RisGroupConfs getConfs() {
        return confs;
    }

    public void setConfs(RisGroupConfs confs) {
        this.confs = confs;
    }
}
