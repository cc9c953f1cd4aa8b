/*
 * Declares a get/set pair for one value of type E; implementations decide how it is stored.
 */
package com.prinorex.fansjcc.pooling;

public interface ValueHolder<E> {
    E get();
    void set(E value);
}
