/*
 * Drives the screen of decorations the user has on: it loads the decoration home, switches or
 * cancels decorations, wears cotton and DIY dolls, and restores defaults. Each action enqueues one
 * request and reports back only through LiveData fields. The wear and switch actions hand their
 * replies to separate callback classes, which write to this model's LiveData and then call
 * getUserInfo so the stored user info follows the change. An action value of 1 means cancelling a
 * wear.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.CottonDollsWearRsq
import com.prinorex.fansjcc.data.response.DiyDollsUseRsq
import com.prinorex.fansjcc.data.response.MyUseDressResp
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.decoration.DecorationUtils
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.ToastUtils2

class MyUseDressUpViewModel : BaseViewModel() {

    val mUseDecorationLivedata = MutableLiveData<MyUseDressResp?>()

    val mUseDecorationErrLivedata = MutableLiveData<String?>()

    /**
     * 装扮切换结果
     */
    val mSwitchDressUpLivedata = MutableLiveData<Pair<UserDecorateVo, Int>?>()

    /**
     * Within this class it is only ever set to true, after a successful restore.
     */
    val mRestoreDefaultLivedata = MutableLiveData<Boolean?>()

    /**
     * 切换装扮
     * @param item 装扮项
     * @param action 操作类型 1:取消佩戴
     */
    fun switchDressUp(item: UserDecorateVo, action: Int) {
        // The item's own id is tried first, then dollId; with both null no request is sent and
        // only a toast appears.
        val decorationId = item.id ?: item.dollId
        if (decorationId == null) {
            ToastUtils2.showShort("装扮数据异常")
            return
        }
        ApiServices.getUserService()
            .switchDecoration(decorationId)
            .enqueue(SwitchDressUpCallback(action, this, item))
    }

    /**
     * 一键恢复默认装扮
     */
    fun restoreDefault() {
        ApiServices.getUserService()
            .restoreDefaultDecoration()
            .enqueue(
                object : BaseCallBack<Any?>() {
                    override fun onSuccess3(result: Any?) {
                        ToastUtils2.showShort("已恢复默认")
                        mRestoreDefaultLivedata.value = true
                        getUserInfo()
                    }

                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils2.showShort(it) }
                    }
                }
            )
    }

    /**
     * Shared by cotton-doll and DIY-doll wears: CottonWearCallback and DiyWearCallback both post
     * the worn item with its action here.
     */
    val mCottonWearLivedata = MutableLiveData<Pair<UserDecorateVo, Int>?>()

    /**
     * 棉花娃娃穿戴
     * @param item 装扮项
     * @param action 操作类型 1:取消佩戴
     */
    fun cottonDollsWear(item: UserDecorateVo, action: Int) {
        // This is the reverse of switchDressUp's order: dollId is tried first, then id.
        val dollId = item.dollId ?: item.id
        if (dollId == null) {
            ToastUtils2.showShort("棉花娃娃数据异常")
            return
        }
        val request = CottonDollsWearRsq(dollId)
        ApiServices.getUserService()
            .wearCottonDolls(request)
            .enqueue(CottonWearCallback(action, this, item))
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        if (LoginManager.getInstance().isLoggedIn()) {
            ApiServices.getUserService().getLoginUserInfo().enqueue(MyUseUserInfoCallback())
        }
    }

    /**
     * DIY娃娃穿戴/取消穿戴
     */
    fun diyDollWear(item: UserDecorateVo, action: Int) {
        // The item must resolve to a DIY doll through DecorationUtils before any request goes out;
        // otherwise only a toast is shown.
        val dressUp = DecorationUtils.findDiyDoll(item)
        if (dressUp == null) {
            ToastUtils2.showShort("棉花娃娃数据异常")
            return
        }
        val request = DiyDollsUseRsq()
        // An action of 1 becomes the cancel flag, which only decides whether DiyWearCallback shows
        // the cancel toast; the raw action is still passed through for the LiveData pair.
        val isCancel = action == 1
        ApiServices.getUserService()
            .useDoll(request)
            .enqueue(DiyWearCallback(isCancel, this, item, action))
    }

    fun getDecorationHome() {
        ApiServices.getUserService()
            .getDecorationHome()
            .enqueue(
                object : BaseCallBack<MyUseDressResp?>() {

                    override fun onSuccess3(resp: MyUseDressResp?) {
                        mUseDecorationLivedata.value = resp
                    }

                    override fun onFailed(code: Int, message: String?) {
                        // The message is both published to the error LiveData and shown as a
                        // toast.
                        mUseDecorationErrLivedata.value = message
                        message?.let { ToastUtils2.showShort(it) }

                    }
                },
            )
    }
}
