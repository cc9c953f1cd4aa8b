package com.prinorex.fansjcc.doll

/**
 * 决定最终显示的文案：
 *
 * - text（trim 后）非空 → 直接用
 * - first / second 都非空且相等 → 用 candidate（trim 后非空）
 * - candidate 也无效 → null
 */
fun pickDisplayText(
    text: String?,
    first: String?,
    second: String?,
    candidate: String?,
): String? {
    val display = text?.trim()?.takeIf { it.isNotEmpty() }
    if (display != null) return display
    // Both must be non-empty, so two nulls never count as equal.
    if (first.isNullOrEmpty() || second.isNullOrEmpty()) return null
    if (first != second) return null
    return candidate?.trim()?.takeIf { it.isNotEmpty() }
}
