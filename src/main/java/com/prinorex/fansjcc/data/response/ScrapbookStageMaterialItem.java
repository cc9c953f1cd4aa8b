/*
 * Holds one material's id and image address, used as list elements by ScrapbookStageItem and
 * ScrapbookThemeDetailResp.
 */
package com.prinorex.fansjcc.data.response;

public class ScrapbookStageMaterialItem {

    private String imageUrl;

    /**
     * Boxed Long, null when unset.
     */
    private Long materialId;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Long getMaterialId() {
        return this.materialId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }
}
