/*
 * Queues Runnables by priority and runs them when a Looper's message queue goes idle. schedule
 * gives each task an id, inserts it into taskQueue in descending priority and records it in
 * tasksById. The first call registers a persistent IdleHandler, which calls drainQueue on each
 * idle period. drainQueue pops up to maxPerRun tasks and passes each to dispatch, which runs it on
 * the two-thread pool or posts it to the main thread. runTask then drops the task from tasksById
 * and, if it threw with retries left, reinserts a copy after retryDelayMillis.
 */
package com.prinorex.fansjcc.image;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import androidx.annotation.NonNull;

import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 在消息队列空闲时按优先级执行任务的调度器
 */
public class IdleTaskScheduler {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile IdleTaskScheduler instance;
    public final ExecutorService executor = Executors.newFixedThreadPool(2); // 2个线程的线程池
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 待执行任务队列，按优先级插入
    public final Deque<Task> taskQueue = new ArrayDeque<>();
    // 使用ConcurrentHashMap映射taskId -> Task，以便查找/重入队等操作
    public final ConcurrentHashMap<Long, Task> tasksById = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so the first scheduled task gets id 1; each schedule call adds one.
     */
    public final AtomicLong idCounter = new AtomicLong(0);

    // 标记是否已注册IdleHandler（只注册一次）
    public boolean idleRegistered = false;

    public boolean draining = false;

    // 可配置项
    public static class Config {
        /**
         * Counts only dispatched tasks per idle callback; cancelled tasks popped along the way are
         * not counted.
         */
        public int maxPerRun = 3;
        public boolean allowBackground = true;
        public int minPriority = 0;
    }

    public Config config = new Config();

