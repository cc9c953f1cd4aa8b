// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Receives the SDK's log lines.
package com.tencent.imsdk.v2;

public interface V2TIMLogListener {
    void onLog(int logLevel, String logContent);
}
