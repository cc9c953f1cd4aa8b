package com.prinorex.fansjcc.rating

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.service.ShortDramaService

/**
 * 短剧评分: sends the user's score and text for a drama.
 */
class RatingRepository {
    fun submit(playletId: Long, score: Int, content: String, callback: BaseCallBack<Any?>) {
        ShortDramaService.getService().submitRating(playletId, score, content).enqueue(callback)
    }
}
