/*
 * Carries a file result: a success flag, an error type and message, and the file's path, URL, MD5,
 * type and format. It is a plain mutable bean with no logic, and values arrive only through the
 * setters.
 */
package com.prinorex.fansjcc.data.response;

public class OssData {

    private Integer errorType;
    private String fileType;
    private String format;
    /**
     * isOk is a Boolean wrapper and is null until it is set. Its accessors are named getOk and
     * setOk rather than after the field.
     */
    private Boolean isOk;
    private String md5;
    private String msg;
    /**
     * needImageReview is a primitive boolean, so an instance that never had it set reports false,
     * not null.
     */
    private boolean needImageReview;
    private String ossContentsPath;
    private String url;

    public Integer getErrorType() {
        return errorType;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFormat() {
        return format;
    }

    public String getMd5() {
        return md5;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getOk() {
        return isOk;
    }

    public String getOssContentsPath() {
        return ossContentsPath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedImageReview() {
        return needImageReview;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedImageReview(boolean needImageReview) {
        this.needImageReview = needImageReview;
    }

    public void setOk(Boolean ok) {
        isOk = ok;
    }

    public void setOssContentsPath(String ossContentsPath) {
        this.ossContentsPath = ossContentsPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
