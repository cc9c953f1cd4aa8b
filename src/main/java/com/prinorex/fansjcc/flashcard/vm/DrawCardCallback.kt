/*
 * Takes the result of a draw-card request and hands it to FlashSetCardDetailViewModel. A success
 * goes to one of two LiveData fields, chosen by count, and a failure becomes an ApiError.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.error.ApiError
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp

class DrawCardCallback(val count: Int, val viewModel: FlashSetCardDetailViewModel) : BaseCallBack<DrawCardResp>() {
        override fun onSuccess3(data: DrawCardResp?) {
            // 0 is a single draw, any other value a ten-card draw
            if (count == 0) {
                viewModel.drawCardLiveData.setValue(data)
            } else {
                viewModel.drawTenCardLiveData.setValue(data)

            }
        }

        override fun onFailed(code: Int, msg: String?) {
            // A null server message is replaced with a fixed fallback text, so the ApiError always
            // has a message.
            viewModel.drawCardErrLiveData.setValue(ApiError(code, msg ?: "抽卡失败，请稍后重试"))
        }
    }
