/*
 * Describes one queued dialog. The queue orders requests by priority, while equality and hashing
 * use only the tag.
 */
package com.prinorex.fansjcc.dialog3

import android.app.Dialog

/**
 * 弹窗请求类
 * 包含弹窗实例、优先级、标签等信息
 */
class DialogRequest(
    private val priority: Int,
    val dialog: Dialog,
    val tag: String,
    private val source: String // 用于调试，标识弹窗来源
) : Comparable<DialogRequest> {
    
    /**
     * Reversed comparison: with this=10 and other=1, 1.compareTo(10) gives -1, so priority 10
     * sorts ahead of 1.
     */
    override fun compareTo(other: DialogRequest): Int {
        // 优先级越高，数字越大，在队列中越靠前
        return other.priority.compareTo(this.priority)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        
        other as DialogRequest
        return this.tag == other.tag
    }
    
    override fun hashCode(): Int {
        return tag.hashCode()
    }
    
    override fun toString(): String {
        return "DialogRequest(tag='$tag', priority=$priority, source='$source')"
    }
}
