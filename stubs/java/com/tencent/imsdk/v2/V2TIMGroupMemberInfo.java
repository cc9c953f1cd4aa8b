// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Group member, named in V2TIMAdvancedMsgListener only.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
