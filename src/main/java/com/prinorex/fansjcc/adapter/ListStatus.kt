/*
 * Four states that a list's status row switches between while content loads.
 */
package com.prinorex.fansjcc.adapter

/** 列表状态项（StatusAdapter）显示的状态；HIDDEN 时不显示状态项。 */
enum class ListStatus {
    LOADING,
    EMPTY,
    ERROR,
    HIDDEN
}
