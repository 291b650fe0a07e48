/*
 * Serializable user profile: identity, contact, city, balances and bind flags, read through
 * getters, most of which have matching setters. Every numeric-looking amount or count except id,
 * gender and city_id is a String, so it keeps whatever text form it was given and must be parsed
 * before any arithmetic.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 用户资料（user/user、user/edit 的答复）
 */
public class UserInfo implements Serializable {
    private int id;
    private String phone;
    private String name;   // 真实姓名
    private String nick_name;
    private String head_img;   // 头像
    /**
     * An int field defaults to 0, so a profile whose gender was never set reads as 0, the same
     * code the comment gives to female.
     */
    private int gender;   // 1 男 0 女
    private String age;
    private int city_id;
    private String city_name;
    /**
     * Commission and points are Strings. Parse them before adding or comparing them, and expect
     * null when they were never set.
     */
    private String commission;   // 佣金
    private String integral;   // 积分
    private String coupon_number;   // 优惠券数
    private String client_number;   // 客户数
    private String invite_code;   // 邀请码
    /**
     * These flags hold the text Y or N, or null when never set. Writing "Y".equals(value) covers
     * the null case without a NullPointerException.
     */
    private String is_bind_wx;   // 支付宝是否绑定 Y/N
    private String is_bind_bank;   // 银行卡是否绑定 Y/N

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    /**
     * coupon_number, client_number and both bind flags have getters only, so this class offers no
     * way to change them.
     */
    public String getCoupon_number() {
        return coupon_number;
    }

    public String getClient_number() {
        return client_number;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getIs_bind_wx() {
        return is_bind_wx;
    }

    public String getIs_bind_bank() {
        return is_bind_bank;
    }

}
