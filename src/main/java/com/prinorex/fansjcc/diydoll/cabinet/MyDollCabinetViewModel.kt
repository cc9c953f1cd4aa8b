/*
 * Holds the current user's doll cabinet state and the network calls that read and change it,
 * publishing each result through its own ValueLiveData for the screen to observe. Loads chain
 * together: a cabinet load can trigger an outfit-config load, and wearing a suit or saving an
 * outfit ends by reloading the cabinet. Saving an outfit sets awaitingOutfitRefresh, and whichever
 * request ends that chain clears it, so a failure anywhere along the way posts outfitSaveFailed
 * once.
 */
package com.prinorex.fansjcc.diydoll.cabinet

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.mapper.DiyDollApiMapper
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp
import com.prinorex.fansjcc.data.response.DiyDollOutfitConfigResp
import com.prinorex.fansjcc.data.response.DiyDollsDollDressItemsResp
import com.prinorex.fansjcc.data.response.DiyDollsDressWearRsq
import com.prinorex.fansjcc.data.response.DiyDollsMineResp
import com.prinorex.fansjcc.data.response.DiyDollsStatusTextRsq
import com.prinorex.fansjcc.data.response.DiyDollsUseRsq
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.data.response.UserDollFragmentItemResp
import com.prinorex.fansjcc.data.response.UserDollFragmentWarehouseResp
import com.prinorex.fansjcc.data.response.UserDollSuitResp
import com.prinorex.fansjcc.data.response.UserDollSuitWearReq
import com.prinorex.fansjcc.diydoll2.FragmentSorter
import com.prinorex.fansjcc.dollkit.BooleanNegator
import com.prinorex.fansjcc.Aa.DiyDollState
import com.prinorex.fansjcc.livedata.ValueLiveData
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.toast.ToastUtils2

class MyDollCabinetViewModel : BaseViewModel() {

    /**
     * Posts null when loading fails, so observers treat null as "no cabinet to show".
     */
    val cabinet = ValueLiveData<DiyDollCabinetResp?>()
    val outfitConfig = ValueLiveData<DiyDollOutfitConfigResp?>()
    val suitList = ValueLiveData<List<UserDollSuitResp>?>()
    val fragmentItems = ValueLiveData<List<UserDollFragmentItemResp>?>()
    /**
     * Carries the text that was sent in saveDeclaration, posted once the server accepts it.
     */
    val declarationSaved = ValueLiveData<String?>()
    val outfitSaveFailed = ValueLiveData<Unit>()

    /**
     * True from the start of saveOutfit until the cabinet reload that follows it succeeds or
     * fails, or a step before that fails.
     */
    private var awaitingOutfitRefresh = false

    fun clearAwaitingOutfitRefresh() {
        awaitingOutfitRefresh = false
    }

    /**
     * Pass loadOutfit = false after a save or a suit change, where only the cabinet itself needs
     * reloading and the outfit config is not fetched again.
     */
    fun loadCabinet(loadOutfit: Boolean = true) {
        ApiServices.getUserService().getMyDoll(null).enqueue(object : BaseCallBack<DiyDollsMineResp>() {
            override fun onFailed(code: Int, message: String?) {
                // A failed reload after an outfit save is reported as a failed save, and the flag
                // is cleared so it is reported only once.
                if (awaitingOutfitRefresh) {
                    awaitingOutfitRefresh = false
                    outfitSaveFailed.postValue(Unit)
                }
                cabinet.postValue(null)
            }

            override fun onSuccess3(resp: DiyDollsMineResp?) {
                awaitingOutfitRefresh = false
                val value = DiyDollApiMapper.toCabinet(resp)
                // The shared doll state is updated before posting, so it is current by the time
                // observers run.
                DiyDollState.updateUserDoll(resp?.doll)
                cabinet.postValue(value)
                // Outfit config is only fetched for a cabinet that has a doll with a known gender.
                if (loadOutfit && value?.hasDoll == true && value.gender != null) {
                    loadOutfitConfig()
                }
            }
        })
    }

    fun loadOutfitConfig() {
        ApiServices.getUserService().getDollDressItems(null).enqueue(object : BaseCallBack<DiyDollsDollDressItemsResp>() {
            override fun onFailed(code: Int, message: String?) {
                outfitConfig.postValue(null)
            }

            override fun onSuccess3(resp: DiyDollsDollDressItemsResp?) {
                outfitConfig.postValue(DiyDollApiMapper.toOutfitConfig(resp))
            }
        })
    }

    fun loadSuitList(userId: String? = null) {
        ApiServices.getUserService().getDollSuitList(userId).enqueue(object : BaseCallBack<List<UserDollSuitResp>?>() {
            override fun onFailed(code: Int, message: String?) {
                suitList.postValue(null)
            }

            override fun onSuccess3(resp: List<UserDollSuitResp>?) {
                // A successful response with no body becomes an empty list, so only null means the
                // load failed.
                suitList.postValue(resp ?: emptyList())
            }
        })
    }

