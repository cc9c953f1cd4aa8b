/*
 * Holds the result of an auth check: the verify flag plus a phone number, union id, nickname, auth
 * code and open id, each stored and returned unchanged.
 */
package com.prinorex.fansjcc.data.response;

public class AuthVerifyResponse {

    private Boolean verifyResult;

    private String phoneNumber;

    private String unionId;

    private String wechatNickname;

    private String wxAuthCode;

    private String wxOpenId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public String getWxAuthCode() {
        return wxAuthCode;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    /**
     * verifyResult is a boxed Boolean, so isVerifyResult() can return null when unset. Compare it
     * with Boolean.TRUE instead of unboxing.
     */
    public Boolean isVerifyResult() {
        return verifyResult;
    }

    /**
     * None of the string fields is checked or filled from another; each setter just stores its
     * argument.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setVerifyResult(Boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public void setWxAuthCode(String wxAuthCode) {
        this.wxAuthCode = wxAuthCode;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
