/*
 * Turns a user's cotton-doll data into an image on an ImageView plus a click action. The two
 * public bind methods first pick a DisplayTarget (URL, celebrity id, home tab) through
 * resolveTarget. resolveTarget asks CottonDollTargetFactory about the numeric doll type and
 * otherwise falls back to the role DTO, then the decoration list. bindCottonDoll can also fall
 * back to the signed-in user's own doll read from UserInfoHolder. Each bind then builds a
 * DollDetailSource, and applyDisplay loads the image and points the click at the doll detail, the
 * celebrity home page, or nothing. The object keeps no state of its own; everything comes from the
 * arguments and the session.
 */
package com.prinorex.fansjcc.cottondoll

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.activity.homepage.HomePageActivity
import com.prinorex.fansjcc.data.model.Decoration
import com.prinorex.fansjcc.data.params.HomePageParams
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.data.response.FanGroupDkpResponse
import com.prinorex.fansjcc.data.response.UserCottonDollDto
import com.prinorex.fansjcc.data.response.UserDecorItem
import com.prinorex.fansjcc.diydoll.detail.DollDetailType
import com.prinorex.fansjcc.dolldetail.DollDetailLauncher
import com.prinorex.fansjcc.dolldetail.DollDetailMapper
import com.prinorex.fansjcc.dolldetail.DollDetailSource
import com.prinorex.fansjcc.doll.DollImageBinder
import com.prinorex.fansjcc.doll.pickDisplayText
import com.prinorex.fansjcc.session.UserInfoHolder

/**
 * 棉花娃娃展示逻辑入口。
 *
 * 直接传入各页面现有的数据字段即可，无需手动判断 dollType：
 *   bindCottonDoll(imageView, currentCottonDollRole, decorationList, targetUserId,
 *                  currentUserId, fallbackUrl, currentCottonDollType, usedCottonDoll,
 *                  userDoll, targetUserName)
 */
object CottonDollDisplay {

    /**
     * Resolved result: the image URL plus the celebrity id and home tab a click should open. A
     * null homeTab means the click never opens a home page.
     */
    private data class DisplayTarget(
        val url: String?,
        val celebrityId: String?,
        val homeTab: Int?,
    )

    /**
     * Common shape for the two decoration classes accepted in decorationList, so
     * findDecorationTarget can read both the same way.
     */
    private data class DecorationCandidate(
        val type: Int?,
        val dollType: String?,
        val gifUrl: String?,
        val imageUrl: String?,
        val celebrityId: String?,
    )

    /**
     * Entry point for pages that hold the full set of doll fields. When currentCottonDollType is
     * non-null, the resolved URL is used as is. When it is null, targetUserId, currentUserId and
     * the fallback URL also go into the choice, and the signed-in user's own doll serves as a
     * fallback when the two IDs match.
     */
    @JvmStatic
    fun bindCottonDoll(
        imageView: ImageView,
        currentCottonDollRole: UserCottonDollDto?,
        decorationList: List<*>?,
        targetUserId: String?,
        currentUserId: String?,
        fallbackUrl: String?,
        currentCottonDollType: Int?,
        usedCottonDoll: UserCottonDollDto?,
        userDoll: DiyDollsUserDoll?,
        targetUserName: String?,
    ) {
        // 优先按 currentCottonDollType（0/1/2）取目标，否则回退到角色与装扮。
        val displayTarget = resolveTarget(
            currentCottonDollType = currentCottonDollType,
            usedCottonDoll = usedCottonDoll,
            userDoll = userDoll,
            currentCottonDollRole = currentCottonDollRole,
            decorationList = decorationList,
        )
        val cottonUrl = displayTarget.url
        /**
         * Only consulted when the type is unknown; it returns null unless the target is the
         * signed-in user.
         */
        val selfFallbackTarget = if (currentCottonDollType == null) {
            resolveFromUserInfo(targetUserId, currentUserId)
        } else null
        // 无 currentCottonDollType 时，由已解析目标、用户 ID 与备用 URL 共同决定显示地址。
        val url = if (currentCottonDollType != null) {
            cottonUrl
        } else {
            pickDisplayText(
                cottonUrl,
                targetUserId,
                currentUserId,
                fallbackUrl ?: selfFallbackTarget?.url,
            )
        }
        /**
         * When the first target had no URL and the self fallback's URL is the one that was chosen,
         * the fallback's celebrity id and home tab are used, so the click matches the image shown.
         * Otherwise the first target is kept, even if its URL was replaced.
         */
        val resolvedDisplayTarget = if (cottonUrl.isNullOrEmpty() &&
            selfFallbackTarget != null && !selfFallbackTarget.url.isNullOrEmpty() && url == selfFallbackTarget.url
        ) {
            selfFallbackTarget
        } else displayTarget
        /**
         * DIY details are marked preferRemoteDetail. If no detail can be built from the arguments,
         * the signed-in user's own doll is tried, which needs matching IDs and a non-blank url.
         */
        val dollDetail = buildDollDetail(
            targetUserId = targetUserId,
            targetUserName = targetUserName,
            currentCottonDollType = currentCottonDollType,
            usedCottonDoll = usedCottonDoll,
            userDoll = userDoll,
            currentCottonDollRole = currentCottonDollRole,
        )?.let { detail ->
            if (detail.type == DollDetailType.DIY) detail.copy(preferRemoteDetail = true) else detail
        } ?: buildUserDollDetail(
            targetUserId = targetUserId,
            currentUserId = currentUserId,
            url = url,
        )

        applyDisplay(
            imageView = imageView,
            url = url,
            celebrityId = resolvedDisplayTarget?.celebrityId,
            homeTab = resolvedDisplayTarget?.homeTab,
            dollDetail = dollDetail,
        )
    }

