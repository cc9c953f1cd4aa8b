/*
 * Pairs a book id with a page number; the class has no setters, so only the constructor sets them.
 */
package com.prinorex.fansjcc.data.request;

public class BookStartEditReq {

    private Long bookId;
    private Integer pageNo;

    public BookStartEditReq(Long bookId, Integer pageNo) {
        this.bookId = bookId;
        this.pageNo = pageNo;
    }

    public Long getBookId() {
        return bookId;
    }

    public Integer getPageNo() {
        return pageNo;
    }
}
