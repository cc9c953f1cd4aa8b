// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// One conversation of a user: id the other user's userID, as the app forms it, or "group_" + groupID, its messages oldest first, and the
// user's unread count, receive option, draft and pin. Without a profile store the show name is the id's
// user or group and there is no face url.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    static final int GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    V2TIMMessage lastMessage;
    int unreadCount;
    int recvOpt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
    String draftText;
    boolean pinned;

    private V2TIMConversation(String conversationID, int type, String userID, String groupID) {
        this.conversationID = conversationID;
        this.type = type;
        this.userID = userID;
        this.groupID = groupID;
    }

    static boolean isValidID(String id) {
        return id != null && !id.isEmpty() && !id.equals("group_");
    }

    // A new, empty conversation for id, or null when id has neither form.
    static V2TIMConversation create(String id) {
        if (!isValidID(id)) {
            return null;
        }
        return id.startsWith("group_") ? new V2TIMConversation(id, GROUP, null, id.substring(6))
                : new V2TIMConversation(id, V2TIM_C2C, id, null);
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return type == V2TIM_C2C ? userID : groupID;
    }

    public String getFaceUrl() {
        return null;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public String getDraftText() {
        return draftText;
    }

    public boolean isPinned() {
        return pinned;
    }
}
