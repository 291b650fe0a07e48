/*
 * Serializable record of one referred customer: the target shop, contact and home details, a
 * review status, a follow-up stage and the referral time. Every field has a getter and setter, and
 * no method checks values, so status codes outside the listed ranges are stored as given.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 推荐的客户
 */
public class Customer implements Serializable {
    private int id;
    private int shop_id;   // 0 表示未指定店铺
    private String shop_name;
    private String client_name;
    /**
     * Phone is a plain string with no format check.
     */
    private String phone;
    private String community;   // 小区
    /**
     * Area stays text, so a figure like "120" must be parsed before any arithmetic.
     */
    private String area;   // 面积
    private String stage;   // 阶段
    private String style;   // 风格
    private String grade;   // 档次
    private String remark;   // 备注
    /**
     * The two status fields are independent ints; nothing here ties a cleck_status value to a
     * follow_status value, so callers set each one.
     */
    private int cleck_status;   // 0 待审核 1 已审核 2 审核失败 3 跟进中 4 已交易 5 无法跟进
    /**
     * Uses the same 0 to 4 stage codes as CustomerFollow.follow_status.
     */
    private int follow_status;   // 0 意向 1 服务 2 定金 3 合同 4 完成
    private String publish_time;   // 推荐时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCleck_status() {
        return cleck_status;
    }

    /**
     * No range check: values beyond 0 to 5 are accepted.
     */
    public void setCleck_status(int cleck_status) {
        this.cleck_status = cleck_status;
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

    /**
     * Referral time is kept as a raw string and not parsed here.
     */
    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
