/*
 * Serializable detail view of a points-mall product that repeats the four fields of Goods and adds
 * a detail image and three text blocks. img_details, intro, process and prompt have getters only,
 * so callers cannot change them.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 商品详情
 */
public class GoodsDetails implements Serializable {
    private int id;
    private String goods_name;
    private String img_logo;
    private String img_details;   // 详情图
    /**
     * Same text form as Goods.integral; parse it before comparing with a balance.
     */
    private String integral;   // 所需积分
    private String intro;   // 简介
    private String process;   // 兑换流程
    private String prompt;   // 温馨提示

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

    public String getImg_details() {
        return img_details;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntro() {
        return intro;
    }

    public String getProcess() {
        return process;
    }

    public String getPrompt() {
        return prompt;
    }

}
