/*
 * Gives a list of ListFansClubRespItem its own type, adding nothing beyond ArrayList.
 */
package com.prinorex.fansjcc.data.response

class ListFansClubResp : ArrayList<ListFansClubRespItem>()
