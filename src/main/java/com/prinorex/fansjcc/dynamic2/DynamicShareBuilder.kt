/*
 * Builds the share payload for a dynamic card by choosing one of three link shapes from the item's
 * type. Post items share a post_detail path keyed by the post id, charity items share a bare
 * user_profile path, and all other items share a user_profile path with dynamic=1 plus a title,
 * image and user id. Each path goes through ShareUtils.buildPathWithQuery and then
 * buildShareContentFromJump, and the default share content is used when no path or post id is
 * available. The resolve helpers supply the fallback chains for avatar, title, image and user id.
 */
package com.prinorex.fansjcc.dynamic2

import android.content.Context
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.share.ShareContent

/**
 * Assembles the [ShareContent] for the share affordance on a dynamic
 * card.
 *
 * Charity dynamics share the user profile; posts share a dedicated
 * post-detail link; everything else shares a user-profile link flagged
 * as a dynamic, with title/image fallbacks.
 */
object DynamicShareBuilder {

    /**
     * Candidates are tried in order, and each is trimmed, with an empty result skipped: the
     * passed-in avatar, then the item's own avatar. For cards that are not the user's own, it then
     * tries the logged-in user's avatar and finally the cached user info. For own cards it returns
     * null once the first two are empty.
     */
    fun resolveAvatar(item: PersonalDynamicVO, isOwn: Boolean, currentAvatar: String?): String? {
        currentAvatar?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        item.userAvatar?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        if (!isOwn) {
            LoginManager.getInstance().getCurrentUser()?.avatar?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
            return UserInfoHolder.getInstance().getUserInfo()?.avatar?.trim()?.takeIf { it.isNotEmpty() }
        }
        return null
    }

    /**
     * A non-blank dynamicUserId wins; otherwise a non-blank userId is used, and if both are blank
     * the result is null.
     */
    fun resolveUserId(dynamicUserId: String?, userId: String?): String? =
        CommentOwnershipChecker.firstNonBlank(dynamicUserId, userId)

    /**
     * Uses the post text when it has any non-whitespace content, otherwise the renderer's type
     * label for the item.
     */
    fun resolveTitle(context: Context, item: PersonalDynamicVO, isOwn: Boolean): String? =
        item.content?.takeIf { it.isNotBlank() } ?: PersonalDynamicRenderer.getTypeLabel(context, item.dynamicType, isOwn)

    /**
     * Prefers the first media entry of type "image" with a non-blank URL, trimmed, and otherwise
     * falls back to the same avatar chain as resolveAvatar.
     */
    fun resolveImage(item: PersonalDynamicVO, isOwn: Boolean, currentAvatar: String?): String? {
        item.mediaImageTop9
            ?.firstOrNull { it.type == "image" && !it.url.isNullOrBlank() }
            ?.url
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { return it }
        return resolveAvatar(item, isOwn, currentAvatar)
    }

    /**
     * When both ids are blank the map stays empty, so the path carries no userId.
     */
    fun buildProfileShare(context: Context, dynamicUserId: String?, userId: String?): ShareContent {
        val resolvedUserId = resolveUserId(dynamicUserId, userId)
        val url = ShareUtils.buildPathWithQuery("user_profile", buildMap {
            resolvedUserId?.let { put("userId", it) }
        })
        return if (url != null) {
            ShareUtils.buildShareContentFromJump(context, url)!!
        } else {
            ShareUtils.buildDefaultShareContent(context)!!
        }
    }

    fun buildDynamicShare(
        context: Context,
        item: PersonalDynamicVO,
        isOwn: Boolean,
        dynamicUserId: String?,
        userId: String?,
        currentAvatar: String?,
    ): ShareContent {
        val title = resolveTitle(context, item, isOwn)
        val image = resolveAvatar(item, isOwn, currentAvatar)
        val resolvedUserId = resolveUserId(dynamicUserId, userId)
        // For a title "Hi", an image "a.png" and a user "42", the map holds dynamic=1, title=Hi,
        // thumbUrl=a.png, shareImageUrl=a.png and userId=42. Null values are left out rather than
        // sent as empty.
        val url = ShareUtils.buildPathWithQuery("user_profile", buildMap {
            put("dynamic", "1")
            title?.let { put("title", it) }
            image?.let { put("thumbUrl", it); put("shareImageUrl", it) }
            resolvedUserId?.let { put("userId", it) }
        })
        return if (url != null) {
            ShareUtils.buildShareContentFromJump(context, url)!!
        } else {
            ShareUtils.buildDefaultShareContent(context)!!
        }
    }

    fun buildPostShare(context: Context, item: PersonalDynamicVO, isOwn: Boolean, currentAvatar: String?): ShareContent {
        // A missing or whitespace-only post id means no detail link can be built, so the default
        // share is returned.
        val postId = item.postId?.toString()?.trim().orEmpty()
        if (postId.isEmpty()) return ShareUtils.buildDefaultShareContent(context)
        val params = buildMap {
            put("posterId", postId)
            put("postTitle", item.content?.trim().orEmpty())
            put("postContent", " ")
            resolveImage(item, isOwn, currentAvatar)?.let { put("shareImageUrl", it) }
        }
        return ShareUtils.buildShareContentFromJump(context, ShareUtils.buildPathWithQuery("post_detail", params))
    }

    /** Top-level entry: routes to the post / charity / dynamic share path. */
    fun buildShare(
        context: Context,
        item: PersonalDynamicVO,
        isOwn: Boolean,
        dynamicUserId: String?,
        userId: String?,
        currentAvatar: String?,
    ): ShareContent = when {
        // The post check runs before the charity check, so an item that reports both types takes
        // the post path.
        item.isPostType() -> buildPostShare(context, item, isOwn, currentAvatar)
        item.isCharityType() -> buildProfileShare(context, dynamicUserId, userId)
        else -> buildDynamicShare(context, item, isOwn, dynamicUserId, userId, currentAvatar)
    }
}
