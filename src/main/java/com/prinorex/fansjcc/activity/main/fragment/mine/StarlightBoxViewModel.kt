/*
 * Backs the mine page star-light box tab with three loads: today's claim counts, the first boxes
 * that can be claimed, and the unlock preview. refreshAll counts these loads in pendingLoads and
 * posts refreshCompleted once all have returned. A single claim or a claim-all shares one callback
 * and one claiming flag, so only one claim is in flight at a time. A successful claim triggers
 * refreshAll again. The one-key claim button state is derived from the count response whenever
 * counts load or fail.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.StarlightBoxClaimCountResponse
import com.prinorex.fansjcc.data.response.StarlightBoxClaimResponse
import com.prinorex.fansjcc.data.response.StarlightBoxListItem
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem
import com.prinorex.fansjcc.quota.RemainingCounter
import com.prinorex.fansjcc.repository.TreasureBoxRepository
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder

/**
 * 「我的」页星光宝箱 Tab：今日领取次数、可领取宝箱（前几个）、解锁预览（前几个）、一键领取。
 * 完整列表在 TreasureBoxReceiveActivity / TreasureBoxPreviewActivity。
 */
class StarlightBoxViewModel : BaseViewModel() {

    data class ClaimSectionState(val items: List<StarlightBoxListItem>, val isNoNet: Boolean)

    data class PreviewSectionState(val items: List<StarlightBoxUnlockPreviewItem>, val isNoNet: Boolean)

    enum class OneKeyClaimState { HIDE, ENABLE, DISABLE }

    companion object {
        /** 本页每个区块展示的条数，更多的在完整列表页 */
        private const val SECTION_SIZE = 3
    }

    /**
     * All network access goes through this repository, with results delivered to BaseCallBack
     * callbacks.
     */
    private val repository = TreasureBoxRepository()
    /**
     * Set before a claim request and cleared in both callbacks, so a second tap while waiting is
     * dropped.
     */
    private var claiming = false
    /** refreshAll 发出、尚未返回的请求数 */
    private var pendingLoads = 0

    private val _claimCount = MutableLiveData<StarlightBoxClaimCountResponse>()
    val claimCount: LiveData<StarlightBoxClaimCountResponse> = _claimCount

    private val _claimSection = MutableLiveData<ClaimSectionState>()
    val claimSection: LiveData<ClaimSectionState> = _claimSection

    private val _previewSection = MutableLiveData<PreviewSectionState>()
    val previewSection: LiveData<PreviewSectionState> = _previewSection

    private val _oneKeyClaimState = MutableLiveData(OneKeyClaimState.HIDE)
    val oneKeyClaimState: LiveData<OneKeyClaimState> = _oneKeyClaimState

    private val _refreshCompleted = MutableLiveData<Boolean>()
    val refreshCompleted: LiveData<Boolean> = _refreshCompleted

    private val _claimActionSuccess = MutableLiveData<StarlightBoxClaimResponse?>()
    val claimActionSuccess: LiveData<StarlightBoxClaimResponse?> = _claimActionSuccess

    private val _actionError = MutableLiveData<String>()
    val actionError: LiveData<String> = _actionError

    fun refreshAll() {
        // Must equal the number of loads below that each call onLoadDone exactly once on every
        // path.
        pendingLoads = 3
        loadClaimCount()
        loadClaimList()
        loadPreviewList()
    }

