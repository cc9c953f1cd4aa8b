/*
 * Delivers string-keyed events to subscribers grouped under the Activity they were registered
 * with. subscribe and addSubscriber file each subscriber under an activity and an event id in one
 * shared nested map, and every access synchronizes on that map. publish collects the matching
 * subscribers from live activities and then calls them outside the lock. Entries leave the map
 * when a LifecycleOwner reaches ON_DESTROY, when an Activity is destroyed after attach has
 * registered the callbacks, or when publish finds the Activity finishing or destroyed.
 */
package com.prinorex.fansjcc.eventbus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityEventBus {
    /**
     * Keyed by Activity, then by event id, to the subscribers in the order they were added; every
     * method of this class locks on this map before touching it.
     */
    public final Map<Activity, Map<String, List<Subscriber>>> subscribersByActivity = new HashMap<>();
    /**
     * Stays null until attach runs; once it is set, later attach calls do nothing.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public ActivityEventBus() {
    }

    // 静态内部类持有实例
    public static class SingletonHolder {
        public static final ActivityEventBus INSTANCE = new ActivityEventBus();

        public static ActivityEventBus getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The holder's static field is created when the holder class is first initialized, which the
     * JVM does once and thread-safely on the first call here.
     */
    public static ActivityEventBus getInstance() {
        return ActivityEventBus.SingletonHolder.getInstance();
    }

    /**
     * Registers the callbacks only on the first call; later calls, even with another Application,
     * leave the original registration in place.
     */
    public void attach(Application application) {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    // Drops every subscriber filed under the destroyed Activity, whatever event id
                    // or LifecycleOwner it was added with.
                    clearActivity(activity);
                }
            };
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public interface Subscriber<T> {
        void onEvent(String eventId, EventPayload<T> eventPayload);
    }

    /**
     * Every other lifecycle event is ignored; on ON_DESTROY only this one subscriber under this
     * activity and event id is removed.
     */
    public final void onLifecycleEvent(Activity activity, String eventId, Subscriber s, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeSubscriber(activity, eventId, s);
        }
    }


    /**
     * The subscriber is filed even when owner is null; it then leaves only through clearActivity,
     * removeSubscriber or pruning in publish.
     */
    public void subscribe(Activity activity, @Nullable LifecycleOwner owner, String eventId, Subscriber subscriber) {
        addSubscriber(activity, eventId, subscriber);

        if (owner != null && activity != null && eventId != null && subscriber != null) {
            // The observer captures activity, event id and subscriber, so reaching ON_DESTROY
            // removes exactly the entry added above.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(activity, eventId, subscriber, source, event));
        }
    }


    /**
     * A null activity, event id or subscriber is ignored silently. Duplicates are found with
     * contains, so adding the same subscriber twice for one event still delivers it once.
     */
    public void addSubscriber(Activity activity, String eventId, Subscriber subscriber) {
        if (activity != null && eventId != null && subscriber != null) {
            synchronized (subscribersByActivity) {
                Map<String, List<Subscriber>> eventIdMap = subscribersByActivity.get(activity);
                if (eventIdMap == null) {
                    eventIdMap = new HashMap<>();
                    subscribersByActivity.put(activity, eventIdMap);
                }
                if (!eventIdMap.containsKey(eventId)) {
                    eventIdMap.put(eventId, new ArrayList<>());
                }
                List<Subscriber> subscribers = eventIdMap.get(eventId);
                if (subscribers != null && !subscribers.contains(subscriber)) {
                    subscribers.add(subscriber);
                }
            }
        }
    }

    /**
     * A subscriber filed under two live activities for the same event id is called twice, once per
     * Activity.
     */
    public <T> void publish(String eventId, EventPayload<T> eventPayload) {
        List<Subscriber> subscribers = new ArrayList<>();
        synchronized (subscribersByActivity) {
            // Iterates over a copy of the entries, so removing stale activities inside the loop
            // does not disturb the iteration.
            List<Map.Entry<Activity, Map<String, List<Subscriber>>>> copySubscribersByActivity = new ArrayList<>(subscribersByActivity.entrySet());
            for (Map.Entry<Activity, Map<String, List<Subscriber>>> entry : copySubscribersByActivity) {
                Activity activity = entry.getKey();
                // Stale activities are pruned here as a side effect, even when no one subscribes
                // to this event id.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    subscribersByActivity.remove(entry.getKey());
                } else {
                    Map<String, List<Subscriber>> eventIdMap = entry.getValue();
                    if (eventIdMap.containsKey(eventId)) {
                        subscribers.addAll(eventIdMap.get(eventId));
                    }
                }
            }
        }
        // Callbacks run over a private list after the lock is released, so a callback that
        // subscribes or unsubscribes does not change this delivery, and other threads are not held
        // up on the map while callbacks run.
        for (Subscriber subscriber : subscribers) {
            // An Exception from one subscriber is printed and the rest still receive the event;
            // Errors are not caught.
            try {
                subscriber.onEvent(eventId, eventPayload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void clearActivity(Activity activity) {
        if (activity != null) {
            // 取消注册所有在此Activity中注册的订阅者
            synchronized (subscribersByActivity) {
                subscribersByActivity.remove(activity);
            }
        }
    }

    /**
     * Empty subscriber lists and empty per-activity maps are removed, so removing the last
     * subscriber of an Activity's only event id drops that Activity's key entirely.
     */
    public void removeSubscriber(Activity activity, String eventId, Subscriber subscriber) {
        if (activity != null) {
            synchronized (subscribersByActivity) {
                Map<String, List<Subscriber>> eventIdMap = subscribersByActivity.get(activity);
                if (eventIdMap != null) {
                    List<Subscriber> subscribers = eventIdMap.get(eventId);
                    if (subscribers != null) {
                        subscribers.remove(subscriber);
                        if (subscribers.isEmpty()) {
                            eventIdMap.remove(eventId);
                        }
                    }
                    if (eventIdMap.isEmpty()) {
                        subscribersByActivity.remove(activity);
                    }
                }
            }
        }
    }


}
