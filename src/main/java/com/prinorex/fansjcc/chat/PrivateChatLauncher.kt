package com.prinorex.fansjcc.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prinorex.app.privatechat.PrivateChatActivity
import com.prinorex.app.privatechat.PrivateChatListActivity
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator

/**
 * Opens the private-chat screens: the conversation list, or a one-to-one chat with a user or a
 * celebrity.
 */
object PrivateChatLauncher {

    /**
     * Logged in: the conversation list. Logged out: the login screen.
     */
    @JvmStatic
    fun openChatListOrLogin(context: Context) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Navigator.openLogin(context)
            return
        }
        start(context, Intent(context, PrivateChatListActivity::class.java))
    }

    @JvmStatic
    fun startChatWithUserId(context: Context, userId: String?, nickname: String?, faceUrl: String?) {
        val intent = Intent(context, PrivateChatActivity::class.java)
            .putExtra(PrivateChatActivity.EXTRA_PEER_USER_ID, userId)
            .putExtra(PrivateChatActivity.EXTRA_PEER_NAME, nickname)
            .putExtra(PrivateChatActivity.EXTRA_PEER_AVATAR, faceUrl)
        start(context, intent)
    }

    @JvmStatic
    fun startChatWithActor(context: Context, celebrityId: String?, nickname: String?, avatar: String?, userId: String?) {
        val intent = Intent(context, PrivateChatActivity::class.java)
            .putExtra(PrivateChatActivity.EXTRA_PEER_USER_ID, userId)
            .putExtra(PrivateChatActivity.EXTRA_PEER_NAME, nickname)
            .putExtra(PrivateChatActivity.EXTRA_PEER_AVATAR, avatar)
            .putExtra(PrivateChatActivity.EXTRA_PEER_IS_CELEBRITY, true)
            .putExtra(PrivateChatActivity.EXTRA_PEER_CELEBRITY_ID, celebrityId)
        start(context, intent)
    }

    // A context that is no activity (a receiver, the application) needs a new task.
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
