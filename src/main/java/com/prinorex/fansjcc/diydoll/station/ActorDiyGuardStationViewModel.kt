/*
 * Builds a celebrity's guard station from four parallel requests (stats, dolls, active rank and
 * long-term rank) and pages through both ranks. loadStation bumps stationGeneration and resets all
 * state. Each callback compares the generation it captured and drops replies from an earlier load.
 * The first station is posted once stats and dolls have both settled, by success or failure, and
 * at least one rank's first page has come back. Each rank keeps its own buffer capped at 99 items,
 * a next page id, a loading flag and a has-more LiveData.
 */
package com.prinorex.fansjcc.diydoll.station

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.mapper.DiyDollApiMapper
import com.prinorex.fansjcc.data.response.DiyDollGuardRankItem
import com.prinorex.fansjcc.data.response.DiyDollGuardStationResp
import com.prinorex.fansjcc.data.response.DiyDollsStationDollItem
import com.prinorex.fansjcc.data.response.DiyDollsStationRankResp
import com.prinorex.fansjcc.data.response.DiyDollsStationStatsResp
import com.prinorex.fansjcc.livedata.AppLiveData

/** 艺人棉花站守护排行。 */
class ActorDiyGuardStationViewModel : BaseViewModel() {
    /**
     * Each post is built from copies of both rank buffers.
     */
    val station = AppLiveData<DiyDollGuardStationResp?>()
    /** 当前是否还有更多排行数据可加载。 */
    val activeRankHasMore = AppLiveData(false)
    /**
     * hasMore reads these LiveData values, not separate fields, so paging state and what observers
     * see stay in step.
     */
    val longTermRankHasMore = AppLiveData(false)

    private val longTermRankBuffer = mutableListOf<DiyDollGuardRankItem>()
    private val activeRankBuffer = mutableListOf<DiyDollGuardRankItem>()
    /**
     * Page ids start at 1 and advance only after a page reports that more follow.
     */
    private var longTermRankNextPageId = 1
    private var activeRankNextPageId = 1

    private var celebrityId: String? = null
    /**
     * The pending fields hold the current generation's first-page responses. A null means either
     * no reply yet or a failed or empty reply.
     */
    private var pendingStats: DiyDollsStationStatsResp? = null
    private var pendingDolls: List<DiyDollsStationDollItem>? = null
    private var pendingLongTermRank: DiyDollsStationRankResp? = null
    private var pendingActiveRank: DiyDollsStationRankResp? = null
    /**
     * The loaded flags mean "settled": failures set them too, so one failed request never blocks
     * publishing.
     */
    private var statsLoaded = false
    private var dollsLoaded = false
    private var longTermRankLoaded = false
    private var activeRankLoaded = false
    /**
     * At most one request per rank type runs at a time.
     */
    private var longTermRankLoading = false
    private var activeRankLoading = false
    /**
     * Each callback captures this value when it is enqueued. A mismatch means a newer loadStation
     * has started, and the reply is ignored.
     */
    private var stationGeneration = 0

    fun loadStation(celebrityId: String?) {
        // A blank id is ignored, and the previous station and its state stay as they are.
        if (celebrityId.isNullOrBlank()) return
        this.celebrityId = celebrityId
        // The generation is bumped before the reset, so in-flight replies for the old station are
        // dropped even though resetPending clears their loading flags.
        stationGeneration++
        resetPending()
        loadStats(celebrityId)
        loadDolls(celebrityId)
        loadRank(celebrityId, DiyDollGuardStationRankType.ACTIVE, refresh = true)
        loadRank(celebrityId, DiyDollGuardStationRankType.LONG_TERM, refresh = true)
    }

    fun loadMoreRank(type: DiyDollGuardStationRankType) {
        // Does nothing before loadStation has stored an id.
        val id = celebrityId ?: return
        loadRank(id, type, refresh = false)
    }

    fun hasMore(type: DiyDollGuardStationRankType): Boolean =
        if (type == DiyDollGuardStationRankType.ACTIVE) {
            activeRankHasMore.value == true
        } else {
            longTermRankHasMore.value == true
        }

    private fun resetPending() {
        pendingStats = null
        pendingDolls = null
        pendingLongTermRank = null
        pendingActiveRank = null
        longTermRankBuffer.clear()
        activeRankBuffer.clear()
        longTermRankNextPageId = 1
        activeRankNextPageId = 1
        activeRankHasMore.value = false
        longTermRankHasMore.value = false
        statsLoaded = false
        dollsLoaded = false
        longTermRankLoaded = false
        activeRankLoaded = false
        longTermRankLoading = false
        activeRankLoading = false
    }

    private fun publishIfReady() {
        // Example: stats and dolls have settled and the active rank's first page has failed.
        // activeRankLoaded is then true, so the station is posted even though the long-term rank
        // has not answered yet.
        if (!statsLoaded || !dollsLoaded) return
        // 至少一个排行首屏已返回即可发布
        if (!activeRankLoaded && !longTermRankLoaded) return
        publishStation()
    }

    private fun publishStation() {
        // toList snapshots the buffers, so later appends don't change a station that has already
        // been posted.
        station.postValue(
            DiyDollApiMapper.toGuardStation(
                stats = pendingStats,
                stationDolls = pendingDolls,
                longTermRankResp = pendingLongTermRank,
                longTermRanks = longTermRankBuffer.toList(),
                activeRankResp = pendingActiveRank,
                activeRanks = activeRankBuffer.toList(),
            )
        )
    }