    /**
     * Logged out, no request is made: empty counts are posted, and the button resolves to HIDE.
     */
    fun loadClaimCount() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            _claimCount.postValue(StarlightBoxClaimCountResponse())
            updateOneKeyClaim(StarlightBoxClaimCountResponse())
            onLoadDone()
            return
        }
        repository.loadClaimCount(object : BaseCallBack<StarlightBoxClaimCountResponse>() {
            override fun onSuccess3(response: StarlightBoxClaimCountResponse?) {
                // A null body is replaced by an empty response, so the button logic always gets an
                // object.
                val count = response ?: StarlightBoxClaimCountResponse()
                _claimCount.postValue(count)
                updateOneKeyClaim(count)
                onLoadDone()
            }

            // On failure the last count stays on screen, but the button is recomputed from an
            // empty response, which hides it.
            override fun onFailed(code: Int, message: String?) {
                updateOneKeyClaim(StarlightBoxClaimCountResponse())
                onLoadDone()
            }
        })
    }

    fun loadClaimList() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            // Logged out yields an empty section with isNoNet false, so the page shows no data
            // rather than a network error.
            _claimSection.postValue(ClaimSectionState(emptyList(), false))
            onLoadDone()
            return
        }
        // The request asks for page 1 with SECTION_SIZE items, and take trims the list again in
        // case the server returns more.
        repository.loadBoxList(1, SECTION_SIZE, null, object : BaseCallBack<List<StarlightBoxListItem>>() {
            override fun onSuccess3(response: List<StarlightBoxListItem>?) {
                _claimSection.postValue(ClaimSectionState(response.orEmpty().take(SECTION_SIZE), false))
                onLoadDone()
            }

            override fun onFailed(code: Int, message: String?) {
                // Failure posts isNoNet true, which distinguishes a network error from a genuinely
                // empty section.
                _claimSection.postValue(ClaimSectionState(emptyList(), true))
                onLoadDone()
            }
        })
    }

    /**
     * Unlike the other two loads, this one has no login check and runs for logged-out users too.
     */
    private fun loadPreviewList() {
        repository.loadUnlockPreviewList(1, SECTION_SIZE, object : BaseCallBack<List<StarlightBoxUnlockPreviewItem>>() {
            override fun onSuccess3(response: List<StarlightBoxUnlockPreviewItem>?) {
                _previewSection.postValue(PreviewSectionState(response.orEmpty().take(SECTION_SIZE), false))
                onLoadDone()
            }

            override fun onFailed(code: Int, message: String?) {
                _previewSection.postValue(PreviewSectionState(emptyList(), true))
                onLoadDone()
            }
        })
    }

    fun claimBox(boxId: Long?) {
        // A null id returns before the flag is touched, so it cannot block later claims.
        boxId ?: return
        if (claiming) return
        claiming = true
        repository.claimBox(boxId, claimCallback())
    }

    fun claimAll() {
        // A missing user info or user id becomes an empty string, and a blank id is reported as an
        // error before any request.
        val userId = UserInfoHolder.getInstance().getUserInfo()?.userId.orEmpty()
        if (userId.isBlank()) {
            _actionError.postValue("用户信息异常")
            return
        }
        if (claiming) return
        claiming = true
        repository.claimAll(userId, claimCallback())
    }

    /** 领取成功后展示领取结果并刷新次数与列表 */
    private fun claimCallback() = object : BaseCallBack<StarlightBoxClaimResponse>() {
        // The flag is cleared before refreshAll, so the reloaded state can allow the next claim
        // straight away.
        override fun onSuccess3(response: StarlightBoxClaimResponse?) {
            claiming = false
            _claimActionSuccess.postValue(response)
            refreshAll()
        }

        // A null server message falls back to a fixed text so the error LiveData always carries
        // something to show.
        override fun onFailed(code: Int, message: String?) {
            claiming = false
            _actionError.postValue(message ?: "领取失败，请稍后重试")
        }
    }

    /** 无待领取宝箱时隐藏；今日次数用完时置灰 */
    private fun updateOneKeyClaim(count: StarlightBoxClaimCountResponse) {
        // The order matters: logged out, or unclaimedCount null or 0, hides the button before the
        // daily limit is checked. For example, with 2 unclaimed boxes and a remaining count of 0
        // the button is shown disabled.
        val state = when {
            !LoginManager.getInstance().isLoggedIn() || (count.unclaimedCount ?: 0) <= 0 -> OneKeyClaimState.HIDE
            RemainingCounter.remaining(count.claimedCount, count.maxCount) <= 0 -> OneKeyClaimState.DISABLE
            else -> OneKeyClaimState.ENABLE
        }
        _oneKeyClaimState.postValue(state)
    }

    private fun onLoadDone() {
        // Calls made outside refreshAll find pendingLoads at 0 and do nothing. Inside a refresh,
        // the third return takes it from 1 to 0 and posts completion.
        if (pendingLoads > 0 && --pendingLoads == 0) {
            _refreshCompleted.postValue(true)
        }
    }
}
