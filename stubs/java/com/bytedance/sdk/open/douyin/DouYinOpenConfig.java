// Stand-in for the Douyin open SDK's DouYinOpenConfig (opensdk-china-external), which no registry
// serves here.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
