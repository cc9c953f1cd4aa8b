/*
 * Drives a doll grid's refresh button and two timers on the main-looper handler. One timer calls
 * showRandomDoll every 2 seconds, and the other moves to the next page after 8 seconds.
 * onPagesLoaded resets the flags, gives the pages to the grid and uses the item count to decide
 * whether the button shows. A user refresh and the auto-load both go through loadPages, and its
 * posted completion arms the timers again. The started flag, set by start and cleared by stop or
 * onDestroy, gates every timer, while lastRefreshTime drives a one-second throttle on the button.
 */
package com.prinorex.fansjcc.diydoll.guard2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dataeye.design.widget.loading.SDSpinnerLoadingView
import com.prinorex.fansjcc.data.response.DiyDollGuardStationDoll
import kotlin.random.Random

class GridRefreshController(
    private val gridHost: DollGuardStationGrid,
    private val btnRefresh: View,
    private val refreshIcon: ImageView,
    private val refreshLoading: SDSpinnerLoadingView,
    lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {
    /**
     * Set only by requestRefresh; when it and refreshing are both true, updateLayout shows the
     * spinner instead of the icon.
     */
    private var pendingRefresh = false
    /**
     * True only when the loaded pages hold more than 16 items in total; when false, the button is
     * hidden and refresh and auto-load are both blocked.
     */
    private var hasNextPage = false
    private var lastRefreshTime = 0L
    private var started = false
    private var refreshing = false
    /**
     * One handler owns all three delayed tasks; they are kept as fields so removeCallbacks with
     * the same Runnable instance can cancel them.
     */
    private val screenVisible = Handler(Looper.getMainLooper())
    private val random = Random(System.currentTimeMillis())
    private val autoRefreshTask = Runnable {
        runAutoRefresh()
    }
    private val autoLoadTask = Runnable {
        runAutoLoad()
    }
    private val updateButtonTask = Runnable {
        updateLayout()
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        btnRefresh.setOnClickListener { requestRefresh() }
    }

    /**
     * Builds every button view state from the flags, so call it after any flag change. Example:
     * refreshing and pendingRefresh both true show the spinner and disable the button at alpha
     * 0.55.
     */
    fun updateLayout() {
        btnRefresh.visibility = if (hasNextPage) View.VISIBLE else View.GONE
        if (!hasNextPage) return
        val showLoading = refreshing && pendingRefresh
        refreshIcon.visibility = if (showLoading) View.GONE else View.VISIBLE
        refreshLoading.visibility = if (showLoading) View.VISIBLE else View.GONE
        btnRefresh.isEnabled = canRefresh()
        btnRefresh.alpha = if (btnRefresh.isEnabled) 1f else 0.55f
    }

    /**
     * Cancels pending timers before the data is swapped, so no old task acts on the new pages;
     * resetting the flags ends any refresh in progress.
     */
    fun onPagesLoaded(pages: List<List<DiyDollGuardStationDoll>>) {
        cancelAutoRefresh()
        cancelAutoLoad()
        scheduleUpdateButton()
        refreshing = false
        pendingRefresh = false
        gridHost.setData(pages)
        // Example: pages of 10 and 8 items give 18, so hasNextPage is true; two pages of 8 give
        // 16, and the button hides.
        val itemCount = pages.fold(0) { sum, page -> sum + page.size }
        hasNextPage = itemCount > 16
        if (pages.isEmpty()) {
            hasNextPage = false
            updateLayout()
            return
        }
        updateLayout()
        // Timers restart here only when started; otherwise start arms them later.
        if (started) {
            onGridUpdated()
            scheduleAutoLoad()
        }
    }

    // Refresh is allowed at most once per second.
    private fun canRefresh(): Boolean {
        return hasNextPage && !refreshing && System.currentTimeMillis() - lastRefreshTime >= 1000L
    }

    private fun loadPages(refresh: Boolean) {
        // With one page or none there is nothing to advance to, so a user refresh is finished at
        // once to clear the spinner.
        if (gridHost.getPageCount() <= 1) {
            if (refresh) finishRequest()
            return
        }
        cancelAutoRefresh()
        cancelAutoLoad()
        gridHost.hideBubbles()
        gridHost.showNext()
        // Both timers stay cancelled until the grid runs this posted callback, which finishes the
        // refresh and arms them again.
        gridHost.postAction {
            onLoadFinished(refresh)
        }
    }

    /**
     * Stamps lastRefreshTime before loading, so a second tap within one second is rejected by
     * canRefresh.
     */
    fun requestRefresh() {
        if (!canRefresh()) return
        lastRefreshTime = System.currentTimeMillis()
        pendingRefresh = true
        refreshing = true
        updateLayout()
        loadPages(true)
    }

    private fun runAutoRefresh() {
        if (!started) return
        gridHost.showRandomDoll(random)
        scheduleAutoRefresh()
    }

    private fun runAutoLoad() {
        // Skips while a user refresh is in progress; that refresh's completion reschedules
        // auto-load.
        if (!started || refreshing) return
        loadPages(false)
    }

    private fun onLoadFinished(refresh: Boolean) {
        if (refresh) {
            finishRequest()
        }
        onGridUpdated()
        scheduleAutoLoad()
    }

    private fun finishRequest() {
        refreshing = false
        // Only a user refresh schedules the delayed button update, which enables the button again
        // once the throttle has passed.
        if (pendingRefresh) {
            pendingRefresh = false
            scheduleUpdateButton()
        }
        updateLayout()
    }

    /**
     * Cancels every posted task and detaches from the lifecycle, so nothing runs after the owner
     * is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        owner.lifecycle.removeObserver(this)
    }

    private fun scheduleAutoLoad() {
        cancelAutoLoad()
        if (!started || !hasNextPage) return
        screenVisible.postDelayed(autoLoadTask, 8000L)
    }

    private fun scheduleAutoRefresh() {
        cancelAutoRefresh()
        if (!started || !gridHost.isReady()) return
        screenVisible.postDelayed(autoRefreshTask, 2000L)
    }

    // Updates the button again once the one-second throttle has passed.
    private fun scheduleUpdateButton() {
        screenVisible.removeCallbacks(updateButtonTask)
        // Example: a refresh 300 ms ago gives a 700 ms delay; one 1500 ms ago is raised to 0, and
        // the layout updates at once.
        val delay = (1000L - (System.currentTimeMillis() - lastRefreshTime)).coerceAtLeast(0L)
        if (delay == 0L) {
            updateLayout()
        } else {
            screenVisible.postDelayed(updateButtonTask, delay)
        }
    }

    private fun onGridUpdated() {
        gridHost.showRandomVisible(random)
        scheduleAutoRefresh()
    }

    /**
     * No timer runs until this is called; it shows a random visible item and arms both timers.
     */
    fun start() {
        started = true
        onGridUpdated()
        scheduleAutoLoad()
    }

    fun stop() {
        started = false
        cancelAutoRefresh()
        cancelAutoLoad()
        screenVisible.removeCallbacks(updateButtonTask)
        gridHost.hideBubbles()
    }

    private fun cancelAutoLoad() {
        screenVisible.removeCallbacks(autoLoadTask)
    }

    private fun cancelAutoRefresh() {
        screenVisible.removeCallbacks(autoRefreshTask)
    }

    companion object
}
