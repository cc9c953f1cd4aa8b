/*
 * Bundles a celebrity id, a celebrity nickname and a short drama id that are carried to the
 * assistance drama list page. Each value can be read or replaced after construction.
 */
package com.prinorex.fansjcc.data.local;

/**
 * 助力分配剧列表跳转页面携带的参数
 */
public class AssistanceShortDramaListParams {
    /**
     * 助力达人id
     */
    private String celebrityId;
    /**
     * 助力达人昵称
     */
    private String celebrityName;
    /**
     * 短剧id
     */
    private Long playletId;

    /**
     * All three arguments are stored as given. Because playletId is a boxed Long, null is
     * accepted.
     */
    public AssistanceShortDramaListParams(String celebrityId, String celebrityName, Long playletId) {
        this.celebrityId = celebrityId;
        this.celebrityName = celebrityName;
        this.playletId = playletId;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public Long getPlayletId() {
        return playletId;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setPlayletId(Long playletId) {
        this.playletId = playletId;
    }
}
