/*
 * Serializable news detail with a String id of the same type as NewsBean's id, a title and an HTML
 * body, all settable.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 资讯详情
 */
public class NewsInfoBean implements Serializable {
    private String id;
    private String title;
    private String content;   // HTML

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    /**
     * The body is stored verbatim; nothing here escapes or renders it.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
