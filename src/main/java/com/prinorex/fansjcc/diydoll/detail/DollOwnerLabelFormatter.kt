/*
 * Fits an owner label into a pixel width by keeping the suffix whole and cutting the nickname with
 * a trailing ellipsis. fitNicknameWithSuffix receives the measuring and ellipsizing steps as
 * functions, so it needs no real paint, and formatOwnerLabel binds both to a TextPaint.
 */
package com.prinorex.fansjcc.diydoll.detail

import android.text.TextPaint
import android.text.TextUtils

internal fun fitNicknameWithSuffix(
    nickname: String,
    suffix: String,
    maxWidth: Float,
    measureText: (String) -> Float,
    ellipsizeNickname: (String, Float) -> String,
): String {
    val directText = nickname + suffix
    // A maxWidth of zero or less counts as no limit.
    if (maxWidth <= 0f || measureText(directText) <= maxWidth) {
        return directText
    }
    val suffixWidth = measureText(suffix)
    val availableWidth = maxWidth - suffixWidth

    // For example, maxWidth 100 with a suffix 30 wide leaves 70 for the nickname. A suffix 100 or
    // wider is returned alone.
    return if (availableWidth <= 0f) {
        suffix
    } else {
        ellipsizeNickname(nickname, availableWidth) + suffix
    }
}

internal fun formatOwnerLabel(
    nickname: String,
    suffix: String,
    paint: TextPaint,
    maxWidth: Float,
): String {
    return fitNicknameWithSuffix(
        nickname = nickname,
        suffix = suffix,
        maxWidth = maxWidth,
        measureText = paint::measureText,
        ellipsizeNickname = { text, availableWidth ->
            ellipsizeText(paint, text, availableWidth)
        },
    )
}

internal fun ellipsizeText(paint: TextPaint, text: String, availableWidth: Float): String {
    return TextUtils.ellipsize(
        text,
        paint,
        availableWidth,
        TextUtils.TruncateAt.END,
    ).toString()
}
