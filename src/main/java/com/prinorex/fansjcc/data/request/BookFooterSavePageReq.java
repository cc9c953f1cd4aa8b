/*
 * Request carrying the content of one book page to save: the book id, page number, canvas width
 * and height, a draft version and the page elements as strings. The constructor sets everything at
 * once, and the setters can change single fields afterwards.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

public class BookFooterSavePageReq {

    private Long bookId;
    private Integer pageNo;
    private Double canvasWidth;
    private Double canvasHeight;
    private Integer draftVersion;
    /**
     * Elements are plain strings here, while BookSavePageReq and BookPublishPageReq carry typed
     * BookPageDetailResp.Element objects.
     */
    private List<String> elements;

    /**
     * Keeps the elements list reference as passed, without copying it.
     */
    public BookFooterSavePageReq(Long bookId, Integer pageNo, Double canvasWidth, Double canvasHeight, Integer draftVersion, List<String> elements) {
        this.bookId = bookId;
        this.pageNo = pageNo;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.draftVersion = draftVersion;
        this.elements = elements;
    }

    public Long getBookId() {
        return bookId;
    }

    public Double getCanvasHeight() {
        return canvasHeight;
    }

    public Double getCanvasWidth() {
        return canvasWidth;
    }

    public Integer getDraftVersion() {
        return draftVersion;
    }

    public List<String> getElements() {
        return elements;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCanvasHeight(Double canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setCanvasWidth(Double canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setDraftVersion(Integer draftVersion) {
        this.draftVersion = draftVersion;
    }

    public void setElements(List<String> elements) {
        this.elements = elements;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}
