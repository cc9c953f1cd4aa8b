/*
 * Holds one group of medal entries under a type code and name.
 */
package com.prinorex.fansjcc.data.response

data class WallMedalVO(val type: Int?, val typeName: String?,val medalVOS:List<MedalVO>?)
