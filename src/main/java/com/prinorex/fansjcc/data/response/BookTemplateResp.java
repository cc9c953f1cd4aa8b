/*
 * Carries template information for a book. fromMaterial builds one from a BookMaterialItem,
 * copying the asset address into url, the resolved canvas address into canvasUrl, and the id and
 * unlock status as they are. getCanvasUrl falls back to url when canvasUrl is empty.
 */
package com.prinorex.fansjcc.data.response;

import androidx.annotation.Nullable;

/**
 * 书籍模板对应的模板信息
 */
public class BookTemplateResp {
    private String canvasUrl;
    private Integer templateId;
    private Integer unlockStatus;
    private String url;

    public BookTemplateResp(String url) {
        this.url = url;
    }

    /**
     * 从素材项映射模板对象，默认列表图仍然展示 url。
     */
    public static BookTemplateResp fromMaterial(BookMaterialItem item) {
        // A null item gives a template whose fields are all null, never a null result.
        if (item == null) {
            return new BookTemplateResp(null);
        }
        // Uses the raw assetUrl rather than resolveListUrl, so url can be null even when useUrl is
        // set.
        BookTemplateResp templateResp = new BookTemplateResp(item.getAssetUrl());
        templateResp.setCanvasUrl(item.resolveCanvasUrl());
        templateResp.setTemplateId(item.getMaterialId());
        templateResp.setUnlockStatus(item.getUnlockStatus());
        return templateResp;
    }

    public String getCanvasUrl() {
        // An empty or null canvasUrl falls back to url. For example, canvasUrl "" with url "u"
        // gives "u".
        return canvasUrl != null && !canvasUrl.isEmpty() ? canvasUrl : url;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public Integer getUnlockStatus() {
        return unlockStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUnlocked() {
        // Uses the same constant as BookMaterialItem, so an item and the template built from it
        // report the same unlocked state.
        return unlockStatus != null && unlockStatus == BookMaterialItem.UNLOCK_STATUS_UNLOCKED;
    }

    @Nullable
    public String resolveTemplateId() {
        // For example, 17 gives "17" and null gives null.
        return templateId != null ? String.valueOf(templateId) : null;
    }

    public void setCanvasUrl(String canvasUrl) {
        this.canvasUrl = canvasUrl;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public void setUnlockStatus(Integer unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
