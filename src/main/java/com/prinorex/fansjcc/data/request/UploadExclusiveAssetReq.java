/*
 * Carries a book id, a group id and an asset URL for uploading an exclusive asset.
 */
package com.prinorex.fansjcc.data.request;

public class UploadExclusiveAssetReq {
    private Long bookId;
    private Long groupId;
    private String assetUrl;

    /**
     * There is no empty constructor, so all three values must be given at construction. The
     * setters can still replace each one afterwards.
     */
    public UploadExclusiveAssetReq(Long bookId, Long groupId, String assetUrl) {
        this.bookId = bookId;
        this.groupId = groupId;
        this.assetUrl = assetUrl;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public Long getBookId() {
        return bookId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
