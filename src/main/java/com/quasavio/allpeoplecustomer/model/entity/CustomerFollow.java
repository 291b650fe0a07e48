/*
 * Serializable follow-up entry with id, stage code, note text and time, each readable and
 * writable; the stage codes match Customer.follow_status.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 客户跟进记录
 */
public class CustomerFollow implements Serializable {
    private int id;
    private int follow_status;   // 0 意向 1 服务 2 定金 3 合同 4 完成
    private String content;
    private String publish_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFollow_status() {
        return follow_status;
    }

    /**
     * Any int is accepted; only 0 to 4 have the listed meanings.
     */
    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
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

    /**
     * Time is raw text, so ordering entries needs parsing first.
     */
    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
