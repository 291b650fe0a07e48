/*
 * Serializable holder for one client shown on a shop page: name, phone, community, a follow-up
 * stage code and a publish time, with a getter and setter for each field.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 店铺的客户（店铺页）
 */
public class ShopClient implements Serializable {
    private int id;
    private String client_name;
    private String phone;
    private String community;   // 小区
    /**
     * The stage code is stored as given, with no range check, so a value outside 0 to 4 passes
     * through setFollow_status unchanged.
     */
    private int follow_status;   // 0 意向 1 服务 2 定金 3 合同 4 完成
    /**
     * Kept as the raw String; no date parsing or formatting happens here.
     */
    private String publish_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
