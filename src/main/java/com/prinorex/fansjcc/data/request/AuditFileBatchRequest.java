/*
 * Mutable description of one file for a batch audit: its type, format, MD5 digest, storage path
 * and URL, each set through its own setter.
 */
package com.prinorex.fansjcc.data.request;

public class AuditFileBatchRequest {
    private String fileType;
    private String format;
    /**
     * A plain string; nothing here computes or checks the digest, so the caller must supply it.
     */
    private String md5;
    private String ossContentsPath;
    private String url;

    public String getFileType() {
        return fileType;
    }

    public String getFormat() {
        return format;
    }

    public String getMd5() {
        return md5;
    }

    public String getOssContentsPath() {
        return ossContentsPath;
    }

    public String getUrl() {
        return url;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOssContentsPath(String ossContentsPath) {
        this.ossContentsPath = ossContentsPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
