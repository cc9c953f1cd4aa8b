/*
 * Collects IM messages that carry non-blank text and drops duplicates by message ID, keeping them
 * in one list ordered by insertion. addMessages is synchronized on the instance, while getMessages
 * hands back the backing list itself.
 */
package com.prinorex.fansjcc.session;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImMessageCache {

    public final List<V2TIMMessage> messages;
    public final Set<String> messageIds;

    public ImMessageCache() {
        this.messages = new ArrayList<>();
        this.messageIds = new HashSet<>();
    }

    /**
     * Text made only of whitespace counts as empty, so a message whose text is only spaces is
     * rejected.
     */
    public static boolean hasText(V2TIMMessage message) {
        if (message == null) {
            return false;
        }

        String text;
        if (message.getTextElem() == null || TextUtils.isEmpty(text = message.getTextElem().getText())) {
            return false;
        }

        return !TextUtils.isEmpty(text.trim());
    }

    /**
     * Returns how many messages were actually added. With newSetToTop each accepted message is
     * inserted at index 0, so a batch [a, b, c] added to [x] ends as [c, b, a, x]; otherwise the
     * batch is appended in order.
     */
    public synchronized int addMessages(boolean newSetToTop, List<V2TIMMessage> msgList) {
        if (msgList != null && !msgList.isEmpty()) {
            int count = 0;
            for (int i = 0; i < msgList.size(); ++i) {
                V2TIMMessage message = msgList.get(i);
                if (message == null || message.getMsgID() == null || !hasText(message) || messageIds.contains(message.getMsgID())) {
                    continue;
                }

                if (newSetToTop) {
                    // each new message goes to the front of the list
                    if (messages.isEmpty()) {
                        messages.add(message);
                    } else {
                        messages.add(0, message);
                    }
                } else {
                    messages.add(message);
                }

                // The ID is recorded only after insertion, so a message repeating an ID later in
                // the same batch is skipped.
                messageIds.add(message.getMsgID());
                ++count;
            }

            return count;
        } else {
            return 0;
        }
    }

    public List<V2TIMMessage> getMessages() {
        return messages;
    }
}
