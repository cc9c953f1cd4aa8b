/*
 * Immutable request body that carries an invite code id, a source channel and a bind method, all
 * fixed when it is constructed.
 */
package com.prinorex.fansjcc.data.request;

public class ActivityInviteBindReq {

    private final String inviteCodeId;
    private final int sourceChannel;
    /**
     * 关注达人绑定关系绑定渠道：
     * 0:站内点击
     * 1:短信分享
     * 2:微信分享
     * 3:二维码分享
     * 4:投票邀请码
     */
    private final int bindMethod;

    /**
     * Stores the values as given with no checks, so bindMethod is not limited to the listed codes
     * here.
     */
    public ActivityInviteBindReq(String inviteCodeId, int sourceChannel, int bindMethod) {
        this.inviteCodeId = inviteCodeId;
        this.sourceChannel = sourceChannel;
        this.bindMethod = bindMethod;
    }

    public int getBindMethod() {
        return bindMethod;
    }

    public String getInviteCodeId() {
        return inviteCodeId;
    }

    public int getSourceChannel() {
        return sourceChannel;
    }
}
