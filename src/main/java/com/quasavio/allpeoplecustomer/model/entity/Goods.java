/*
 * Serializable list item for a points-mall product: id, name, image string and points required,
 * all with getter and setter.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 积分商城商品
 */
public class Goods implements Serializable {
    private int id;
    private String goods_name;
    private String img_logo;
    /**
     * Kept as text, so checking it against a balance means parsing both; e.g. "800" against "650"
     * is short by 150.
     */
    private String integral;   // 所需积分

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
}
