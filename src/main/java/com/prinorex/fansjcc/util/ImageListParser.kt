package com.prinorex.fansjcc.util

/**
 * 评论图片列表：去掉 null 和空白地址，列表为 null 时得到空列表。
 */
object ImageListParser {
    @JvmStatic
    fun parse(images: List<String?>?): List<String> = images.orEmpty().filterNotNull().filter { it.isNotBlank() }
}
