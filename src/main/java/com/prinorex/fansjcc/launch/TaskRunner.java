/*
 * Runs launch tasks one after another in list order and measures each one. Builder collects tasks
 * through add(), and build() hands that list to a new TaskRunner. runAll() then wraps every run()
 * in a systrace section labeled by nameOf() and logs the elapsed milliseconds under the tag
 * LaunchTask.
 */
package com.prinorex.fansjcc.launch;

import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行启动期初始化任务的调度器，统一记录每个任务耗时。
 */
public class TaskRunner {

    public final List<LaunchTask> tasks;

    /**
     * 创建调度器。
     *
     * @param tasks 启动任务
     */
    public TaskRunner(List<LaunchTask> tasks) {
        this.tasks = tasks;
    }

    /**
     * Maps known task classes to fixed labels through instanceof checks, so AppInitTask is labeled
     * BaseTask. Any other LaunchTask, and null, falls through to Unknown.
     */
    public static String nameOf(LaunchTask task) {
        if (task instanceof AppInitTask) {
            return "BaseTask";
        }
        if (task instanceof LogTask) {
            return "LogTask";
        }
        if (task instanceof UmTask) {
            return "UmTask";
        }
        if (task instanceof NetTask) {
            return "NetTask";
        }
        if (task instanceof OneKeyLoginTask) {
            return "OneKeyLoginTask";
        }
        if (task instanceof HsTask) {
            return "HsTask";
        }
        if (task instanceof JPushTask) {
            return "JPushTask";
        }
        if (task instanceof WxTask) {
            return "WxTask";
        }
        if (task instanceof DouYinTask) {
            return "DouYinTask";
        }
        if (task instanceof BuglyTask) {
            return "BuglyTask";
        }
        if (task instanceof IMTask) {
            return "IMTask";
        }
        return "Unknown";
    }

    /**
     * 按注册顺序执行所有任务。
     */
    public void runAll() {
        for (int i = 0; i < tasks.size(); i++) {
            LaunchTask task = tasks.get(i);
            String name = nameOf(task);
            Trace.beginSection("LaunchTask:" + name);
            long start = SystemClock.elapsedRealtime();
            // The finally block closes the trace section and logs the duration even when run()
            // throws, which keeps sections balanced. The exception still propagates, so the tasks
            // after it are not run.
            try {
                task.run();
            } finally {
                Trace.endSection();
                long cost = SystemClock.elapsedRealtime() - start;
                Log.i("LaunchTask", name + " durationMs=" + cost);
            }
        }
    }

    /**
     * 构建器：集中编排真实任务。
     */
    public static class Builder {
        public final List<LaunchTask> tasks = new ArrayList<>();

        /**
         * 追加任务。
         *
         * @param task 要执行的任务
         * @return 当前构建器
         */
        public Builder add(LaunchTask task) {
            tasks.add(task);
            return this;
        }

        /**
         * 构建任务调度器。
         *
         * @return 任务调度器
         */
        public TaskRunner build() {
            // The runner keeps the builder's own list, not a copy, so tasks added to the builder
            // after build() also appear in that runner.
            return new TaskRunner(tasks);
        }
    }
}
