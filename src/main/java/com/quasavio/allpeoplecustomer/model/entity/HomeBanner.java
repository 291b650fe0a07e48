/*
 * Serializable home carousel item: an image, a type code, and a text, shop id or external link
 * chosen by that code; detail and linkUrl are read-only.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class HomeBanner implements Serializable {
    private int id;
    private String img;   // 图片
    private int type;   // 0 文字 1 商家详情 3 外部链接
    private String detail;   // 文字内容
    /**
     * Read when type is 1; an unset value is 0.
     */
    private int shop_id;
    private String linkUrl;   // 外部链接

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Any int is accepted, including 2, which has no listed meaning.
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

}
