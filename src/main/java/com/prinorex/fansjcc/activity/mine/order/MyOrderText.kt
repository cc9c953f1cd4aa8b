/*
 * Defines a String extension that drops every carriage return and line feed.
 */
package com.prinorex.fansjcc.activity.mine.order

/**
 * 移除文本里的换行。
 */
internal fun String.removeLineBreaks(): String {
    return replace("\r", "").replace("\n", "")
}
