/*
 * Loads pages of users who can be mentioned, either the plain candidate list or a keyword search,
 * and hands each result to a callback as a MentionCandidatePage. Both requests follow the same
 * callback protocol: onSuccess3 only stores the list and raises hasMeta, and the page is built
 * later in onError from the accompanying PageInfo. onFailed reports an empty page with hasMore
 * false. The two paths differ in how they work out hasMore and in which page id and size they
 * report back.
 */
package com.prinorex.fansjcc.mention

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.MentionUser
import com.prinorex.fansjcc.pagedata.PageInfo

object MentionCandidateLoader {

    fun loadPage(
        pageId: Int = 1,
        pageSize: Int = 10,
        rangeUserId: Long? = null,
        keyword: String? = null,
        callback: (MentionCandidatePage) -> Unit,
    ) {
        // Clamps the input: pageId 0 becomes 1, pageSize 50 becomes 20 and pageSize 0 becomes 1. A
        // keyword that is null or trims to empty selects the unfiltered list.
        val safePageId = pageId.coerceAtLeast(1)
        val safePageSize = pageSize.coerceIn(1, 20)
        val searchKeyword = keyword?.trim() ?: ""
        if (searchKeyword.isEmpty()) {
            fetchPage(safePageId, safePageSize, callback)
        } else {
            searchPage(searchKeyword, safePageId, safePageSize, callback)
        }
    }

    fun fetchPage(
        pageId: Int,
        pageSize: Int,
        callback: (MentionCandidatePage) -> Unit,
    ) {
        var pendingData: List<MentionUser>? = null
        var hasMeta = false
        ApiServices.getUserService().getAtCandidates(pageId, pageSize)
            .enqueue(object : BaseCallBack<List<MentionUser>>() {
                override fun onSuccess3(data: List<MentionUser>) {
                    pendingData = data
                    hasMeta = true
                }

                override fun onError(pageInfo: PageInfo?) {
                    // Ignores an onError that has no stored success data; clearing hasMeta and
                    // pendingData makes one success produce at most one callback.
                    if (!hasMeta) return
                    hasMeta = false
                    val data = pendingData ?: emptyList()
                    pendingData = null
                    // Server paging values win when positive, and otherwise the requested ones are
                    // used. A missing total counts as 0, which makes hasMore false.
                    val returnedPageId = pageInfo?.pageId?.takeIf { it > 0 } ?: pageId
                    val returnedPageSize = pageInfo?.pageSize?.takeIf { it > 0 } ?: pageSize
                    val total = pageInfo?.total ?: 0
                    callback(
                        MentionCandidatePage(
                            list = data,
                            pageId = returnedPageId,
                            pageSize = returnedPageSize,
                            hasMore = hasMore(returnedPageId, returnedPageSize, total)
                        )
                    )
                }

                override fun onFailed(code: Int, msg: String?) {
                    hasMeta = false
                    pendingData = null
                    callback(emptyPage(pageId, pageSize))
                }
            })
    }

    fun searchPage(
        keyword: String,
        pageId: Int,
        pageSize: Int,
        callback: (MentionCandidatePage) -> Unit,
    ) {
        var pendingData: List<MentionUser>? = null
        var hasMeta = false
        ApiServices.getUserService().searchAtUsers(keyword, pageId, pageSize)
            .enqueue(object : BaseCallBack<List<MentionUser>>() {
                override fun onSuccess3(data: List<MentionUser>) {
                    pendingData = data
                    hasMeta = true
                }

                override fun onError(pageInfo: PageInfo?) {
                    if (!hasMeta) return
                    hasMeta = false
                    val data = pendingData ?: emptyList()
                    pendingData = null
                    // With a positive total, hasMore comes from the server paging values.
                    // Otherwise a full page counts as a sign of more, so 10 results at pageSize 10
                    // give true even if nothing follows. The reported pageId and pageSize stay the
                    // requested ones.
                    val hasMoreResult = if (pageInfo != null && pageInfo.total > 0) {
                        val returnedPageId = pageInfo.pageId.takeIf { it > 0 } ?: pageId
                        val returnedPageSize = pageInfo.pageSize.takeIf { it > 0 } ?: pageSize
                        hasMore(returnedPageId, returnedPageSize, pageInfo.total)
                    } else {
                        data.size >= pageSize
                    }
                    callback(
                        MentionCandidatePage(
                            list = data,
                            pageId = pageId,
                            pageSize = pageSize,
                            hasMore = hasMoreResult
                        )
                    )
                }

                override fun onFailed(code: Int, msg: String?) {
                    hasMeta = false
                    pendingData = null
                    callback(emptyPage(pageId, pageSize))
                }
            })
    }

    private fun emptyPage(pageId: Int, pageSize: Int): MentionCandidatePage {
        return MentionCandidatePage(emptyList(), pageId, pageSize, false)
    }

    /**
     * Multiplies in Long so large page numbers cannot overflow Int. Page 2 of size 10 with total
     * 25 gives 20 < 25, true, while page 3 gives 30, false.
     */
    private fun hasMore(pageId: Int, pageSize: Int, total: Int): Boolean {
        if (pageSize <= 0) return false
        return pageId.toLong() * pageSize < total
    }
}
