/*
 * Holds the chosen gender and source, and runs adoption as a chain of network calls that report
 * back through live data. checkEligibilityBeforeAdopt emits to eligibilityPassed or
 * eligibilityBlocked. The screen turns a pass into submitAdopt after the user confirms. A
 * successful create request leads to wearAfterAdopt, which sends the use request and then emits
 * adoptSuccess. Both public entry points first require login and a chosen gender.
 */
package com.prinorex.fansjcc.diydoll.adopt

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.Aa.DiyDollState
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.DiyDollGender
import com.prinorex.fansjcc.data.mapper.DiyDollApiMapper
import com.prinorex.fansjcc.data.response.DiyDollAdoptResp
import com.prinorex.fansjcc.data.response.DiyDollsAdoptCreateRsq
import com.prinorex.fansjcc.data.response.DiyDollsAdoptEligibilityResp
import com.prinorex.fansjcc.data.response.DiyDollsUseRsq
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.image.SingleDeliveryLiveData
import com.prinorex.fansjcc.livedata.ValueLiveData
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder

class DiyDollAdoptViewModel : BaseViewModel() {
    companion object {
        /**
         * UI-side gender codes; submitAdopt converts them with DiyDollGender.uiToApi before
         * sending.
         */
        const val GENDER_BOY = 1
        const val GENDER_GIRL = 2
    }

    /**
     * Null until the user picks; while null, both request methods return without calling the
     * server.
     */
    var selectedGender: Int? = null
    var adoptSource: String = ""

    /** 领取成功，通知用户领养接口返回 */
    val adoptSuccess = ValueLiveData<DiyDollAdoptResp?>()
    /**
     * Receives the login prompt, fixed failure text and server messages, which may be null.
     */
    val adoptError = ValueLiveData<String?>()

    /** 领取前接口：不符合资格 */
    val eligibilityBlocked = SingleDeliveryLiveData<String?>()

    /** 领取前接口：符合资格，需弹出确认框后再提交领取 */
    val eligibilityPassed = SingleDeliveryLiveData<String?>()

    fun checkEligibilityBeforeAdopt(dollName: String) {
        // 未登录：不弹“不符合资格”，直接提示登录
        if (!LoginManager.getInstance().isLoggedIn()) {
            adoptError.setValue("请先登录")
            return
        }
        if (selectedGender == null) return
        // Eligibility is requested with a null first argument and the fixed scene "GUARD_BATTLE".
        ApiServices.getUserService()
            .getDollAdoptEligibility(null, "GUARD_BATTLE")
            .enqueue(object : BaseCallBack<DiyDollsAdoptEligibilityResp>() {
                override fun onSuccess3(data: DiyDollsAdoptEligibilityResp?) {
                    val eligibility = DiyDollApiMapper.toEligibility(data)
                    // Only a mapped canAdopt of exactly true passes; false or null both go to the
                    // blocked path with the mapped reason.
                    if (eligibility.canAdopt == true) {
                        eligibilityPassed.setValue(dollName)
                    } else {
                        eligibilityBlocked.setValue(eligibility.blockReason)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    adoptError.setValue(msg)
                }
            })
    }

    /**
     * Stores the value without checking it; the screen passes only GENDER_BOY or GENDER_GIRL.
     */
    fun selectGender(gender: Int) {
        selectedGender = gender
    }

    fun submitAdopt(dollName: String) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            adoptError.setValue("请先登录")
            return
        }
        // The gender is captured here, so a later change does not alter this request.
        val gender = selectedGender ?: return
        ApiServices.getUserService()
            .createDollAdopt(
                DiyDollsAdoptCreateRsq(
                    adoptScene = "GUARD_BATTLE",
                    gender = DiyDollGender.uiToApi(gender),
                    dollName = dollName
                )
            )
            .enqueue(object : BaseCallBack<DiyDollsUserDoll?>() {
                override fun onSuccess3(data: DiyDollsUserDoll?) {
                    val resp = DiyDollApiMapper.toAdoptResp(data)
                    // A success response that maps to null is reported as a failure, and the use
                    // request is not sent.
                    if (resp == null) {
                        adoptError.setValue("领养失败")
                        return
                    }
                    wearAfterAdopt(resp)
                }

                override fun onFailed(code: Int, msg: String?) {
                    adoptError.setValue(msg)
                }
            })
    }

    /**
     * Called only after a successful create. It sends a default use request. On success it prefers
     * the mapped use response and falls back to the create response. Shared doll state is updated
     * only with non-null data, and user info is refreshed. A failed use call still emits success
     * with the create response, so the screen shows the ID card either way.
     */
    private fun wearAfterAdopt(resp: DiyDollAdoptResp) {
        ApiServices.getUserService()
            .useDoll(DiyDollsUseRsq())
            .enqueue(object : BaseCallBack<DiyDollsUserDoll?>() {
                override fun onSuccess3(data: DiyDollsUserDoll?) {
                    val useResp = DiyDollApiMapper.toAdoptResp(data) ?: resp
                    data?.let { DiyDollState.updateUserDoll(it) }
                    UserInfoHolder.getInstance().refreshUserInfo()
                    adoptSuccess.setValue(useResp)
                }

                override fun onFailed(code: Int, msg: String?) {
                    adoptSuccess.setValue(resp)
                }
            })
    }
}
