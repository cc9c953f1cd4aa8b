package com.prinorex.fansjcc.data;

/**
 * A referral-recall invite read from the clipboard or a share link: the invite key, the page to open after
 * binding, and the fingerprint that marks it as already shown.
 */
public final class ReferralRecallClipboardData {

    private final String inviteCodeId;
    private final String targetUrl;
    private final String fingerprint;

    public ReferralRecallClipboardData(String inviteCodeId, String targetUrl, String fingerprint) {
        this.inviteCodeId = inviteCodeId;
        this.targetUrl = targetUrl;
        this.fingerprint = fingerprint;
    }

    public String getInviteCodeId() {
        return inviteCodeId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getFingerprint() {
        return fingerprint;
    }
}
