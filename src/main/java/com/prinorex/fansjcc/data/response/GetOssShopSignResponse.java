/*
 * Holds six String fields (access id, directory, expiry, host, policy and signature) as a mutable
 * bean with no parsing or validation; each is null until its setter is called.
 */
package com.prinorex.fansjcc.data.response;

public class GetOssShopSignResponse {

    private String accessId;
    private String dir;
    /**
     * expire is stored as text, so any comparison with the current time must parse it first, and a
     * malformed value is not rejected here.
     */
    private String expire;
    private String host;
    private String policy;
    private String signature;

    public String getAccessId() {
        return accessId;
    }

    public String getDir() {
        return dir;
    }

    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
