/*
 * Request body for creating or updating a department, with the same fields as Department and no
 * validation constraints. On create, DepartmentTest sets parent to the tree root's id. On update
 * it sends only a name.
 */
package com.bralelor.shterm.model.request;

import com.bralelor.shterm.model.Id;

import java.io.Serializable;

/**
 * @Description 堡垒机部门实体类
 */
public class DepartmentRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Integer id;
    /**
     * 部门名称
     */
    private String name;
    /**
     * 上级部门
     */
    private Id parent;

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

    public Id getParent() {
        return parent;
    }

    public void setParent(Id parent) {
        this.parent = parent;
    }
}
