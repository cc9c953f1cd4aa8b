/*
 * Backs the fan-group detail screen. Each public method starts one asynchronous request through
 * ApiServices.getUserService(), and its callback publishes the result, an error text or page info
 * into its own LiveData for the screen to observe. Launching a star activity, updating its time
 * and cancelling it all end by calling getCurrentActivityInfo again, so activityHeader is the one
 * place the current activity is refreshed. currTime derives its display text from activityHeader.
 * The member actions (kick, deputy, transfer, take-off) only toast and raise a result flag and do
 * not reload memberList, so the observer decides what to refresh. isOverTeamPersons reads the last
 * loaded member list.
 */
package com.prinorex.fansjcc.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.data.repository.CharityApiRepository
import com.prinorex.fansjcc.data.request.ChangeTeamRequest
import com.prinorex.fansjcc.data.request.DeputyHeadRequest
import com.prinorex.fansjcc.data.request.TeamMemberListRequest
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse
import com.prinorex.fansjcc.data.response.ProductDetailResponse
import com.prinorex.fansjcc.data.response.TeamMemberItemBean
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FansTeamDetailViewModel: BaseViewModel(){
    var joinDialog = false

    private val _groupInfo = MutableLiveData<TeamMoreInfoBean>()
    val groupInfo: LiveData<TeamMoreInfoBean> = _groupInfo
    private val _groupInfoErr = MutableLiveData<String>()
    val groupInfoErr: LiveData<String> = _groupInfoErr

    private val _errorMsg = MutableLiveData<String>()
    val errorMsg: LiveData<String> = _errorMsg

    /**
     * Public and mutable. A failure sets it to an empty list, while a successful null response
     * passes null through, so observers must handle both.
     */
    var getPowerGenerationInfo= MutableLiveData<List<ProductDetailResponse.CampaignsDTO>>()

    private val _activityHeader = MutableLiveData<CurrentActivityInfoV2Response>()
    val activityHeader: LiveData<CurrentActivityInfoV2Response> = _activityHeader

    private val _pastActivities = MutableLiveData<List<PastActivityInfoResponse>>()
    val pastActivities: LiveData<List<PastActivityInfoResponse>> = _pastActivities
    private val _pastErrActivitiesRes= MutableLiveData<String>()
    val pastErrActivitiesRes: LiveData<String> = _pastErrActivitiesRes

    private val _memberList = MutableLiveData<List<TeamMemberItemBean>>()
    val memberList: LiveData<List<TeamMemberItemBean>> = _memberList
    private val _memberPage = MutableLiveData<PageInfo>()
    val memberPage: LiveData<PageInfo> = _memberPage
    private val _memberErrorMsg = MutableLiveData<String>()
    val memberErrorMsg: LiveData<String> = _memberErrorMsg
    val transferLiveData= MutableLiveData<Boolean>() //转让拥有者
    val kickOutLiveData= MutableLiveData<Boolean>()  //踢出成员
    /**
     * Carries the appointRemoval argument of a successful updateDeputyHead call, so the observer
     * can tell an appointment from a removal.
     */
    val appointRemovalLiveData= MutableLiveData<Int>()    //任命卸任

    val takeOffLiveData=MutableLiveData<Boolean>()    //延期下班成功

    private val _charitySectionSummary = MutableLiveData<CharitySectionSummary?>()
    val charitySectionSummary: LiveData<CharitySectionSummary?> = _charitySectionSummary

    fun clearTakeOffLiveData(){
        // LiveData replays its last value to each new observer, so without this reset to null a
        // later observer would see the old true again.
        takeOffLiveData.setValue(null)
    }


    /**
     * 获取当前活动。
     * @param isRetry 是否重调，用于打日志区分首次调用与重调
     * @param currState 当前状态（传入时一并打日志）
     */
    fun getCurrentActivityInfo(groupId: Long?, isRetry: Boolean = false, currState: Int? = null) {
        // Null and 0 are rejected without a request and reported through errorMsg. Negative ids
        // still go to the server, unlike loadGroupCharityResult, which rejects anything at or
        // below 0.
        if (groupId == null || groupId == 0L) {
            _errorMsg.setValue("粉丝团ID无效")
            return
        }
        LogUtils.dTag("getCurrentActivityInfo", "groupId: $groupId isRetry: $isRetry  currState: $currState")
        ApiServices.getUserService().getCurrentActivityInfo(groupId.toString()).enqueue(object :
            BaseCallBack<CurrentActivityInfoV2Response>() {
            override fun onFailed(code: Int, msg: String?) {
                _errorMsg.setValue(msg)
            }

            // Null data is still published and clears activityHeader, so observers and currTime
            // must handle a null header.
            override fun onSuccess3(data: CurrentActivityInfoV2Response?) {
                if(data!=null){
                    _activityHeader.setValue(data)
                }else{
                    _activityHeader.setValue(null)
                }

            }
        })
    }

    /**
     * Sends groupId as given, including null. A failure publishes an empty list instead of an
     * error message, so observers cannot tell a failure from having no campaigns.
     */
    fun getFansGroupPowerUnderwayGeneration(groupId:Long?){
        ApiServices.getUserService().getFansGroupUnderwayGeneration(groupId).enqueue(object : BaseCallBack<List<ProductDetailResponse.CampaignsDTO>>() {
            override fun onFailed(code: Int, msg: String) {
                getPowerGenerationInfo.setValue(emptyList())
            }

            override fun onSuccess3(data: List<ProductDetailResponse.CampaignsDTO>?) {
                getPowerGenerationInfo.setValue(data)
            }
        })
    }

    /**
     * The defaults request the first page of 3 past activities. Each success replaces the previous
     * list rather than appending, and failures go only to pastErrActivitiesRes.
     */
    fun getPastActivityInfo(groupId: Long?,page:Int=1,pageSize:Int=3) {
        ApiServices.getUserService().getPastActivityInfo(page,pageSize,groupId).enqueue(object  : BaseCallBack<List<PastActivityInfoResponse>>() {
            override fun onFailed(code: Int, msg: String) {
                _pastErrActivitiesRes.setValue(msg)
            }

            override fun onSuccess3(data: List<PastActivityInfoResponse>?) {
                _pastActivities.setValue(data)
            }
        })
    }
    /**
     * 发起明星活动。
     */
    fun launchStarActivity(groupId: Long?, activityName: String?) {
        // A failure only toasts the message. A success reloads the current activity, which is how
        // activityHeader shows the new activity; with a null groupId that reload stops at the id
        // check and posts to errorMsg.
        ApiServices.getUserService().launchStarRallyActivity(groupId, activityName).enqueue(object : DataCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {}
            override fun onDataResult(data: Any?, msg: String?) {
                // 拉取当前活动信息
                getCurrentActivityInfo(groupId)
            }
        })
    }

    /**
     * 更新明星活动时间。
     */
    fun updateStarActivityTime(groupId: Long?, activityId: Long?, time: String?) {
        // Arguments reach the service in the order activityId, groupId, time, unlike this method's
        // own order. On success, activityHeader is refreshed the same way as after a launch.
        ApiServices.getUserService().updateActivityTime(activityId, groupId, time).enqueue(object : DataCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {}
            override fun onDataResult(data: Any?, msg: String?) {
                getCurrentActivityInfo(groupId)
            }
        })
    }

    /**
     * 取消明星活动。
     */
    fun cancelStarActivity(activityId: Long?, groupId: Long?) {
        // Only activityId is sent; groupId is used solely for the follow-up reload of the current
        // activity.
        ApiServices.getUserService().cancelStarRallyActivity(activityId).enqueue(object : DataCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {}
            override fun onDataResult(data: Any?, msg: String?) {
                getCurrentActivityInfo(groupId)
            }
        })
    }

    /**
     * 明星活动标记已读（clickRead）。
     */
    fun starRallyActivityClickRead(groupId: Long?) {
        // Uses the stateless StarRallyReadCallback, so the outcome appears only as a toast and no
        // LiveData here changes.
        ApiServices.getUserService().clickReadStarRally(groupId).enqueue(StarRallyReadCallback())
    }

    /** 将 "yyyy-MM-dd'T'HH:mm:ss" 解析为 Calendar，用于格式化时间 */
    fun stringToCalendar(dateString: String): Calendar? {
        // A string the pattern cannot parse raises ParseException, which is caught and turned into
        // null, the same as a null parse result. Parsing uses the device's default locale.
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(dateString) ?: return null
            Calendar.getInstance().apply { time = date }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 格式化日期时间：日、时、分 → "%02d日%02d时%02d分开始" */
    private fun formatTimeText(day: Int, hour: Int, minute: Int): String {
        return String.format("%02d日%02d时%02d分开始", day, hour, minute)
    }

    /** 当前活动开始时间（用于展示「03日12时12分开始」） */
    val currTime: String? get() {
        // Gives a value only after a current activity has been loaded; an empty or unparsable
        // startTime yields null. For example, a start on day 3 at 9:05 formats as 03日09时05分开始,
        // because each field is zero-padded to two digits; month and year are dropped.
        if (activityHeader.value == null || TextUtils.isEmpty(activityHeader.value?.startTime)) return null
        val calendar = stringToCalendar(activityHeader.value?.startTime!!) ?: return null
        return formatTimeText(
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

    fun loadGroupCharityResult(groupId: Long?) {
        // Ids at or below 0 clear the summary without a request. setValue here needs the main
        // thread, while the repository result uses postValue, which may be called from any thread.
        if (groupId == null || groupId <= 0) {
            _charitySectionSummary.setValue(null)
            return
        }
        CharityApiRepository.getSectionSummary(groupId) { summary ->
            _charitySectionSummary.postValue(summary)
        }
    }

    fun getGroupInfo(groupId: Long) {
        ApiServices.getUserService().getFansGroupDetail(groupId).enqueue(object : BaseCallBack<TeamMoreInfoBean>() {
            override fun onFailed(code: Int, msg: String?) {
                _groupInfoErr.setValue(msg)
            }

            // Null data is published too, but only non-null data is cached, keyed by the id as a
            // string.
            override fun onSuccess3(data: TeamMoreInfoBean?) {
                // 更新 LiveData
                _groupInfo.setValue(data)
                // 保存到缓存：仅成功时写缓存
                data?.let {
                    ShareUtils.cacheTeamInfo(groupId.toString(), it)
                }
            }
        })
    }

    fun getMemberList(groupId: Long?,page: Int?=null,pageSize: Int?=null,keyword: String?=null,role: Int?=null, status: Int? = null) {
        // TeamMemberListRequest takes role before page, unlike this method's parameter order; keep
        // that order when changing either one.
        val partitionRequest=TeamMemberListRequest(groupId,role,page,pageSize,keyword,status)
        ApiServices.getUserService().getTeamMemberList(partitionRequest).enqueue(object : BaseCallBack<List<TeamMemberItemBean>>() {

            override fun onFailed(code: Int, msg: String?) {
                _memberErrorMsg.setValue(msg)
            }

            // Page info arrives through onError and is published on memberPage, separately from
            // the list.
            override fun onError(pageInfo: PageInfo?) {
                _memberPage.setValue(pageInfo)
            }

            // A null list becomes empty. Each call replaces memberList rather than appending, so
            // combining pages is left to the observer, and isOverTeamPersons sees only the latest
            // page.
            override fun onSuccess3(list: List<TeamMemberItemBean>?) {
                _memberList.setValue(list ?: emptyList())

            }
        })


    }

    /**
     * 踢出成员。
     */
    fun kickOut(groupId: Long?, userId: Long?) {
        val req = ChangeTeamRequest(groupId, userId)
        // A success toasts the server message, if any, and sets kickOutLiveData to true. A failure
        // only toasts, so the flag is never set to false here.
        ApiServices.getUserService().kickOutMember(req).enqueue(object : DataCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {}
            override fun onDataResult(data: Any?, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                kickOutLiveData.setValue(true)
            }
        })
    }

    /**
     * 任命/卸任副队长。
     */
    fun updateDeputyHead(groupId: Long?, deputyHeadId: Long?, appointRemoval: Int?) {
        // The action code is sent unchanged, and on success the same code is echoed through
        // appointRemovalLiveData.
        val req = DeputyHeadRequest(groupId, deputyHeadId, appointRemoval)
        ApiServices.getUserService().updateDeputyHead(req).enqueue(object : DataCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {}
            override fun onDataResult(data: Any?, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                appointRemovalLiveData.setValue(appointRemoval)
            }
        })
    }

    /**
     * 转让拥有者。
     */
    fun transTeam(groupId: Long?, userId: Long?) {
        val req = ChangeTeamRequest(groupId, userId)
        // Uses the same request type as kickOut but sends it to changeGroup; a success sets
        // transferLiveData to true after the toast.
        ApiServices.getUserService().changeGroup(req).enqueue(object : DataCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {}
            override fun onDataResult(data: Any?, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                transferLiveData.setValue(true)
            }
        })
    }

    /**
     * 延期下班。
     */
    fun takeOff(groupId: Long?,) {
        // Calls goOutFansGroup. A success sets takeOffLiveData to true, and it stays set until
        // clearTakeOffLiveData is called.
        ApiServices.getUserService().goOutFansGroup(groupId).enqueue(object : DataCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {}


            override fun onDataResult(data: Any?, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                takeOffLiveData.setValue(true)
            }
        })
    }


    /** 角色为 1 的成员是否已达 8 人 */
    fun isOverTeamPersons(): Boolean {
        val mem = memberList.value
        // Counts members with role 1 in the most recently loaded list only. The elvis operator
        // binds tighter than >=, so a missing size counts as 0. With 8 such members the result is
        // true, with 7 it is false, and with no list loaded it is false.
        return mem!= null && mem?.filter { it.role == 1 }?.size?:0 >= 8

    }

}
