/*
 * Serializable leaderboard row of user id, nickname, avatar and three counters, each with getter
 * and setter; Rank uses it both for the user's own row and for the list rows.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 排行榜一行
 */
public class RankBean implements Serializable {
    private int id;
    private String nick_name;
    /**
     * The avatar string is stored as given.
     */
    private String head_img;
    /**
     * The three counters are Strings, so sorting rows by them needs parsing; compared as text, "9"
     * sorts after "10".
     */
    private String sign_number;   // 签单数
    private String commission;   // 佣金
    private String integral;   // 积分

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

    public String getSign_number() {
        return sign_number;
    }

    public void setSign_number(String sign_number) {
        this.sign_number = sign_number;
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
}
