/*
 * Manages the user's per-dynamic-type visibility settings. loadPrivacy fetches them into privacy,
 * mergePrivacyItems fills them out to the fixed list from designPrivacyTypes, and savePrivacy
 * sends items back, reporting through saveResult and the callback. Failures from either request go
 * to errorMessage.
 */
package com.prinorex.fansjcc.userdynamic.vm

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.userdynamic.DynamicPrivacyItemRequest
import com.prinorex.fansjcc.data.response.userdynamic.DynamicPrivacyItemVO
import com.prinorex.fansjcc.data.response.userdynamic.UserDynamicPrivacyVO

class UserDynamicPrivacyViewModel : BaseViewModel() {
    private val _privacy = MutableLiveData<UserDynamicPrivacyVO>()
    val privacy: LiveData<UserDynamicPrivacyVO> = _privacy

    private val _saveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> = _saveResult

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * This order fixes the order of both the default and the merged lists, one entry for each of
     * the seven types.
     */
    fun designPrivacyTypes(): List<String> = listOf(
        "STARLIGHT",
        "ACTOR_HOME",
        "FAN_CLUB",
        "FAN_GROUP",
        "SUPPORT",
        "MALL",
        "SHORT_DRAMA",
    )

    fun defaultPrivacyItems(): List<DynamicPrivacyItemVO> =
        designPrivacyTypes().map { DynamicPrivacyItemVO(dynamicType = it, visibleType = "PUBLIC") }

    /** 按设计的动态类型补齐隐私项，缺失的类型默认为 PUBLIC */
    fun mergePrivacyItems(raw: List<DynamicPrivacyItemVO>?): List<DynamicPrivacyItemVO> {
        // associateBy keeps the last item when dynamicType repeats, and raw types outside the
        // design list are dropped. For example, raw holding only MALL yields seven items, with
        // that MALL item sixth and PUBLIC defaults elsewhere.
        val map = (raw ?: emptyList()).associateBy { it.dynamicType }
        return designPrivacyTypes().map { type ->
            map[type] ?: DynamicPrivacyItemVO(dynamicType = type, visibleType = "PUBLIC")
        }
    }

    fun loadPrivacy() {
        ApiServices.getUserService().getDynamicPrivacy().enqueue(object : BaseCallBack<UserDynamicPrivacyVO>() {
            override fun onSuccess3(vo: UserDynamicPrivacyVO) {
                _privacy.postValue(vo)
            }

            override fun onFailed(code: Int, msg: String) {
                _errorMessage.postValue(msg)
            }
        })
    }

    /**
     * Sends items exactly as given, without merging, so an empty list produces an empty request.
     */
    fun savePrivacy(items: List<DynamicPrivacyItemVO>, onResult: ((Boolean) -> Unit)? = null) {
        val request = items.map {
            DynamicPrivacyItemRequest(
                dynamicType = it.dynamicType,
                visibleType = it.visibleType,
            )
        }
        ApiServices.getUserService().updateDynamicPrivacy(request).enqueue(object : BaseCallBack<Boolean>() {
            override fun onSuccess3(data: Boolean) {
                // Only true is ever posted; a failure is reported through errorMessage and
                // onResult(false).
                _saveResult.postValue(true)
                onResult?.invoke(true)
            }

            override fun onFailed(code: Int, msg: String) {
                _errorMessage.postValue(msg)
                onResult?.invoke(false)
            }
        })
    }
}
