package com.prinorex.fansjcc.data.request;

/**
 * One-key (carrier number) login: the carrier's token, and the share token that brought the user, if any.
 */
public class OneKeyLoginRequest {
    private final String token;
    private String shareToken;

    public OneKeyLoginRequest(String token) {
        this.token = token;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }
}
