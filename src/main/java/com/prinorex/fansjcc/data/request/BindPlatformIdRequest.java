package com.prinorex.fansjcc.data.request;

/** Binds the push registration id to the user. */
public class BindPlatformIdRequest {

    private String registrationId;

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
