/*
 * Sends an apply-to-join request through ApplyJoinRepository and turns the outcome into one of
 * four LiveData streams from ApplyJoinContract. applyForJoin shows loading first, and every
 * callback path dismisses it. On success a toast is shown, the structured result is cleared and
 * the message is published. Failures branch on the response code into a cooldown alert, a
 * structured result, or a plain message.
 */
package com.prinorex.fansjcc.activity.main.fragment.info

import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.ExtraCallBack
import com.prinorex.fansjcc.contract.ApplyJoinContract
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.repository.ApplyJoinRepository
import com.prinorex.fansjcc.toast.ToastUtils2

class SearchApplyJoinViewModel : BaseViewModel(), ApplyJoinContract {
    /**
     * Each ViewModel instance creates its own repository.
     */
    private val repo = ApplyJoinRepository()

    /**
     * Carries the structured data parsed for code 40002, and is cleared by consumeApplyJoinResult.
     */
    private val _applyJoinResult = MutableLiveData<FansGroupNoFollowResponse?>()
    override val applyJoinResult: MutableLiveData<FansGroupNoFollowResponse?> = _applyJoinResult

    /**
     * Receives failure messages from onFailed and from any unhandled onFailedWithData code.
     */
    private val _applyStrJoinResult = MutableLiveData<String?>()
    override val applyStrJoinResult: MutableLiveData<String?> = _applyStrJoinResult

    /**
     * Receives the alert text built for code 40004.
     */
    private val _applyStrJoinSecResult = MutableLiveData<String?>()
    override val applyStrJoinSecResult: MutableLiveData<String?> = _applyStrJoinSecResult

    /**
     * Receives the server message on success, which may be null.
     */
    private val _applyStrJoinResultSucc = MutableLiveData<String?>()
    override val applyStrJoinResultSucc: MutableLiveData<String?> = _applyStrJoinResultSucc

    override fun applyForJoin(id: Long?, type: Int?) {
        showLoading()
        repo.applyJoin(id, type, object : ExtraCallBack<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                msg?.let { ToastUtils2.showShort(it) }
                dismissLoading()
                // The stored 40002 result is cleared before the success message goes out.
                consumeApplyJoinResult();
                _applyStrJoinResultSucc.value = msg;
            }

            override fun onFailedWithData(code: Int, content: Any?, msg: String?) {
                LogUtils.dTag("SearchApplyJoin", "content = $content")
                LogUtils.dTag("SearchApplyJoin", "msg = $msg")
                dismissLoading()

                when (code) {
                    40004 -> {
                        // If content is not a Map, res is null and both times read as null, so the
                        // alert shows the text "null".
                        val res = content as? Map<*, *>
                        val map = FansGroupNoFollowResponse()
                        map.lastLeaveTime = res?.get("lastLeaveTime") as String?
                        map.joinGroupAgainTime = res?.get("joinGroupAgainTime") as String?

                        val alertMessage = "您最后一次退出粉丝团的时间为：\n${map.lastLeaveTime}\n您下次可以加入粉丝团的时间为：\n${map.joinGroupAgainTime} 之后"
                        // setValue requires the main thread, whereas the 40002 branch uses
                        // postValue.
                        _applyStrJoinSecResult.value = alertMessage
                    }

                    40002 -> {
                        // A cast failure in any field below ends up in the catch, and then no
                        // result is published.
                        try {
                            val res = content as? Map<*, *>
                            //取数据赋值；

                            val map = FansGroupNoFollowResponse()
                            // groupId is read as a Double and then truncated to Long, so 123.0
                            // becomes 123; a value of any other type throws and is caught below.
                            map.avatar = res?.get("avatar") as String?
                            map.nickname = res?.get("nickname") as String?
                            map.groupName = res?.get("groupName") as String?
                            map.groupId = (res?.get("groupId") as Double?)?.toLong()
                            map.celebrityId = res?.get("celebrityId") as String?

                            map.message = msg;

                            // 转发到带Data的成功流程里；
                            _applyJoinResult.postValue(map)
                        } catch (e: Exception) {
                            // Only the exception message is printed, and loading has already been
                            // dismissed.
                            System.out.print(e.message)
                        }
                    }

                    else -> _applyStrJoinResult.value = msg
                }
            }

            // A failure without data goes to the same plain-message stream as an unhandled code.
            override fun onFailed(code: Int, msg: String?) {
                dismissLoading()
                _applyStrJoinResult.value = msg
            }
        })
    }


    // 使用后消费掉，清空结果
    override fun consumeApplyJoinResult() {
        // Observers get null after this call, so they must ignore null values.
        _applyJoinResult.value = null
    }
}
