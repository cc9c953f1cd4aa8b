package com.prinorex.fansjcc.short_drama.dlg

/**
 * The order of a drama's comment list, picked in DramaFilterDialog; sortType is the value sent as
 * the comments request's sortType.
 */
enum class DramaCommentOrderType(val sortType: Int) {
    LATEST(1),
    HOT(2)
}
