/*
 * Starts the stored AnimatorSet when the animator it listens to ends. BabyBoxDialog registers it
 * on the 0→60° rotation so the looping swing set follows.
 */
package com.prinorex.fansjcc.dialog2;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class SetStartOnEndSecond implements Animator.AnimatorListener {
    public final AnimatorSet set;

    public SetStartOnEndSecond(AnimatorSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        set.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
