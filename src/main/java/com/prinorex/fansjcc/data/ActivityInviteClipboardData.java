/*
 * Carries one invite through the bind flow: its key, the page to open, the fingerprint, how it was
 * found and an optional popup. The constructor stores its five arguments as given, with no checks,
 * so every reference field may be null. Fields are final, so the with methods are the only way to
 * get a changed value.
 */
package com.prinorex.fansjcc.data;

import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;

/**
 * An activity invite read from the clipboard (bindMethod 3) or from a share link (bindMethod 2). fingerprint
 * marks the invite as already shown. Immutable: the with* methods return a changed copy.
 */
public final class ActivityInviteClipboardData {

    private final String inviteCodeId;
    private final String targetUrl;
    private final String fingerprint;
    private final int bindMethod;
    private final UserInviteActivityDetailsResp.PopupContributeDTO popupContribute;

    public ActivityInviteClipboardData(String inviteCodeId, String targetUrl, String fingerprint, int bindMethod,
                                       UserInviteActivityDetailsResp.PopupContributeDTO popupContribute) {
        this.inviteCodeId = inviteCodeId;
        this.targetUrl = targetUrl;
        this.fingerprint = fingerprint;
        this.bindMethod = bindMethod;
        this.popupContribute = popupContribute;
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

    public int getBindMethod() {
        return bindMethod;
    }

    public UserInviteActivityDetailsResp.PopupContributeDTO getPopupContribute() {
        return popupContribute;
    }

    /**
     * Builds a new object even when targetUrl is the same; callers must keep the returned copy,
     * since this instance never changes.
     */
    public ActivityInviteClipboardData withTargetUrl(String targetUrl) {
        return new ActivityInviteClipboardData(inviteCodeId, targetUrl, fingerprint, bindMethod, popupContribute);
    }

    /**
     * Same copy rule; passing null gives a copy with no popup.
     */
    public ActivityInviteClipboardData withPopupContribute(UserInviteActivityDetailsResp.PopupContributeDTO popupContribute) {
        return new ActivityInviteClipboardData(inviteCodeId, targetUrl, fingerprint, bindMethod, popupContribute);
    }
}
