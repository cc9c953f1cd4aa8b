package com.prinorex.fansjcc.applink;

import android.content.Context;

/**
 * Receives a link the app was opened with from outside (WeChat mini-program extInfo, app links).
 */
public interface AppLinkHandler {
    void handleAppLink(Context context, String extInfo);
}
