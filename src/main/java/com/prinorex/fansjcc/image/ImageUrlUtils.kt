package com.prinorex.fansjcc.image

import android.net.Uri

/**
 * Turns an uploaded image's full URL into the image name the comment APIs take: the path after
 * the host, without the leading slash or the query. A value without a host is returned as it is.
 */
object ImageUrlUtils {
    @JvmStatic
    fun format(url: String): String {
        val uri = Uri.parse(url)
        if (uri.host.isNullOrEmpty()) return url
        return uri.path.orEmpty().removePrefix("/")
    }
}
