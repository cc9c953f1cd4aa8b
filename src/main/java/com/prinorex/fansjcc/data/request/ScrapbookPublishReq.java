/*
 * Holds a group ID, a book ID and an Integer publish type for one request. It can be built empty
 * and filled with the setters, or built in one step.
 */
package com.prinorex.fansjcc.data.request;

public class ScrapbookPublishReq {

    private Long groupId;
    private Long bookId;
    private Integer publishType;

    public ScrapbookPublishReq() {
    }

    public Long getBookId() {
        return bookId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getPublishType() {
        return publishType;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPublishType(Integer publishType) {
        this.publishType = publishType;
    }

    /**
     * Arguments follow field order: groupId, bookId, publishType.
     */
    public ScrapbookPublishReq(Long groupId, Long bookId, Integer publishType) {
        this.groupId = groupId;
        this.bookId = bookId;
        this.publishType = publishType;
    }
}
