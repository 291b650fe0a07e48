/*
 * Serializable news list item with id, title, cover image, summary and time, all held as Strings,
 * the id included.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 资讯 / 动态列表一项
 */
public class NewsBean implements Serializable {
    private String id;   // 资讯 id（详情页以字符串读取）
    private String title;
    private String img;   // 封面图
    private String content;   // 摘要
    /**
     * Raw text; not parsed or sorted here.
     */
    private String publish_time;

    /**
     * Because the id is a String, comparing it with an int id needs conversion, e.g. "15" against
     * 15.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
