package com.prinorex.fansjcc.findtab

/**
 * 发现页选项卡的宿主接口。
 *
 * 具体宿主（Activity 或 Fragment）实现选项卡的连接、分离与清除。
 */
interface FindTabHost {
    /**
     * 连接位于 [position] 的选项卡 [tab]。
     */
    fun attachTab(position: Int, tab: LazyTab)

    /**
     * 分离位于 [position] 的选项卡 [tab]。
     */
    fun detachTab(position: Int, tab: LazyTab)

    /**
     * 清除所有已连接的选项卡。
     */
    fun clearTabs()

    /**
     * 选项卡开始刷新时通知宿主。
     */
    fun notifyRefresh()
}
