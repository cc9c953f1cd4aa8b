package com.prinorex.fansjcc.accountlist

import com.prinorex.fansjcc.activity.mine.account.MyAccountListItemType

/**
 * 账号列表页列表项模型
 *
 * @param type 对应类型，ACCOUNT：账号，ADD：添加
 * @param account 账号（值如果为空，表示当前是添加类型）
 */
data class MyAccountListItem(
    val type: MyAccountListItemType,
    val account: MyAccountItem? = null
)
