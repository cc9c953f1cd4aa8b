/*
 * Allows private chat only for users without real-name auth whose last send status
 * PrivateChatSendChecker.isNetworkFail accepts.
 */
package com.prinorex.fansjcc.chat

import com.prinorex.app.privatechat.PrivateChatSendChecker

object PrivateChatGate {

    fun isPrivateChatAllowed(lastSendStatus: String?, realNameAuthed: Boolean): Boolean {
        return !realNameAuthed && PrivateChatSendChecker.isNetworkFail(lastSendStatus)
    }
}
