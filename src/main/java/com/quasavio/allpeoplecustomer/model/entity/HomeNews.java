/*
 * Serializable ticker entry of an id and read-only text, which has a getter but no setter.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 首页动态滚动条
 */
public class HomeNews implements Serializable {
    private int id;
    private String dynamic;   // 动态文字

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDynamic() {
        return dynamic;
    }

}
