/*
 * Carries a history type and a list of post IDs; both fields can be set together through the
 * two-argument constructor, or one at a time through the setters after the empty constructor.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

public class DeleteHistoryPostsRequest {

    private Integer historyType;

    private List<Long> postIds; // 帖子ID列表

    public DeleteHistoryPostsRequest() {
    }

    public DeleteHistoryPostsRequest(Integer historyType, List<Long> postIds) {
        this.historyType = historyType;
        this.postIds = postIds;
    }

    public Integer getHistoryType() {
        return historyType;
    }

    public List<Long> getPostIds() {
        return postIds;
    }

    public void setHistoryType(Integer historyType) {
        this.historyType = historyType;
    }

    public void setPostIds(List<Long> postIds) {
        this.postIds = postIds;
    }
}
