/*
 * Carries one nullable id; the no-argument constructor leaves it null.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsWearRsq(val id:Int? =null)
