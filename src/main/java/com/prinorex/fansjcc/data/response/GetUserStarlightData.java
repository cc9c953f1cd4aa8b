/*
 * Holds a starlight balance both as an Integer and as a string field, and the string getter is
 * derived from the Integer.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

public class GetUserStarlightData {

    /**
     * Gson maps the JSON key starlightBalance to this field.
     */
    @SerializedName("starlightBalance")
    private String starlightBalance;

    private Integer balance;

    public Integer getBalance() {
        return balance;
    }

    /**
     * Reads balance, not the starlightBalance field: a balance of 120 returns "120", and null
     * returns "0".
     */
    public String getStarlightBalance() {
        if (balance != null) {
            return balance.toString();
        }
        return "0";
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setStarlightBalance(String starlightBalance) {
        this.starlightBalance = starlightBalance;
    }
}
