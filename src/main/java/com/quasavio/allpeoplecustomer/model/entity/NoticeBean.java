/*
 * Serializable notice with int id, title, text content and time, each with getter and setter and
 * no checks.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 公告
 */
public class NoticeBean implements Serializable {
    /**
     * Unlike NewsBean, the id here is an int, defaulting to 0 when unset.
     */
    private int id;
    private String title;
    private String content;
    /**
     * Time is kept as raw text and not parsed here.
     */
    private String publish_time;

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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
