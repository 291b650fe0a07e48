/*
 * Serializable description of one withdrawal account: a type code, the account-type name and the
 * account number, all set by the constructor and changeable through setters.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 提现账户：type 0 银行卡 1 支付宝
 */
public class Withdraw implements Serializable {
    private int type;   // 0 银行卡 1 支付宝
    private String name;   // 账户类型名
    private String account;   // 账号

    /**
     * The typeName argument is stored in the name field. The type is not checked, so any int is
     * accepted besides 0 for bank card and 1 for the other kind.
     */
    public Withdraw(int type, String typeName, String account) {
        this.type = type;
        this.name = typeName;
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
