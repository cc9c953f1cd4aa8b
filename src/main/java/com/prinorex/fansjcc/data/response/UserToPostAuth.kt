/*
 * Holds nullable per-post permission flags plus a list of CelebritiesAuth entries.
 */
package com.prinorex.fansjcc.data.response

data class UserToPostAuth(
    var canDelete: Boolean?,
    var canEdit: Boolean?,
    var canShare:Boolean?,
    var celebritiesList: List<CelebritiesAuth>?
)