    private fun loadStats(celebrityId: String) {
        val generation = stationGeneration
        ApiServices.getUserService().getDollStationStats(null, celebrityId).enqueue(object : BaseCallBack<DiyDollsStationStatsResp>() {
            override fun onFailed(code: Int, msg: String) {
                if (generation != stationGeneration) return
                // On failure pendingStats stays null, and the station is built without stats.
                statsLoaded = true
                publishIfReady()
            }

            override fun onSuccess3(result: DiyDollsStationStatsResp?) {
                if (generation != stationGeneration) return
                pendingStats = result
                statsLoaded = true
                publishIfReady()
            }
        })
    }

    private fun loadDolls(celebrityId: String) {
        val generation = stationGeneration
        ApiServices.getUserService().getDollStationDolls(
            null,
            celebrityId,
            null,
            1,
            64,
        ).enqueue(object : BaseCallBack<List<DiyDollsStationDollItem>>() {
            override fun onFailed(code: Int, msg: String) {
                if (generation != stationGeneration) return
                dollsLoaded = true
                publishIfReady()
            }

            override fun onSuccess3(result: List<DiyDollsStationDollItem>?) {
                if (generation != stationGeneration) return
                pendingDolls = result
                dollsLoaded = true
                publishIfReady()
            }
        })
    }

    private fun loadRank(celebrityId: String, type: DiyDollGuardStationRankType, refresh: Boolean) {
        val isActive = type == DiyDollGuardStationRankType.ACTIVE
        val loading = if (isActive) activeRankLoading else longTermRankLoading
        // Only one request per rank type runs at a time. loadStation clears the flags first, so
        // its refresh always runs.
        if (loading) return
        // A load-more only runs while the last page reported more.
        if (!refresh && !hasMore(type)) return

        // A refresh restarts the rank from page 1 with an empty buffer.
        if (refresh) {
            if (isActive) {
                activeRankBuffer.clear()
                activeRankNextPageId = 1
            } else {
                longTermRankBuffer.clear()
                longTermRankNextPageId = 1
            }
        }

        val pageId = if (isActive) activeRankNextPageId else longTermRankNextPageId
        val generation = stationGeneration
        // The flag is set before enqueueing, so a load-more called before the reply arrives
        // returns early.
        if (isActive) activeRankLoading = true else longTermRankLoading = true

        val call = if (isActive) {
            ApiServices.getUserService().getDollStationActiveRank(
                null,
                celebrityId,
                pageId,
                10,
            )
        } else {
            ApiServices.getUserService().getDollStationLongestRank(
                null,
                celebrityId,
                null,
                pageId,
                10,
            )
        }

        call.enqueue(object : BaseCallBack<DiyDollsStationRankResp>() {
            override fun onFailed(code: Int, msg: String) {
                // A stale reply leaves the loading flags alone, since resetPending has already
                // cleared them for the new station.
                if (generation != stationGeneration) return
                if (isActive) {
                    activeRankLoading = false
                    // A failed load-more only clears the loading flag. The page id and has-more
                    // stay, so the next call asks for the same page again.
                    if (refresh) {
                        activeRankLoaded = true
                        publishIfReady()
                    }
                } else {
                    longTermRankLoading = false
                    if (refresh) {
                        longTermRankLoaded = true
                        publishIfReady()
                    }
                }
            }

            override fun onSuccess3(result: DiyDollsStationRankResp?) {
                if (generation != stationGeneration) return
                // Null entries are removed before mapping, but rawCount below still counts them.
                val batch = DiyDollApiMapper.mapRankItems(result?.rankDolls?.filterNotNull(), type)
                val rawCount = result?.rankDolls.orEmpty().size
                val buffer = if (isActive) activeRankBuffer else longTermRankBuffer

                if (isActive) activeRankLoading = false else longTermRankLoading = false

                if (refresh) {
                    if (isActive) {
                        pendingActiveRank = result
                        activeRankLoaded = true
                    } else {
                        pendingLongTermRank = result
                        longTermRankLoaded = true
                    }
                }

                appendRankBatch(buffer, batch)

                // Pages hold 10 entries. After nine full pages the buffer holds 90. Page 10 brings
                // it to 100, it is trimmed to 99, and 99 < 99 is false, so paging stops. A page
                // with fewer than 10 raw entries also stops paging.
                val hasMore = buffer.size < 99 && rawCount >= 10
                if (isActive) {
                    activeRankHasMore.value = hasMore
                    if (hasMore) activeRankNextPageId = pageId + 1
                } else {
                    longTermRankHasMore.value = hasMore
                    if (hasMore) longTermRankNextPageId = pageId + 1
                }

                // Every successful page is posted at once, even before stats and dolls have
                // settled. On a first page, publishIfReady may then post the same state again.
                publishStation()
                if (refresh) publishIfReady()
            }
        })
    }

    private fun appendRankBatch(buffer: MutableList<DiyDollGuardRankItem>, batch: List<DiyDollGuardRankItem>) {
        // An empty batch leaves the buffer and its size unchanged.
        if (batch.isEmpty()) return
        buffer.addAll(batch)
        // 排行最多保留 99 条
        if (buffer.size > 99) {
            // Keeps the first 99 items and drops the tail of the newest batch.
            val trimmed = buffer.take(99)
            buffer.clear()
            buffer.addAll(trimmed)
        }
    }
}
