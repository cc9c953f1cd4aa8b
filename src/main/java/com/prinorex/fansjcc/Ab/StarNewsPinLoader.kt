/*
 * Fetches the pinned news for one celebrity and writes the result into a list that the caller owns
 * and the caller's StarNewsPinAdapter displays. It then tells the caller through PinLoadCallback
 * whether any pins remain. The list is cleared and refilled in place before notifyDataSetChanged,
 * so it must be the same list the adapter was built with. A blank id or a failed request ends with
 * false, and results that arrive after the fragment is detached are dropped without a callback.
 */
package com.prinorex.fansjcc.Ab

import androidx.fragment.app.Fragment
import com.prinorex.fansjcc.starlight.StarLightNewsListItem
import com.prinorex.fansjcc.starlight.StarLightNewsRepository

/**
 * 星闻动态页顶部置顶区加载。
 */
object StarNewsPinLoader {
    /**
     * 加载当前艺人置顶动态列表。
     *
     * @param fragment 宿主 Fragment。
     * @param celebrityId 当前艺人 ID。
     * @param pinItems 置顶列表容器，由调用方持有。
     * @param pinAdapter 顶部瀑布流 adapter。
     * @param callback 置顶结果回调。
     */
    @JvmStatic
    fun loadPins(
        fragment: Fragment,
        celebrityId: String?,
        pinItems: MutableList<StarLightNewsListItem>,
        pinAdapter: StarNewsPinAdapter,
        callback: PinLoadCallback?
    ) {
        val actorId = celebrityId
        // isNullOrBlank treats null, empty and whitespace-only ids alike and answers false at
        // once, without making a request.
        if (actorId.isNullOrBlank()) {
            callback?.onResult(false)
            return
        }
        StarLightNewsRepository.fetchCelebrityNews(
            actorId,
            onSuccess = { pinned ->
                applyPinnedResult(fragment, pinItems, pinAdapter, callback, pinned)
            },
            onFail = { message ->
                onPinsLoadFailed(fragment, pinItems, pinAdapter, callback, message)
            }
        )
    }

    /**
     * 应用置顶结果，并把顶部是否存在置顶区的布尔结果回传给调用方。
     */
    private fun applyPinnedResult(
        fragment: Fragment,
        pinItems: MutableList<StarLightNewsListItem>,
        pinAdapter: StarNewsPinAdapter,
        callback: PinLoadCallback?,
        pinned: List<StarLightNewsListItem>
    ) {
        // The success path also needs a live fragment view, while the failure path checks only
        // isAdded.
        if (!fragment.isAdded || fragment.view == null) {
            return
        }
        pinItems.clear()
        pinItems.addAll(pinned)
        pinAdapter.notifyDataSetChanged()
        callback?.onResult(pinItems.isNotEmpty())
    }

    /**
     * 置顶加载失败时清空置顶区并回调 false。
     */
    private fun onPinsLoadFailed(
        fragment: Fragment,
        pinItems: MutableList<StarLightNewsListItem>,
        pinAdapter: StarNewsPinAdapter,
        callback: PinLoadCallback?,
        @Suppress("unused") message: String
    ) {
        if (!fragment.isAdded) {
            return
        }
        pinItems.clear()
        pinAdapter.notifyDataSetChanged()
        callback?.onResult(false)
    }

    /**
     * 顶部置顶结果回调。
     */
    fun interface PinLoadCallback {
        /**
         * 顶部置顶区最新可见性。
         */
        fun onResult(hasPins: Boolean)
    }
}
