/*
 * Serializable wrapper pairing a withdrawable commission balance with a list of bill rows, each a
 * nested static CommissionBean. The balance and each row's amount are Strings, so any sum or
 * comparison must parse them first. Rows hold no reference back to the outer object, so they can
 * be used on their own.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 佣金：余额与账单
 */
public class Commission implements Serializable {
    private String commission;   // 可提现佣金
    /**
     * May be null if never set; check before iterating.
     */
    private List<CommissionBean> list;   // 账单

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public List<CommissionBean> getList() {
        return list;
    }

    public void setList(List<CommissionBean> list) {
        this.list = list;
    }

    /**
     * 佣金账单一行
     */
    public static class CommissionBean implements Serializable {
        private int id;
        private String content;
        private int t_type;   // 1 推荐客户所得（带店铺与客户名）
        private String shop_name;
        private String client_name;
        private int c_type;   // 0 收入 1 支出
        /**
         * Stored as text, e.g. "12.50"; parse with a decimal type before adding rows together.
         */
        private String commission;   // 金额
        /**
         * publish_time is a raw string; no date parsing or ordering happens here.
         */
        private String publish_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getT_type() {
            return t_type;
        }

        public void setT_type(int t_type) {
            this.t_type = t_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getClient_name() {
            return client_name;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public int getC_type() {
            return c_type;
        }

        /**
         * Any int is accepted; only 0 and 1 have the listed meanings.
         */
        public void setC_type(int c_type) {
            this.c_type = c_type;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }
    }
}
