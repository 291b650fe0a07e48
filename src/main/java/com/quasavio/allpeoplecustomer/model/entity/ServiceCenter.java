/*
 * Serializable customer-service payload: one hotline object and a list of question-and-answer
 * entries, each a nested static class. The hotline has only a getter at the top level, while the
 * list can be replaced.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 客服中心：热线与常见问题
 */
public class ServiceCenter implements Serializable {
    private CustomerServiceHotlineBean customer_service_hotline;   // 客服热线
    /**
     * May be null until set; check before iterating.
     */
    private List<ListBean> list;   // 常见问题

    public CustomerServiceHotlineBean getCustomer_service_hotline() {
        return customer_service_hotline;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 客服热线
     */
    public static class CustomerServiceHotlineBean implements Serializable {
        /**
         * Phone is kept as free text; nothing here checks its format.
         */
        private String value;   // 电话
        private String remark;   // 说明

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * 常见问题一条
     */
    public static class ListBean implements Serializable {
        /**
         * Entries have no order field, so display order is list order.
         */
        private int id;
        private String title;   // 问题
        private String content;   // 解答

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

        /**
         * Answer text is stored verbatim.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
