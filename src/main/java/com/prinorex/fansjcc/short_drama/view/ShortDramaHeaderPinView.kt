/*
 * A pinned header that inflates its own layout and exposes its filter text, search text, filter
 * row, arrow icon and three list labels as properties. Each getter forwards to a binding field
 * whose layout name differs from the property name, so a layout change must be matched here.
 */
package com.prinorex.fansjcc.short_drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.databinding.ViewShortDramaHeaderPinBinding

class ShortDramaHeaderPinView: FrameLayout {


    /**
     * This is assigned in init during every constructor, so the binding and every getter can be
     * read once construction ends.
     */
    lateinit var binding: ViewShortDramaHeaderPinBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = ViewShortDramaHeaderPinBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val tvFilterYear: SDTextView
        get() = binding.titleText

    val tvSearch: SDTextView
        get() = binding.subtitleText

    val llFilterTime: LinearLayout
        get() = binding.infoLayout

    val ivArrow: ImageView
        get() = binding.iconImage

    /**
     * The order of the properties is not the order of the labels: tvShortDramaListMid reads
     * secondLabel, while tvYearDramaList reads thirdLabel.
     */
    val tvShortDramaList: TextView
        get() = binding.firstLabel
    val tvYearDramaList: TextView
        get() = binding.thirdLabel
    val tvShortDramaListMid: TextView
        get() = binding.secondLabel


}
