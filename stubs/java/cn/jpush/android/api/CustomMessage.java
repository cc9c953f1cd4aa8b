// Stand-in for JPush's CustomMessage (cn.jiguang.sdk:jpush), which no registry serves here. A
// pass-through message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    /** Extras as a JSON object string. */
    public String extra;
}
