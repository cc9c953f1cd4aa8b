package com.prinorex.fansjcc.sendmsg

/**
 * A member's role in a fans team (myRole: 2 leader, 1 deputy leader, 0 member): the leader and the
 * deputy manage the team and edit its scrapbook pages.
 */
object RoleChecker {

    @JvmStatic
    fun isManagerRole(role: Int?): Boolean = role == 1 || role == 2

    @JvmStatic
    fun isEditable(role: Int?): Boolean = isManagerRole(role)
}
