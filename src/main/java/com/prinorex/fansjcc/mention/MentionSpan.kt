/*
 * Colours a mention span and removes its underline. Tapping passes userId to clickListener only
 * when enabled is true, which defaults to false, so spans do nothing on tap unless enabled.
 */
package com.prinorex.fansjcc.mention

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class MentionSpan(
    val userId: Long,
    val nickname: String,
    @ColorInt private val color: Int,
    private val enabled: Boolean = false,
    private val clickListener: ((Long) -> Unit)? = null
) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (enabled) {
            clickListener?.invoke(userId)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
