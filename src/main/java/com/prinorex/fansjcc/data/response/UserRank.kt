/*
 * Holds one ranked user's entry; every field is nullable, so readers must handle absent values.
 */
package com.prinorex.fansjcc.data.response

data class UserRank(
    var avatar : String?,
    var memberStatus: Int?,
    var membershipType: Int?,
    var rank : Int?,
    var score : Int?,
    var userDecorationList:List<UserDecorItem>?,
    var userId : Long?,
    var username : String?
)
