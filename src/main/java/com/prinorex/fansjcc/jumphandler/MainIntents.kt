/*
 * Gives one shared entry point for building a MainActivity intent, which is always created through
 * WrapIntent.
 */
package com.prinorex.fansjcc.jumphandler

import android.content.Context
import android.content.Intent
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.jump.WrapIntent

/**
 * 构建跳转 MainActivity 的 Intent。
 */
object MainIntents {

    /**
     * JvmStatic lets Java callers use this without going through INSTANCE.
     */
    @JvmStatic
    fun createMainIntent(context: Context): Intent = WrapIntent.create(context, MainActivity::class.java)
}
