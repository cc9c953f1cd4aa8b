/*
 * Mutable request that names one image for audit by its storage path and URL; both fields stay
 * null until they are set.
 */
package com.prinorex.fansjcc.data.request;

public class AuditImgRequest {
    private String ossContentsPath;
    private String url;

    public String getOssContentsPath() {
        return ossContentsPath;
    }

    public String getUrl() {
        return url;
    }

    public void setOssContentsPath(String ossContentsPath) {
        this.ossContentsPath = ossContentsPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
