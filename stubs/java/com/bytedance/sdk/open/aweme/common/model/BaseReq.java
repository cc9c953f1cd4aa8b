// Stand-in for the Douyin open SDK's BaseReq (opensdk-china-external), which no registry serves here.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
