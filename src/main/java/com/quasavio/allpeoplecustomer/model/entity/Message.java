/*
 * Serializable message with title, body, time, a type code and a read flag; the type has only a
 * getter, while status can be set, e.g. from 0 to 1.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 消息
 */
public class Message implements Serializable {
    private int id;
    private String title;
    private String content;
    private String publish_time;
    private int m_type;   // 0 系统消息 1 普通收入 2 佣金收入
    private int status;   // 0 未读 1 已读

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

    public int getM_type() {
        return m_type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; only 0 and 1 are defined. Changing it here notifies nothing else.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
