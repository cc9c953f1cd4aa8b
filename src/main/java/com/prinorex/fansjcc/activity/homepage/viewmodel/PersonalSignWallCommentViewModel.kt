/*
 * Loads one page of comments for a sign wall and submits new comments to it through the user
 * service, exposing the results as LiveData. Loading and submitting report to separate error
 * LiveData, so a failed submit does not overwrite a load error, and the reverse also holds. Each
 * call enqueues one request, and each callback sets a single LiveData for its outcome.
 */
package com.prinorex.fansjcc.activity.homepage.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.SignWallSignCommentRequest
import com.prinorex.fansjcc.data.response.PersonalSignWallPageCommentItem
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class PersonalSignWallCommentViewModel : BaseViewModel() {

    val commentListLiveData = MutableLiveData<List<PersonalSignWallPageCommentItem>?>()
    val pageLiveData = MutableLiveData<PageInfo?>()
    val errorLiveData = MutableLiveData<String?>()
    val submitSuccessLiveData = MutableLiveData<Unit>()
    val submitErrorLiveData = MutableLiveData<String?>()

    /**
     * Does no input checks. The id, page and size go out as decimal strings, and the PageInfo from
     * onError goes to pageLiveData rather than errorLiveData.
     */
    fun loadPageSignComment(signWallId: Long, page: Int, size: Int) {
        ApiServices.getUserService()
            .getPageSignComments(
                signWallId.toString(),
                page.toString(),
                size.toString()
            )
            .enqueue(object : BaseCallBack<List<PersonalSignWallPageCommentItem>>() {
                override fun onSuccess3(data: List<PersonalSignWallPageCommentItem>?) {
                    commentListLiveData.value = data
                }

                override fun onFailed(code: Int, msg: String?) {
                    errorLiveData.value = msg
                }

                override fun onError(pageInfo: PageInfo?) {
                    pageLiveData.value = pageInfo
                }
            })
    }

    fun submitSignComment(signWallId: Long, content: String) {
        // Trimmed before the check, so whitespace-only input is rejected locally and no request is
        // sent. The request carries the trimmed text.
        val trimmed = content.trim()
        if (trimmed.isEmpty()) {
            submitErrorLiveData.value = "请输入评论内容"
            return
        }
        ApiServices.getUserService()
            .addSignComment(
                SignWallSignCommentRequest(
                    signWallId,
                    trimmed
                )
            )
            .enqueue(object : BaseCallBack<Int>() {
                // The Int returned on success is ignored, and only the Unit event is posted.
                override fun onSuccess3(data: Int?) {
                    submitSuccessLiveData.value = Unit
                }

                override fun onFailed(code: Int, msg: String?) {
                    submitErrorLiveData.value = msg
                }
            })
    }
}
