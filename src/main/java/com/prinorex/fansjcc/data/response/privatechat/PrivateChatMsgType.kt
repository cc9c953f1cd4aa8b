/*
 * String constants that name the kinds of private-chat message content.
 */
package com.prinorex.fansjcc.data.response.privatechat

object PrivateChatMsgType {
    const val TEXT = "text"
    const val SOUND = "sound"
    const val IMAGE = "image"
    const val POST = "post"
    const val FANS_GROUP = "fans_group"
}
