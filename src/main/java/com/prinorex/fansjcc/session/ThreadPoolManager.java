/*
 * Builds one lazily created, process-wide set of executors plus a main-looper Handler, so callers
 * can run work off the UI thread and post results back to it. The constructor calls initExecutors,
 * so every pool and the Handler exist by the time getInstance returns. Only the cached pool and
 * the Handler are reached through helper methods here; the single, fixed and custom pools are
 * public fields used directly. All worker threads come from NamedThreadFactory, which names them
 * by pool and resets their priority to normal.
 */
package com.prinorex.fansjcc.session;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类 - 提供统一的线程池和线程管理
 */
public class ThreadPoolManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager rather than a partly initialized one.
     */
    public static volatile ThreadPoolManager instance;

    // 线程池配置 - 根据设备CPU核心数计算
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Sizes scale with the core count; on an 8-core device the custom pool keeps 16 core threads
     * and may grow to 32, and the fixed pool has 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT * 2;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 4;
    public static final int FIXED_POOL_SIZE = CPU_COUNT + 1;

    // 不同类型的线程池
    public ExecutorService cachedExecutor;    // 缓存线程池
    public ExecutorService fixedExecutor;     // 固定大小线程池
    public ThreadPoolExecutor customExecutor; // 自定义线程池
    public ExecutorService singleExecutor;    // 单线程池 - 按顺序执行任务

    // 主线程Handler
    public Handler mainHandler;

    public ThreadPoolManager() {
        initExecutors();
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化各种线程池
     */
    public final void initExecutors() {
        // 单线程池 - 按顺序执行任务
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Single"));

        // 固定大小线程池
        fixedExecutor = Executors.newFixedThreadPool(FIXED_POOL_SIZE, 
            new NamedThreadFactory("Fixed"));

        // 缓存线程池
        cachedExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("Cached"));

        // 自定义线程池 - 队列满时由调用线程执行
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);
        // Threads beyond CORE_POOL_SIZE are created only once the 128-slot queue is full, and
        // those extra threads exit after 30 idle seconds. When MAX_POOL_SIZE threads are busy and
        // the queue is also full, CallerRunsPolicy runs the task on the submitting thread instead
        // of rejecting it, which slows that caller down.
        customExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            30L,
            TimeUnit.SECONDS,
            workQueue,
            new NamedThreadFactory("Custom"),
            new ThreadPoolExecutor.CallerRunsPolicy()
        );

        // 初始化主线程Handler
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 在缓存线程池中执行任务
     */
    public void executeOnCachedPool(Runnable task) {
        // Tasks submitted after shutdown are dropped silently rather than raising
        // RejectedExecutionException.
        if (cachedExecutor != null && !cachedExecutor.isShutdown()) {
            cachedExecutor.execute(task);
        }
    }

    /**
     * 在主线程执行
     */
    public void postToMainThread(Runnable task) {
        // The Handler is bound to the main looper, so this can be called from any thread, and
        // tasks run on the UI thread in posting order.
        if (mainHandler != null) {
            mainHandler.post(task);
        }
    }

    /**
     * 延迟执行
     */
    public void postToMainThreadDelayed(Runnable task, long delayMillis) {
        if (mainHandler != null) {
            mainHandler.postDelayed(task, delayMillis);
        }
    }

    /**
     * 线程工厂类 - 为线程设置有意义的名称
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public final String namePrefix;
        public final AtomicInteger threadCounter = new AtomicInteger(1);

        public NamedThreadFactory(String poolName) {
            this.namePrefix = "ThreadPool-" + poolName + "-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // The counter starts at 1, so the Cached pool names its threads ThreadPool-Cached-1,
            // ThreadPool-Cached-2 and so on.
            Thread t = new Thread(r, namePrefix + threadCounter.getAndIncrement());
            // A new Thread inherits the priority of the thread that creates it, so the priority is
            // reset in case the pool grows from a thread whose priority was raised or lowered.
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
