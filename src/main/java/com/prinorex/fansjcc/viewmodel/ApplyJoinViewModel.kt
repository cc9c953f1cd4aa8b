/*
 * Submits a fan-group join application and routes each outcome to one of four observable values. A
 * loading indicator is shown at the start and dismissed on every callback path. Success shows the
 * server message as a toast and publishes it as the success result. A plain failure publishes the
 * message as an error. A failure that carries data branches on its code: 40002 builds a
 * FansGroupNoFollowResponse from the returned map, and 40004 formats the last-leave and rejoin
 * times into a text message. Any other code falls back to the plain error value.
 */
package com.prinorex.fansjcc.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.ExtraCallBack
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.repository.ApplyJoinRepository
import com.prinorex.fansjcc.toast.ToastUtils2

class ApplyJoinViewModel : BaseViewModel() {

    private val repo = ApplyJoinRepository()

    val applyJoinResult = AppLiveData<FansGroupNoFollowResponse>()
    val applyStrJoinResult = AppLiveData<String>()
    val applyStrJoinSecResult = AppLiveData<String>()
    val applyStrJoinResultSucc = AppLiveData<String>()

    fun applyForJoin(groupId: Long?, joinType: Int?) {
        showLoading()
        repo.applyJoin(groupId, joinType, object : ExtraCallBack<Any>() {
            override fun onSuccess(content: Any?, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                dismissLoading()
                // msg may be null here; it is still published, so observers are told of success
                // even when there is no text.
                applyStrJoinResultSucc.setValue(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                dismissLoading()
                applyStrJoinResult.setValue(msg)
            }

            override fun onFailedWithData(code: Int, content: Any?, msg: String?) {
                LogUtils.dTag("applyForJoin", "content = $content")
                LogUtils.dTag("applyForJoin", "msg = $msg")
                dismissLoading()
                when (code) {
                    40002 -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = content as? Map<String, Any?>
                        try {
                            val fansGroupNoFollowResponse = FansGroupNoFollowResponse()
                            // If a field holds a value of another type, its cast throws. The catch
                            // below then swallows the exception and nothing is posted to
                            // applyJoinResult.
                            fansGroupNoFollowResponse.avatar = data?.get("avatar") as String?
                            fansGroupNoFollowResponse.nickname = data?.get("nickname") as String?
                            fansGroupNoFollowResponse.groupName = data?.get("groupName") as String?
                            fansGroupNoFollowResponse.groupId =(data?.get("groupId") as Double?)?.toLong()
                            fansGroupNoFollowResponse.celebrityId =
                                data?.get("celebrityId") as String?
                            fansGroupNoFollowResponse.message = msg
                            // The response also carries the server message, so the observer gets
                            // the group details and the text together.
                            applyJoinResult.postValue(fansGroupNoFollowResponse)
                        } catch (e: Exception) {
                            val out = e.message
                            print(out)
                        }
                    }

                    40004 -> {
                        // 退出时间限制的特殊提示
                        @Suppress("UNCHECKED_CAST")
                        val data = content as? Map<String, Any?>
                        val fansGroupNoFollowResponse = FansGroupNoFollowResponse()
                        fansGroupNoFollowResponse.lastLeaveTime = data?.get("lastLeaveTime") as String?
                        fansGroupNoFollowResponse.joinGroupAgainTime = data?.get("joinGroupAgainTime") as String?
                        val out = "您最后一次退出粉丝团的时间为：\n${fansGroupNoFollowResponse.lastLeaveTime}\n您下次可以加入粉丝团的时间为：\n${fansGroupNoFollowResponse.joinGroupAgainTime} 之后"
                        // The two times are placed into the message exactly as the map supplies
                        // them, each on its own line.
                        applyStrJoinSecResult.setValue(out)
                    }

                    else -> {
                        // Codes other than 40002 and 40004 are handled like a plain failure and
                        // publish only the message.
                        applyStrJoinResult.setValue(msg)
                    }
                }
            }
        })
    }
}
