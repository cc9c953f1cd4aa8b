package com.prinorex.fansjcc.coroutine

/**
 * 协程标记 —— 不含任何成员的空类。
 */
class CoroutineMarkers
