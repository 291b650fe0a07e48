/*
 * Serializable bean that holds invite reward rules, an invite number and a commission as strings;
 * only the commission getter changes what it returns.
 */
package com.quasavio.allpeoplecustomer.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class InviteInfo implements Serializable {
    private String rewardRules;
    private String inviteNumber;
    private String commission;

    public String getRewardRules() {
        return rewardRules;
    }

    public void setRewardRules(String rewardRules) {
        this.rewardRules = rewardRules;
    }

    public String getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(String inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    /**
     * A null or empty commission reads as "0", but setCommission stores any value, so the field
     * itself may stay empty.
     */
    public String getCommission() {
        if(TextUtils.isEmpty(commission))
            return "0";
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
