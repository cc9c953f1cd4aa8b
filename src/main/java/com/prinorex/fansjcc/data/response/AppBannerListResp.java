/*
 * Holds one app banner: image address, interaction type, jump address, minimum supported version
 * and online time, each kept by a plain getter and setter. Only minVersion carries a Gson
 * annotation, and it names the same key as the field.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

public class AppBannerListResp {

    /**
     * 轮播图图片地址
     */
    private String imageUrl;

    /**
     * 互动类型
     */
    private Integer interactionType;

    /**
     * 跳转地址
     */
    private String jumpUrl;

    /**
     * 最低支持版本
     */
    @SerializedName("minVersion")
    private String minVersion;

    /**
     * 上线时间
     */
    private String onlineTime;

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getInteractionType() {
        return interactionType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Returns the raw version text. Nothing here compares it with the running app's version, so
     * ordering questions such as whether "1.10" comes after "1.9" are left to the caller.
     */
    public String getMinVersion() {
        return minVersion;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInteractionType(Integer interactionType) {
        this.interactionType = interactionType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
