package com.prinorex.fansjcc.data.request;

/**
 * Deletes one of the user's exclusive scrapbook materials.
 */
public class DeleteExclusiveAssetReq {
    private final Integer materialId;

    public DeleteExclusiveAssetReq(Integer materialId) {
        this.materialId = materialId;
    }
}
