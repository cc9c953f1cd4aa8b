/*
 * Turns experience-task records into growth task rows, deriving a title with a daily progress
 * counter, a reward line, an action label and a navigation kind. Label and navigation both come
 * from the backend ruleType first and, when it is null or unmapped, from keywords in taskName. The
 * navigation kind is computed once per item and is what the row's click callback receives.
 */
package com.prinorex.fansjcc.growth

import android.content.Context
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter.DaemonGrowthTaskNavKind
import com.prinorex.fansjcc.adapter2.DaemonGrowthTaskItem
import com.prinorex.fansjcc.data.response.CottonDollsExperienceTaskList

/** 转成成长任务条目；点击时回调 [resolveNavKind] 得到的跳转类型。 */
fun CottonDollsExperienceTaskList.toTaskItem(
    context: Context,
    onAction: (DaemonGrowthTaskNavKind) -> Unit,
): DaemonGrowthTaskItem {
    val title = formatTaskTitle(this)
    val desc =
        description?.takeIf { it.isNotBlank() }
            ?: experience?.let { context.getString(R.string.pa, it.toInt()) }
            ?: ""
    val done = completed == true
    val navKind = resolveNavKind(ruleType, taskName)
    val action = getTaskActionLabel(context, ruleType, taskName, done)
    return DaemonGrowthTaskItem(
        title = title,
        rewardLine = desc,
        completed = done,
        actionText = action,
        navKind = navKind,
        onAction = { onAction(navKind) },
    )
}

private fun formatTaskTitle(task: CottonDollsExperienceTaskList): String {
    val name = task.taskName.orEmpty()
    val limit = task.dailyLimit ?: 0
    // A null or non-positive dailyLimit means no counter; otherwise a null dailyCount shows as 0,
    // so name "Post", count 2 and limit 5 give "Post (2/5)".
    if (limit <= 0) return name
    val count = task.dailyCount ?: 0
    return "$name ($count/$limit)"
}

/** 后端 ruleType；为空或未知时按 taskName 文案兜底。 */
private fun getTaskActionLabel(
    context: Context,
    ruleType: Int?,
    taskName: String?,
    completed: Boolean,
): String {
    // Completion overrides every ruleType and keyword, so all finished tasks show string aa.
    if (completed) return context.getString(R.string.aa)
    return when (ruleType) {
        1 -> context.getString(R.string.ea)
        2, 3 -> context.getString(R.string.ia)
        4 -> context.getString(R.string.ha)
        5 -> context.getString(R.string.ba)
        6 -> context.getString(R.string.da)
        7 -> context.getString(R.string.ga)
        8 -> context.getString(R.string.da)
        9 -> context.getString(R.string.ca)
        10 -> context.getString(R.string.fa)
        else -> context.getString(
            when {
                // Order matters: the combined "评论" plus "被" test comes before plain "评论", so a
                // name containing both gets ia rather than ba; names matching nothing get ca, the
                // same label as ruleType 9.
                taskName.orEmpty().contains("发帖") || taskName.orEmpty().contains("原创") -> R.string.ea
                taskName.orEmpty().contains("加精") || taskName.orEmpty().contains("收藏") ->
                    R.string.ia
                taskName.orEmpty().contains("评论") &&
                    taskName.orEmpty().contains("被") -> R.string.ia
                taskName.orEmpty().contains("签到") -> R.string.ha
                taskName.orEmpty().contains("评论") -> R.string.ba
                taskName.orEmpty().contains("点赞") -> R.string.da
                taskName.orEmpty().contains("分享") -> R.string.ga
                taskName.orEmpty().contains("看帖") || taskName.orEmpty().contains("浏览") ->
                    R.string.fa
                else -> R.string.ca
            },
        )
    }
}

/** 优先后端 ruleType，再文案兜底。 */
private fun resolveNavKind(
    ruleType: Int?,
    taskName: String?,
): DaemonGrowthTaskNavKind {
    // Mapped ruleTypes return at once; null and any other value fall through to the keyword
    // checks.
    when (ruleType) {
        1, 2, 7, 10 -> return DaemonGrowthTaskNavKind.FAN_DOM_LATEST_POSTS
        3, 5, 6 -> return DaemonGrowthTaskNavKind.FAN_DOM_LATEST_REVIEW
        4, 8 -> return DaemonGrowthTaskNavKind.HOME_PAGE_APP_BAR_TOP
        9 -> return DaemonGrowthTaskNavKind.STAR_LIGHT_HONOR_THEN_MY_STAR_LIGHT
        else -> Unit
    }
    val name = taskName.orEmpty()
    return when {
        // Keyword order differs from the label's, so with an unmapped ruleType a name containing
        // both "签到" and "发帖" gets label ea but navigation FAN_DOM_WALL_SIGN; unmatched names go to
        // FAN_DOM_LATEST.
        name.contains("签到") -> DaemonGrowthTaskNavKind.FAN_DOM_WALL_SIGN
        name.contains("点赞") && name.contains("主页") -> DaemonGrowthTaskNavKind.HOME_PAGE_APP_BAR_TOP
        name.contains("点赞") -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST_REVIEW
        name.contains("加精") || name.contains("收藏") -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST_POSTS
        name.contains("评论") && name.contains("被") -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST_REVIEW
        name.contains("发帖") || name.contains("原创") -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST_POSTS
        name.contains("评论") -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST_REVIEW
        name.contains("分享") -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST_POSTS
        name.contains("看帖") || name.contains("浏览") -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST_POSTS
        name.contains("星光") || name.contains("投送") ->
            DaemonGrowthTaskNavKind.STAR_LIGHT_HONOR_THEN_MY_STAR_LIGHT
        else -> DaemonGrowthTaskNavKind.FAN_DOM_LATEST
    }
}
