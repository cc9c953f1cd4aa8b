/*
 * Carries the book, group, page numbers and subject user for replacing scrapbook editor pages.
 * Only the implicit no-argument constructor exists, so every field stays null until its setter
 * runs.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

/**
 * 相册替换编辑页数据请求
 */
public class ScrapbookReplaceEditorPagesReq {
    private Long bookId;
    private Long groupId;
    /**
     * Stored and returned as the same list reference, so later changes the caller makes to that
     * list also show through this getter.
     */
    private List<Integer> pageNos;
    private Long subjectUserId;

    public Long getBookId() {
        return bookId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public List<Integer> getPageNos() {
        return pageNos;
    }

    public Long getSubjectUserId() {
        return subjectUserId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPageNos(List<Integer> pageNos) {
        this.pageNos = pageNos;
    }

    public void setSubjectUserId(Long subjectUserId) {
        this.subjectUserId = subjectUserId;
    }
}
