/*
 * Identifies one scrapbook page by bookId and pageNo and carries its pageStatus code.
 */
package com.prinorex.fansjcc.data.response;

public class ScrapbookAppointablePageItem {
    private Long bookId;
    private Integer pageNo;
    /**
     * pageStatus is a plain Integer, and the values it takes are neither checked nor limited in
     * this class.
     */
    private Integer pageStatus;

    public Long getBookId() {
        return bookId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageStatus() {
        return pageStatus;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageStatus(Integer pageStatus) {
        this.pageStatus = pageStatus;
    }
}
