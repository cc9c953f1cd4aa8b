/*
 * A WebView that measures itself to exactly its fixed positive pixel height from layout params,
 * ignoring the parent's height constraint; otherwise it measures normally.
 */
package com.prinorex.fansjcc.starlightnews.detail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView

class StarLightNewsContentWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val layoutHeight = layoutParams?.height ?: 0

        if (layoutHeight > 0 && layoutHeight != ViewGroup.LayoutParams.MATCH_PARENT && layoutHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // For example, a 600 px height under a parent AT_MOST 400 spec still measures 600.
            val exactHeightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, exactHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
