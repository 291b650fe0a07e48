/*
 * Serializable coupon record; name, face value and start and end times have getters only, while
 * id, shop name and status can also be set.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Coupon implements Serializable {
    private int id;
    private String coupon_name;
    private String money;   // 面额
    private String shop_name;
    private String start_time;
    private String end_time;
    private int status;   // 0 未使用 1 已使用 2 已过期

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    /**
     * Face value is kept as text, so comparing coupons needs parsing first.
     */
    public String getMoney() {
        return money;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; only 0, 1 and 2 have the meanings listed on the field.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
