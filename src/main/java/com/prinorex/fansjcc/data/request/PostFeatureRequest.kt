/*
 * Has a featured flag, celebrity id and post id, all nullable with no defaults.
 */
package com.prinorex.fansjcc.data.request

data class PostFeatureRequest(
    val featured: Boolean?,
    val celebrityId: String?,
    val postId: Long?
)
