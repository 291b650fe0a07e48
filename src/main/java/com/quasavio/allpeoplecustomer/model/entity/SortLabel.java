/*
 * Pairs a sort-mode id with its display name. Neither constructor checks the id against the listed
 * modes, and the no-argument constructor leaves id 0 and name null.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 排序方式：1 默认排序，2 推荐最多，3 签单最多
 */
public class SortLabel implements Serializable {
    private int id;
    private String name;

    public SortLabel() {
    }

    public SortLabel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
