/*
 * Lets only one refresh run at a time: tryBegin admits a refresh or records a restart, and
 * complete tells the running refresh to publish and finish or to run again.
 */
package com.prinorex.fansjcc.activity.homepage;

public final class GrowthTaskRefreshGate {

    public enum Completion {
        PUBLISH,
        RESTART_WITHOUT_PUBLISHING
    }

    public boolean inProgress;
    public boolean restartRequested;

    // 已在刷新中时只记下重启请求并返回 false
    public synchronized boolean tryBegin() {
        if (inProgress) {
            restartRequested = true;
            return false;
        }
        inProgress = true;
        return true;
    }

    // 有待处理的重启请求时继续保持进行中状态,不发布结果
    public synchronized Completion complete() {
        // Any number of requests made during one run collapse into a single restart, because the
        // flag is a boolean.
        if (restartRequested) {
            restartRequested = false;
            return Completion.RESTART_WITHOUT_PUBLISHING;
        }
        inProgress = false;
        return Completion.PUBLISH;
    }
}
