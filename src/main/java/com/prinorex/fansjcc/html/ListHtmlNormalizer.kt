/*
 * Rewrites each `<ul>` block in an HTML string using regexes. normalizeLists finds the blocks and
 * their `<li>` items, and buildList regroups the items, asking isBlankItem where each group ends.
 * Only the `<li>` elements are copied into the rebuilt lists. Example: the items text, image,
 * text, text become two lists, the first ending with the image item.
 */
package com.prinorex.fansjcc.html

/**
 * 拆分 `<ul>` 列表：
 *  - 列表项 ≤ 2 条时原样保留；
 *  - ≥ 3 条时按项重新分组，遇到含媒体或空白的项即结束当前分组，每组包成独立的 `<ul>…</ul>`。
 *
 * 新包裹沿用原 `<ul>` 开标签（保留 class 等属性），找不到时用 `<ul>`。
 */
object ListHtmlNormalizer {

    private val UL_BLOCK = Regex("""(?is)<ul\b[^>]*>(.*?)</ul>""")
    private val LI_ITEM = Regex("""(?is)<li\b[^>]*>.*?</li>""")
    private val UL_OPEN_TAG = Regex("""(?is)<ul\b[^>]*>""")
    private val MEDIA_TAG = Regex("""(?is)<\s*(?:img|video|iframe)\b""")
    private val HTML_TAG = Regex("""(?is)<[^>]+>""")
    private val NBSP = Regex("""(?i)&nbsp;|&#160;|&#x0*a0;""")
    private val ZERO_WIDTH = Regex("""[\u200B-\u200D\u2060\uFEFF]""")

    fun normalizeLists(html: String): String {
        if (html.isEmpty()) return html
        return UL_BLOCK.replace(html) { m ->
            val body = m.groupValues[1]
            val liItems = LI_ITEM.findAll(body).map { it.value }.toList()
            // ≤ 2 条原样保留；≥ 3 条才拆分
            if (liItems.size <= 2) return@replace m.value
            // The block match itself starts with this same pattern, so find returns that block's
            // opening tag.
            val containerOpen = UL_OPEN_TAG.find(m.value)?.value ?: "<ul>"
            buildList(containerOpen, liItems)
        }
    }

    /**
     * 列表项是否结束当前分组：
     * - 含 img/video/iframe → true；
     * - 去掉标签、NBSP、零宽字符后为空 → true；
     * - 其余（含文字）→ false。
     */
    private fun isBlankItem(li: String): Boolean {
        if (MEDIA_TAG.containsMatchIn(li)) return true
        return li
            .replace(HTML_TAG, "")
            .replace(NBSP, "")
            .replace(ZERO_WIDTH, "")
            .trim()
            .isEmpty()
    }

    private fun buildList(containerOpen: String, items: List<String>): String {
        val out = StringBuilder()
        val cur = StringBuilder()

        fun flush() {
            if (cur.isNotEmpty()) {
                out.append(containerOpen).append(cur).append("</ul>")
                cur.clear()
            }
        }

        for (li in items) {
            cur.append(li)
            // The item is appended before the test, so a media or blank item closes its own group
            // instead of opening the next one.
            if (isBlankItem(li)) flush()
        }
        // 末尾写出未结束的分组
        flush()
        return out.toString()
    }
}
