/*
 * Screen state for account switching: loading flag, accounts, selected user id, whether adding is
 * allowed, and a maximum count defaulting to five.
 */
package com.prinorex.fansjcc.accountswitch

import com.prinorex.fansjcc.data.response.AccountSwitchAccount

data class AccountSwitchUiState(
    val loading: Boolean = false,
    val accounts: List<AccountSwitchAccount> = emptyList(),
    val selectedUserId: Long? = null,
    val canAddAccount: Boolean = true,
    val maxAccountCount: Int = 5,
)
