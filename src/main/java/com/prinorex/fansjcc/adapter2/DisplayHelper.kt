package com.prinorex.fansjcc.adapter2

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem
import com.prinorex.fansjcc.image.ImageLoader
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * 显示逻辑助手单例
 *
 * 提供各种通用的显示计算和转换逻辑，包括icon/text切换、倒计时格式化、
 * 预览内容创建、操作列布局等。
 */
object DisplayHelper {

    /**
     * 根据状态值获取对应的图标资源 ID
     *
     * @param status 状态代码
     * @return 图标资源ID，如果状态未知则返回 null
     */
    private fun getIconResForStatus(status: Int?): Int? {
        // Only statuses 1 to 5 have icons. Null or any other value returns null, which makes
        // bindIconOrText load the URL instead.
        return when (status) {
            1 -> R.drawable.ic_status_1
            2 -> R.drawable.ic_status_2
            3 -> R.drawable.ic_status_3
            4 -> R.drawable.ic_status_4
            5 -> R.drawable.ic_status_5
            else -> null
        }
    }

    /**
     * 绑定icon或图片到ImageView
     *
     * 如果状态有对应的图标则加载图标，否则按 URL 加载图片。
     *
     * @param imageView 目标 ImageView
     * @param status 是否有图标的状态
     * @param textUrl 如果没有图标，使用的图片 URL
     */
    fun bindIconOrText(imageView: ImageView, status: Int?, textUrl: String?) {
        val iconRes = getIconResForStatus(status)
        if (iconRes != null) {
            imageView.setImageResource(iconRes)
        } else {
            ImageLoader.loadImage(imageView, textUrl ?: "")
        }
    }


    /**
     * 创建 StarlightBox 用户类型的点击负载
     *
     * 当用户ID大于0时创建负载对象。
     *
     * @param userId 用户ID
     * @return 用户点击负载，如果ID无效则返回 null
     */
    fun createUserPreview(userId: Long?): StarlightBoxIconClickPayload? {
        // A null, zero or negative ID yields no payload.
        val safeUserId = userId?.takeIf { it > 0L } ?: return null
        return StarlightBoxIconClickPayload(
            type = 1,
            boxId = safeUserId
        )
    }

    /**
     * 创建 StarlightBox 快照类型的点击负载
     *
     * 当快照ID大于0时创建负载对象，偶像ID去除空白后为空则传 null。
     *
     * @param item 解锁预览项
     * @return 快照点击负载，如果快照ID无效则返回 null
     */
    fun createSnapshotPreview(item: StarlightBoxUnlockPreviewItem): StarlightBoxIconClickPayload? {
        val snapshotId = item.snapshotId?.takeIf { it > 0L } ?: return null
        // A blank celebrityId is sent as null rather than as an empty or whitespace string.
        val idolId = item.celebrityId?.trim()?.takeIf { it.isNotEmpty() }
        return StarlightBoxIconClickPayload(
            type = 2,
            snapshotId = snapshotId,
            celebrityId = idolId
        )
    }

    /**
     * 连接两个字符串
     *
     * 用空格分隔两个字符串。
     * 如果一个为空白，返回另一个。
     *
     * @param first 第一个字符串
     * @param second 第二个字符串
     * @return 拼接后的字符串
     */
    fun joinNonEmpty(first: String?, second: String?): String {
        val a = first.orEmpty()
        val b = second.orEmpty()
        return when {
            // Blankness uses isBlank, but non-blank parts are not trimmed. ("  ", "x") gives "x",
            // while ("a ", "b") gives "a  b".
            a.isBlank() -> b
            b.isBlank() -> a
            else -> "$a $b"
        }
    }

    /**
     * 格式化字符串，去除前后空格或返回默认值
     *
     * @param value 输入字符串
     * @return 去除空格后的字符串，如果为空则返回 "-"
     */
    fun trimOrDash(value: String?): String {
        return value?.trim()?.takeIf { it.isNotEmpty() } ?: "-"
    }

    /**
     * 格式化正整数，如果不是正数则返回默认值
     *
     * @param number 数字
     * @return 正数转字符串，非正数返回 "-"
     */
    fun positiveOrDash(number: Int?): String {
        return number?.takeIf { it > 0 }?.toString() ?: "-"
    }

    /**
     * 格式化倒计时为可读文本
     *
     * 根据剩余时间自动选择合适的时间单位：
     * - 超过24小时显示天数
     * - 超过1小时显示小时数
     * - 大于0显示分钟数
     * - 其余情况显示固定文本
     *
     * @param context 应用上下文
     * @param remainingSeconds 剩余秒数
     * @return 格式化后的倒计时文本
     */
    fun formatCountdown(context: Context, remainingSeconds: Long): String {
        // Negative input is clamped to 0 and shows the ended text.
        val total = remainingSeconds.coerceAtLeast(0L)
        val oneMinute = 60L
        val oneHour = 60L * oneMinute
        val oneDay = 24L * oneHour

        return when {
            // The boundaries are strict and values round up. 86400 s falls to the hours branch as
            // 24 hours, and 90000 s gives ceil(1.04) = 2 days.
            total > oneDay -> {
                val days = ceil(total / TimeUnit.DAYS.toSeconds(1).toDouble()).toInt().coerceAtLeast(1)
                context.getString(R.string.countdown_days, days)
            }
            total > oneHour -> {
                // The branch covers 3601..86400 s, so the result stays between 2 and 24. For
                // example, 3601 s gives 2 hours.
                val hours = ceil(total / oneHour.toDouble()).toInt().coerceIn(1, 24)
                context.getString(R.string.countdown_hours, hours)
            }
            total > 0L -> {
                // Exactly 3600 s shows 60 minutes, and 1..60 s shows 1 minute.
                val minutes = ceil(total / oneMinute.toDouble()).toInt().coerceIn(1, 60)
                context.getString(R.string.countdown_minutes, minutes)
            }
            else -> context.getString(R.string.countdown_ended)
        }
    }

    /**
     * 为action列配置约束布局
     *
     * 先清除 topToBottom 和 bottomToTop 约束，然后：
     * - 为 true 时：取消顶部约束，底部对齐 storeInfoLayout 的底部
     * - 为 false 时：在父布局中垂直居中
     *
     * @param actionColumn action列视图
     * @param hasActionAboveName 是否对齐到 storeInfoLayout
     */
    fun applyActionColumnLayout(actionColumn: View, hasActionAboveName: Boolean) {
        // The cast throws if the view's parent is not a ConstraintLayout.
        val layoutParams = actionColumn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        if (hasActionAboveName) {
            // With the top cleared, only the bottom edge positions the column.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.bottomToBottom = R.id.storeInfoLayout
        } else {
            // Both edges attach to the parent, and the 0.5 bias centres the column.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.verticalBias = 0.5f
        }
        // Reassigning the params makes the view request a new layout pass.
        actionColumn.layoutParams = layoutParams
    }

}
