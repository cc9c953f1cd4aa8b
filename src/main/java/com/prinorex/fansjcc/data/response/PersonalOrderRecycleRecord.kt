/*
 * Pairs a short and a detailed recycle description, both nullable; Serializable allows Java object
 * serialization.
 */
package com.prinorex.fansjcc.data.response

import java.io.Serializable

data class PersonalOrderRecycleRecord(
    val recycleDesc: String? = null,
    val recycleDetailDesc: String? = null
) : Serializable
