// Stand-in for JPush's JPushMessage (cn.jiguang.sdk:jpush), which no registry serves here. Result of
// an alias / tag / mobile-number operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private String alias;
    private String mobileNumber;
    private Set<String> tags;

    public String getAlias() {
        return alias;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Set<String> getTags() {
        return tags;
    }
}
