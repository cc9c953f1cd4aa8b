/*
 * Builds an empty Notification.Builder bound to a channel id; this two-argument constructor needs
 * API level 26 or later.
 */
package com.prinorex.fansjcc.notification;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
