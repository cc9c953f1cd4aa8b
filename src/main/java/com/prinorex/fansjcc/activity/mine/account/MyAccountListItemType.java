package com.prinorex.fansjcc.activity.mine.account;

/**
 * Kind of a row in the account list: an account, or the "add account" row.
 */
public enum MyAccountListItemType {
    ACCOUNT,
    ADD
}
