/*
 * Serializable home-page activity with id, title, image, a type switch, and both a link and
 * rich-text content, each with getter and setter.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 首页活动
 */
public class HomeActivity implements Serializable {
    private int id;
    private String title;
    private String img;   // 活动图
    /**
     * Both link and content are stored whatever the type is; a reader picks one by type, e.g. type
     * 1 reads link.
     */
    private int type;   // 1 链接 0 富文本
    private String link;
    private String content;   // 富文本

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
        // Any int is accepted; values other than 0 and 1 fit neither case.
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
