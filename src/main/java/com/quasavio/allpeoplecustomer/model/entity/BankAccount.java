/*
 * Serializable record of a bound bank card; only the holder name can be set, while bank name and
 * card number are read-only through getters.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 绑定的银行卡
 */
public class BankAccount implements Serializable {
    private String name;   // 开户人
    private String bank_name;   // 开户银行
    private String bank_account;   // 卡号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

}
