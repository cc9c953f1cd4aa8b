/*
 * Delivers each setValue to observers at most once unless deliverAlways is set. Every observer is
 * wrapped so that delivery goes through dispatchIfPending, and the wrappers map lets
 * removeObserver find the wrapper for the observer the caller holds.
 */
package com.prinorex.fansjcc.image;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.prinorex.fansjcc.livedata.BaseLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单次投递的 LiveData 包装，避免配置变更后的事件重放。
 * 默认只投递一次。
 */
public class SingleDeliveryLiveData<T> extends BaseLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final boolean deliverAlways;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    public SingleDeliveryLiveData() {
        this(false);
    }

    public SingleDeliveryLiveData(boolean deliverAlways) {
        this.deliverAlways = deliverAlways;
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        checkObservers();
        Observer<T> wrapper = value -> dispatchIfPending(observer, value);
        wrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    @MainThread
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // When the argument was not an original observer, any map entry whose wrapper is that
            // object is dropped.
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        // Raised before the base setValue dispatches, so the wrappers see a pending value.
        pending.set(true);
        super.setValue(value);
    }

    @MainThread
    public void clear() {
        setValue(null);
    }

    public final void dispatchIfPending(Observer<? super T> observer, @Nullable T value) {
        if (!deliverAlways && !pending.get()) {
            return;
        }
        // compareAndSet lets only the first wrapper to run consume the value; with several
        // observers the others receive nothing for that set.
        if (deliverAlways || pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
