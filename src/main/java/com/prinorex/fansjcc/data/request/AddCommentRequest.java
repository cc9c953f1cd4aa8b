/*
 * Request body for posting a comment on a post, optionally as a reply, with an image and the ids
 * of mentioned users. It can be filled field by field through the no-argument constructor and the
 * setters, or mostly at once through the five-argument constructor.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

public class AddCommentRequest {
    /**
     * Leaves every field null, so each needed value must be set through its setter.
     */
    public AddCommentRequest() {
    }
    private String content;
    private String contentAt;
    private Long postId;
    private Long commentId;
    private String commentImg;
    private Long firstCommentId;
    private List<Long> mentionUserIds;

    public Long getCommentId() {
        return commentId;
    }

    public String getCommentImg() {
        return commentImg;
    }

    public String getContent() {
        return content;
    }

    public String getContentAt() {
        return contentAt;
    }

    public Long getFirstCommentId() {
        return firstCommentId;
    }

    public List<Long> getMentionUserIds() {
        return mentionUserIds;
    }

    public Long getPostId() {
        return postId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentAt(String contentAt) {
        this.contentAt = contentAt;
    }

    public void setFirstCommentId(Long firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this request.
     */
    public void setMentionUserIds(List<Long> mentionUserIds) {
        this.mentionUserIds = mentionUserIds;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    /**
     * Fills contentAt with the same text as content, so the two match until setContentAt changes
     * one of them; mentionUserIds stays null.
     */
    public AddCommentRequest(String content, Long postId, Long commentId, String commentImg, Long firstCommentId) {
        this.content = content;
        this.contentAt=content;
        this.postId = postId;
        this.commentId = commentId;
        this.commentImg = commentImg;
        this.firstCommentId = firstCommentId;
    }
}
