/*
 * Nullable fields for one user decoration: its ids, alias, name, color, image URL and numeric
 * type.
 */
package com.prinorex.fansjcc.data.response

data class UserDecoration(
    var celebrityId: String?,
    var decorationAlias: String?,
    var decorationColor: String?,
    var decorationId: String?,
    var decorationImageUrl: String?,
    var decorationName: String?,
    var decorationType: Int?
)
