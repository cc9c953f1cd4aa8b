/*
 * Turns server DTOs for news detail, news list entries and comments into the app's display models.
 * Integer flags become booleans by comparing them with 1, so null or any other value gives false.
 * Numeric ids become strings. Comments are mapped recursively, and their nested replies go through
 * the same method. When the server sends no mention ids, they are parsed from the comment text
 * with MentionHelper.
 */
package com.prinorex.fansjcc.starlight

import com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsCommentDto
import com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsDetailDto
import com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto
import com.prinorex.fansjcc.mention.MentionHelper

internal object StarLightNewsMapper {

    fun toDetail(dto: StarLightNewsDetailDto): StarLightNewsDetail {
        val author = dto.author
        // A null relatedActors leaves relatedCelebrities null rather than an empty list.
        val relatedCelebrities = dto.relatedActors?.map {
            StarLightNewsCelebrity(it.celebrityId, it.celebrityName, it.celebrityAvatar, it.isFollow == 1)
        }
        // A null author makes every publisher field null and both author flags false. If a DTO
        // count is null, the model gets null, not its 0 default.
        return StarLightNewsDetail(
            newsId = dto.id?.toString(),
            title = dto.title,
            htmlContent = dto.contentHtml,
            coverUrl = dto.coverUrl,
            publisherUserId = author?.userId?.toString(),
            publisherAvatar = author?.avatar,
            publisherNickname = author?.userName,
            publisherVerified = author?.offAccount == 1,
            followed = author?.isFollow == 1,
            publishTime = dto.publishTime,
            viewCount = dto.viewCount,
            likeCount = dto.likeCount,
            liked = dto.isLike == 1,
            commentCount = dto.commentCount,
            shareCount = dto.shareCount,
            relatedCelebrities = relatedCelebrities
        )
    }

    /**
     * publishDate keeps only the text before the first space of publishTime, so a value like "day
     * time" becomes "day".
     */
    fun toListItem(dto: StarLightNewsListItemDto): StarLightNewsListItem {
        val author = dto.author
        return StarLightNewsListItem(
            newsId = dto.id?.toString(),
            tagName = dto.tag,
            title = dto.title,
            coverUrl = dto.coverUrl,
            publisherAvatar = author?.avatar,
            publisherNickname = author?.userName,
            publishDate = extractFirstWord(dto.publishTime)
        )
    }

    fun toListItems(dto: StarLightNewsListItemDto?): List<StarLightNewsListItem> {
        // Only a DTO with a non-null id produces an item. A null DTO or a missing id gives an
        // empty list, so the result has zero or one element.
        if (dto?.id == null) {
            return emptyList()
        }
        return listOf(toListItem(dto))
    }

    fun extractFirstWord(text: String?): String? {
        // Null input and blank input are returned unchanged, so a blank string stays blank and is
        // not trimmed.
        if (text.isNullOrBlank()) {
            return text
        }
        val trimmed = text.trim()
        // Only a space character splits the text; a tab or other whitespace inside it does not.
        // For example, "  ab cd " trims to "ab cd", the space is at 2, and the result is "ab".
        val end = trimmed.indexOf(' ')
        // After trimming, a found space can never be at index 0, so end is either -1 (no space,
        // return the whole trimmed text) or positive.
        return if (end > 0) {
            trimmed.substring(0, end)
        } else {
            trimmed
        }
    }

    /**
     * Returns true if count * multiplier is below limit; false if multiplier is not positive.
     * Uses Long intermediate to avoid overflow for large counts.
     */
    fun isCountBelowLimit(count: Int, multiplier: Int, limit: Int): Boolean {
        if (multiplier <= 0) return false
        // For example, count 5 with multiplier 2 and limit 10 gives 10 < 10, which is false.
        return count.toLong() * multiplier < limit
    }

    /**
     * Empty content becomes null. Mention ids come from the server when present. Otherwise the
     * content is parsed, but only when MentionHelper counts at least one mention, so the field
     * stays null when there are none. replyCount prefers commentNum and falls back to the number
     * of embedded sub-comments. Only the first image is kept.
     */
    fun toComment(dto: StarLightNewsCommentDto): StarLightNewsComment =
        StarLightNewsComment(
            id = dto.id,
            userId = dto.userId,
            username = dto.username,
            content = dto.content?.takeIf { it.isNotEmpty() },
            mentionUserIds = dto.mentionUserIds
                ?: (dto.content?.takeIf { it.isNotEmpty() }?.takeIf { MentionHelper.countMentions(it) > 0 }?.let { MentionHelper.extractMentionUserIds(it) }),
            replyToUserId = dto.parentUserId,
            replyTo = dto.parentUsername,
            userAvatar = dto.avatar,
            commentTime = dto.createTime,
            parentId = dto.parentId,
            rootId = dto.rootId,
            likeCount = dto.likeNum,
            liked = (dto.isLike == 1),
            image = dto.images?.firstOrNull(),
            replyCount = dto.commentNum ?: dto.subComments?.size,
            replyComments = dto.subComments?.map { toComment(it) },
            subHasMore = dto.subHasMore,
            isCertifiedActor = dto.isCertifiedActor,
            celebrityId = dto.celebrityId,
            usingDecorationList = dto.usingDecorationList,
            userCottonDollDTO = dto.userCottonDollDTO
        )
}
