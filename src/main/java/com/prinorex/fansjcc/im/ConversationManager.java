/*
 * Wraps the IM SDK's conversation manager as a process-wide singleton that lists one-to-one
 * conversations page by page and totals their unread counts. It also forwards pin, mute, draft,
 * mark-read, delete and history-clear requests. One SDK conversation listener is attached lazily
 * on the first addListener, and every SDK conversation event becomes a plain onConversationChanged
 * call to each registered listener. fetchConversationPage converts SDK conversations through
 * toConversationItem, and getTotalUnreadCount chains that method page after page. The request
 * methods reject an empty id with code -1 before any SDK call, and callbacks may be null
 * throughout.
 */
package com.prinorex.fansjcc.im;

import android.text.TextUtils;

import com.prinorex.fansjcc.im2.ImMessageSummary;
import com.prinorex.im.model.IMConversationItem;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConversationManager {

    public interface UnreadCountCallback {
        void onResult(int totalUnreadCount);
    }

    public interface ConversationListener {
        void onConversationChanged();
    }

    /**
     * One page of converted conversations plus the cursor for the next request. A null item list
     * becomes an empty list, so readers can iterate without a check.
     */
    public static final class ConversationPage {
        public final List<IMConversationItem> items;
        /**
         * The SDK's cursor, passed back as nextSeq to get the following page.
         */
        public final long nextSeq;
        public final boolean finished;

        public ConversationPage(List<IMConversationItem> items, long nextSeq, boolean finished) {
            this.items = items == null ? new ArrayList<>() : items;
            this.nextSeq = nextSeq;
            this.finished = finished;
        }
    }

    /**
     * Copy-on-write, so a notification iterates over a snapshot and a listener may add or remove
     * listeners during a callback without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<ConversationListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set once by registerConversationListener and never cleared. removeListener only shrinks the
     * list, so the SDK listener stays attached.
     */
    private V2TIMConversationListener conversationListener;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that construction happen once across threads.
     */
    private static final class InstanceHolder {
        private static final ConversationManager INSTANCE = new ConversationManager();
    }

    public static ConversationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void addListener(ConversationListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are skipped, so a listener added twice still hears each change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        registerConversationListener();
    }

    public void removeListener(ConversationListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Synchronized around the null check, so concurrent first calls attach only one SDK listener.
     */
    private synchronized void registerConversationListener() {
        if (conversationListener != null) {
            return;
        }
        // Every event kind collapses to the same notification, so listeners get no data about what
        // changed.
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onSyncServerFinish() {
                notifyConversationChanged();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversations) {
                notifyConversationChanged();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversations) {
                notifyConversationChanged();
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                notifyConversationChanged();
            }

            @Override
            public void onConversationDeleted(List<String> conversationList) {
                notifyConversationChanged();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    private void notifyConversationChanged() {
        for (ConversationListener listener : listeners) {
            listener.onConversationChanged();
        }
    }

    public void fetchConversationPage(long nextSeq, int count, V2TIMValueCallback<ConversationPage> callback) {
        // A count of zero or less falls back to a page of 20.
        int pageCount = count > 0 ? count : 20;
        V2TIMManager.getConversationManager().getConversationList(nextSeq, pageCount, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<IMConversationItem> items = new ArrayList<>();
                // If the SDK returns null, the page is empty with cursor 0 and marked finished,
                // which ends any paging loop.
                long totalNextSeq = 0;
                boolean totalFinished = true;
                if (result != null) {
                    totalNextSeq = result.getNextSeq();
                    totalFinished = result.isFinished();
                    if (result.getConversationList() != null) {
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            if (conversation == null) {
                                continue;
                            }
                            // Group and other non-one-to-one conversations are dropped. A page can
                            // therefore hold fewer items than requested, even none, while not
                            // being finished.
                            if (conversation.getType() != V2TIMConversation.V2TIM_C2C) {
                                continue;
                            }
                            items.add(toConversationItem(conversation));
                        }
                    }
                }
                // Pinned conversations first, then the most recent ones.
                Collections.sort(items, (a, b) -> {
                    // Ordering applies within this page only; later pages are not merged into it.
                    // Two unpinned items with times 5000 and 9000 put 9000 first; a pinned item
                    // beats an unpinned one regardless of time.
                    if (a.isPinned != b.isPinned) {
                        return a.isPinned ? -1 : 1;
                    }
                    return Long.compare(b.lastMessageTimeMs, a.lastMessageTimeMs);
                });
                if (callback != null) {
                    callback.onSuccess(new ConversationPage(items, totalNextSeq, totalFinished));
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * Starts the paging walk at cursor 0 with nothing counted yet.
     */
    public void getTotalUnreadCount(UnreadCountCallback callback) {
        queryUnreadCount(0, 0, callback);
    }

    /**
     * Recursive. Each successful page adds its unmuted unread counts to baseUnreadCount and,
     * unless finished, requests the next page of 100 with the running total. For example, page one
     * holds a muted item with 3 unread and items with 2 and -1, giving 2; page two is finished and
     * holds 5, so the callback gets 7.
     */
    private void queryUnreadCount(long nextSeq, int baseUnreadCount, UnreadCountCallback callback) {
        fetchConversationPage(nextSeq, 100, new V2TIMValueCallback<ConversationPage>() {
            @Override
            public void onSuccess(ConversationPage page) {
                int totalUnreadCount = baseUnreadCount;
                if (page != null && page.items != null) {
                    for (IMConversationItem item : page.items) {
                        if (item == null) {
                            continue;
                        }
                        if (item.isMuted) {
                            continue;
                        }
                        // Negative counts are clamped to 0 so they cannot lower the total.
                        totalUnreadCount += Math.max(item.unreadCount, 0);
                    }
                }
                if (page == null || page.finished) {
                    if (callback != null) {
                        callback.onResult(totalUnreadCount);
                    }
                    return;
                }
                queryUnreadCount(page.nextSeq, totalUnreadCount, callback);
            }

            // A failure on any page reports the total of the pages already read instead of an
            // error, so the caller always gets a number.
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onResult(baseUnreadCount);
                }
            }
        });
    }

    /**
     * Clears the conversation's unread count, then marks the peer's messages as read whether the
     * clear succeeded or failed. The callback reflects only that second call.
     */
    public void markAsRead(String peerUserId, V2TIMCallback callback) {
        if (TextUtils.isEmpty(peerUserId)) {
            if (callback != null) {
                callback.onError(-1, "invalid peerUserId");
            }
            return;
        }
        // Built from the peer id alone by getC2cConversationId.
        final String conversationId = getC2cConversationId(peerUserId);
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(peerUserId, callback);
            }

            @Override
            public void onError(int code, String desc) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(peerUserId, callback);
            }
        });
    }

    public void setMuted(String peerUserId, boolean muted, V2TIMCallback callback) {
        if (TextUtils.isEmpty(peerUserId)) {
            if (callback != null) {
                callback.onError(-1, "invalid peerUserId");
            }
            return;
        }
        // Muting maps to receiving without notification, the same option toConversationItem reads
        // back as isMuted.
        int option = muted ? V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(Collections.singletonList(peerUserId), option, callback);
    }

    public void pinConversation(String conversationId, boolean pinned, V2TIMCallback callback) {
        if (TextUtils.isEmpty(conversationId)) {
            if (callback != null) {
                callback.onError(-1, "invalid conversationId");
            }
            return;
        }
        V2TIMManager.getConversationManager().pinConversation(conversationId, pinned, callback);
    }

    public void setDraft(String conversationId, String draftText, V2TIMCallback callback) {
        if (TextUtils.isEmpty(conversationId)) {
            if (callback != null) {
                callback.onError(-1, "invalid conversationId");
            }
            return;
        }
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, draftText, callback);
    }

    public void deleteConversation(String conversationId, V2TIMCallback callback) {
        if (TextUtils.isEmpty(conversationId)) {
            if (callback != null) {
                callback.onError(-1, "invalid conversationId");
            }
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback);
    }

    public void clearC2CHistory(String peerUserId, String conversationId, V2TIMCallback callback) {
        if (TextUtils.isEmpty(peerUserId) || TextUtils.isEmpty(conversationId)) {
            if (callback != null) {
                callback.onError(-1, "invalid args");
            }
            return;
        }
        // deleteConversation runs after the history clear whether it succeeded or failed, so the
        // callback reports only the deletion's outcome.
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(peerUserId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                deleteConversation(conversationId, callback);
            }

            @Override
            public void onError(int code, String desc) {
                deleteConversation(conversationId, callback);
            }
        });
    }

    public void getConversation(String conversationId, V2TIMValueCallback<V2TIMConversation> callback) {
        if (TextUtils.isEmpty(conversationId)) {
            if (callback != null) {
                callback.onError(-1, "invalid conversationId");
            }
            return;
        }
        V2TIMManager.getConversationManager().getConversation(conversationId, callback);
    }


    /**
     * Prefers the SDK conversation's own id, falls back to the peer user id text, and returns null
     * when neither is present.
     */
    public static String getConversationId(IMConversationItem item) {
        if (item == null) {
            return null;
        }
        if (item.raw != null && !TextUtils.isEmpty(item.raw.getConversationID())) {
            return item.raw.getConversationID();
        }
        if (!TextUtils.isEmpty(item.peerUserId)) {
            return "" + item.peerUserId;
        }
        return null;
    }

    /**
     * Returns the peer id text unchanged, or null for null or empty input.
     */
    public static String getC2cConversationId(String peerUserId) {
        if (TextUtils.isEmpty(peerUserId)) {
            return null;
        }
        return "" + peerUserId;
    }

    /**
     * Copies display fields from the SDK conversation and keeps the raw conversation, so
     * getConversationId can later read its id.
     */
    private static IMConversationItem toConversationItem(V2TIMConversation conversation) {
        IMConversationItem item = new IMConversationItem();
        item.raw = conversation;
        item.peerUserId = conversation.getUserID();
        item.showName = conversation.getShowName();
        item.faceUrl = conversation.getFaceUrl();
        item.unreadCount = conversation.getUnreadCount();
        item.isPinned = conversation.isPinned();
        item.draftText = conversation.getDraftText();
        V2TIMMessage lastMessage = conversation.getLastMessage();
        if (lastMessage != null) {
            // The SDK timestamp is in seconds; for example, 1700000000 becomes 1700000000000 ms.
            // With no last message the field keeps its initial value.
            item.lastMessageTimeMs = lastMessage.getTimestamp() * 1000L;
        }
        item.isMuted = conversation.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE;
        // The preview text comes from the last message and the draft, through ImMessageSummary.
        item.previewText = ImMessageSummary.summarizeMessage(lastMessage, item.draftText);
        return item;
    }
}
