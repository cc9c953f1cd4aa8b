/*
 * Grid cell model: image URL plus optional overlay text, null by default.
 */
package com.prinorex.fansjcc.adapter2

data class FootPrintGridMediaItem(
    val imageUrl: String,
    val overlayText: String? = null
)
