/*
 * Serializable arguments for a phone-binding flow: two flags, login and rebind, an optional share
 * token and an optional AuthVerifyResponse payload.
 */
package com.prinorex.fansjcc.data.params;

import com.prinorex.fansjcc.data.response.AuthVerifyResponse;

import java.io.Serializable;

public class BindPhoneParams implements Serializable {
    /**
     * These two flags have package-private access, unlike the private fields below, so code in the
     * same package can read them directly.
     */
    boolean login;
    boolean rebind;
    /**
     * Neither constructor sets this, so it stays null until setShareToken is called.
     */
    private String shareToken;
    /**
     * If this is non-null when the object is serialized, AuthVerifyResponse must also be
     * Serializable, or writing fails with NotSerializableException.
     */
    private AuthVerifyResponse data;

    /**
     * Leaves data null; use the three-argument constructor at the bottom to supply it.
     */
    public BindPhoneParams(boolean login, boolean rebind) {
        this.login = login;
        this.rebind = rebind;
    }

    public AuthVerifyResponse getData() {
        return data;
    }

    public String getShareToken() {
        return shareToken;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isRebind() {
        return rebind;
    }

    public void setData(AuthVerifyResponse data) {
        this.data = data;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setRebind(boolean rebind) {
        this.rebind = rebind;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }

    public BindPhoneParams(boolean login, boolean rebind, AuthVerifyResponse data) {
        this.login = login;
        this.rebind = rebind;
        this.data = data;
    }


}
