/*
 * Bundles an image URL with group and book ids for a portrait segmentation request.
 */
package com.prinorex.fansjcc.data.request;

public class SegmentPortraitReq {
    private String url;
    private Long groupId;
    private Long bookId;
    /**
     * This is the only constructor, so all three values are supplied up front and null arguments
     * are stored as given. The setters can still replace them later.
     */
    public SegmentPortraitReq(String url, Long groupId, Long bookId) {
        this.url = url;
        this.groupId = groupId;
        this.bookId = bookId;
    }

    public Long getBookId() {
        return bookId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getUrl() {
        return url;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
