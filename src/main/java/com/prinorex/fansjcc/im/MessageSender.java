/*
 * Process-wide singleton that builds IM SDK messages for one-to-one chats and sends them. It also
 * reads and deletes history, writes local-only messages and relays incoming one-to-one messages to
 * registered listeners. Each create-and-send method validates its arguments and reports a -1 error
 * through the callback without touching the SDK, then hands the built message to sendMessage.
 * Methods that take a V2TIMValueCallback go through sendMessageForResult, which adapts the error
 * form. The SDK message listener is attached once, lazily, on the first addListener or
 * registerAdvancedListener call.
 */
package com.prinorex.fansjcc.im;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageSender {

    /**
     * Copy-on-write, so delivery iterates over a snapshot while listeners are added or removed.
     */
    private final CopyOnWriteArrayList<MessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Attached once and never removed; removeListener only drops entries from the list.
     */
    private V2TIMAdvancedMsgListener advancedMsgListener;

    private static final class InstanceHolder {
        private static final MessageSender INSTANCE = new MessageSender();
    }

    public static MessageSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface MessageListener {
        void onReceived(V2TIMMessage message);
    }

    /**
     * Unlike V2TIMValueCallback, errors carry the message involved, or null when it was never
     * built.
     */
    public interface SendCallback {
        void onSuccess(V2TIMMessage message);

        void onError(V2TIMMessage message, int code, String desc);
    }

    public void addListener(MessageListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are skipped, so a listener receives each message once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        registerAdvancedListener();
    }

    public void removeListener(MessageListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Synchronized around the null check, so only one SDK listener is attached even with
     * concurrent callers; later calls return at once.
     */
    public synchronized void registerAdvancedListener() {
        if (advancedMsgListener != null) {
            return;
        }

        // Only one-to-one messages are forwarded to the listeners.
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg == null) {
                    return;
                }
                // A non-empty group id marks a group message and an empty user id leaves no peer;
                // both are skipped.
                if (!TextUtils.isEmpty(msg.getGroupID())) {
                    return;
                }
                if (TextUtils.isEmpty(msg.getUserID())) {
                    return;
                }
                for (MessageListener listener : listeners) {
                    listener.onReceived(msg);
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }

    public void sendCustomMessage(String toUserId, String jsonBase64, String description, String extra, V2TIMValueCallback<V2TIMMessage> callback) {
        // Only description is optional; toUserId, jsonBase64 and extra must all be non-empty.
        if (TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(jsonBase64) || TextUtils.isEmpty(extra)) {
            if (callback != null) {
                callback.onError(-1, "invalid args");
            }
            return;
        }
        // Payload and extension are the UTF-8 bytes of the strings as given, with no decoding of
        // the jsonBase64 text. A null or empty description becomes "".
        byte[] data = jsonBase64.getBytes(StandardCharsets.UTF_8);
        byte[] extension = extra.getBytes(StandardCharsets.UTF_8);
        String desc = TextUtils.isEmpty(description) ? "" : description;
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data, desc, extension);
        sendMessageForResult(message, toUserId, callback);
    }

    public void sendVoiceMessage(String toUserId, String audioPath, int durationSec, V2TIMValueCallback<V2TIMMessage> callback) {
        // A duration of zero or less is rejected, along with an empty id or path.
        if (TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(audioPath) || durationSec <= 0) {
            if (callback != null) {
                callback.onError(-1, "invalid args");
            }
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(audioPath, durationSec);
        sendMessageForResult(message, toUserId, callback);
    }

    public void sendImageMessage(String toUserId, String imagePath, SendCallback callback) {
        if (TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(imagePath)) {
            if (callback != null) {
                callback.onError(null, -1, "invalid args");
            }
            return;
        }
        File file = new File(imagePath);
        // A missing or zero-byte file fails before any SDK call, with a null message in the
        // callback.
        if (!file.exists() || file.length() <= 0) {
            if (callback != null) {
                callback.onError(null, -1, "图片文件无效");
            }
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(file.getAbsolutePath());
        sendMessage(message, toUserId, callback);
    }

    public void sendTextMessage(String toUserId, String text, SendCallback callback) {
        // Only null text is rejected; an empty string is still sent.
        if (TextUtils.isEmpty(toUserId) || text == null) {
            if (callback != null) {
                callback.onError(null, -1, "invalid args");
            }
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        sendMessage(message, toUserId, callback);
    }

    public void getHistoryMessages(String peerUserId, V2TIMMessage lastMsg, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (TextUtils.isEmpty(peerUserId)) {
            if (callback != null) {
                callback.onError(-1, "invalid peerUserId");
            }
            return;
        }
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetType(3);
        option.setUserID(peerUserId);
        // A count of zero or less falls back to 20. Without lastMsg, no starting message is set on
        // the option.
        option.setCount(count > 0 ? count : 20);
        if (lastMsg != null) {
            option.setLastMsg(lastMsg);
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, callback);
    }

    public void findMessages(List<String> messageIds, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // A null or empty id list succeeds at once with a new empty list and makes no SDK call.
        if (messageIds == null || messageIds.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<V2TIMMessage>());
            }
            return;
        }
        V2TIMManager.getMessageManager().findMessages(messageIds, callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        // Nothing to delete counts as success, without an SDK call.
        if (messages == null || messages.isEmpty()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        V2TIMManager.getMessageManager().deleteMessages(messages, callback);
    }

    /**
     * Writes a text message into local storage between sender and receiver without sending it.
     * localCustomInt is attached as local custom data only when non-empty.
     */
    public void insertTextMessage(String sender, String receiver, String text, String localCustomInt, V2TIMValueCallback<V2TIMMessage> callback) {
        if (TextUtils.isEmpty(sender) || TextUtils.isEmpty(receiver) || text == null) {
            if (callback != null) {
                callback.onError(-1, "invalid args");
            }
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        if (!TextUtils.isEmpty(localCustomInt)) {
            message.setLocalCustomData(localCustomInt);
        }
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message, sender, receiver, callback);
    }

    public void insertImageMessage(String sender, String receiver, String imagePath, String localCustomInt, V2TIMValueCallback<V2TIMMessage> callback) {
        if (TextUtils.isEmpty(sender) || TextUtils.isEmpty(receiver) || TextUtils.isEmpty(imagePath)) {
            if (callback != null) {
                callback.onError(-1, "invalid args");
            }
            return;
        }
        File file = new File(imagePath);
        // Same file check as sendImageMessage, but the error uses the two-argument form.
        if (!file.exists() || file.length() <= 0) {
            if (callback != null) {
                callback.onError(-1, "图片文件无效");
            }
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(file.getAbsolutePath());
        if (!TextUtils.isEmpty(localCustomInt)) {
            message.setLocalCustomData(localCustomInt);
        }
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message, sender, receiver, callback);
    }

    private void sendMessage(V2TIMMessage message, String toUserId, SendCallback callback) {
        // A null message from a create call ends here, with an empty description.
        if (message == null) {
            if (callback != null) {
                callback.onError(null, -1, "");
            }
            return;
        }
        // Sent with a null group id as a one-to-one message at normal priority; progress updates
        // are ignored.
        V2TIMManager.getMessageManager().sendMessage(message, toUserId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage timMessage) {
                if (callback != null) {
                    // Falls back to the message built here if the SDK reports success with null.
                    callback.onSuccess(timMessage == null ? message : timMessage);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    // The SDK error gives no message, so the one built here is passed back.
                    callback.onError(message, code, desc);
                }
            }
        });
    }

    /**
     * Success passes the message through; errors drop it and keep only the code and description.
     */
    private void sendMessageForResult(V2TIMMessage message, String toUserId, V2TIMValueCallback<V2TIMMessage> callback) {
        sendMessage(message, toUserId, new SendCallback() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(V2TIMMessage msg, int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