    /**
     * Reloads both the suit list and the fragment warehouse, the data behind the dress tabs.
     */
    fun refreshDressTabs(userId: String? = null) {
        loadSuitList(userId)
        loadFragmentWarehouse(userId)
    }

    fun loadFragmentWarehouse(userId: String? = null) {
        ApiServices.getUserService().getDollFragmentWarehouse(userId).enqueue(
            object : BaseCallBack<UserDollFragmentWarehouseResp?>() {
                override fun onFailed(code: Int, message: String?) {
                    fragmentItems.postValue(null)
                }

                override fun onSuccess3(resp: UserDollFragmentWarehouseResp?) {
                    // FragmentSorter builds the list that is posted, rather than the raw response.
                    fragmentItems.postValue(FragmentSorter.buildFragmentList(resp))
                }
            },
        )
    }

    fun wearSuit(assetCode: String, userId: String? = null) {
        // Surrounding whitespace is removed, and a blank code returns without sending any request.
        val safeCode = assetCode.trim()
        if (safeCode.isEmpty()) return
        ApiServices.getUserService().wearDollSuit(
            UserDollSuitWearReq(userId, safeCode),
        ).enqueue(object : BaseCallBack<UserDollSuitResp?>() {
            override fun onFailed(code: Int, message: String?) {
                if (message != null && message.isNotBlank()) {
                    ToastUtils2.showShort(message)
                } else {
                    // Without a server message, a fixed fallback message is shown instead.
                    ToastUtils2.showShort("穿戴失败，请稍后重试")
                }
            }

            override fun onSuccess3(resp: UserDollSuitResp?) {
                // After a suit is worn, the cabinet and the suit list are reloaded so both show
                // the new suit.
                loadCabinet(loadOutfit = false)
                loadSuitList(userId)
            }
        })
    }

    /**
     * Failures only show the server's message if one is given, and declarationSaved is not posted.
     */
    fun saveDeclaration(dollId: Long, declaration: String) {
        ApiServices.getUserService().updateDollStatusText(
            DiyDollsStatusTextRsq(statusText = declaration),
        ).enqueue(object : BaseCallBack<Boolean?>() {
            override fun onFailed(code: Int, message: String?) {
                if (message != null && message.isNotBlank()) {
                    ToastUtils2.showShort(message)
                }
            }

            override fun onSuccess3(resp: Boolean?) {
                declarationSaved.postValue(declaration)
            }
        })
    }

    fun saveOutfit(dollId: Long, hairId: String, clothId: String) {
        // Both ids must parse as Long: "12" gives 12, but "abc" or "" gives null, which shows a
        // toast and stops before the flag is set.
        val hair = hairId.toLongOrNull()
        val cloth = clothId.toLongOrNull()
        if (hair == null || cloth == null) {
            ToastUtils2.showShort("装扮参数无效")
            return
        }
        awaitingOutfitRefresh = true
        // The wearing state is read before the request, so the success branch uses the state as it
        // was when the save began.
        val wasWearing = cabinet.value?.isWearing == true
        ApiServices.getUserService().wearDollDress(
            DiyDollsDressWearRsq(hairItemId = hair, clothesItemId = cloth),
        ).enqueue(object : BaseCallBack<Boolean?>() {
            override fun onFailed(code: Int, message: String?) {
                // The flag is cleared before the reload, so the reload's own failure path cannot
                // post outfitSaveFailed a second time.
                awaitingOutfitRefresh = false
                outfitSaveFailed.postValue(Unit)
                loadCabinet(loadOutfit = false)
                if (message != null && message.isNotBlank()) {
                    ToastUtils2.showShort(message)
                }
            }

            override fun onSuccess3(resp: Boolean?) {
                // When BooleanNegator.negate returns true for the captured state, the doll is put
                // on first with useDoll; otherwise the refresh runs straight away.
                if (BooleanNegator.negate(wasWearing)) {
                    wearDiyDollAfterOutfitSaved()
                } else {
                    refreshAfterOutfitSaved()
                }
            }
        })
    }

    /**
     * Puts on the DIY doll after its outfit is saved, then refreshes; a failure here is handled
     * the same way as a failed outfit save.
     */
    private fun wearDiyDollAfterOutfitSaved() {
        ApiServices.getUserService().useDoll(DiyDollsUseRsq()).enqueue(
            object : BaseCallBack<DiyDollsUserDoll?>() {
                override fun onFailed(code: Int, message: String?) {
                    awaitingOutfitRefresh = false
                    outfitSaveFailed.postValue(Unit)
                    loadCabinet(loadOutfit = false)
                    if (message != null && message.isNotBlank()) {
                        ToastUtils2.showShort(message)
                    }
                }

                override fun onSuccess3(resp: DiyDollsUserDoll?) {
                    resp?.let { DiyDollState.updateUserDoll(it) }
                    refreshAfterOutfitSaved()
                }
            },
        )
    }

    /**
     * Refreshes the user info and reloads the cabinet; that reload's callback clears
     * awaitingOutfitRefresh.
     */
    private fun refreshAfterOutfitSaved() {
        UserInfoHolder.getInstance().refreshUserInfo()
        loadCabinet(loadOutfit = false)
    }
}
