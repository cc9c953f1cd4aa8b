/*
 * Loads a paged list of the user's decorations and exposes the outcome through three LiveData
 * fields: the list on success, the server message on failure, and the PageInfo handed to the
 * callback's onError. Each getDecorationList call enqueues one request, and results reach the UI
 * only through those fields, never as a return value. getUserInfo separately requests the login
 * user's info, but only while a session is logged in.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.MyDressUpRequest
import com.prinorex.fansjcc.data.response.MyDressUpResp
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.session.LoginManager

class MyDressUpViewModel : BaseViewModel() {

    val mDecorationListLiveData = MutableLiveData<ArrayList<MyDressUpResp?>?>()


    val mDecorationListErrLiveData = MutableLiveData<String?>()

    val mDecorationListPageLiveData = MutableLiveData<PageInfo?>()

    /**
     *
     * 获取装扮列表
     */

    fun getDecorationList(categoryId: Int?, subCategoryId: Int?, page: Int? = 1, pageSize: Int?) {
        // The request constructor takes page and pageSize before the two category ids, so the
        // argument order differs from this method's own parameters; page is 1 when the caller
        // omits it.
        val request = MyDressUpRequest(page, pageSize, categoryId, subCategoryId)
        ApiServices.getUserService()
            .getDecorationList(request)
            .enqueue(
                object : BaseCallBack<ArrayList<MyDressUpResp?>?>() {

                    override fun onSuccess3(list: ArrayList<MyDressUpResp?>?) {
                        mDecorationListLiveData.value = list
                    }

                    override fun onFailed(code: Int, message: String?) {
                        mDecorationListErrLiveData.value = message
                    }

                    override fun onError(pageInfo: PageInfo?) {
                        mDecorationListPageLiveData.value = pageInfo
                    }

                },
            )
    }

    /**
     *
     * 查询用户信息
     */
    fun getUserInfo() {
        if (LoginManager.getInstance().isLoggedIn()) {
            ApiServices.getUserService().getLoginUserInfo().enqueue(UserInfoCallback())
        }
    }
}
