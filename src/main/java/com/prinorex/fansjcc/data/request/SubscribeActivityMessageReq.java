/*
 * Holds a group id and an operate type for subscribing to activity messages. The only constructor
 * sets both values.
 */
package com.prinorex.fansjcc.data.request;

/**
 * 活动消息订阅请求实体
 */
public class SubscribeActivityMessageReq {

    private String groupId;

    /**
     * This is a primitive int, so unlike the group id it can never be null.
     */
    private int operateType;

    public SubscribeActivityMessageReq(String groupId, int operateType) {
        this.groupId = groupId;
        this.operateType = operateType;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