    /**
     * Same flow for a fan-group row, with every field read from the response item. There is no
     * self fallback, so the URL is exactly what resolveTarget found, and a missing detail leaves
     * only the home-page click.
     */
    @JvmStatic
    fun bindFanGroupDkp(
        imageView: ImageView,
        item: FanGroupDkpResponse,
    ) {
        val displayTarget = resolveTarget(
            currentCottonDollType = item.currentCottonDollType,
            usedCottonDoll = item.usedCottonDoll,
            userDoll = item.userDoll,
            currentCottonDollRole = item.userCottonDollDTO,
            decorationList = item.usingDecorationList,
        )
        val dollDetail = buildDollDetail(
            targetUserId = item.userId?.toString(),
            targetUserName = item.userName,
            currentCottonDollType = item.currentCottonDollType,
            usedCottonDoll = item.usedCottonDoll,
            userDoll = item.userDoll,
            currentCottonDollRole = item.userCottonDollDTO,
        )?.let { detail ->
            if (detail.type == DollDetailType.DIY) detail.copy(preferRemoteDetail = true) else detail
        }

        applyDisplay(
            imageView = imageView,
            url = displayTarget?.url,
            celebrityId = displayTarget?.celebrityId,
            homeTab = displayTarget?.homeTab,
            dollDetail = dollDetail,
        )
    }

    /**
     * Click priority: a doll detail wins over the home page, and the home page needs both a
     * non-blank celebrity id and a home tab.
     */
    private fun applyDisplay(
        imageView: ImageView,
        url: String?,
        celebrityId: String?,
        homeTab: Int?,
        dollDetail: DollDetailSource?,
    ) {
        // An empty URL clears the image and any click listener left from an earlier bind, then returns.
        if (url.isNullOrEmpty()) {
            DollImageBinder.clearImage(imageView)
            imageView.setOnClickListener(null)
            return
        }

        DollImageBinder.loadImage(imageView, url, imageView.context)
        // Every branch sets the listener, which replaces one left on the same view by an earlier
        // bind.
        when {
            dollDetail != null -> {
                imageView.setOnClickListener {
                    openDollDetail(imageView, dollDetail)
                }
            }
            !celebrityId.isNullOrBlank() && homeTab != null -> {
                imageView.setOnClickListener {
                    openHomePage(imageView.context, celebrityId, homeTab)
                }
            }
            else -> imageView.setOnClickListener(null)
        }
    }

    /**
     * Does nothing when the view's context does not unwrap to a FragmentActivity, because the
     * launcher needs one.
     */
    private fun openDollDetail(imageView: ImageView, dollDetail: DollDetailSource) {
        val activity = imageView.context.findActivity() as? FragmentActivity ?: return

        DollDetailLauncher.loadAndShowDollDetail(activity, dollDetail)
    }

