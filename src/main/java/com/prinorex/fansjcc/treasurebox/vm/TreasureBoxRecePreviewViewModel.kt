/*
 * Coordinates the treasure box summary, the claimable count, a paged box list and the claim
 * actions. Each is backed by a TreasureBoxRepository call whose callback posts to a LiveData. The
 * summary and count streams start with default response objects and fall back to fresh defaults on
 * null or failure, so their observers never see null. The two claim methods share a pair of busy
 * flags, so a new claim is ignored while either kind is pending. Claim results share one success
 * stream and one action error stream.
 */
package com.prinorex.fansjcc.treasurebox.vm

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.StarlightBoxClaimCountResponse
import com.prinorex.fansjcc.data.response.StarlightBoxClaimResponse
import com.prinorex.fansjcc.data.response.StarlightBoxListItem
import com.prinorex.fansjcc.data.response.StarlightBoxSummaryResponse
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.repository.TreasureBoxRepository
import com.prinorex.fansjcc.session.UserInfoHolder

/**
 * 宝箱汇总、列表与领取操作的数据编排。
 */
class TreasureBoxRecePreviewViewModel : BaseViewModel() {
    private val repository = TreasureBoxRepository()
    /**
     * Both flags are cleared only in onSuccess3 or onFailed, so if neither callback runs, every
     * later claim is silently ignored.
     */
    private var isClaimingAll = false
    private var isClaimingSingle = false

    private val _summaryLiveData = MutableLiveData(StarlightBoxSummaryResponse())
    val summaryLiveData: LiveData<StarlightBoxSummaryResponse>
        get() = _summaryLiveData

    private val _claimCountLiveData = MutableLiveData(StarlightBoxClaimCountResponse())
    val claimCountLiveData: LiveData<StarlightBoxClaimCountResponse>
        get() = _claimCountLiveData

    private val _boxListLiveData = MutableLiveData<List<StarlightBoxListItem>>()
    val boxListLiveData: LiveData<List<StarlightBoxListItem>>
        get() = _boxListLiveData

    private val _pageLiveData = MutableLiveData<PageInfo>()
    val pageLiveData: LiveData<PageInfo>
        get() = _pageLiveData

    private val _listErrorLiveData = MutableLiveData<String>()
    val listErrorLiveData: LiveData<String>
        get() = _listErrorLiveData

    private val _actionErrorLiveData = MutableLiveData<String>()
    val actionErrorLiveData: LiveData<String>
        get() = _actionErrorLiveData

    /**
     * Nullable because a successful claim posts the response as given, including null.
     */
    private val _claimActionSuccessLiveData = MutableLiveData<StarlightBoxClaimResponse?>()
    val claimActionSuccessLiveData: LiveData<StarlightBoxClaimResponse?>
        get() = _claimActionSuccessLiveData

    fun claimAll() {
        val userId = currentUserId()
        // A missing user or empty user id posts an error and stops before any request is made.
        if (userId.isBlank()) {
            _actionErrorLiveData.postValue("用户信息异常")
            return
        }
        // The busy check comes after the user check, so a blank user still gets an error while a
        // claim is pending.
        if (isClaimingAll || isClaimingSingle) {
            return
        }
        // Set before the request so that repeated taps during the call return early.
        isClaimingAll = true
        repository.claimAll(
            userId = userId,
            callback = object : BaseCallBack<StarlightBoxClaimResponse>() {
                override fun onSuccess3(response: StarlightBoxClaimResponse?) {
                    isClaimingAll = false
                    _claimActionSuccessLiveData.postValue(response)
                }

                override fun onFailed(code: Int, message: String?) {
                    isClaimingAll = false
                    _actionErrorLiveData.postValue(message ?: "领取失败，请稍后重试")
                }
            },
        )
    }

    fun claimBox(boxId: Long?) {
        // A null id posts an error and returns; after this, boxId is a non-null Long.
        boxId ?: run {
            _actionErrorLiveData.postValue("宝箱数据异常")
            return
        }
        // The busy check comes after the id check, so a null id reports an error even during a
        // pending claim.
        if (isClaimingSingle || isClaimingAll) {
            return
        }
        isClaimingSingle = true
        repository.claimBox(
            boxId = boxId,
            callback = object : BaseCallBack<StarlightBoxClaimResponse>() {
                override fun onSuccess3(response: StarlightBoxClaimResponse?) {
                    isClaimingSingle = false
                    _claimActionSuccessLiveData.postValue(response)
                }

                override fun onFailed(code: Int, message: String?) {
                    isClaimingSingle = false
                    _actionErrorLiveData.postValue(message ?: "领取失败，请稍后重试")
                }
            },
        )
    }

    /**
     * The keyword defaults to null and is passed to the repository unchanged; list, page and error
     * results go to three separate streams, as in the preview view model.
     */
    fun loadBoxList(
        pageStart: Int,
        pageSize: Int,
        keyword: String? = null,
    ) {
        repository.loadBoxList(
            pageStart = pageStart,
            pageSize = pageSize,
            keyword = keyword,
            callback = object : BaseCallBack<List<StarlightBoxListItem>>() {
                override fun onSuccess3(response: List<StarlightBoxListItem>?) {
                    // A null response becomes an empty list.
                    _boxListLiveData.postValue(response ?: emptyList())
                }

                override fun onFailed(code: Int, message: String?) {
                    _listErrorLiveData.postValue(message.orEmpty())
                }

                override fun onError(pageInfo: PageInfo?) {
                    // A null page info posts nothing.
                    pageInfo?.let { _pageLiveData.postValue(it) }
                }
            },
        )
    }

    fun loadClaimCount() {
        repository.loadClaimCount(
            object : BaseCallBack<StarlightBoxClaimCountResponse>() {
                override fun onSuccess3(response: StarlightBoxClaimCountResponse?) {
                    // A null response is replaced by a default object, so the count stream always
                    // holds a value.
                    _claimCountLiveData.postValue(response ?: StarlightBoxClaimCountResponse())
                }

                override fun onFailed(code: Int, message: String?) {
                    // Failure resets the count to a default object without posting any error
                    // message.
                    _claimCountLiveData.postValue(StarlightBoxClaimCountResponse())
                }
            },
        )
    }

    fun loadSummary() {
        val userId = currentUserId()
        if (userId.isBlank()) {
            // Without a user id, the summary is reset to a default object and no request is sent.
            _summaryLiveData.postValue(StarlightBoxSummaryResponse())
            return
        }
        repository.loadSummary(
            userId = userId,
            callback = object : BaseCallBack<StarlightBoxSummaryResponse>() {
                override fun onSuccess3(response: StarlightBoxSummaryResponse?) {
                    _summaryLiveData.postValue(response ?: StarlightBoxSummaryResponse())
                }

                override fun onFailed(code: Int, message: String?) {
                    _summaryLiveData.postValue(StarlightBoxSummaryResponse())
                }
            },
        )
    }

    private fun currentUserId(): String {
        // Missing user info or a null id yields an empty string, which the isBlank checks in
        // claimAll and loadSummary reject.
        return UserInfoHolder.getInstance().getUserInfo()?.userId.orEmpty()
    }
}
