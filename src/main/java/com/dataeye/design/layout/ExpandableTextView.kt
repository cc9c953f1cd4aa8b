/*
 * Shows text cut to trimLines lines and ending in "..." plus a tappable expand label; tapping it
 * shows the full text with a tappable collapse label, which cuts it again. The overridden setText
 * stores the full text, resets the state and posts a check that needs a finished layout to count
 * lines and measure the last one. Internal updates call the superclass setText directly, so the
 * stored full text is never overwritten by the shortened or expanded versions. Labels, line count
 * and label color can come from XML attributes.
 */
package com.dataeye.design.layout

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.dataeye.design.R
import com.prinorex.fansjcc.math.MathUtils
import com.prinorex.fansjcc.strings.StringUtils

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Defaults that initAttrs replaces when the matching XML attribute is set.
     */
    private var trimLines = 2
    private var collapseText = "收起"
    private var expandText = "展开"
    private var isExpanded = false
    private var needsCollapse = false
    private var fullText: CharSequence = ""

    @ColorInt
    private var actionTextColor = 0xFF576B95.toInt()

    init {
        attrs?.let {
            initAttrs(it)
        }
        // Text set by the super constructor ran before the fields above were initialized.
        if (text.isNotEmpty()) {
            fullText = text
            maxLines = trimLines
        }
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = android.graphics.Color.TRANSPARENT
    }

    private fun initAttrs(attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ExpandableTextView
            )

        // hasValue keeps the default when the attribute is absent, rather than reading a fallback.
        if (typedArray.hasValue(R.styleable.ExpandableTextView_trimLines)) {
            trimLines = typedArray.getInt(
                R.styleable.ExpandableTextView_trimLines,
                trimLines
            )
        }
        collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText)
            ?: collapseText
        expandText =
            typedArray.getString(R.styleable.ExpandableTextView_expandText) ?: expandText
        if (typedArray.hasValue(R.styleable.ExpandableTextView_textColor)) {
            actionTextColor =
                typedArray.getColor(R.styleable.ExpandableTextView_textColor, actionTextColor)
        }

        typedArray.recycle()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null is stored as empty, and any earlier expanded state is dropped for the new text.
        fullText = text ?: ""
        isExpanded = false
        needsCollapse = false

        if (fullText.isEmpty()) {
            super.setText(text, type)
            return
        }

        maxLines = trimLines
        super.setText(fullText, type)

        // Posted because the layout only exists after the view has been measured; if it is still
        // null, the check does nothing.
        post {
            checkAndSetText()
        }
    }

    private fun checkAndSetText() {
        val layout = layout ?: return
        // Text within the limit is shown as is with no action label and is treated as already
        // expanded.
        if (layout.lineCount <= trimLines) {
            super.setText(fullText, BufferType.NORMAL)
            needsCollapse = false
            isExpanded = true
        } else {
            needsCollapse = true
            showCollapsedText()
        }
    }

    private fun showCollapsedText() {
        val layout = layout ?: return
        val paint = paint
        val actionText = "..." + expandText
        val actionTextWidth = paint.measureText(actionText)
        val lastLine = trimLines - 1
        val lineStart = layout.getLineStart(lastLine)
        val lineEnd = layout.getLineEnd(lastLine)
        // Room left on the last line for text: width 600, padding 20 and 20, and a label 80 wide
        // leave 480 px.
        val maxWidth = width - paddingLeft - paddingRight - actionTextWidth

        // Number of characters that fit before the "..." + expand action on the last visible line
        val trimEnd =
            MathUtils.clamp(
                lineStart + paint.breakText(
                    fullText.subSequence(
                        lineStart,
                        MathUtils.min(lineEnd, fullText.length)
                    ).toString(),
                    true,
                    maxWidth,
                    null
                ),
                0,
                fullText.length
            )
        // breakText counts the characters from lineStart that fit in maxWidth, and adding
        // lineStart turns this into an offset in fullText: lineStart 40 with 25 fitting gives 65,
        // clamped to the text length.
        val trimmedText = StringUtils.trim(fullText.subSequence(0, trimEnd).toString()).toString()

        val expandableText = SpannableString(trimmedText + actionText)

        // The span starts 3 characters after the trimmed text, so only the expand label is
        // clickable and the "..." is not.
        expandableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showExpandedText()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = actionTextColor
                    ds.isUnderlineText = false
                }
            },
            trimmedText.length + 3,
            expandableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Calling the superclass method bypasses the override, so fullText keeps the untrimmed
        // text.
        super.setText(expandableText, BufferType.SPANNABLE)
        isExpanded = false
    }

    private fun showExpandedText() {
        // The line limit is lifted so the whole text and the appended label are visible.
        maxLines = Int.MAX_VALUE

        val fullTextWithAction =
            SpannableString(fullText.toString() + " " + collapseText)

        // Starting the span at fullText.length covers both the added space and the collapse label.
        fullTextWithAction.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Restores the line limit and plain text, then waits for the new layout before
                    // trimming again; the superclass call keeps fullText and the state from being
                    // reset.
                    maxLines = trimLines
                    super@ExpandableTextView.setText(fullText, BufferType.NORMAL)
                    post {
                        showCollapsedText()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = actionTextColor
                    ds.isUnderlineText = false
                }
            },
            fullText.length,
            fullTextWithAction.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        super.setText(fullTextWithAction, BufferType.SPANNABLE)
        isExpanded = true
    }
}
