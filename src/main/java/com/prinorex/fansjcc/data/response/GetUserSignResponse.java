/*
 * Carries three strings from a user signature reply: an IM SDK app id, a user id and a user
 * signature, each with a plain getter and setter and no checks.
 */
package com.prinorex.fansjcc.data.response;

public class GetUserSignResponse {

    private String imSdkAppId;
    private String userId;
    private String userSig;

    public String getImSdkAppId() {
        return imSdkAppId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setImSdkAppId(String imSdkAppId) {
        this.imSdkAppId = imSdkAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
