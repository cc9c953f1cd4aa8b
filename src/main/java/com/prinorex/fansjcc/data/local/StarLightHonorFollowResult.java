/*
 * Holds a follow flag for one celebrity id together with its list position. Every value is set in
 * the constructor and only getters are exposed, so an instance does not change after it is built.
 */
package com.prinorex.fansjcc.data.local;

/**
 * 点击关注按钮的结果值
 */
public class StarLightHonorFollowResult {
    private int position;

    private final boolean follow;

    private final String celebrityId;

    public StarLightHonorFollowResult(int position, boolean follow, String celebrityId) {
        this.position = position;
        this.follow = follow;
        this.celebrityId = celebrityId;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFollow() {
        return follow;
    }
}
