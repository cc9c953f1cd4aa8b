/*
 * Reports the result for one file in a batch upload check: its type, position in the batch, MD5,
 * message, success flag, storage path and download address.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;

public class AuditFileBatchResponse implements Serializable {

    /**
     * 文件格式
     */
    private String fileType;
    /**
     * 对应传入的第几项数据
     */
    private int index;
    /**
     * MD5值
     */
    private String md5;
    /**
     * 错误信息
     */
    private String msg;
    /**
     * 所处状态, true成功 false失败
     */
    private Boolean isOk;
    /**
     * 文件存放地址路径
     */
    private String ossContentsPath;
    /**
     * 文件下载地址
     */
    private String url;

    public String getFileType() {
        return fileType;
    }

    /**
     * index is a primitive int, so an unset value reads as 0, the same value the first item in the
     * batch has.
     */
    public int getIndex() {
        return index;
    }

    public String getMd5() {
        return md5;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * getOk and setOk wrap the isOk field. Because it is a Boolean it can be null, so only
     * Boolean.TRUE means success, and a null must be handled before unboxing.
     */
    public Boolean getOk() {
        return isOk;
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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
