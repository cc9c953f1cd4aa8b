/*
 * Holds a version check result: update flags, the version string, and store or website links, all
 * nullable.
 */
package com.prinorex.fansjcc.data.response

data class AppCheckBean(
    var appStoreJumpAllowed: Boolean?,
    var forcedUpdate: Boolean?,
    var requiredUpdate: Boolean?,
    var version: String?,
    var officialWebsite:String?,
    var tencentAppStore:Boolean?,
    var tencentAppStoreSite:String?
)
