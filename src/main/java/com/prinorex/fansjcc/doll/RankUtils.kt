package com.prinorex.fansjcc.doll

/*
 * 榜单排名字符串工具：
 * 解析失败时 `rankLabel` 回退 trim 后的原始字符串，`isTopThree` 仅在
 * 1~3 时返回 true（解析失败也返回 false）。
 */

/** 把后端返回的 "1" / "100" / 非数字文本统一标成展示标签（>99 或 <1 为 "99+"）。空值返回 "-"。 */
fun rankLabel(rank: String?): String {
    val value = rank?.trim()?.takeIf { it.isNotEmpty() } ?: return "-"
    val number = value.toIntOrNull()
    return when {
        // Non-numeric text is shown trimmed, as is.
        number == null -> value
        // "0", negative numbers and anything above 99 all show "99+".
        number in 1..99 -> number.toString()
        else -> "99+"
    }
}

/** 判断 "1" / "2" / "3" 这种 top-three 序号（其它返回 false）。 */
fun isTopThree(rank: String?): Boolean {
    // Blank or non-numeric ranks are never top three.
    val number = parseRank(rank) ?: return false
    return number in 1..3
}

/** 把 trim 后的排名字符串解析成整数；空值或不合法返回 null。 */
fun parseRank(rank: String?): Int? {
    val value = rank?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    return value.toIntOrNull()
}
