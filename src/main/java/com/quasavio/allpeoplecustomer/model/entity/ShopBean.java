/*
 * Serializable holder for one shop's category, city, name, logo, address, phone, two image lists
 * and two counters, read and written through getters and setters. Because it is Serializable, a
 * whole instance can be passed as an Intent extra through
 * SkipUtils.startNewActivityWithData(Class, Serializable).
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 店铺
 */
public class ShopBean implements Serializable {
    private int id;
    private int type_id;   // 分类 id
    private String type_name;
    private int city_id;
    private String shop_name;
    private String logo;
    private String address;
    private String phone;
    /**
     * Several image names in one String separated by commas, so split it before showing each one;
     * ImageUtils prefixes BaseApi.IMAGE_URL to any name that is not already a full address or
     * path.
     */
    private String shop_img;   // 店铺图片，逗号分隔
    private String case_img;   // 案例图片，逗号分隔
    /**
     * Counts are kept as String rather than int, so parse them before comparing or sorting;
     * Integer.parseInt throws on a null or empty value.
     */
    private String recommend_number;   // 推荐数
    private String sign_number;   // 签单数

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * type_id, shop_img, case_img and recommend_number have getters only, and nothing in this
     * class writes them.
     */
    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShop_img() {
        return shop_img;
    }

    public String getCase_img() {
        return case_img;
    }

    public String getRecommend_number() {
        return recommend_number;
    }

    public String getSign_number() {
        return sign_number;
    }

    public void setSign_number(String sign_number) {
        this.sign_number = sign_number;
    }
}
