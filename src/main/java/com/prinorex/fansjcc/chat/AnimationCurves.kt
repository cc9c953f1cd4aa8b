package com.prinorex.fansjcc.chat

import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.sin

/** Level curves for the recording waveform, each giving a value between 0 and 1. */
object AnimationCurves {

    private const val MAX_AMPLITUDE = 32767.0

    /** A recorder amplitude (0 to 32767) on a log scale, so quiet speech still shows. */
    fun logScaledRatio(amplitude: Int): Float =
        (ln(1.0 + amplitude.coerceIn(0, MAX_AMPLITUDE.toInt())) / ln(1.0 + MAX_AMPLITUDE)).toFloat()

    /** A low pulse, one beat a second, for the time without sound. */
    fun pulseAlpha(elapsedMs: Long): Float =
        (0.1 + 0.1 * sin(2 * PI * (elapsedMs % 1000) / 1000.0)).toFloat()
}
