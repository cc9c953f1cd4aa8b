package com.prinorex.fansjcc.image;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.UnReadMessageDataResponse;

/**
 * Asks the server for the unread-message counts again (after messages were marked read) and hands
 * them to UnreadCountManager.
 */
public final class UnreadMessageLoader {

    private UnreadMessageLoader() {
    }

    public static void fetchUnreadCount() {
        ApiServices.getUserService().getInteractionUnreadMessageData().enqueue(new BaseCallBack<UnReadMessageDataResponse>() {
            @Override
            public void onSuccess3(UnReadMessageDataResponse response) {
                if (response != null) {
                    UnreadCountManager.updateFromResponse(response);
                }
            }

            // A failed refresh keeps the counts already shown.
            @Override
            public void onFailed(int code, String message) {
            }
        });
    }
}
