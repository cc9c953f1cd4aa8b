// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// The in-memory store: each user's one-to-one conversations, plus the group conversations shared by every
// user of this process. Changes to the logged-in user's conversations go to the conversation listeners.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class V2TIMConversationManager {
    // owner userID -> conversationID -> conversation; groups sit under "".
    private final Map<String, Map<String, V2TIMConversation>> boxes = new HashMap<>();
    private final CopyOnWriteArrayList<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private long lastTotal;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    // Conversations with a message or a draft, latest first, from offset nextSeq.
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.self();
        if (self == null) {
            V2TIMManager.reply(callback, null, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (this) {
            for (V2TIMConversation c : visible(self)) {
                if (c.lastMessage != null || c.draftText != null && !c.draftText.isEmpty()) {
                    all.add(c);
                }
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(time(b), time(a)));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min(all.size(), (long) from + Math.max(count, 0));
        V2TIMManager.reply(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()), null);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String error = check(conversationID);
        V2TIMConversation c = null;
        if (error == null) {
            synchronized (this) {
                c = conv(V2TIMManager.self(), conversationID, true);
            }
        }
        V2TIMManager.reply(callback, c, error);
    }

    // Callers pass 0 and 0, which clears every unread message.
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        // cleanTimestamp and cleanSequence are ignored in this stub, which always zeroes the whole
        // unread count. The Tencent SDK clears unread messages only up to the given timestamp
        // (one-to-one) or sequence (group), and clears all of them only when 0 is passed.
        String error = check(conversationID);
        if (error == null) {
            clearUnread(V2TIMManager.self(), conversationID);
        }
        V2TIMManager.reply(callback, error);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager.reply(callback, update(conversationID, c -> c.pinned = isPinned));
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMManager.reply(callback, update(conversationID, c -> c.draftText = draftText));
    }

    // Removes the conversation with its messages.
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String error = check(conversationID);
        V2TIMConversation c = null;
        if (error == null) {
            synchronized (this) {
                c = box(V2TIMManager.self(), conversationID).remove(conversationID);
            }
        }
        if (c != null) {
            for (V2TIMConversationListener listener : listeners) {
                listener.onConversationDeleted(Collections.singletonList(conversationID));
            }
            totalChanged();
        }
        V2TIMManager.reply(callback, error);
    }

    void loggedIn() {
        for (V2TIMConversationListener listener : listeners) {
            listener.onSyncServerFinish();
        }
        totalChanged();
    }

    // Appends message to owner's conversation it belongs to, made if new.
    void add(String owner, V2TIMMessage message, boolean countUnread) {
        String id = message.getGroupID() != null ? "group_" + message.getGroupID() : message.getUserID();
        V2TIMConversation c;
        boolean created;
        synchronized (this) {
            created = conv(owner, id, false) == null;
            c = conv(owner, id, true);
            c.messages.remove(message);
            c.messages.add(message);
            c.lastMessage = message;
            // In this stub, group messages never raise the unread count, so group conversations
            // stay at 0. The Tencent SDK counts unread group messages as well.
            if (countUnread && message.getGroupID() == null && !owner.equals(message.getSender())) {
                c.unreadCount++;
            }
        }
        if (owner.equals(V2TIMManager.self())) {
            changed(c, created);
        }
    }

    // Up to count messages before lastMsg (or the newest ones), newest first.
    synchronized List<V2TIMMessage> history(String owner, String id, V2TIMMessage lastMsg, int count) {
        List<V2TIMMessage> page = new ArrayList<>();
        V2TIMConversation c = conv(owner, id, false);
        if (c == null) {
            return page;
        }
        int end = c.messages.size();
        for (int i = 0; lastMsg != null && i < c.messages.size(); i++) {
            if (c.messages.get(i).getMsgID().equals(lastMsg.getMsgID())) {
                end = i;
            }
        }
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(c.messages.get(i));
        }
        return page;
    }

    synchronized List<V2TIMMessage> find(String owner, List<String> messageIDs) {
        List<V2TIMMessage> found = new ArrayList<>();
        for (V2TIMConversation c : visible(owner)) {
            for (V2TIMMessage m : c.messages) {
                if (messageIDs.contains(m.getMsgID())) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    void delete(String owner, List<V2TIMMessage> messages) {
        Set<V2TIMConversation> touched = new LinkedHashSet<>();
        synchronized (this) {
            for (V2TIMMessage m : messages) {
                if (m == null || m.getMsgID() == null) {
                    continue;
                }
                String id = m.getGroupID() != null ? "group_" + m.getGroupID() : m.getUserID();
                V2TIMConversation c = conv(owner, id, false);
                if (c != null && c.messages.removeIf(x -> m.getMsgID().equals(x.getMsgID()))) {
                    c.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
                    touched.add(c);
                }
            }
        }
        for (V2TIMConversation c : touched) {
            changed(c, false);
        }
    }

    void clearUnread(String owner, String id) {
        V2TIMConversation c;
        synchronized (this) {
            c = conv(owner, id, false);
            if (c == null || c.unreadCount == 0) {
                return;
            }
            c.unreadCount = 0;
        }
        changed(c, false);
    }

    void clearHistory(String owner, String id) {
        V2TIMConversation c;
        synchronized (this) {
            c = conv(owner, id, false);
            if (c == null) {
                return;
            }
            c.messages.clear();
            c.lastMessage = null;
            c.unreadCount = 0;
        }
        changed(c, false);
    }

    // Applies change to the logged-in user's conversation id (made if new); returns the refusal, or null.
    String update(String id, Consumer<V2TIMConversation> change) {
        String error = check(id);
        if (error != null) {
            return error;
        }
        V2TIMConversation c;
        synchronized (this) {
            c = conv(V2TIMManager.self(), id, true);
            change.accept(c);
        }
        changed(c, false);
        return null;
    }

    private static String check(String id) {
        return V2TIMManager.self() == null ? "not logged in" : V2TIMConversation.isValidID(id) ? null : "invalid conversationID";
    }

    private Map<String, V2TIMConversation> box(String owner, String id) {
        return boxes.computeIfAbsent(id.startsWith("group_") ? "" : owner, k -> new LinkedHashMap<>());
    }

    // owner's conversation id; null for a malformed id or, unless create, one not there yet.
    private V2TIMConversation conv(String owner, String id, boolean create) {
        if (!V2TIMConversation.isValidID(id)) {
            return null;
        }
        Map<String, V2TIMConversation> box = box(owner, id);
        V2TIMConversation c = box.get(id);
        if (c == null && create) {
            c = V2TIMConversation.create(id);
            box.put(id, c);
        }
        return c;
    }

    private List<V2TIMConversation> visible(String owner) {
        List<V2TIMConversation> list = new ArrayList<>(box(owner, owner).values());
        list.addAll(box(owner, "group_").values());
        return list;
    }

    private static long time(V2TIMConversation c) {
        return c.lastMessage == null ? 0 : c.lastMessage.getTimestamp();
    }

    private void changed(V2TIMConversation c, boolean created) {
        List<V2TIMConversation> list = Collections.singletonList(c);
        for (V2TIMConversationListener listener : listeners) {
            if (created) {
                listener.onNewConversation(list);
            } else {
                listener.onConversationChanged(list);
            }
        }
        totalChanged();
    }

    private void totalChanged() {
        long total = 0;
        synchronized (this) {
            String self = V2TIMManager.self();
            for (V2TIMConversation c : self == null ? Collections.<V2TIMConversation>emptyList() : visible(self)) {
                total += c.unreadCount;
            }
            if (total == lastTotal) {
                return;
            }
            lastTotal = total;
        }
        for (V2TIMConversationListener listener : listeners) {
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }
}
