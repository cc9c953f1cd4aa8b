// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Incoming-message events. Group messages are never pinned here, so onGroupMessagePinned is not called.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onGroupMessagePinned(String groupID, V2TIMMessage message, boolean isPinned, V2TIMGroupMemberInfo opUser) {
    }
}