    private fun openHomePage(context: Context, celebrityId: String, homeTab: Int) {
        // Tab 9 is the one openCelebrityHomePage uses. If the current screen is already a
        // HomePageActivity that reports a match for this celebrity, no new page is started.
        if (homeTab == 9) {
            val activity = context.findActivity() as? HomePageActivity
            // If already on this same Celebrity's HomePage, don't do anything
            if (activity?.isCelebrityTabMatch(celebrityId) == true) {
                return
            }
        }
        val intent = Intent(context, HomePageActivity::class.java)
        intent.putExtra("params", HomePageParams("", celebrityId, homeTab))
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        // The check is on the context itself, so a wrapper around an Activity also gets the flag.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Public shortcut that opens the home page on tab 9, with the same already-open check.
     */
    @JvmStatic
    fun openCelebrityHomePage(context: Context, celebrityId: String) {
        openHomePage(context, celebrityId, homeTab = 9)
    }

    /**
     * Fallback for when the numeric type gives no target. The role's image wins, then the first
     * usable type-5 decoration, then type 4. The result is an all-null target, never null. A role
     * with an image and a null dollType gets default tab 5, which maps to 9.
     */
    private fun resolveDisplayTarget(
        currentCottonDollRole: UserCottonDollDto?,
        decorationList: List<*>?,
    ): DisplayTarget {
        val cottonImageUrl = getDisplayImageUrl(currentCottonDollRole)
        if (!cottonImageUrl.isNullOrEmpty()) {
            return DisplayTarget(
                url = cottonImageUrl,
                celebrityId = currentCottonDollRole?.celebrityId?.trimOrNull(),
                homeTab = mapDollType(currentCottonDollRole?.dollType, defaultTab = 5),
            )
        }

        return findDecorationTarget(decorationList, type = 5)
            ?: findDecorationTarget(decorationList, type = 4)
            ?: DisplayTarget(url = null, celebrityId = null, homeTab = null)
    }

    /**
     * A non-null result from the factory is final even when its URL is null, as for type 0 or an
     * unknown type. Only a null result (type null, or type 1 or 2 without an image) falls through
     * to the role and decorations.
     */
    private fun resolveTarget(
        currentCottonDollType: Int?,
        usedCottonDoll: UserCottonDollDto?,
        userDoll: DiyDollsUserDoll?,
        currentCottonDollRole: UserCottonDollDto?,
        decorationList: List<*>?,
    ): DisplayTarget {
        // 有明确的 currentCottonDollType 时优先按类型取目标；
        // 未知 type 也收敛到空目标。
        val typed = CottonDollTargetFactory.fromDollType(currentCottonDollType, usedCottonDoll, userDoll)
        if (typed != null) {
            return DisplayTarget(
                url = typed.url,
                celebrityId = typed.celebrityId,
                homeTab = typed.homeTab,
            )
        }

        return resolveDisplayTarget(currentCottonDollRole, decorationList)
    }

    private fun findDecorationTarget(
        decorationList: List<*>?,
        type: Int,
    ): DisplayTarget? {
        // Returns the first item of the requested type that has an image. Items of other classes,
        // other types or with blank URLs are skipped, and a null list yields null.
        for (item in decorationList.orEmpty()) {
            val candidate = toDecorationCandidate(item) ?: continue
            if (candidate.type != type) continue

            // A blank gif URL becomes null here, so the static image is used instead.
            val imageUrl = candidate.gifUrl?.trimOrNull() ?: candidate.imageUrl?.trimOrNull()
            if (imageUrl.isNullOrEmpty()) continue

            // The decoration type is passed as the default, so an unrecognised dollType maps to 9
            // for type 5 and to null for type 4.
            return DisplayTarget(
                url = imageUrl,
                celebrityId = candidate.celebrityId?.trimOrNull(),
                homeTab = mapDollType(candidate.dollType, defaultTab = type),
            )
        }
        return null
    }

    /**
     * decorationList is untyped, so each element is matched by class; anything else returns null
     * and is skipped.
     */
    private fun toDecorationCandidate(item: Any?): DecorationCandidate? {
        return when (item) {
            is Decoration -> DecorationCandidate(
                type = item.decorationType,
                dollType = item.dollType,
                gifUrl = item.gifImageUrl,
                imageUrl = item.decorationImageUrl,
                celebrityId = item.celebrityId,
            )
            is UserDecorItem -> DecorationCandidate(
                type = item.decorationType,
                dollType = item.dollType,
                gifUrl = item.gifImageUrl,
                imageUrl = item.decorationImageUrl,
                celebrityId = item.celebrityId,
            )
            else -> null
        }
    }

    /**
     * Prefers the animated URL. For example, gif " " with image "a.png" yields "a.png", and both
     * blank yields null.
     */
    @JvmStatic
    fun getDisplayImageUrl(dto: UserCottonDollDto?): String? {
        return dto?.gifImageUrl?.trimOrNull()
            ?: dto?.imageUrl?.trimOrNull()
    }

    /**
     * The match ignores case and surrounding spaces. " user_doll " gives 9, and GUARD_COTTON_DOLL
     * gives null whatever the default. Any other value, or null, gives 9 only when defaultTab is
     * 5, and null otherwise.
     */
    private fun mapDollType(dollType: String?, defaultTab: Int?): Int? {
        return when (dollType?.trim()?.uppercase()) {
            "GUARD_COTTON_DOLL" -> null
            "USER_DOLL" -> 9
            else -> when (defaultTab) {
                5 -> 9
                else -> null
            }
        }
    }

    /**
     * Only for the signed-in user's own doll: both IDs must be non-empty and equal. The session's
     * UserInfo is then normalized by the factory, and a null UserInfo or factory result gives
     * null.
     */
    private fun resolveFromUserInfo(
        targetUserId: String?,
        currentUserId: String?,
    ): DisplayTarget? {
        if (targetUserId.isNullOrEmpty() || currentUserId.isNullOrEmpty() || targetUserId != currentUserId) {
            return null
        }
        val typed = CottonDollTargetFactory.fromUserInfo(UserInfoHolder.getInstance().getUserInfo())
            ?: return null
        return DisplayTarget(url = typed.url, celebrityId = typed.celebrityId, homeTab = typed.homeTab)
    }

    /**
     * DollDetailMapper.resolveDollType decides which detail type applies. It is told which
     * payloads are present, with the role's dollType name taken ahead of the used doll's. A null
     * result means no doll detail. For DIY, the role DTO is converted when userDoll is absent.
     */
    private fun buildDollDetail(
        targetUserId: String?,
        targetUserName: String?,
        currentCottonDollType: Int?,
        usedCottonDoll: UserCottonDollDto?,
        userDoll: DiyDollsUserDoll?,
        currentCottonDollRole: UserCottonDollDto?,
    ): DollDetailSource? {
        return DollDetailMapper.resolveDollType(
            type = currentCottonDollType,
            isDiy = userDoll != null,
            isGuard = usedCottonDoll != null || currentCottonDollRole != null,
            typeName = currentCottonDollRole?.dollType ?: usedCottonDoll?.dollType,
        )?.let { detailType ->
            when (detailType) {
                DollDetailType.DIY -> DollDetailSource(
                    ownerUserId = targetUserId,
                    ownerNickname = targetUserName,
                    type = DollDetailType.DIY,
                    diyDoll = userDoll ?: DollDetailMapper.toUserDoll(currentCottonDollRole),
                )
                DollDetailType.GUARD -> DollDetailSource(
                    ownerUserId = targetUserId,
                    ownerNickname = targetUserName,
                    type = DollDetailType.GUARD,
                    guardDoll = DollDetailMapper.pickGuardDoll(usedCottonDoll, currentCottonDollRole),
                )
            }
        }
    }

    /**
     * Builds the detail from the session for the signed-in user's own doll. Type 1 becomes a guard
     * detail from usedCottonDoll and type 2 a DIY detail from userDoll; any other type, or a
     * missing UserInfo, gives null. Unlike resolveFromUserInfo, blank IDs are also rejected here.
     */
    private fun buildUserDollDetail(
        targetUserId: String?,
        currentUserId: String?,
        url: String?,
    ): DollDetailSource? {
        if (targetUserId.isNullOrBlank() || currentUserId.isNullOrBlank() || targetUserId != currentUserId || url.isNullOrBlank()) {
            return null
        }

        val userInfo = UserInfoHolder.getInstance().getUserInfo() ?: return null

        return when (userInfo.currentCottonDollType) {
            1 -> DollDetailSource(
                ownerUserId = userInfo.userId,
                ownerNickname = userInfo.nickname,
                type = DollDetailType.GUARD,
                guardDoll = userInfo.usedCottonDoll,
            )
            2 -> DollDetailSource(
                ownerUserId = userInfo.userId,
                ownerNickname = userInfo.nickname,
                type = DollDetailType.DIY,
                diyDoll = userInfo.userDoll,
            )
            else -> null
        }
    }

    // 辅助函数：寻找 Activity
    private fun Context.findActivity(): Activity? {
        // Follows baseContext links until an Activity is found. A context that is not a
        // ContextWrapper ends the walk with null.
        var context = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * "  " becomes null and " a " becomes "a", so blank values count as missing.
     */
    private fun String.trimOrNull(): String? = trim().ifEmpty { null }
}
