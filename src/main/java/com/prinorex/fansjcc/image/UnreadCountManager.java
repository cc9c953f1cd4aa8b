package com.prinorex.fansjcc.image;

import com.prinorex.fansjcc.data.response.UnReadMessageDataResponse;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;

/**
 * The last unread-message counts the server reported. Each new report goes out as the
 * "message_count" event, which MainActivity turns into the Message tab badge.
 */
public final class UnreadCountManager {
    private static volatile UnReadMessageDataResponse latest;

    private UnreadCountManager() {
    }

    public static void updateFromResponse(UnReadMessageDataResponse response) {
        latest = response;
        ActivityEventBus.getInstance().publish("message_count", new EventPayload<>(response));
    }

    /** Forgets the counts of the account that logged out. */
    public static void reset() {
        latest = null;
    }
}
