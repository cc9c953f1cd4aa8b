/*
 * Hands content straight to the provider's share, which picks its own context, as the Douyin
 * provider does.
 */
package com.prinorex.fansjcc.share;

import android.content.Context;

import com.prinorex.share.ShareContent;

public final class ShareDispatcher {

    public static void dispatch(ShareProvider provider, Context context, ShareContent content) {
        provider.share(content);
    }
}
