/*
 * Builds the label text for a decoration record; getDecorationText only passes through to
 * buildDecorationText, so both return the same string for the same record.
 */
package com.prinorex.fansjcc.adapter2

import com.prinorex.fansjcc.data.response.UserDecorateVo

/**
 * 装饰名称格式化工具
 */
object DecorationNameFormatter {

    /**
     * 获取装饰展示文本
     *
     * 逻辑：
     * 1. 如果是徽章（badgeType=2）：用 "-" 拼接 decorationName 和 celebrityName，其中一个为空时只取另一个
     * 2. 如果不是徽章：直接返回 decorationName
     *
     * 名称均去除首尾空白，缺失时按空字符串处理。
     *
     * @param vo 装饰数据对象
     * @return 用于展示的装饰名称文本
     */
    fun getDecorationText(vo: UserDecorateVo): String = buildDecorationText(vo)

    fun buildDecorationText(vo: UserDecorateVo): String {
        val base = vo.decorationName?.trim().orEmpty()
        val celebrity = vo.celebrityName?.trim().orEmpty()
        return if (vo.badgeType == 2) {
            when {
                base.isEmpty() -> celebrity
                // Example: a badge with decorationName " Gold " and celebrityName "Ann" gives
                // "Gold-Ann", and with a blank decorationName it gives just "Ann".
                celebrity.isNotEmpty() -> "$base-$celebrity"
                else -> base
            }
        } else {
            base
        }
    }
}
