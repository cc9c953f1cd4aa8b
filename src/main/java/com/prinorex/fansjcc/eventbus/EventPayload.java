/*
 * Wraps one value of type T that publish hands unchanged to each subscriber.
 */
package com.prinorex.fansjcc.eventbus;

public class EventPayload<T> {
    public T value;

    public EventPayload(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

}
