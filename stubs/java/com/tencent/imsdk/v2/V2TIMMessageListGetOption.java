// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Which page of a conversation's history to get: up to count messages older than lastMsg (or the newest
// ones when lastMsg is null), newest first.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;

    int count;
    String userID;
    String groupID;
    V2TIMMessage lastMsg;

    public void setCount(int count) {
        this.count = count;
    }

    // Pages always run towards older messages, the only direction callers ask for.
    public void setGetType(int getType) {
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }
}
