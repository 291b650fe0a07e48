/*
 * Plain Serializable record of three strings for a bound Alipay account, each with a matching
 * getter and setter; nothing is validated.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 绑定的支付宝账户
 */
public class AlipayAccount implements Serializable {
    private String account;   // 支付宝账号
    private String name;   // 真实姓名
    /**
     * Phone has no format check here.
     */
    private String phone;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
