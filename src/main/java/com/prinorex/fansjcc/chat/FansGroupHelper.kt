/*
 * Opens the fans groups and posts that chat message payloads point to. For a group, it first
 * fetches the group detail. If the user has already applied or holds a role, it opens the group
 * detail screen; otherwise, or when the fetch fails, it shows a confirm dialog whose confirm
 * button sends a join request. JoinRequestCallback handles the reply, turning server codes into a
 * toast, a notice dialog, the detail screen or the join-success flow fed by parseNoFollowResponse.
 * Nothing is stored between calls; the activity and ids travel through callback constructors and
 * lambdas.
 */
package com.prinorex.fansjcc.chat

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.ExtraCallBack
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.deeplink.FanGroupJumpHelper
import com.prinorex.fansjcc.repository.ApplyJoinRepository
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.im.model.IMFansGroupCustomPayload
import com.prinorex.im.model.IMPostCustomPayload

object FansGroupHelper {

    @JvmStatic
    fun openFansGroupFromMessage(activity: Activity, custom: IMFansGroupCustomPayload?) {
        // toLongOrNull yields null for a missing, blank, non-numeric or out-of-range id, for
        // example "12a", so the user gets a toast and no request is sent.
        val groupId = custom?.groupId?.toLongOrNull()
        if (groupId == null) {
            ToastUtils2.showShort("粉丝团信息异常")
            return
        }
        ApiServices.getUserService().getFansGroupDetail(groupId)
            .enqueue(object : BaseCallBack<TeamMoreInfoBean>() {
                // A null body makes both arguments null, so the check is false and the join dialog
                // is shown using only the payload's values.
                override fun onSuccess3(data: TeamMoreInfoBean?) {
                    if (FansGroupStatus.isApplyStatusPending(data?.applyStatus, data?.myRole)) {
                        FansTeamDetailActivity.launch(activity, groupId)
                    } else {
                        showJoinDialog(
                            activity,
                            groupId,
                            custom?.name,
                            data?.celebrityId ?: custom?.celebrityId
                        )
                    }
                }

                // A failed lookup still offers to join, using only what the message payload
                // carried.
                override fun onFailed(code: Int, message: String?) {
                    showJoinDialog(activity, groupId, custom?.name, custom?.celebrityId)
                }
            })
    }

    @JvmStatic
    fun openPostFromMessage(activity: Activity, custom: IMPostCustomPayload?) {
        // Trimming first means an id made only of spaces counts as empty and gets the invalid-post
        // toast.
        val postId = custom?.postId?.trim().orEmpty()
        if (postId.isEmpty()) {
            ToastUtils2.showShort(activity.getString(R.string.post_invalid))
            return
        }
        NewsDetailActivity.launchWithFlag(activity, PostItemResponse(postId), false)
    }

