/*
 * Empty subclass of the push SDK's common service, inheriting all its behaviour.
 */
package com.prinorex.fansjcc.push;

import cn.jpush.android.service.JCommonService;

public class JccJPushService extends JCommonService {
}
