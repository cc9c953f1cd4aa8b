package com.prinorex.fansjcc.data.request;

/** Binds the push registration id to the user. */
public class BindPlatformIdRequest {

    private String registrationId;
    private String userId;

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
