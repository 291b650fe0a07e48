/*
 * Serializable city with id, name, full pinyin and an initial letter; pinyin has no setter, while
 * letter is writable.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {
    private int id;
    private String city_name;
    private String pinyin;   // 全拼，取首字母分组
    private String letter;   // 首字母（客户端按 pinyin 填写）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * Letter is not derived from pinyin here; it stays null until a caller sets it.
     */
    public void setLetter(String letter) {
        this.letter = letter;
    }
}
