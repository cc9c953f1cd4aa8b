/*
 * Collapses a TextView to a few lines ending in "… " plus a clickable label, but only once the
 * view has a usable width. The full text is shown first, and a pending record kept in a view tag
 * is then checked both by a layout-change listener and by a posted runnable that retries a bounded
 * number of times. Whichever finds a width first clears the pending state and measures the text.
 * Any later call or clear on the same view cancels earlier pending work.
 */
package com.prinorex.fansjcc.image

import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.prinorex.fansjcc.R

object ExpandableTextHelper {

    fun setExpandableText(
        tv: TextView,
        fullText: String,
        expanded: Boolean,
        onExpand: () -> Unit,
        maxLines: Int = 2,
        moreLabel: String = "全文",
    ) {
        clearPending(tv)
        if (fullText.isBlank()) {
            tv.maxLines = maxLines
            tv.ellipsize = null
            tv.text = ""
            tv.movementMethod = null
            return
        }
        if (expanded) {
            tv.maxLines = Int.MAX_VALUE
            tv.ellipsize = null
            tv.text = fullText
            tv.movementMethod = null
            return
        }
        // Full text goes in now so the view can lay out, and the collapsed version replaces it
        // once a width is known.
        tv.apply {
            this.maxLines = maxLines
            ellipsize = null
            text = fullText
            movementMethod = null
        }
        schedulePending(
            tv = tv,
            fullText = fullText,
            maxLines = maxLines,
            moreLabel = moreLabel,
            onExpand = onExpand,
            retry = 0,
        )
    }

    /** 取消尚未完成的折叠计算并清除标记。 */
    fun clear(tv: TextView) {
        clearPending(tv)
    }

