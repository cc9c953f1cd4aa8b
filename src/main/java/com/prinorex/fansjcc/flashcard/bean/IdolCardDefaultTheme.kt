package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String defaulting to null, so a theme may set only some colours and
 * readers must handle null. Parcelize writes only these constructor properties into a Parcel.
 */
@Parcelize
data class IdolCardDefaultTheme(

    // 全局页面背景
    var pageBgColor: String? = null,

    // 操作区背景色
    var operationBgColor: String? = null,

    // 按钮主文案颜色
    var operationButtonText: String? = null,
    // 按钮副文案颜色
    var operationButtonDesc: String? = null,

    // 主按钮背景
    var operationButtonBg: String? = null,
    // 按钮阴影
    var operationShadow: String? = null,

    // 左右小按钮背景
    var sideButtonBg: String? = null,
    // 左右小按钮文字
    var sideButtonText: String? = null,



    // Tab未选中背景颜色
    var wallTabBg: String? = null,

    // Tab未选中文字颜色
    var wallTabText: String? = null,

    // Tab选中文字颜色
    var wallActiveTabText: String? = null,
    // Tab选中背景颜色
    var wallActiveTabBg: String? = null,
    // 墙页面背景颜色
    var wallPageBg: String? = null,

    // 头像区 渐变色
    var headStartColor: String? = null,
    var headEndColor: String? = null,

    //隐藏款 背景 颜色
    var posterHideColor: String? = null,

    //SSR款 背景 颜色
    var posterSsrColor: String? = null,

    //SR款 背景 颜色
    var posterSrColor: String? = null,

    //R款 背景 颜色
    var posterRColor: String? = null,

    ) : Parcelable
