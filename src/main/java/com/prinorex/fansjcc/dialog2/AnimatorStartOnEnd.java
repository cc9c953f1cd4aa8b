/*
 * Starts the stored ObjectAnimator when the animator it listens to finishes. BabyBoxDialog
 * registers it on the alpha fade, so the 0→60° rotation begins right after the fade ends.
 */
package com.prinorex.fansjcc.dialog2;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class AnimatorStartOnEnd implements Animator.AnimatorListener {
    public final ObjectAnimator animator;

    public AnimatorStartOnEnd(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
