/*
 * A lazily created shared thread pool. It keeps one core thread per CPU, adds threads up to twice
 * that only once 128 tasks are queued, and lets extra threads idle out after 30 s.
 */
package com.prinorex.fansjcc.livedata;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
  public static TaskExecutor instance;
  public ThreadPoolExecutor executor;

  public TaskExecutor() {
    // CPU 核数
    int cores = Runtime.getRuntime().availableProcessors();
    int maximumPoolSize = cores * 2;
    long keepAliveTime = 30L;
    final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    // Example: with 4 cores, 4 threads run, 128 tasks wait, and then up to 8 threads; beyond that
    // ThreadPoolExecutor's default policy throws RejectedExecutionException.
    executor = new ThreadPoolExecutor(cores, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue);
  }

  // 获取单例
  public static synchronized TaskExecutor getInstance() {
    if (instance == null) {
      instance = new TaskExecutor();
    }
    return instance;
  }

  // 执行
  public void execute(Runnable runnable) {
    // After shutdown, tasks are dropped silently instead of rejected.
    if (executor != null && !executor.isShutdown()) {
      executor.execute(runnable);
    }

  }


}
