/*
 * Serializable holder for the signed-in account's id, contact, profile, city, balance and invite
 * fields, with one getter and setter per field and no logic of its own.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 登录账户（登录、第三方登录答复），本地保存，城市切换时改写城市
 */
public class AccountInfo implements Serializable {
    /**
     * A new instance has id 0 until it is set.
     */
    private int id;   // 用户 id
    private String phone;
    private String nick_name;
    private String head_img;   // 头像
    /**
     * A freshly built object starts at 0, so it reads as having no city until setCity_id is
     * called.
     */
    private int city_id;   // 0 表示未选城市
    private String city_name;
    /**
     * Commission and points are Strings, so a value such as "12.50" must be parsed before any
     * arithmetic or comparison.
     */
    private String commission;   // 佣金
    private String integral;   // 积分
    private String invite_code;   // 邀请码

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * City id and city name are set separately; keep them in step when switching cities.
     */
    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
