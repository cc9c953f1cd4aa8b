/*
 * Names a book, a group and a subject user, plus a list of page numbers, for one request. It has
 * only the default constructor, so callers fill it with the setters.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

public class ScrapbookAppointEditorReq {
    private Long bookId;
    private Long groupId;

    /**
     * A list, unlike the single pageNo in ScrapbookDismissEditorReq.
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
