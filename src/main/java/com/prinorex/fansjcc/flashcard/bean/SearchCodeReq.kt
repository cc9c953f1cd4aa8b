/*
 * Holds the paging values and the optional product and card-code filters for a card-code search
 * request.
 */
package com.prinorex.fansjcc.flashcard.bean

data class SearchCodeReq(
    val pageId: Int,
    val pageSize: Int ,
    val productId: Long? ,
    val cardCode: String?)
