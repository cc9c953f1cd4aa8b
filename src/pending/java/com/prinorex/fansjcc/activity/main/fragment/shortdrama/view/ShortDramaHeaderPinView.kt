/*
 * Inflates the pinned part of the short-drama header into itself and exposes its arrow icon,
 * time-filter row, year filter, search field and list-title text views to the screen that drives
 * them. Every constructor calls initBinding, so the getters are usable right after construction,
 * and the view holds no state beyond the binding.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.databinding.ViewShortDramaHeaderPinBinding

class ShortDramaHeaderPinView : FrameLayout {

    /**
     * Assigned once by initBinding during construction; because it is lateinit, any access before
     * that throws.
     */
    lateinit var binding: ViewShortDramaHeaderPinBinding

    fun initBinding(context: Context) {
        // Inflating with this as parent and attachToParent true makes the layout's root a child of
        // this FrameLayout.
        binding = ViewShortDramaHeaderPinBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context){
        initBinding(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initBinding(context)
    }

    /**
     * The getters return views straight from the binding, so callers change the live header
     * itself.
     */
    fun getIvArrow(): ImageView = binding.ivArrow
    fun getLlFilterTime(): LinearLayout = binding.llFilterTime
    fun getTvFilterYear(): SDTextView = binding.tvFilterYear
    fun getTvSearch(): SDTextView = binding.tvSearch
    fun getTvShortDramaList(): TextView = binding.tvShortDramaList
    fun getTvShortDramaListMid(): TextView = binding.tvShortDramaListMid
    fun getTvYearDramaList(): TextView = binding.tvYearDramaList

}
