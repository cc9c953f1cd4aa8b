/*
 * Plays a looping floating animation on a top icon, an optional bottom icon and up to four small
 * icons. The animation runs only while this view itself is visible and attached to a window. Child
 * views are looked up once after inflation. Visibility and detach events then decide whether
 * startAnimations or stopAnimations runs. startAnimations combines every per-icon animator into
 * one AnimatorSet held in runningAnimator. stopAnimations cancels that set and puts every icon
 * back to zero translation and rotation.
 */
package com.prinorex.fansjcc.flashcard.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R

class FlashGiveawayReceiveAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var topIcon: View? = null
    private var bottomIcon: ImageView? = null
    private val floatingIcons = mutableListOf<ImageView>()
    private var runningAnimator: AnimatorSet? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        topIcon = findViewById(R.id.Wm)
        bottomIcon = findViewById(R.id.qj)
        // Clearing first keeps a repeated inflate from adding the same icons twice; ids that are
        // not found are dropped, so the list holds zero to four icons.
        floatingIcons.clear()
        listOf(R.id.tj, R.id.uj, R.id.rj, R.id.sj).mapNotNullTo(floatingIcons) { iconId ->
            findViewById<ImageView?>(iconId)
        }
        floatingIcons.forEach { icon ->
            icon.setImageResource(R.drawable.o5)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires for ancestor visibility changes, which are ignored here.
        if (changedView !== this) return
        if (visibility == VISIBLE && isAttachedToWindow) {
            // Deferred with post; startAnimations checks attachment and visibility again when it
            // runs, so hiding the view before then starts nothing.
            post { startAnimations() }
        } else {
            stopAnimations()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimations()
        super.onDetachedFromWindow()
    }

    fun startAnimations() {
        if (!isAttachedToWindow || visibility != VISIBLE) return
        // Cancels any earlier set first, so repeated calls never stack two animators on the same
        // properties.
        stopAnimations()
        // Without the top icon nothing is started; the earlier set has already been stopped.
        val main = topIcon ?: return
        val mainDistance = SDDisplayHelper.dpToPx(8f).toFloat()
        val bottomDistance = SDDisplayHelper.dpToPx(6f).toFloat()

        val animators = mutableListOf<Animator>(
            ObjectAnimator.ofFloat(main, View.TRANSLATION_Y, 0f, -mainDistance, 0f).apply {
                duration = 2800L
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }
        )

        // The bottom icon rises 60% of the 6dp distance (3.6dp), with a 120ms lag behind the top
        // icon.
        bottomIcon?.let { icon ->
            animators += ObjectAnimator.ofFloat(
                icon,
                View.TRANSLATION_Y,
                0f,
                -bottomDistance * 0.6f,
                0f
            ).apply {
                duration = 2600L
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = 120L
            }
        }

        // Staggers the small icons by 180ms each: indexes 0 to 3 start at 0, 180, 360 and 540ms.
        // Each icon also rocks between -5 and 5 degrees on a slower, linear cycle.
        floatingIcons.forEachIndexed { index, icon ->
            val delay = index * 180L
            val float = ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, 0f, -bottomDistance, 0f).apply {
                duration = 2400L
                repeatCount = ValueAnimator.INFINITE
                startDelay = delay
                interpolator = AccelerateDecelerateInterpolator()
            }
            val rotate = ObjectAnimator.ofFloat(icon, View.ROTATION, -5f, 5f, -5f).apply {
                duration = 3200L
                repeatCount = ValueAnimator.INFINITE
                startDelay = delay
                interpolator = LinearInterpolator()
            }
            animators += AnimatorSet().apply {
                playTogether(float, rotate)
            }
        }

        // There is exactly one animator only when neither the bottom icon nor any small icon
        // exists.
        val animatorSet = if (animators.size == 1) {
            AnimatorSet().apply { play(animators.first()) }
        } else {
            AnimatorSet().apply {
                playTogether(*animators.toTypedArray())
            }
        }
        runningAnimator = animatorSet
        animatorSet.start()
    }

    fun stopAnimations() {
        runningAnimator?.cancel()
        runningAnimator = null
        // Cancelling leaves the properties mid-animation, so they are reset by hand to the resting
        // pose.
        topIcon?.translationY = 0f
        bottomIcon?.translationY = 0f
        floatingIcons.forEach { icon ->
            icon.translationY = 0f
            icon.rotation = 0f
        }
    }
}
