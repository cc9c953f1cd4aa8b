/*
 * Read-only support record. supportDkp is a boxed Long, so it can be null and needs a check before
 * unboxing.
 */
package com.prinorex.fansjcc.data.response;

/** One support record of a power-generation campaign. */
public class GetPowerGenerationListResponse {

    private String userName;
    private String userAvatar;
    private Long supportDkp;
    private String message;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public Long getSupportDkp() {
        return supportDkp;
    }

    public String getMessage() {
        return message;
    }
}
