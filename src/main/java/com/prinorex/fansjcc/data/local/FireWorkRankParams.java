/*
 * Carries one short drama id as a boxed Long, which callers may set, replace or leave null.
 */
package com.prinorex.fansjcc.data.local;

public class FireWorkRankParams {
    /**
     * 短剧id
     */
    private Long playletId;

    public FireWorkRankParams(Long playletId) {
        this.playletId = playletId;
    }

    public Long getPlayletId() {
        return playletId;
    }

    public void setPlayletId(Long playletId) {
        this.playletId = playletId;
    }
}
