/*
 * Represents one item from the material query and decides which of its two addresses to use where.
 * The canvas prefers useUrl and falls back to assetUrl. The list prefers assetUrl, then useUrl,
 * then an empty string. A second list address is offered only when both addresses exist and
 * differ. isUnlocked compares against UNLOCK_STATUS_UNLOCKED, and resolveSourceId turns a missing
 * or non-positive id into 0.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * 素材查询接口返回的单个素材项。
 */
public class BookMaterialItem {
    public static final int UNLOCK_STATUS_UNLOCKED = 1;

    private String assetUrl;
    private Integer height;
    /**
     * Fills from either "materialId" or "id" in the JSON.
     */
    @SerializedName(value = "materialId", alternate = {"id"})
    private Integer materialId;
    /**
     * Declared as Object, so it holds whatever runtime type the deserializer produced, and callers
     * must check that type before casting.
     */
    private Object materialJson;
    private Integer materialType;
    private Integer packageType;
    private Integer unlockStatus;
    private String useUrl;
    private Integer width;

    /**
     * Only the asset address is set here; every other field stays null until its setter runs.
     */
    public BookMaterialItem(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public Object getMaterialJson() {
        return materialJson;
    }

    public Integer getMaterialType() {
        return materialType;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public Integer getUnlockStatus() {
        return unlockStatus;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public Integer getWidth() {
        return width;
    }

    /**
     * Null gives false, 1 gives true and any other number gives false.
     */
    public boolean isUnlocked() {
        return unlockStatus != null && unlockStatus == UNLOCK_STATUS_UNLOCKED;
    }

    /**
     * 画布内容优先使用 use_url，缺失时回退到原始 asset_url。
     */
    public String resolveCanvasUrl() {
        // Treats an empty useUrl like a missing one. For example, useUrl "" with assetUrl "a"
        // gives "a". Unlike resolveListUrl, this can return null when assetUrl is also null.
        if (useUrl != null && !useUrl.isEmpty()) {
            return useUrl;
        }
        return assetUrl;
    }

    /**
     * 列表缩略图优先使用 asset_url。
     */
    public String resolveListUrl() {
        if (assetUrl != null && !assetUrl.isEmpty()) {
            return assetUrl;
        }
        if (useUrl != null && !useUrl.isEmpty()) {
            return useUrl;
        }
        // Returns an empty string rather than null when neither address is set, so list code can
        // use the result without a null check.
        return "";
    }

    /**
     * asset_url 存在且 use_url 与之不同时，以 use_url 作为列表图的备用地址。
     */
    public String resolveListFallbackUrl() {
        // Example: asset "a" with use "b" gives "b", while asset "a" with use "a" gives "". An
        // empty asset also gives "", because resolveListUrl already returns useUrl in that case.
        if (assetUrl != null && !assetUrl.isEmpty()
                && useUrl != null && !useUrl.isEmpty() && !useUrl.equals(assetUrl)) {
            return useUrl;
        }
        return "";
    }

    public long resolveSourceId() {
        // Null, 0 or negative ids map to 0, and a positive id is widened to long. For example, -3
        // gives 0 and 42 gives 42.
        return materialId != null && materialId > 0 ? materialId : 0L;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public void setMaterialJson(Object materialJson) {
        this.materialJson = materialJson;
    }

    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public void setUnlockStatus(Integer unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