    private fun schedulePending(
        tv: TextView,
        fullText: String,
        maxLines: Int,
        moreLabel: String,
        onExpand: () -> Unit,
        retry: Int,
    ) {
        fun apply(pending: PendingExpand) = applyPendingExpand(tv, pending)
        // Fires on every layout change while pending, so truncation can happen as soon as a width
        // appears instead of waiting for the next retry.
        val layoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onPendingLayoutChange(tv, ::apply, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        val pending = PendingExpand(fullText, maxLines, moreLabel, onExpand, layoutListener)
        tv.setTag(R.id.expandable_text_pending, pending)
        tv.addOnLayoutChangeListener(layoutListener)
        val runnable = Runnable {
            retryPendingExpand(tv, pending, ::apply, retry, fullText, maxLines, moreLabel, onExpand)
        }
        pending.runnable = runnable
        tv.post(runnable)
    }

    private fun applyPendingExpand(tv: TextView, pending: PendingExpand) {
        if (!pending.isCurrent(tv)) return
        val availableWidth = tv.availableWidth()
        if (availableWidth <= 0) return
        if (!pending.isCurrent(tv)) return
        // Clearing before setting text detaches the listener and drops the posted runnable, so the
        // text change below cannot start another pass.
        clearPending(tv)
        applyEllipsis(
            tv = tv,
            fullText = pending.fullText,
            maxLines = pending.maxLines,
            moreLabel = pending.moreLabel,
            onExpand = pending.onExpand,
            widthPx = availableWidth,
        )
    }

    private fun onPendingLayoutChange(
        tv: TextView,
        applyPending: (PendingExpand) -> Unit,
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Reading the tag means the listener acts only while a pending record is stored, and a
        // null or non-matching tag ends the call here.
        val pending = tv.getTag(R.id.expandable_text_pending) as? PendingExpand ?: return
        applyPending(pending)
    }

    private fun retryPendingExpand(
        tv: TextView,
        pending: PendingExpand,
        applyPending: (PendingExpand) -> Unit,
        retry: Int,
        fullText: String,
        maxLines: Int,
        moreLabel: String,
        onExpand: () -> Unit,
    ) {
        if (!pending.isCurrent(tv)) return
        when {
            // With a width, truncate now. Otherwise retry values 0 through 7 each post a fresh
            // attempt with retry + 1, giving at most 9 checks before retry 8 gives up and leaves
            // the full text.
            tv.availableWidth() > 0 -> applyPending(pending)
            retry < 8 -> {
                // Clearing first removes this round's listener, since schedulePending adds a new
                // one each time; without it, listeners would pile up.
                clearPending(tv)
                schedulePending(tv, fullText, maxLines, moreLabel, onExpand, retry + 1)
            }

            else -> clearPending(tv)
        }
    }

    fun clearPending(tv: TextView) {
        // Accepts either a PendingExpand, whose listener and runnable are removed, or a bare
        // Runnable, and the tag is set to null in every case.
        when (val old = tv.getTag(R.id.expandable_text_pending)) {
            is PendingExpand -> {
                tv.removeOnLayoutChangeListener(old.layoutListener)
                old.runnable?.let(tv::removeCallbacks)
            }
            is Runnable -> tv.removeCallbacks(old)
        }
        tv.setTag(R.id.expandable_text_pending, null)
    }

    /**
     * Compares by identity, so a record from an earlier call never matches once a newer record or
     * null is stored.
     */
    private fun PendingExpand.isCurrent(tv: TextView): Boolean = tv.getTag(R.id.expandable_text_pending) === this

    private fun TextView.availableWidth(): Int {
        // Falls back to measured width before the first layout: width 0, measuredWidth 300 and
        // padding 16 on each side give 268. A result of 0 or less is treated by callers as not
        // ready.
        val layoutWidth = width - paddingLeft - paddingRight
        if (layoutWidth > 0) return layoutWidth
        return measuredWidth - paddingLeft - paddingRight
    }

    private class PendingExpand(
        val fullText: String,
        val maxLines: Int,
        val moreLabel: String,
        val onExpand: () -> Unit,
        val layoutListener: View.OnLayoutChangeListener,
        var runnable: Runnable? = null,
    )

    private fun applyEllipsis(
        tv: TextView,
        fullText: String,
        maxLines: Int,
        moreLabel: String,
        onExpand: () -> Unit,
        widthPx: Int,
    ) {
        val sourceLayout = tv.buildLayout(fullText, widthPx)
        if (sourceLayout.lineCount <= maxLines) {
            tv.maxLines = maxLines
            tv.text = fullText
            tv.movementMethod = null
            return
        }

        val paint = tv.paint
        val suffixPlaceholder = "… $moreLabel"
        val suffixWidth = paint.measureText(suffixPlaceholder)
        val truncatedEnd = sourceLayout.getLineEnd(maxLines - 1).coerceAtMost(fullText.length)
        val targetWidth = (widthPx - suffixWidth).toFloat()
        val lineStart = sourceLayout.getLineStart(maxLines - 1)
        if (lineStart >= fullText.length) {
            tv.text = fullText
            tv.movementMethod = null
            return
        }
        val lineText = fullText.substring(lineStart, truncatedEnd)
        /**
         * Counts how many characters of the last allowed line fit in the width left after the
         * suffix, for example 600 px minus an 80 px suffix leaves 520 px. If the suffix is wider
         * than the view, nothing fits and the fallback below is taken.
         */
        val measured = paint.breakText(
            lineText,
            true,
            targetWidth,
            null,
        )
        val safeEnd = (lineStart + measured).coerceIn(lineStart, fullText.length)
        var prefix = fullText.substring(0, safeEnd).trimEnd()
        var end = safeEnd
        /**
         * breakText ignores how the real layout wraps, so the prefix is shrunk one character at a
         * time until prefix plus suffix lays out in at most maxLines.
         */
        while (end > lineStart && tv.buildLayout(prefix + suffixPlaceholder, widthPx).lineCount > maxLines) {
            end--
            prefix = fullText.substring(0, end).trimEnd()
        }
        /**
         * No character of the last line survives, so the full text is shown clipped by maxLines
         * without the label.
         */
        if (end <= lineStart) {
            tv.maxLines = maxLines
            tv.text = fullText
            tv.movementMethod = null
            return
        }

        val builder = SpannableStringBuilder()
        builder.append(prefix)
        builder.append("… ")
        val accent = Color.parseColor("#FC573F")
        val actionText = SpannableString(moreLabel)
        actionText.setSpan(
            ExpandClickSpan(onExpand, accent),
            0,
            actionText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        actionText.setSpan(
            ForegroundColorSpan(accent),
            0,
            actionText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(actionText)

        tv.maxLines = maxLines
        tv.text = builder
        /**
         * LinkMovementMethod lets the span receive clicks, and a transparent highlight hides the
         * tap highlight.
         */
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    private fun TextView.buildLayout(text: CharSequence, widthPx: Int): StaticLayout {
        // Copies the view's paint, spacing, font padding, break strategy and hyphenation so line
        // counts match what the TextView will draw.
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, widthPx)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
        builder.setBreakStrategy(breakStrategy)
        builder.setHyphenationFrequency(hyphenationFrequency)
        return builder.build()
    }

    /**
     * Calls onExpand and nothing else, so the displayed text does not change here.
     */
    private class ExpandClickSpan(
        private val onExpand: () -> Unit,
        private val color: Int,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onExpand()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = color
        }
    }
}
