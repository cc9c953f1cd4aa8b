/*
 * Connects one IM group to a chat screen. A caller sets the group ID and a MessageCallback,
 * registers a message listener, then pages older history and sends text. History requests go from
 * loadHistory to the SDK's cloud history call, and results come back through the caller's
 * LoadMoreListener; sent and incoming messages reach the MessageCallback. groupId is read again
 * inside each SDK callback, so messages for any other group are dropped, including results that
 * arrive after setGroupId switches groups. setGroupId and setCallback must run before
 * addImListener or sendMessage, because a null callback makes those SDK callbacks throw
 * NullPointerException.
 */
package com.prinorex.fansjcc.gathering;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.prinorex.fansjcc.im.IMManager;
import com.prinorex.fansjcc.imconfig.ImJoinListener;
import com.prinorex.fansjcc.view.gathering.GatheringStarLightChatView;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupChatController {

    private static final String TAG = "StarLightGatheringActivity";

    public String groupId;
    public V2TIMAdvancedMsgListener imListener;

    /**
     * Anchor of the last history page that loaded successfully. loadHistory compares it by
     * reference so the same anchor is not fetched twice, and it is volatile because the SDK
     * callback writes it without holding the method's lock.
     */
    public volatile V2TIMMessage
            lastMessage = null;


    public boolean initialized = false;
    /**
     * Stays true from the start of a request until its success or error callback; any loadHistory
     * call in that window returns without doing anything.
     */
    public volatile boolean loadingHistory = false;
    public MessageCallback callback;

    public GroupChatController() {
    }

    public synchronized void loadHistory(final V2TIMMessage lastMsg, final GatheringStarLightChatView.LoadMoreListener listener) {
        if (groupId == null) {
            return;
        }
        
        // Example: after a page anchored at message A succeeds, lastMessage is A, so a second call
        // with A returns here while a call with B goes on. A null anchor always passes this check,
        // because a success with it leaves lastMessage null.
        boolean needLoad = lastMessage == null || lastMsg != lastMessage;
        if (!needLoad) {
            return;
        }
        if (loadingHistory) {
            return;
        }
        
        // The flag is raised before the listener hears onLoadMore, so a call back into loadHistory
        // from that listener sees it and returns.
        loadingHistory = true;
        listener.onLoadMore();

        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        // Asks the cloud for up to 50 messages in this group older than lastMsg.
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setGroupID(groupId);
        option.setLastMsg(lastMsg);
        option.setCount(50);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                LogUtils.dTag(TAG, "getHistoryMessageList onSuccess :" + v2TIMMessages.size());
                // Only a success records the anchor; onError leaves lastMessage unchanged so the
                // same anchor can be requested again.
                lastMessage = lastMsg;
                loadingHistory = false;
                List<V2TIMMessage> msgList = new ArrayList<>();
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    V2TIMMessage msg = v2TIMMessages.get(i);
                    // Only messages whose getStatus() is 2 are kept, so onLoadSuccess may get
                    // fewer than the fetched count, or an empty list.
                    if (msg.getStatus() == 2) {
                        msgList.add(msg);
                    }
                }
                listener.onLoadSuccess(msgList);
            }

            @Override
            public void onError(int code, String desc) {
                loadingHistory = false;
                listener.onLoadFailed(code, desc);
            }
        });
    }

    public final void sendGroupText(final String text, final int type) {
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.dTag(TAG, "sendGroupTextMessage onSuccess");
                // A result whose group ID is null or no longer equals groupId is dropped, for
                // instance after setGroupId switched groups while the send was pending;
                // onMessageSent is then not called.
                if (v2TIMMessage.getGroupID() == null || !v2TIMMessage.getGroupID().equals(groupId)) {
                    //非该群组消息
                    return;
                }
                List<V2TIMMessage> msgList = new ArrayList<>();
                msgList.add(v2TIMMessage);
                callback.onMessageSent(v2TIMMessage);
            }

            @Override
            public void onError(int code, String desc) {
                // Returns the original text and type unchanged so the callback can show or resend
                // the failed message.
                callback.onSendFailed(text, type, code, desc);
            }
        });
    }

    public void sendMessage(final String text, final int type) {
        // A null group, or null or empty text, is dropped silently and no callback fires.
        if (groupId == null) return;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // When isLoggedIn() is false, the text goes out after loginWithProvider returns, on success
        // or failure alike; otherwise it is sent at once.
        if (!IMManager.getInstance().isLoggedIn()) {
            IMManager.getInstance().loginWithProvider(new ImJoinListener() {
                @Override
                public void onSuccess(String userId, String userSig) {
                    sendGroupText(text, type);
                }

                @Override
                public void onFail(int code, String msg) {
                    sendGroupText(text, type);
                }
            });
        } else {
            sendGroupText(text, type);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    public void addImListener() {
        // The previous listener is unregistered first, so repeated calls leave only one listener
        // from this controller registered with the SDK.
        if (imListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener);
        }
        imListener = new V2TIMAdvancedMsgListener() {

            @Override
            public void onGroupMessagePinned(String groupID, V2TIMMessage message, boolean isPinned, V2TIMGroupMemberInfo opUser) {
                super.onGroupMessagePinned(groupID, message, isPinned, opUser);
            }

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                LogUtils.dTag(TAG, "onRecvNewMessage");
                // The group check reads groupId when the message is delivered, not when the
                // listener was added.
                if (msg.getGroupID() == null || !msg.getGroupID().equals(groupId)) {
                    return;
                }
                callback.onMessageReceived(msg);
            }
        };
        LogUtils.dTag(TAG, "initIMListener");
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener);
    }

    /**
     * The reference is kept after unregistering, so a later addImListener removes it again before
     * adding a new one.
     */
    public void removeImListener() {
        if (imListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener);
        }
    }

    public interface MessageCallback {
        void onMessageReceived(V2TIMMessage message);

        void onMessageSent(V2TIMMessage message);

        void onSendFailed(String text, int type, int code, String msg);
    }
}
