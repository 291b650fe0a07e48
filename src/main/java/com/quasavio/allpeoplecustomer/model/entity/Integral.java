/*
 * Serializable wrapper pairing a points balance with a list of nested IntegralBean rows, in the
 * same balance-plus-bill shape as Commission. The balance and the row amounts are Strings, so
 * totals need parsing.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 积分：余额与积分账单
 */
public class Integral implements Serializable {
    private String integral;   // 积分余额
    /**
     * May be null until set; check before iterating.
     */
    private List<IntegralBean> list;   // 账单

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public List<IntegralBean> getList() {
        return list;
    }

    public void setList(List<IntegralBean> list) {
        this.list = list;
    }

    /**
     * 积分账单一行
     */
    public static class IntegralBean implements Serializable {
        private int id;
        private String content;
        private int i_type;   // 0 收入 1 支出
        /**
         * Text form, e.g. "30"; parse before summing rows.
         */
        private String integral;   // 积分数
        /**
         * Raw time string; rows are not sorted here.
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

        public int getI_type() {
            return i_type;
        }

        /**
         * Any int is accepted; only 0 and 1 have the listed meanings.
         */
        public void setI_type(int i_type) {
            this.i_type = i_type;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }
    }
}
