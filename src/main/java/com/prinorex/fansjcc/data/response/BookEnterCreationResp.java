/*
 * Describes the page state returned on entering creation mode: book and page ids, canvas size,
 * draft and published version numbers, the editor's identity, the canvas elements and a role. The
 * element list reuses BookPageDetailResp.Element from the canvas editing package. The only derived
 * value is isEditable, which depends solely on whether a role is present.
 */
package com.prinorex.fansjcc.data.response;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;

import java.util.List;

public class BookEnterCreationResp {
    private Long bookId;
    private Integer canvasHeight;
    private Integer canvasWidth;
    /**
     * draftVersion and publishedVersion are independent counters. This class never compares them
     * or keeps them in order.
     */
    private Integer draftVersion;
    private Long editorUserId;
    private String editorUserName;
    /**
     * Element type comes from the canvas editing package; the list is null until set and is
     * returned without copying.
     */
    private List<BookPageDetailResp.Element> elements;
    private Integer pageId;
    /**
     * pageNo is Long here but Integer in the other page responses, and pageId is Integer, so
     * moving values between these types needs explicit conversion.
     */
    private Long pageNo;
    private Integer pageType;
    private Integer publishedVersion;
    private Integer role;

    public Long getBookId() {
        return bookId;
    }

    public Integer getCanvasHeight() {
        return canvasHeight;
    }

    public Integer getCanvasWidth() {
        return canvasWidth;
    }

    public Integer getDraftVersion() {
        return draftVersion;
    }

    public Long getEditorUserId() {
        return editorUserId;
    }

    public String getEditorUserName() {
        return editorUserName;
    }

    public List<BookPageDetailResp.Element> getElements() {
        return elements;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Long getPageNo() {
        return pageNo;
    }

    public Integer getPageType() {
        return pageType;
    }

    public Integer getPublishedVersion() {
        return publishedVersion;
    }

    public Integer getRole() {
        return role;
    }

    /**
     * Only checks whether role is null and ignores its value. For example, role 0 gives true and
     * an unset role gives false, so any narrower meaning of a role must be checked by the caller.
     */
    public boolean isEditable() {
        return role != null;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCanvasHeight(Integer canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setCanvasWidth(Integer canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setDraftVersion(Integer draftVersion) {
        this.draftVersion = draftVersion;
    }

    public void setEditorUserId(Long editorUserId) {
        this.editorUserId = editorUserId;
    }

    public void setEditorUserName(String editorUserName) {
        this.editorUserName = editorUserName;
    }

    public void setElements(List<BookPageDetailResp.Element> elements) {
        this.elements = elements;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageNo(Long pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public void setPublishedVersion(Integer publishedVersion) {
        this.publishedVersion = publishedVersion;
    }

    public void setRole(Integer role) {
        this.role = role;
    }
}
