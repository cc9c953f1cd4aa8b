/*
 * Backs a spring-event drama screen: it polls firework events, loads the available quantity and
 * drama details, and sends firework releases. Polling is a self-rescheduling loop on a main-looper
 * Handler: startPollingFireworkEvents sets isPolling and sends the first request, each reply posts
 * the next poll two seconds later, and stopPollingFireworkEvents, which onCleared also runs, ends
 * the loop. A generation counter keeps replies to requests sent before a stop from restarting the
 * loop.
 */
package com.prinorex.fansjcc.viewmodel

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.activity.spingacts.resp.ItemSpringDanmuBean
import com.prinorex.fansjcc.activity.spingacts.resp.ItemSpringDanmuBeanOut
import com.prinorex.fansjcc.activity.spingacts.resp.SpringShortDetailBean
import com.prinorex.fansjcc.activity.spingacts.resp.SpringVotePrizeBean
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.SDVoteRequest
import androidx.lifecycle.MutableLiveData

class SpringDetailViewModel : BaseViewModel() {

    //当前生效的烟火表现ID
    var fireWorksCurr: Int? = 0

    //烟火弹幕列表
    val mSpringDetailLivedata = MutableLiveData<List<ItemSpringDanmuBean?>?>()

    //是否已推荐
    val mHasRecommendedLivedata = MutableLiveData<Boolean?>()

    //可用数量
    val mAvaCountLivedata = MutableLiveData<Int?>()

    // 戏剧详情数据
    val mDramaDetailLivedata = MutableLiveData<SpringShortDetailBean?>()

    // 燃放烟火结果
    val mVotePrizeLivedata = MutableLiveData<SpringVotePrizeBean?>()

    // 轮询游标，用于增量获取新数据
    var nextCursor: String? = ""

    // 轮询状态标志
    var isPolling = false
        private set

    // 轮询用的Handler
    private val pollingHandler = Handler(Looper.getMainLooper())

    // 每次停止轮询时递增，旧请求的回调据此不再续期
    private var pollingGeneration = 0

    // 轮询间隔（毫秒）
    private val pollingInterval = 2000L // 2秒

    /**
     * 检查Activity状态，当前只执行 [onInactive]
     * @param onActive 活跃时的操作（未使用）
     * @param onInactive 可选的回调，默认为空
     */
    fun checkActivityStatus(
        onActive: () -> Unit,
        onInactive: (() -> Unit)? = null,
    ) {
        onInactive?.invoke()
    }

    /**
     * 获取烟火事件
     * @param id 戏剧ID
     * @param limit 每页数量
     */
    private fun pollFireworkEvents(id: Long?, limit: Int) {
        // This also guards the delayed re-entry, so a poll that was already posted does nothing
        // once isPolling is false.
        if (!isPolling) return
        // Captures the generation at send time. Example: a request is sent at generation 0, then a
        // stop makes it 1 and a restart sets isPolling again; when the old reply arrives it sees 0
        // != 1, so it does not start a second, parallel loop.
        val generation = pollingGeneration

        ApiServices.getConfigService()
            .getFireworkDanmus(
                id,
                nextCursor,
                limit,
            )
            .enqueue(object : BaseCallBack<ItemSpringDanmuBeanOut>() {
                override fun onSuccess3(out: ItemSpringDanmuBeanOut?) {
                    mHasRecommendedLivedata.value = out?.hasRecommended

                    // The cursor is overwritten on every reply, with null when the body is null,
                    // and the next poll sends that value.
                    nextCursor = out?.nextCursor
                    val newList = out?.events

                    // Each reply replaces the published list instead of appending to it, so
                    // observers get only the latest batch.
                    mSpringDetailLivedata.value = newList

                    if (isPolling && generation == pollingGeneration) {
                        pollingHandler.postDelayed({ pollFireworkEvents(id, limit) }, pollingInterval)
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    // A failure keeps the loop alive: the poll is retried with the same cursor
                    // after the same two-second interval.
                    if (isPolling && generation == pollingGeneration) {
                        pollingHandler.postDelayed({ pollFireworkEvents(id, limit) }, pollingInterval)
                    }
                }
            })
    }

    /**
     * 开启轮询获取烟火事件
     * @param id 戏剧ID
     * @param limit 每页数量
     */
    fun startPollingFireworkEvents(
        id: Long?,
        limit: Int = 20,
    ) {
        // Repeated starts are ignored so that only one loop runs; to poll a different id or limit,
        // stop must be called first.
        if (isPolling) return

        isPolling = true
        pollFireworkEvents(id, limit)
    }

    /**
     * 停止轮询
     */
    fun stopPollingFireworkEvents() {
        isPolling = false
        // Removing the pending callbacks drops a poll that is already scheduled; bumping the
        // generation covers a request that is already in flight, which the Handler removal cannot
        // reach.
        pollingGeneration++
        pollingHandler.removeCallbacksAndMessages(null)
    }

    fun getSpringAvailableQuantity() {
        ApiServices.getConfigService()
            .getAvailableQuantity()
            .enqueue(
                object : BaseCallBack<Int?>() {

                    override fun onSuccess3(integer: Int?) {
                        mAvaCountLivedata.value = integer
                    }

                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils.showShort(it) }
                    }
                },
            )
    }


    fun getSpringDramaDetails(dramaId: Long?) {
        ApiServices.getConfigService()
            .getSpringRankDetailsCount(
                dramaId,
            )
            .enqueue(
                object : BaseCallBack<SpringShortDetailBean>() {

                    override fun onSuccess3(bean: SpringShortDetailBean?) {
                        mDramaDetailLivedata.value = bean
                    }

                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils.showShort(it) }
                    }
                },
            )
    }

    override fun onCleared() {
        // Without this stop, the main-looper Handler could keep firing polls after the view model
        // is gone.
        super.onCleared()
        // 停止轮询
        stopPollingFireworkEvents()
    }


    /**
     * 燃放烟火
     * @param pyroId 烟火类型ID
     * @param dramaId 戏剧ID
     */
    fun releaseFireworks(pyroId: Int?, dramaId: Long?) {
        // The pyroId is recorded before the request is sent, so fireWorksCurr changes even if the
        // release later fails.
        this.fireWorksCurr = pyroId
        ApiServices.getConfigService()
            .voteSpringFestival(
                SDVoteRequest(
                    pyroId,
                    System.currentTimeMillis(),
                    dramaId,
                ),
            )
            ?.enqueue(
                object : BaseCallBack<SpringVotePrizeBean>() {
                    override fun onSuccess3(bean: SpringVotePrizeBean?) {

                        mVotePrizeLivedata.value = bean
                        // A successful release refetches both the remaining quantity and the drama
                        // details, each with its own request.
                        getSpringAvailableQuantity()
                        getSpringDramaDetails(dramaId)
                    }

                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils.showShort(it) }
                    }
                },
            )
    }
}
