/*
 * Cuts article HTML at a marker heading into a primary part and an optional secondary part, using
 * three precompiled patterns: one finds h1 blocks, one strips their tags, one tests the remaining
 * text.
 */
package com.prinorex.fansjcc.starlightnews.detail

/**
 * 把正文 HTML 在首个文本含 "TOP6"（不区分大小写，TOP 与 6 之间可有空白）的 <h1> 处切开：
 * - primary: 切点前
 * - secondary: 切点后（自该 <h1> 起）
 * 切点前/后任一为空视为不切分。
 */
object HtmlArticleSplitter {

    /**
     * 切分 HTML 正文。任一部分为空时退化为不切分（primary=整段、secondary=null）。
     */
    fun split(html: String): Parts {
        if (html.isBlank()) {
            return Parts(primary = html, secondary = null)
        }
        // Tags become spaces, so "<h1>TOP<b>6</b></h1>" reads " TOP 6  " and still matches.
        val match = H1_REGEX.findAll(html).firstOrNull { m ->
            val text = TAG_REGEX.replace(m.value, " ")
            TOP6_REGEX.containsMatchIn(text)
        } ?: return Parts(primary = html, secondary = null)
        val head = html.substring(0, match.range.first).trimEnd()
        val tail = html.substring(match.range.first).trimStart()
        if (head.isEmpty() || tail.isEmpty()) {
            return Parts(primary = html, secondary = null)
        }
        return Parts(primary = head, secondary = tail)
    }

    data class Parts(val primary: String, val secondary: String?)

    private val H1_REGEX = Regex("(?is)<h1\\b[^>]*>[\\s\\S]*?</h1\\s*>")
    private val TAG_REGEX = Regex("(?is)<[^>]+>")
    /**
     * The lookahead rejects a following digit, so "TOP 60" fails but "TOP6!" matches.
     */
    private val TOP6_REGEX = Regex("(?i)TOP\\s*6(?!\\d)")
}
