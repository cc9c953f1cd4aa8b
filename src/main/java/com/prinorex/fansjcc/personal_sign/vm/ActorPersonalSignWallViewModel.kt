/*
 * Loads one page of sign-wall apply items for a celebrity and publishes the outcome through three
 * LiveData fields that a screen observes. loadPageSignApply checks the id, picks one of two
 * user-service endpoints, and sends each BaseCallBack hook to its own LiveData.
 */
package com.prinorex.fansjcc.personal_sign.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem
import com.prinorex.fansjcc.pagedata.PageInfo

class ActorPersonalSignWallViewModel : BaseViewModel() {

    val signWallListLiveData = androidx.lifecycle.MutableLiveData<List<PersonalSignWallApplyItem>?>()
    val signWallPageLiveData = androidx.lifecycle.MutableLiveData<PageInfo?>()
    val signWallErrorLiveData = androidx.lifecycle.MutableLiveData<String?>()

    fun loadPageSignApply(
        celebrityId: String?,
        currentPage: Int,
        pageSize: Int,
        roleType: Int,
        isRefresh: Boolean = false
    ) {
        // A null or whitespace-only id trims to empty, so " " stops here with an error message and
        // no request is sent.
        val normalizedCelebrityId = celebrityId?.trim().orEmpty()
        if (normalizedCelebrityId.isEmpty()) {
            signWallErrorLiveData.setValue("celebrityId 不能为空")
            return
        }

        // When isRefresh is true the actor endpoint is used. All numbers go out as strings, so
        // roleType 2, page 1 and size 20 become "2", "1" and "20".
        val call = if (isRefresh) {
            ApiServices.getUserService().getPageSignApplyForActor(
                normalizedCelebrityId,
                roleType.toString(),
                currentPage.toString(),
                pageSize.toString()
            )
        } else {
            ApiServices.getUserService().getPageSignApply(
                normalizedCelebrityId,
                roleType.toString(),
                currentPage.toString(),
                pageSize.toString()
            )
        }
        call.enqueue(object : BaseCallBack<List<PersonalSignWallApplyItem>?>() {
            override fun onSuccess3(data: List<PersonalSignWallApplyItem>?) {
                signWallListLiveData.setValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                signWallErrorLiveData.setValue(msg)
            }

            // This hook carries a PageInfo, and that value goes to signWallPageLiveData rather
            // than to the error field.
            override fun onError(pageInfo: PageInfo?) {
                signWallPageLiveData.setValue(pageInfo)
            }
        })
    }
}
