/*
 * Builds the guardian doll page URL by choosing a host from the configured API host: dev and fat
 * hosts map to their own activity hosts, and anything else, including null, maps to production.
 */
package com.prinorex.fansjcc.Aa

import android.content.Context
import com.prinorex.fansjcc.buildenv.BuildEnvManager

object GuardianDollUrlProvider {
    fun getGuardianDollUrl(context: Context): String = "${getBaseUrl(context)}/guardianDoll/"

    private fun getBaseUrl(context: Context): String {
        val env = BuildEnvManager.getApiHost(context).orEmpty()
        return when {
            env.contains("service-dev") -> "https://activity-dev.example"
            env.contains("service-fat") -> "https://activity-fat.example"
            else -> "https://activity.example"
        }
    }
}
