package com.prinorex.fansjcc.launch;

/**
 * 启动期任务抽象：每个任务负责一段初始化逻辑。
 */
public interface LaunchTask {
    /**
     * 执行当前任务的初始化逻辑。
     */
    void run();
}
