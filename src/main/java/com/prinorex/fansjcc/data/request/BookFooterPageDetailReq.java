/*
 * Identifies one book page by id and page number, both set once in the constructor; the boxed
 * fields hold null if null is passed.
 */
package com.prinorex.fansjcc.data.request;

public class BookFooterPageDetailReq {

    private Long bookId;
    private Integer pageNo;

    public BookFooterPageDetailReq(Long bookId, Integer pageNo) {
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
