/*
 * Names a group and a subject user, with a book ID and one page number that are marked @Nullable
 * and may be left unset. The fields are filled through the setters only.
 */
package com.prinorex.fansjcc.data.request;

import androidx.annotation.Nullable;

public class ScrapbookDismissEditorReq {
    @Nullable
    private Long bookId;

    private Long groupId;
    @Nullable
    private Integer pageNo;

    private Long subjectUserId;

    @Nullable
    public Long getBookId() {
        return bookId;
    }

    public Long getGroupId() {
        return groupId;
    }

    @Nullable
    public Integer getPageNo() {
        return pageNo;
    }

    public Long getSubjectUserId() {
        return subjectUserId;
    }

    public void setBookId(@Nullable Long bookId) {
        this.bookId = bookId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPageNo(@Nullable Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setSubjectUserId(Long subjectUserId) {
        this.subjectUserId = subjectUserId;
    }
}