    // 单例实现
    public static IdleTaskScheduler getInstance() {
        if (instance == null) {
            synchronized (IdleTaskScheduler.class) {
                if (instance == null) {
                    instance = new IdleTaskScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * 添加空闲任务
     *
     * @return TaskHandle
     */
    public TaskHandle schedule(@NonNull Runnable task, @NonNull TaskOptions options) {
        // 首次调用时注册 IdleHandler
        if (!idleRegistered) {
            // The handler goes on the message queue of whichever thread makes this first call.
            registerIdleHandler();
        }

        long taskId = idCounter.incrementAndGet();
        Task heavyTask = new Task(taskId, task, options);

        // 把任务按优先级插入队列（高优先级放队首）
        synchronized (taskQueue) {
            enqueue(heavyTask);
        }
        tasksById.put(taskId, heavyTask);
        LogUtils2.debug(TAG, "添加任务: " + options.name + ", ID: " + taskId + ", 优先级: " + options.priority);
        return new TaskHandle(taskId);
    }

    private static final String TAG = "AdvancedIdleHandler";

    // 主线程空闲回调，每次尝试执行最多 maxPerRun 个任务
    public final synchronized void drainQueue() { // 已经被 monitor 同步
        if (draining) return;
        if (taskQueue.isEmpty()) return;
        draining = true;
        try {
            int executed = 0;
            while (!taskQueue.isEmpty() && executed < config.maxPerRun) {
                Task t;
                synchronized (taskQueue) {
                    t = taskQueue.pollFirst();
                }
                if (t == null) break;
                // 跳过低优先级（例如设置 minPriority）
                if (t.options.priority < config.minPriority) {
                    LogUtils2.debug(TAG, "跳过低优先级任务: " + t.options.name);
                    synchronized (taskQueue) {
                        enqueue(t);
                    }
                    // The queue is ordered by descending priority, so once the head is below
                    // minPriority every remaining task is too; the task goes back to its place and
                    // the drain stops.
                    break;
                }
                // 已取消任务跳过
                if (t.cancelled) {
                    LogUtils2.debug(TAG, "任务已取消: " + t.options.name);
                    removeTask(t);
                    // removeTask only clears the id map; polling already took the task off the
                    // queue.
                    continue;
                }
                executed++;
                dispatch(t);
            }
            Log.d(TAG, "本次执行完成 " + executed + " 个任务");
        } finally {
            draining = false;
        }
    }

    public final void enqueue(Task task) {
        // Callers must hold the taskQueue lock. A task goes after every queued task whose priority
        // is at least its own and ahead of every lower-priority task.
        if (taskQueue.isEmpty()) {
            taskQueue.add(task);
            return;
        }
        Deque<Task> higher = new ArrayDeque<>();
        // Example: with queue priorities [9,5,5,2] and a new 5, the 9 and both 5s move onto the
        // stack, the new task goes in front of the 2, and popping the stack restores 5, 5, 9,
        // giving [9,5,5,new 5,2].
        while (!taskQueue.isEmpty() && taskQueue.peekFirst().options.priority >= task.options.priority) {
            higher.push(taskQueue.pollFirst());
        }
        taskQueue.addFirst(task);
        while (!higher.isEmpty()) {
            taskQueue.addFirst(higher.pop());
        }
    }

    public final void requeue(Task task) {
        // The copy keeps the id, the runnable and the same options object, so the lowered
        // retryCount carries over, while cancelled starts false again.
        Task newT = new Task(task.id, task.runnable, task.options);
        synchronized (taskQueue) {
            enqueue(newT);
        }
        tasksById.put(task.id, newT);
    }

    /**
     * 执行任务
     */
    public final void dispatch(Task task) {
        // Taken before the hand-off, so the logged cost includes time spent waiting in the pool or
        // the main queue.
        final long start = System.currentTimeMillis();
        LogUtils2.debug(TAG, "开始执行任务: " + task.options.name + ", ID: " + task.id + ", 在后台执行: " + task.options.runInBackground);
        Runnable runnable = () -> runTask(task, start);
        // 允许后台执行且任务要求后台时在线程池执行，否则投递到主线程
        if (config.allowBackground && task.options.runInBackground) {
            executor.execute(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

    public final void runTask(Task task, long start) {
        boolean failed = false;
        try {
            task.runnable.run();
            long cost = System.currentTimeMillis() - start;
            LogUtils2.debug(TAG, "任务完成: " + task.options.name + ", 耗时: " + cost + "ms");
        } catch (Exception e) {
            LogUtils2.error(TAG, "任务执行失败: " + task.options.name);
            failed = true;
        } finally {
            // 移除已执行任务
            removeTask(task);
            // 重试支持
            if (failed && task.options.retryCount > 0 && !task.cancelled) {
                task.options.retryCount--;
                LogUtils2.debug(TAG, "任务重试: " + task.options.name + ", 剩余重试次数: " + task.options.retryCount);
                // 在主线程延迟重试
                mainHandler.postDelayed(() -> requeue(task), task.options.retryDelayMillis);
            }
        }
    }

    // 注册 IdleHandler 的辅助（在 monitor 内，避免多次注册）
    public final synchronized void registerIdleHandler() {
        if (idleRegistered) return;
        // 注册到当前线程的消息队列
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                drainQueue();
                // 返回 true 表示保持注册
                return true;
            }
        });
        idleRegistered = true;
        LogUtils2.debug(TAG, "高级IdleHandler已注册");
    }


    public final void removeTask(Task task) {
        tasksById.remove(task.id);
    }

    // 任务包装
    public static class Task {
        public long id;
        public Runnable runnable;
        public TaskOptions options;
        public boolean cancelled = false;

        public Task(long id, Runnable runnable, TaskOptions options) {
            this.id = id;
            this.runnable = runnable;
            this.options = options;
        }
    }

    // 任务选项和句柄
    public static class TaskHandle {
        public final long id;

        public TaskHandle(long id) {
            this.id = id;
        }
    }

    public static class TaskOptions {
        public String name;
        public int priority = 5;
        public int retryCount = 0; // 重试次数
        public long retryDelayMillis = 1000; // 重试间隔
        public boolean runInBackground;

        public TaskOptions(String name, boolean runInBackground) {
            this.name = name;
            this.runInBackground = runInBackground;
        }
    }
}
