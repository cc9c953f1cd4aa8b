/*
 * Sets the shared LogUtils configuration when run() is called. The constructor only stores the
 * Application, and its external files directory gives the base of the log file path.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;

/**
 * 初始化日志配置。
 */
public class LogTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public LogTask(Application application) {
        this.app = application;
    }

    /**
     * 初始化 {@link com.blankj.utilcode.util.LogUtils} 配置。
     */
    @Override
    public void run() {
        // The master switch is off here, so the console and file settings below take effect only
        // once it is turned on. Log headers, borders and a stack depth of one line are prepared
        // for that case.
        LogUtils.getConfig()
                .setLogSwitch(false) // 总开关
                .setConsoleSwitch(false) // 控制台日志开关
                .setGlobalTag("JCC_APP") // 全局标签
                .setLogHeadSwitch(true)  // 框架头
                .setLog2FileSwitch(true) // 文件日志
                .setDir(app.getExternalFilesDir(null) + "/jcc/logs") // 日志文件路径
                .setFilePrefix("app_log") // 文件前缀
                .setBorderSwitch(true)   // 线条包络
                .setConsoleFilter(LogUtils.D) // 控制台日志等级过滤
                .setFileFilter(LogUtils.D)   // 文件日志等级过滤
                .setStackDeep(1);      // 堆栈行数
    }
}
