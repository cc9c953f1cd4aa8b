/*
 * Validates and submits a drama rating through RatingRepository and reports the outcome through
 * submitSuccessLiveData or submitErrorLiveData. It also holds the score chosen in the UI in
 * scoreLiveData.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.rating.RatingRepository

class DramaMarkViewModel : BaseViewModel() {


    private val repo = RatingRepository()

    /**
     * Starts at 0, a value that submitRating rejects until a score is chosen.
     */
    val scoreLiveData = AppLiveData(0)

    val submitSuccessLiveData = AppLiveData<Boolean>()

    val submitErrorLiveData = AppLiveData<String>()


    /**
     * A null id, or a score of 0 or less, posts a fixed error message and returns without calling
     * the repository.
     */
    fun submitRating(id: Long?, score: Int, content: String) {
        if (id == null) {
            submitErrorLiveData.postValue("短剧id为空")
            return
        }
        if (score <= 0) {
            submitErrorLiveData.postValue("请先评分")
            return
        }
        repo.submit(id, score, content, object : BaseCallBack<Any?>() {

            override fun onSuccess3(t: Any?) {
                submitSuccessLiveData.postValue(true)
            }
            override fun onFailed(code: Int, msg: String) {
                submitErrorLiveData.postValue(msg)
            }
        })
    }

    fun updateScore(score: Int) {
        // Clamps the score into 0..10, so 12 is stored as 10 and -3 as 0.
        scoreLiveData.value = score.coerceIn(0, 10)
    }


}
