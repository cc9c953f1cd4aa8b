/*
 * Starts the stored AnimatorSet whenever the animator it listens to ends. Registered on that same
 * set in BabyBoxDialog, it keeps the swing repeating.
 */
package com.prinorex.fansjcc.dialog2;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class SetStartOnEndFirst implements Animator.AnimatorListener {
    public final AnimatorSet set;

    public SetStartOnEndFirst(AnimatorSet set) {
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
