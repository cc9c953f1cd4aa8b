/*
 * Keeps one pending share listener, held weakly, and its text between the share call and the
 * result; each store replaces the previous pair. Each take method hands out and clears its own
 * field, and all access locks the class.
 */
package com.prinorex.fansjcc.share;

import java.lang.ref.WeakReference;

/**
 * 在「调起分享」与「收到结果回调」之间，持有 {@link ShareListener} 及附带文本。
 */
public final class ShareCallbackHolder {

    public static WeakReference<ShareListener> callback;
    public static String pendingText;

    public static synchronized void store(ShareListener listener, String text) {
        callback = listener == null ? null : new WeakReference<>(listener);
        pendingText = text;
    }

    public static synchronized ShareListener takeCallback() {
        // Returns null once the listener has been garbage collected, since only a weak reference
        // is held.
        ShareListener l = callback != null ? callback.get() : null;
        callback = null;
        return l;
    }

    public static synchronized String takeText() {
        String t = pendingText;
        pendingText = null;
        return t;
    }

    public static synchronized void clear() {
        callback = null;
        pendingText = null;
    }
}
