/*
 * Starts Umeng analytics in two stages: pre-init, then full init with manual page collection. Both
 * stages run only when the Q flag in user preferences is set.
 */
package com.prinorex.fansjcc.launch;

import android.content.Context;

import com.prinorex.fansjcc.session.UserSpManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 使用 UMConfigure API 初始化友盟统计。
 */
public class UmTask implements LaunchTask {

    public final Context context;
    /**
     * These static flags are shared by every UmTask instance, so each stage runs at most once
     * while its flag stays set. A run() with the Q flag off sets neither flag, so a later call can
     * still start both stages.
     */
    public static boolean preInitDone;
    public static boolean initDone;

    /**
     * @param context 运行上下文
     */
    public UmTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (!UserSpManager.getInstance().isFlagSetQ()) {
            return;
        }
        if (!preInitDone) {
            preInitDone = true;
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "official");
        }
        if (!initDone) {
            initDone = true;
            // 参数：上下文、AppKey、渠道号、设备类型（手机）、Secret
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "");
            // 手动采集页面
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        }
    }
}
