/*
 * One entry in the account switcher list: an account with its selected flag, or the single
 * add-account entry.
 */
package com.prinorex.fansjcc.accountswitch

import com.prinorex.fansjcc.data.response.AccountSwitchAccount

sealed interface AccountSwitchRow {
    data class Account(
        val account: AccountSwitchAccount,
        val selected: Boolean,
    ) : AccountSwitchRow

    object AddRow : AccountSwitchRow
}
