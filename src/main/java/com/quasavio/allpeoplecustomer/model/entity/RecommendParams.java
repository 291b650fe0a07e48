/*
 * Serializable form holding the fields entered to refer a customer, all as Strings with getters
 * and setters and no validation; its fields mirror Customer's details, while shop ids travel as
 * one joined string.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 推荐客户的表单
 */
public class RecommendParams implements Serializable {
    private String client_name;
    /**
     * No phone format check.
     */
    private String phone;
    private String community;   // 小区
    /**
     * Area is text here, as in Customer, so "120" is not checked as a number.
     */
    private String area;   // 面积
    private String stage;   // 阶段
    private String style;   // 风格
    private String grade;   // 档次
    private String remark;   // 备注
    /**
     * For shops 3 and 7 the value would be "3,7"; a single shop is just "3". Nothing here trims
     * spaces or removes duplicates.
     */
    private String shopId;   // 店铺 id，多个以逗号分隔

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
