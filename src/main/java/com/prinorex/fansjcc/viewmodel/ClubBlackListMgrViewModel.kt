/*
 * Loads one page of a club's blacklist and removes single users from it. Each outcome goes to its
 * own LiveData: the list, page info, load error, removal success and removal error. Each call
 * builds a request, enqueues it and writes into the matching field from the callback, so screens
 * observe the fields rather than getting a return value.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.ClubBlacklistRequest
import com.prinorex.fansjcc.data.request.FansClubBlacklistOperateRequest
import com.prinorex.fansjcc.data.response.ClubBlackListItem
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

/**
 * The blacklist of one club: a paged, filterable list and the removal of a user from it.
 */
class ClubBlackListMgrViewModel : BaseViewModel() {

    /** The list filter; userType is what the request sends for it (null sends no filter). */
    enum class FilterType(val userType: Int?) {
        ALL(null),
        CLUB_MEMBER(1),
        NON_FAN(2)
    }

    private val _blackList = AppLiveData<List<ClubBlackListItem>>()
    val blackList: LiveData<List<ClubBlackListItem>> = _blackList
    private val _page = AppLiveData<PageInfo>()
    val page: LiveData<PageInfo> = _page
    private val _errorMsg = AppLiveData<String?>()
    val errorMsg: LiveData<String?> = _errorMsg
    private val _removeResult = AppLiveData<Boolean>()
    val removeResult: LiveData<Boolean> = _removeResult
    private val _removeError = AppLiveData<String?>()
    val removeError: LiveData<String?> = _removeError

    fun fetchBlackList(celebrityId: String, keyword: String?, filterType: FilterType, pageId: Int, pageSize: Int) {
        // A blank keyword such as "  " becomes null, so it is sent the same as no keyword; the
        // filter's userType goes as is.
        val request = ClubBlacklistRequest(
            celebrityId = celebrityId,
            pageId = pageId,
            pageSize = pageSize,
            searchKey = keyword?.takeIf { it.isNotBlank() },
            userType = filterType.userType
        )
        ApiServices.getUserService().getClubBlacklist(request).enqueue(object : BaseCallBack<List<ClubBlackListItem>>() {
            override fun onSuccess3(data: List<ClubBlackListItem>?) {
                // A success with no body still posts a list, the empty one, so observers never see
                // null here.
                _blackList.setValue(data ?: emptyList())
            }

            override fun onFailed(code: Int, msg: String?) {
                _errorMsg.setValue(msg)
            }

            override fun onError(pageInfo: PageInfo?) {
                // Page info reaches page only through this onError override, not on success.
                _page.setValue(pageInfo)
            }
        })
    }

    fun removeFromBlackList(celebrityId: String, userId: Long) {
        val request = FansClubBlacklistOperateRequest(celebrityId = celebrityId, userId = userId)
        ApiServices.getUserService().removeClubBlacklist(request).enqueue(object : BaseCallBack<Void>() {
            // Only posts true; the list is not refetched here, so the caller reloads it to drop
            // the removed user.
            override fun onSuccess3(data: Void?) {
                _removeResult.setValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                _removeError.setValue(msg)
            }
        })
    }
}
