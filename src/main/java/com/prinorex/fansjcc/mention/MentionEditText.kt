package com.prinorex.fansjcc.mention

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The comment and post input that tells a listener when its selection moves, so a mention being
 * typed can follow the cursor.
 */
class MentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var selectionChangeListener: ((Int, Int) -> Unit)? = null

    fun setSelectionChangeListener(listener: ((Int, Int) -> Unit)?) {
        selectionChangeListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Also called from the super constructor, before the listener field is set.
        selectionChangeListener?.invoke(selStart, selEnd)
    }
}
