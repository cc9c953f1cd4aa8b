/*
 * Turns a JSON array of objects, given either as raw text or as a quoted JSON string, into token
 * and video-URL jobs without a JSON library. parseJobs first unescapes a quoted payload. It then
 * cuts out each `{...}` span and reads its `t` and `u` values with extractJsonString, dropping
 * objects that lack either value. The other members return fixed values.
 */
package com.prinorex.fansjcc.html

/**
 * 封面提取任务：从 JSON 文本中解析 `t`（token）与 `u`（视频地址）字段。
 */
internal object PosterJobCollector {

    data class CollectPosterJob(val token: String, val videoUrl: String)

    fun placeholder(): String? = null

    fun isReady(): Boolean = true

    /** 不做过滤，原样返回全部任务。 */
    fun filterJobs(jobs: List<CollectPosterJob>): List<CollectPosterJob> = jobs

    fun getMimeType(): String = "image/jpeg"

    fun parseJobs(query: String?): List<CollectPosterJob> {
        // Null, blank input, or the literal text null gives no jobs.
        if (query.isNullOrBlank() || query == "null") return emptyList()
        var raw = query.trim()
        if (raw.length >= 2 && raw.first() == '"' && raw.last() == '"') {
            val inner = raw.substring(1, raw.length - 1)
            val sb = StringBuilder(raw.length)
            var i = 0
            while (i < inner.length) {
                val c = inner[i]
                if (c == '\\' && i + 1 < inner.length) {
                    when (val n = inner[i + 1]) {
                        '"', '\\', '/' -> { sb.append(n); i += 2; continue }
                        'u' -> { sb.append('\\'); i++; continue }
                        else -> Unit
                    }
                }
                sb.append(c)
                i++
            }
            raw = sb.toString()
        }
        if (!raw.startsWith("[")) return emptyList()
        val list = mutableListOf<CollectPosterJob>()
        var cursor = 0
        while (true) {
            val start = raw.indexOf('{', cursor)
            if (start < 0) break
            // An object ends at the first `}` after its `{`.
            val end = raw.indexOf('}', start + 1)
            if (end < 0) break
            cursor = end + 1
            val obj = raw.substring(start, end + 1)
            val token = extractJsonString(obj, "t")
            val url = extractJsonString(obj, "u")
            if (token.isNotEmpty() && url.isNotEmpty()) {
                list.add(CollectPosterJob(token = token, videoUrl = url))
            }
        }
        return list
    }

    private fun extractJsonString(obj: String, key: String): String {
        val keyToken = "\"$key\""
        // Takes the first `"t"` or `"u"` text in the object, then the first quoted value after the
        // colon that follows it.
        val keyIdx = obj.indexOf(keyToken)
        if (keyIdx < 0) return ""
        val colon = obj.indexOf(':', keyIdx + keyToken.length)
        if (colon < 0) return ""
        val openQuote = obj.indexOf('"', colon + 1)
        if (openQuote < 0) return ""
        val sb = StringBuilder()
        var i = openQuote + 1
        while (i < obj.length) {
            val c = obj[i]
            // A \uXXXX escape is decoded; any other escaped character is kept without its backslash, so \n yields n.
            if (c == '\\' && i + 1 < obj.length) {
                if (obj[i + 1] == 'u' && i + 6 <= obj.length) {
                    val hex = obj.substring(i + 2, i + 6)
                    if (hex.all { it in '0'..'9' || it.lowercaseChar() in 'a'..'f' }) {
                        sb.append(hex.toInt(16).toChar()); i += 6; continue
                    }
                }
                sb.append(obj[i + 1]); i += 2; continue
            }
            // An unescaped quote ends the value. Without one, the value runs to the end of the
            // object.
            if (c == '"') break
            sb.append(c)
            i++
        }
        return sb.toString().trim()
    }
}
