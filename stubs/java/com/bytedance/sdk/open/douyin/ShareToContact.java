// Stand-in for the Douyin open SDK's ShareToContact (opensdk-china-external), which no registry
// serves here.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

public class ShareToContact {

    public static class Request {
        public ContactHtmlObject htmlObject;
        /** Activity class name that receives the result. */
        public String callerLocalEntry;
    }
}
