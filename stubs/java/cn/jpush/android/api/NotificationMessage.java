// Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush), which no registry serves here.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** Extras as a JSON object string. */
    public String notificationExtras;
    public String notificationChannelId;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras
                + "', notificationChannelId='" + notificationChannelId + "'}";
    }
}
