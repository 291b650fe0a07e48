/*
 * Serializable shop category with id, display name and icon string, each with a getter and setter.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 店铺分类
 */
public class CategoryLabel implements Serializable {
    private int id;   // 0 为全部品类
    private String type_name;
    private String logo;   // 分类图标

    /**
     * A freshly constructed label has id 0, which by the field's rule already means all
     * categories.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
