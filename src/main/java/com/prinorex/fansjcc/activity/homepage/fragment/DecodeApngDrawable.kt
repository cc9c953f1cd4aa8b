package com.prinorex.fansjcc.activity.homepage.fragment

import com.prinorex.fansjcc.apng.ApngDrawable
import java.io.ByteArrayInputStream

// Returns null when the bytes are not an APNG or cannot be decoded.
internal suspend fun decodeApngDrawable(bytes: ByteArray): ApngDrawable? {
    // A check that throws counts as not APNG.
    val isApng = runCatching { ApngDrawable.Decoder.isValid(ByteArrayInputStream(bytes)) }.getOrDefault(false)
    if (!isApng) return null
    return runCatching {
        // A fresh stream lets load start from the first byte whatever isApng consumed. Every
        // decoded drawable gets loopLimit 0.
        ApngDrawable.Factory.create(ApngDrawable.Decoder, ByteArrayInputStream(bytes)).apply { setLoopCount(0) }
    }.getOrNull()
}
