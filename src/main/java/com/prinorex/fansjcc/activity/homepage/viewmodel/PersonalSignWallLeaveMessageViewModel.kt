/*
 * Validates and submits a sign-wall leave-message application, and exposes the selected card, an
 * in-flight flag, a success event and an error message as LiveData for a screen to observe.
 * submitApplySign rejects a second call while one is pending. It trims and length-checks the text,
 * sends the request, and clears the in-flight flag in both callback branches.
 */
package com.prinorex.fansjcc.activity.homepage.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.SignWallApplySignRequest
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam

class PersonalSignWallLeaveMessageViewModel : BaseViewModel() {

    val selectedCard = MutableLiveData<CardBookBeam?>(null)
    val submitSuccessLiveData = MutableLiveData<Unit?>()
    val submitErrorLiveData = MutableLiveData<String?>()
    val submittingLiveData = MutableLiveData(false)

    fun setSelectedCard(card: CardBookBeam?) {
        selectedCard.value = card
    }

    fun submitApplySign(productId: Long, content: String) {
        // The in-flight flag is the only guard against duplicate requests, so both callbacks must
        // reset it or every later submit is dropped.
        if (submittingLiveData.value == true) return

        val trimmedContent = content.trim()
        // Length is counted after trimming, so "  abcd  " becomes "abcd" (4 characters) and fails
        // here without any network call.
        if (trimmedContent.length < MIN_CONTENT_LENGTH) {
            submitErrorLiveData.value = MIN_CONTENT_ERROR
            return
        }

        submittingLiveData.value = true
        ApiServices.getUserService()
            .applySign(SignWallApplySignRequest(productId, trimmedContent))
            .enqueue(object : BaseCallBack<Int>() {
                override fun onFailed(code: Int, msg: String) {
                    submittingLiveData.value = false
                    submitErrorLiveData.value = msg
                }

                override fun onSuccess3(data: Int?) {
                    submittingLiveData.value = false
                    // Unit is used as a plain event signal, and it is set again on each successful
                    // submit.
                    submitSuccessLiveData.value = Unit
                }
            })
    }

    companion object {
        private const val MIN_CONTENT_ERROR = "请输入不少于5个字的留言~"
        private const val MIN_CONTENT_LENGTH = 5
    }
}
