/*
 * Serializable id plus reason text; appeal_reason has a getter but no setter, so it is read-only
 * to callers.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import java.io.Serializable;

/**
 * 申诉原因
 */
public class AppealReason implements Serializable {
    private int id;
    private String appeal_reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppeal_reason() {
        return appeal_reason;
    }

}
