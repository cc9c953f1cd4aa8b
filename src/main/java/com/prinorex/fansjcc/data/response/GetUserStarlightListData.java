/*
 * Holds one starlight list entry: the id, type, source, amount, related id, transaction time and
 * description as strings, plus the balance after the entry as an Integer. Each field has a plain
 * getter and setter, with no parsing or checks.
 */
package com.prinorex.fansjcc.data.response;

public class GetUserStarlightListData {

    private String id;
    private String type;
    private String source;
    /**
     * Kept as text while balanceAfter is numeric, so any arithmetic between the two needs amount
     * parsed first.
     */
    private String amount;
    /**
     * Boxed, so getBalanceAfter returns null until a value is set.
     */
    private Integer balanceAfter;
    private String relatedId;
    private String transactionTime;
    private String description;

    public String getAmount() {
        return amount;
    }

    public Integer getBalanceAfter() {
        return balanceAfter;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public String getSource() {
        return source;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalanceAfter(Integer balanceAfter) {
        this.balanceAfter = balanceAfter;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
