/*
 * Identifies a book by ID, with an optional page number and page type marked @Nullable, for one
 * request.
 */
package com.prinorex.fansjcc.data.request;

import androidx.annotation.Nullable;

public class EnterCreationReq {
    private Long bookId;
    @Nullable
    private Integer pageNo;

    @Nullable
    private Integer pageType;

    /**
     * Leaves pageNo and pageType null, which the annotations permit; use the three-argument
     * constructor or the setters to point at a specific page.
     */
    public EnterCreationReq(Long bookId) {
        this.bookId = bookId;
    }

    public Long getBookId() {
        return bookId;
    }

    @Nullable
    public Integer getPageNo() {
        return pageNo;
    }

    @Nullable
    public Integer getPageType() {
        return pageType;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setPageNo(@Nullable Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageType(@Nullable Integer pageType) {
        this.pageType = pageType;
    }

    public EnterCreationReq(Long bookId, @Nullable Integer pageNo, @Nullable Integer pageType) {
        this.bookId = bookId;
        this.pageNo = pageNo;
        this.pageType = pageType;
    }
}
