/*
 * Serializable points explanation entry of int id, title and content text, each readable and
 * writable with no checks.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 积分说明
 */
public class PointExplain implements Serializable {
    private int id;
    private String title;
    /**
     * Content is stored verbatim as text; nothing here formats it.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
