/*
 * Serializable guide entry of int id, title and HTML content, each with getter and setter.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 新手指引
 */
public class NoviceBean implements Serializable {
    private int id;
    private String title;
    private String content;   // HTML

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
        // Content is stored verbatim; nothing here escapes or renders the HTML.
        this.content = content;
    }
}
