package com.prinorex.fansjcc.activity.spingacts.dlg

import java.io.Serializable

/**
 * 弹窗参数
 *
 * @param titleText          弹窗标题
 * @param highlightText      需要高亮显示的文字
 * @param highlightStartIndex 高亮文字在标题中的起始索引
 * @param highlightColor     高亮文字颜色
 * @param initialValue       初始值
 * @param remainingCount     剩余数量
 * @param confirmBtnText     确认按钮文字
 */
data class SpringSendFwParams(
    val titleText: String,
    val highlightText: String,
    val highlightStartIndex: Int,
    val highlightColor: Int,
    val initialValue: Int,
    val remainingCount: Int,
    val confirmBtnText: String
) : Serializable
