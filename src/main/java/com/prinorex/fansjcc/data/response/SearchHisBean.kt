/*
 * Keeps two nullable string lists, one of hot searches and one of searches.
 */
package com.prinorex.fansjcc.data.response

data class SearchHisBean (
    var hotSearchHistory: List<String>?,
    var searchHistory: List<String>?
)
