/*
 * Pulls image addresses out of article HTML in document order and maps a tapped image to a gallery
 * list and a start position. extractImageUrls builds the lists that selectGallery and indexOfUrl
 * search, and clampIndex keeps positions in range.
 */
package com.prinorex.fansjcc.starlightnews.detail

/**
 * 从 HTML 正文中提取 <img src="..."> 的 URL 列表。
 * - 兼容双引号/单引号/无空格
 * - 兼容带 alt/class 等其它属性
 */
object ImageUrlExtractor {

    fun extractImageUrls(html: String): List<String> {
        if (html.isBlank()) return emptyList()
        val results = ArrayList<String>()
        for (m in IMG_REGEX.findAll(html)) {
            val tag = m.value
            // Tags without a quoted src, and values that are empty after trimming, are skipped, so
            // result positions count only usable images.
            val src = extractSrc(tag) ?: continue
            if (src.isNotEmpty()) {
                results.add(src)
            }
        }
        return results
    }

    fun indexOfUrl(urls: List<String>, target: String?): Int {
        // A null, blank or unknown target, or an empty list, falls back to position 0.
        if (target.isNullOrBlank() || urls.isEmpty()) return 0
        val idx = urls.indexOf(target)
        return if (idx >= 0) idx else 0
    }

    /**
     * 校正画廊 urls 与起始 index。
     * 按传入的 displayIndex 在 [localUrls] 里定位到 URL，在 [articleUrls] 中用偏移锁定；
     * 偏移对不上则按 URL 全局查；再不行退回 [localUrls]。
     */
    fun selectGallery(
        articleUrls: List<String>,
        localUrls: List<String>,
        displayIndex: Int,
        coverImageOffset: Int
    ): GallerySelection {
        val clampedDisplay = clampIndex(localUrls.size, displayIndex)
        val expectedUrl = localUrls.getOrNull(clampedDisplay)

        if (articleUrls.isNotEmpty() && expectedUrl != null && expectedUrl.isNotBlank()) {
            // Example: offset 1 and display index 2 check articleUrls[3]. This picks the right
            // copy when the same URL appears more than once.
            val alignedIdx = coverImageOffset + clampedDisplay
            if (articleUrls.getOrNull(alignedIdx) == expectedUrl) {
                return GallerySelection(articleUrls, alignedIdx)
            }
            // The first occurrence wins here, which can differ from the tapped copy when URLs
            // repeat.
            val naiveIdx = articleUrls.indexOf(expectedUrl)
            if (naiveIdx >= 0) {
                return GallerySelection(articleUrls, naiveIdx)
            }
        }

        return GallerySelection(localUrls, clampedDisplay)
    }

    fun clampIndex(size: Int, raw: Int): Int {
        // An empty list still yields 0, so callers must check the list before indexing.
        if (size <= 0) return 0
        return raw.coerceIn(0, size - 1)
    }

    data class GallerySelection(val urls: List<String>, val index: Int)

    private val IMG_REGEX = Regex("(?is)<img\\b[^>]*>")
    /**
     * The back-reference needs the same quote at both ends; an unquoted src does not match.
     */
    private val SRC_REGEX = Regex("(?is)\\bsrc\\s*=\\s*([\"'])(.*?)\\1")

    private fun extractSrc(imgTag: String): String? {
        val m = SRC_REGEX.find(imgTag) ?: return null
        val raw = m.groupValues.getOrNull(2) ?: return null
        return raw.trim()
    }
}
