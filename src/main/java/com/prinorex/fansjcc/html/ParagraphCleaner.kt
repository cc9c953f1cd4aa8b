/*
 * Trims empty `<p>` blocks from both ends of an HTML string, then wraps each bare `<video>`
 * element in a `sln-v-wrap` div. removeEmptyParagraphs runs stripLeadingEmptyParagraphs first,
 * then its own trailing loop, and only then wrapVideoTags, so the wrapping works on the trimmed
 * text. Each loop re-runs the paragraph regex on the shortened string after every removal. It
 * stops at the first paragraph that has content or is not at the edge.
 */
package com.prinorex.fansjcc.html

/**
 * 段落清理：
 * - 去掉开头与末尾的空段落（去掉标签、NBSP、零宽字符后为空，且不含媒体）；
 * - 给 `<video>` 补 `.sln-v-wrap` 容器。
 */
object ParagraphCleaner {

    private val P_BLOCK = Regex("""(?is)<p\b[^>]*>(.*?)</p\s*>""")
    /**
     * hr, object and embed count as media here, so a paragraph holding only them is kept.
     */
    private val MEDIA_TAG = Regex("""(?is)<\s*(?:img|video|iframe|object|embed|hr)\b""")
    private val HTML_TAG = Regex("""(?is)<[^>]+>""")
    private val NBSP = Regex("""(?i)&nbsp;|&#160;|&#x0*a0;""")
    private val ZERO_WIDTH = Regex("""[\u200B-\u200D\u2060\uFEFF]""")

    private fun isEmptyParagraph(inner: String): Boolean {
        val text = inner
            .replace(HTML_TAG, "")
            .replace(NBSP, "")
            .replace(ZERO_WIDTH, "")
            .trim()
        // Example: `<p>&nbsp;<br></p>` is empty, while `<p><img src=x></p>` is not.
        if (text.isEmpty() && !MEDIA_TAG.containsMatchIn(inner)) return true
        return false
    }

    /**
     * 去掉开头的空段落，再逐个去掉末尾的空段落（其后只剩空白时才删），最后给 `<video>` 补包裹容器。
     */
    fun removeEmptyParagraphs(html: String): String {
        var out = stripLeadingEmptyParagraphs(html)
        while (true) {
            val paras = P_BLOCK.findAll(out).toList()
            if (paras.isEmpty()) break
            val last = paras.last()
            val inner = last.groups[1]?.value ?: ""
            if (!isEmptyParagraph(inner)) break
            val tail = out.substring(last.range.last + 1)
            // A paragraph followed by any non-whitespace, as in `<p></p><div>y</div>`, stays. When
            // a paragraph is removed, the whitespace tail after it is kept.
            if (tail.isNotBlank()) break
            val head = out.substring(0, last.range.first)
            out = head + tail
        }
        return wrapVideoTags(out)
    }

    /** 逐个去掉开头的空段落（其前只有空白时才删）。 */
    private fun stripLeadingEmptyParagraphs(html: String): String {
        var out = html
        while (true) {
            val first = P_BLOCK.find(out) ?: return out
            val head = out.substring(0, first.range.first)
            if (head.isNotBlank()) return out
            val inner = first.groups[1]?.value ?: ""
            if (!isEmptyParagraph(inner)) break
            val tail = out.substring(first.range.last + 1)
            out = head + tail
        }
        return out
    }

    /**
     * 给 `<video>` 补 `.sln-v-wrap` 容器；已处于未闭合的 sln-v-wrap 内的保持原样。
     */
    fun wrapVideoTags(html: String): String {
        if (!html.contains("<video", ignoreCase = true)) return html
        val sb = StringBuilder(html.length + 64)
        var cursor = 0
        VIDEO_BLOCK.findAll(html).forEach { m ->
            sb.append(html, cursor, m.range.first)
            // 已处于 sln-v-wrap 内则跳过，防双重包裹
            val prefix = html.substring((m.range.first - 96).coerceAtLeast(0), m.range.first)
            if (prefix.contains("sln-v-wrap", ignoreCase = true) &&
                prefix.substringAfterLast("sln-v-wrap", prefix)
                    .contains("</div>", ignoreCase = true).not()
            ) {
                sb.append(m.value)
            } else {
                sb.append("""<div class="sln-v-wrap sln-v-idle">""")
                sb.append(m.value)
                sb.append("</div>")
            }
            cursor = m.range.last + 1
        }
        sb.append(html, cursor, html.length)
        return sb.toString()
    }

    /** 覆盖 `<video ...>...</video>` 与自闭合 `<video .../>` 两种常见写法。 */
    private val VIDEO_BLOCK = Regex("""(?is)<video\b[^>]*>.*?</video\s*>|<video\b[^>]*/>""")
}