    /**
     * Shows the join confirm dialog; only its own two buttons can close it.
     */
    private fun showJoinDialog(activity: Activity, groupId: Long, name: String?, celebrityId: String?) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_fans_group_join, null)
        val dialog = SDDialog.CustomDialogBuilder(activity)
            .setView(contentView)
            .setWidth(SDDisplayHelper.dpToPx(76))
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The dialog is dismissed before the request starts, so it does not stay open while
            // the reply is pending.
            dialog.dismiss()
            requestJoinGroup(activity, groupId, celebrityId)
        }
        dialog.show()
    }

    private fun requestJoinGroup(activity: Activity, targetGroupId: Long, inviteCelebrityId: String?) {
        ApplyJoinRepository().applyJoin(targetGroupId, null, JoinRequestCallback(activity, targetGroupId, inviteCelebrityId))
    }

    /**
     * Carries the activity and ids so that the code-specific branches can navigate or build the
     * join-success payload.
     */
    private class JoinRequestCallback(
        private val activity: Activity,
        private val targetGroupId: Long,
        private val inviteCelebrityId: String?,
    ) : ExtraCallBack<Any>() {

        override fun onFailed(code: Int, msg: String?) {
            // A blank server message produces no toast.
            if (!msg.isNullOrBlank()) ToastUtils2.showShort(msg)
        }

        override fun onSuccess(data: Any?, msg: String?) {
            // Shows the server's message when it has text, otherwise the local "submitted" string.
            ToastUtils2.showShort(msg?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.apply_join_submitted))
        }

        override fun onFailedWithData(code: Int, data: Any?, msg: String?) {
            // 40001 opens the detail screen when the message matches a known join notice, or shows
            // it in a dialog otherwise. 40002 goes to the join-success flow. 40004 shows leave and
            // rejoin times. Any other code becomes a plain toast.
            when (code) {
                40001 -> {
                    if (FansGroupStatus.containsJoinNotice(msg)) {
                        FansTeamDetailActivity.launch(activity, targetGroupId)
                    } else {
                        showErrorDialog(activity, msg)
                    }
                }
                40002 -> {
                    FanGroupJumpHelper.showJoinSuccess(
                        activity,
                        parseNoFollowResponse(data, msg, targetGroupId, inviteCelebrityId)
                    )
                }
                40004 -> showErrorDialog(activity, buildLeaveMessage(data, msg))
                else -> if (!msg.isNullOrBlank()) ToastUtils2.showShort(msg)
            }
        }

        private fun buildLeaveMessage(data: Any?, fallback: String?): String? {
            // Anything other than a map payload falls back to the server message unchanged.
            val map = data as? Map<*, *> ?: return fallback
            val lastLeave = map["lastLeaveTime"] as? String
            val nextJoin = map["joinGroupAgainTime"] as? String
            // Both times must be present; if either is missing or blank, the plain server message
            // is used instead.
            if (lastLeave.isNullOrBlank() || nextJoin.isNullOrBlank()) return fallback
            return "您最后一次退出粉丝团的时间为：\n$lastLeave\n您下次可以加入粉丝团的时间为：\n$nextJoin 之后"
        }

        private fun showErrorDialog(activity: Activity, message: String?) {
            // A null or blank message shows no dialog at all.
            if (message.isNullOrBlank()) return
            val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_fans_group_notice, null)
            val dialog = SDDialog.CustomDialogBuilder(activity)
                .setView(contentView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setBackgroundColor(Color.TRANSPARENT)
                .create()
            contentView.findViewById<TextView>(R.id.tv_message).text = message
            contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    // Uses the server's response object as is, or builds one from a map payload.
    private fun parseNoFollowResponse(
        data: Any?,
        message: String?,
        groupId: Long,
        inviteCelebrityId: String?,
    ): FansGroupNoFollowResponse {
        if (data is FansGroupNoFollowResponse) {
            // apply changes the server's own object in place, filling only a blank message or a
            // null groupId from the arguments.
            return data.apply {
                if (this.message.isNullOrBlank()) this.message = message
                if (this.groupId == null) this.groupId = groupId
            }
        }
        // The arguments set the defaults, and any string fields in a map payload then overwrite
        // them; celebrityId from the map replaces the invite id.
        return FansGroupNoFollowResponse().apply {
            this.message = message
            this.groupId = groupId
            this.celebrityId = inviteCelebrityId
            (data as? Map<*, *>)?.let { map ->
                (map["avatar"] as? String)?.let { this.avatar = it }
                (map["nickname"] as? String)?.let { this.nickname = it }
                (map["groupName"] as? String)?.let { this.groupName = it }
                (map["celebrityId"] as? String)?.let { this.celebrityId = it }
                // A Number is truncated (for example 12.0 becomes 12). A String is parsed, keeping
                // the argument id when parsing fails ("abc" keeps groupId). Any other type leaves
                // the argument id in place.
                when (val value = map["groupId"]) {
                    is Number -> this.groupId = value.toLong()
                    is String -> this.groupId = value.toLongOrNull() ?: groupId
                }
            }
        }
    }
}
