// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Base of a message's content element.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    V2TIMElem() {
    }

    // Transfer progress; downloads here are one local copy, so none is reported.
    public static class V2ProgressInfo {
        V2ProgressInfo() {
        }
    }
}
