package com.prinorex.fansjcc.firework;

/**
 * Start and end of one firework animation (FireWorkView plays its sound between them).
 */
public interface AnimationCallback {
    void onStart();

    void onEnd();
}
