package com.prinorex.fansjcc.listener;

import android.content.Context;

/**
 * Receives the extInfo of a WeChat mini-program / message launch and routes it inside the app.
 */
public interface AppLinkHandler {
    void handleAppLink(Context context, String extInfo);
}
