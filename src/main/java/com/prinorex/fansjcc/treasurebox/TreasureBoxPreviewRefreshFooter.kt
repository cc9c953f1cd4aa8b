/*
 * Extends the library's classic footer so that the caller supplies the no-more text, which can
 * wrap onto two centred lines at a title size of 13.
 */
package com.prinorex.fansjcc.treasurebox

import android.content.Context
import android.view.Gravity
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 列表底部加载提示，“没有更多”文案可换行并居中显示。
 */
class TreasureBoxPreviewRefreshFooter(
    context: Context,
    noMoreText: String,
) : ClassicsFooter(context) {
    init {
        mTextNothing = noMoreText
        mTitleText.apply {
            maxLines = 2
            isSingleLine = false
            gravity = Gravity.CENTER
        }
        setTextSizeTitle(13f)
    }
}
