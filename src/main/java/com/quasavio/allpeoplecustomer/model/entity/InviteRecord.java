/*
 * Serializable record of one invited user: id, nickname, avatar string, phone and registration
 * time, each readable and writable with no validation.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 邀请记录（用邀请码注册的用户）
 */
public class InviteRecord implements Serializable {
    private int id;
    private String nick_name;
    /**
     * The avatar string is stored as given; nothing here loads or checks it.
     */
    private String head_img;
    /**
     * Phone is held in full as supplied; no masking for display is done here.
     */
    private String phone;
    private String publish_time;   // 注册时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
