/*
 * Request carrying a book page to save as a draft: the book id, page number, canvas width and
 * height, draft version and typed BookPageDetailResp elements. Its layout is the same as
 * BookPublishPageReq, so keep the two in step when fields change.
 */
package com.prinorex.fansjcc.data.request;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;

import java.util.List;

public class BookSavePageReq {

    private Long bookId;
    private Integer pageNo;
    private Double canvasWidth;
    private Double canvasHeight;
    private Integer draftVersion;
    /**
     * Typed element objects from the canvas editing widget, unlike the string elements in
     * BookFooterSavePageReq.
     */
    private List<BookPageDetailResp.Element> elements;

    /**
     * Assigns every field straight from the arguments with no checks; null values and the list
     * reference are kept as given.
     */
    public BookSavePageReq(Long bookId, Integer pageNo, Double canvasWidth, Double canvasHeight, Integer draftVersion, List<BookPageDetailResp.Element> elements) {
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

    public List<BookPageDetailResp.Element> getElements() {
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

    public void setElements(List<BookPageDetailResp.Element> elements) {
        this.elements = elements;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}
