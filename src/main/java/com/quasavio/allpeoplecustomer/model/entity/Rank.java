/*
 * Serializable leaderboard payload: rank, own row and list are readable, but only the list can be
 * set.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 排行榜：我的名次、我的数据与榜单
 */
public class Rank implements Serializable {
    /**
     * The rank is text, so ordering by it needs parsing first.
     */
    private String mid;   // 我的名次
    private RankBean midUser;   // 我的数据
    private List<RankBean> list;   // 榜单

    public String getMid() {
        return mid;
    }

    public RankBean getMidUser() {
        return midUser;
    }

    public List<RankBean> getList() {
        return list;
    }

    public void setList(List<RankBean> list) {
        this.list = list;
    }
}
