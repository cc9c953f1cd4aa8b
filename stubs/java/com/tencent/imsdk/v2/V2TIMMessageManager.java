// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Creates, sends, stores and looks up messages of the logged-in user. A one-to-one message is stored for its
// sender and, as a copy, for its receiver, so users of this process talk through it; one addressed to the
// logged-in user also goes to the advanced-message listeners. Group messages are kept once for all users.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every method first needs a logged-in user, then works only on the in-process conversation store,
 * and answers through V2TIMManager.reply with an error text; in send, the callback gets its reply
 * before any listener is told or any receiver copy is stored.
 */
public class V2TIMMessageManager {
    private final V2TIMConversationManager store;
    private final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMConversationManager store) {
        this.store = store;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    // No caller reads the description back.
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data, extension));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Unlike the SDK, which hands priority, onlineUserOnly and offlinePushInfo to its server,
        // this stub drops all three, and it never calls onProgress on the callback.
        return send(message, receiver, groupID, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.self();
        boolean toGroup = !TextUtils.isEmpty(groupID);
        String error = message == null ? "no message" : self == null ? "not logged in"
                : !toGroup && TextUtils.isEmpty(receiver) ? "no receiver" : null;
        if (error != null) {
            if (message != null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
            V2TIMManager.reply(callback, null, error);
            return message == null ? null : message.getMsgID();
        }
        message.stamp(self, toGroup ? null : receiver, toGroup ? groupID : null, V2TIMMessage.STATUS_SEND_SUCC);
        store.add(self, message, true);
        V2TIMManager.reply(callback, message, null);
        if (!toGroup) {
            if (receiver.equals(self)) {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(message);
                }
            } else {
                store.add(receiver, message.copyFor(self), true);
            }
        }
        return message.getMsgID();
    }

    // Puts message into the logged-in user's conversation with userID as sent by sender, without sending it.
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        String error = message == null ? "no message" : V2TIMManager.self() == null ? "not logged in"
                : TextUtils.isEmpty(userID) || TextUtils.isEmpty(sender) ? "no userID or sender" : null;
        if (error == null) {
            message.stamp(sender, userID, null, V2TIMMessage.STATUS_LOCAL_IMPORTED);
            store.add(V2TIMManager.self(), message, false);
        }
        V2TIMManager.reply(callback, message, error);
        return error == null ? message.getMsgID() : null;
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.self();
        String error = self == null ? "not logged in"
                : option == null || TextUtils.isEmpty(option.userID) && TextUtils.isEmpty(option.groupID) ? "no userID or groupID" : null;
        List<V2TIMMessage> page = error != null ? null : store.history(self,
                TextUtils.isEmpty(option.groupID) ? option.userID : "group_" + option.groupID, option.lastMsg, option.count);
        V2TIMManager.reply(callback, page, error);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.self();
        V2TIMManager.reply(callback, self == null || messageIDList == null ? null : store.find(self, messageIDList),
                self == null ? "not logged in" : messageIDList == null ? "no message ids" : null);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String self = V2TIMManager.self();
        if (self != null && messages != null) {
            store.delete(self, messages);
        }
        V2TIMManager.reply(callback, self == null ? "not logged in" : null);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.self();
        if (self != null) {
            store.clearUnread(self, userID);
        }
        V2TIMManager.reply(callback, self == null ? "not logged in" : null);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.self();
        if (self != null) {
            store.clearHistory(self, userID);
        }
        V2TIMManager.reply(callback, self == null ? "not logged in" : null);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String error = V2TIMManager.self() == null ? "not logged in" : null;
        if (error == null && userIDList != null) {
            for (String userID : userIDList) {
                store.update(userID, c -> c.recvOpt = opt);
            }
        }
        V2TIMManager.reply(callback, error);
    }
}
