// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// One message: its content element, plus the id, time, sender and status that sending or inserting gives it.
// userID is the other side of a one-to-one conversation as the message's holder sees it.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    static final int STATUS_SENDING = 1;
    static final int STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    static final int STATUS_LOCAL_IMPORTED = 5;

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    private final int elemType;
    private final V2TIMElem elem;
    private String msgID;
    private long timestamp;
    private String sender;
    private String userID;
    private String groupID;
    int status = STATUS_SENDING;
    private String localCustomData;

    V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
    }

    // Gives the message its id (kept on a resend), the current time in seconds, its addressing and status.
    void stamp(String sender, String userID, String groupID, int status) {
        if (msgID == null) {
            msgID = UUID.randomUUID().toString();
        }
        timestamp = System.currentTimeMillis() / 1000;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.status = status;
    }

    // The receiver's own copy of a one-to-one message, whose other side is peer.
    V2TIMMessage copyFor(String peer) {
        V2TIMMessage copy = new V2TIMMessage(elemType, elem);
        copy.msgID = msgID;
        copy.timestamp = timestamp;
        copy.sender = sender;
        copy.userID = peer;
        copy.status = status;
        return copy;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elem instanceof V2TIMImageElem ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elem instanceof V2TIMSoundElem ? (V2TIMSoundElem) elem : null;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    // There is no profile store here, so senders have no nickname.
    public String getNickName() {
        return null;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.self());
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }
}
