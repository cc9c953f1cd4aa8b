/*
 * Holds four share-related strings (an app path, an applet app id, an applet path and an invite
 * code id), each with a getter and a setter and no other logic; a value that is never set reads as
 * null.
 */
package com.prinorex.fansjcc.data.response;

public class UserShareResponse {

    private String appPath;
    private String appletAppId;
    private String appletPath;
    private String inviteCodeId;

    public String getAppPath() {
        return appPath;
    }

    public String getAppletAppId() {
        return appletAppId;
    }

    public String getAppletPath() {
        return appletPath;
    }

    public String getInviteCodeId() {
        return inviteCodeId;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public void setAppletAppId(String appletAppId) {
        this.appletAppId = appletAppId;
    }

    public void setAppletPath(String appletPath) {
        this.appletPath = appletPath;
    }

    public void setInviteCodeId(String inviteCodeId) {
        this.inviteCodeId = inviteCodeId;
    }
}
