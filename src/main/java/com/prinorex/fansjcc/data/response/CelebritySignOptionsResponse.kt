/*
 * Groups sign image and sign message option lists with an integer owner-image flag.
 */
package com.prinorex.fansjcc.data.response

data class CelebritySignOptionsResponse(
    val hasOwnerSignImage: Int? = null,
    val signImages: List<CelebritySignOptionItem>? = null,
    val signMessages: List<CelebritySignOptionItem>? = null
)
