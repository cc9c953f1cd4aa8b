/*
 * Models the rows shown under one sign-wall entry: a celebrity message, a main comment,
 * sub-comments, and an expand row carrying the total comment count. buildRows turns one
 * PersonalSignWallApplyItem into that ordered list with at most three comment rows. It adds the
 * expand row only when more comments exist than are shown and a root comment id is set.
 */
package com.prinorex.fansjcc.adapter2

import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem
import com.prinorex.fansjcc.data.response.PersonalSignWallLatestComment

sealed class SignWallRow {
    data class CelebrityMessageRow(val applyItem: PersonalSignWallApplyItem) : SignWallRow()
    data class SubRow(val comment: PersonalSignWallLatestComment) : SignWallRow()
    data class MainRow(val comment: PersonalSignWallLatestComment) : SignWallRow()
    data class ExpandRow(val displayTotal: Int) : SignWallRow()

    companion object {
        /**
         * Example with a celebrity line, 5 comments and commentNum 10: celebrity row, 2 SubRows,
         * shown = 2, 10 - 2 > 0, so ExpandRow(10). Without a celebrity line: MainRow plus up to 2
         * SubRows.
         */
        fun buildRows(item: PersonalSignWallApplyItem): List<SignWallRow> {
            val latestComments = item.latestComments ?: emptyList()
            val firstLevelCount = minOf(3, latestComments.size)
            // A non-blank name or a non-blank message is enough to lead with a celebrity row,
            // which then limits comment rows to two.
            val hasCelebrityLine =
                !item.celebrityName.isNullOrBlank() || !item.signMessage.isNullOrBlank()
            if (!hasCelebrityLine && latestComments.isEmpty()) {
                return emptyList()
            }

            val rows = mutableListOf<SignWallRow>()
            if (hasCelebrityLine) {
                rows.add(CelebrityMessageRow(item))
                if (latestComments.size >= 1) rows.add(SubRow(latestComments[0]))
                if (latestComments.size >= 2) rows.add(SubRow(latestComments[1]))
            } else {
                if (latestComments.isNotEmpty()) rows.add(MainRow(latestComments[0]))
                if (latestComments.size > 1) rows.add(SubRow(latestComments[1]))
                if (latestComments.size > 2) rows.add(SubRow(latestComments[2]))
            }

            // A null commentNum falls back to the loaded count. For example, 3 comments and no
            // celebrity line give total 3 and shown 3, so no ExpandRow.
            val total = item.commentNum ?: latestComments.size
            val shown = if (hasCelebrityLine) {
                minOf(2, latestComments.size)
            } else {
                firstLevelCount
            }
            // ExpandRow carries the full total, not the remainder. A null rootCommentId suppresses
            // it even when comments are hidden.
            if ((total - shown) > 0 && item.rootCommentId != null) {
                rows.add(ExpandRow(total))
            }
            return rows
        }
    }
}
