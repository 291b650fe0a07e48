/*
 * Serializable record of one points redemption: the goods, points spent, delivery contact, address
 * parts and redemption time. Receiver name, contact number and street have getters only, so they
 * are read-only to callers, while the other fields can be set.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 积分兑换记录
 */
public class ExchangeRecord implements Serializable {
    private int id;
    private String goods_name;
    private String img_logo;
    /**
     * Points are text, e.g. "500"; convert them before summing records.
     */
    private String integral;   // 消耗积分
    private String consignee_name;   // 收货人
    private String contact_number;   // 联系电话
    /**
     * The address is split over area, street and address; a full delivery line has to join all
     * three in that order.
     */
    private String area;
    private String street;
    private String address;
    private String publish_time;   // 兑换时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg_logo() {
        return img_logo;
    }

    public void setImg_logo(String img_logo) {
        this.img_logo = img_logo;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    /**
     * Contact number has no format check here.
     */
    public String getContact_number() {
        return contact_number;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
