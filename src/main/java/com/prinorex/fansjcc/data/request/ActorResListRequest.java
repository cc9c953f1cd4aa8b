/*
 * Immutable paged query for a celebrity's resources on one date, with an optional resource type
 * filter. All fields are set once in the constructor, and the numeric ones are boxed, so any of
 * them may be null.
 */
package com.prinorex.fansjcc.data.request;

public class ActorResListRequest {

    private final String celebrityId;

    /**
     * 日期字符串，格式为yyyy-MM-dd
     */
    private final String selectedDate;

    /**
     * 资源类型筛选（0：全部，1：图片，2：视频，3：图书）
     */
    private final Integer resourceType;

    private final Integer pageId;
    private final Integer pageSize;

    /**
     * Values are stored as given; the date string is never parsed, so a wrong format is not caught
     * here.
     */
    public ActorResListRequest(String celebrityId, String selectedDate, Integer resourceType, Integer pageId, Integer pageSize) {
        this.celebrityId = celebrityId;
        this.selectedDate = selectedDate;
        this.resourceType = resourceType;
        this.pageId = pageId;
        this.pageSize = pageSize;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public String getSelectedDate() {
        return selectedDate;
    }
}
