package com.prinorex.fansjcc.idcard

/** Resources and resolved ARGB colours of one ID-card style (see IdCardThemer.createTheme). */
data class IdCardTheme(
    val frontImageRes: Int,
    val backImageRes: Int,
    val photoRes: Int,
    val bodyIconRes: Int,
    val primaryColor: Int,
    val secondaryColor: Int,
    val dialogIconRes: Int,
    val backgroundRes: Int,
)
