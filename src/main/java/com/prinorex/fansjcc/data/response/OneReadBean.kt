/*
 * Carries one item's image, name, number and type; all four are nullable but have no default, so
 * each must be passed.
 */
package com.prinorex.fansjcc.data.response

data class OneReadBean(
    var imageUrl: String?,
    var name: String?,
    var number: Int?,
    var type: Int?
)
