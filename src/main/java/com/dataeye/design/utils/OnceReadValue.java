/*
 * Computes a value once through the subclass's read and caches it. Double-checked locking makes
 * concurrent first callers run read only once.
 */
package com.dataeye.design.utils;

/**
 * 一次读取值，这个类是解决，有些值，可在运行时确定值，但只需要读取一次
 * 这里使用了DCL单利模式，用以在多线程下实现唯一性
 */
public abstract class OnceReadValue<P, T> {
    /**
     * The flag is volatile and written after cacheValue, so a thread that sees true also sees the
     * cached value. Calls after the first ignore their param.
     */
    private volatile boolean isRead = false;//从未读过
    private T cacheValue;

    public T get(P param) {
        if (isRead) {
            return cacheValue;
        }
        synchronized (this) {
            if (!isRead) {
                cacheValue = read(param);
                isRead = true;
            }
        }
        return cacheValue;
    }

    public abstract T read(P param);
}
