/*
 * One loaded page of mention candidates and whether the loader expects another.
 */
package com.prinorex.fansjcc.mention

import com.prinorex.fansjcc.data.response.MentionUser

data class MentionCandidatePage(
    val list: List<MentionUser>,
    val pageId: Int,
    val pageSize: Int,
    val hasMore: Boolean,
)
