/*
 * Carries a WeChat authorization code, plus an optional share token and phone number, for a WeChat
 * login.
 */
package com.prinorex.fansjcc.data.request;

public class WxLoginRequest {
    private String wxAuthCode;
    private String shareToken;
    private String phoneNumber;

    /**
     * Sets only the auth code, so shareToken and phoneNumber stay null until their setters run.
     */
    public WxLoginRequest(String wxAuthCode) {
        this.wxAuthCode = wxAuthCode;
    }

    /**
     * Exposes the wxAuthCode field under the name code. setCode below writes the same field.
     */
    public String getCode() {
        return wxAuthCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getShareToken() {
        return shareToken;
    }

    public void setCode(String wxAuthCode) {
        this.wxAuthCode = wxAuthCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }
}
