// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Result of downloading a message's file.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
