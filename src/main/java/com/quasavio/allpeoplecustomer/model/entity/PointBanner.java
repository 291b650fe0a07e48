/*
 * Serializable points-mall banner of id, image string and link, each with getter and setter.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 积分商城轮播图
 */
public class PointBanner implements Serializable {
    private int id;
    private String img;   // 图片
    /**
     * Unlike HomeBanner there is no type code; link is the only target field.
     */
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
