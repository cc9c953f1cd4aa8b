/*
 * Holds the celebrities picked in a search-and-add flow together with a maximum count, which
 * defaults to 1. Each entry pairs a celebrity id with a nickname.
 */
package com.prinorex.fansjcc.data.local;

import java.util.ArrayList;
import java.util.List;

public class SearchAddActorData {
    /**
     * 最多选中人数
     */
    private int maxCount = 1;

    /**
     * 选中达人基本信息数据
     */
    private List<ActorInfo> actorInfos = new ArrayList<>();

    /**
     * 达人的达人ID和昵称
     */
    public static class ActorInfo{
        private final String celebrityId;
        private final String nickName;

        public ActorInfo(String celebrityId, String nickName) {
            this.celebrityId = celebrityId;
            this.nickName = nickName;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds or removes items changes
     * this object's selection. The list starts as an empty ArrayList.
     */
    public List<ActorInfo> getActorInfos() {
        return actorInfos;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * The given reference is stored as is, so passing null makes getActorInfos return null.
     */
    public void setActorInfos(List<ActorInfo> actorInfos) {
        this.actorInfos = actorInfos;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
