/*
 * Backs the fans group search screen. fetchGroupList builds a filter map from the search mode and
 * the paging arguments, then publishes the returned groups, error or page info. applyForJoin sends
 * a join request and routes the outcome into three LiveData streams. For failure code 40002, the
 * group details in the payload are unpacked into a FansGroupNoFollowResponse and posted to
 * applyJoinResult. Other payload-carrying failures publish just the message to applyStrJoinResult,
 * and a success toasts the message and then publishes it to applyStrJoinResultSucc.
 */
package com.prinorex.fansjcc.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.activity.teams.FansTeamSearchActivity
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.ExtraCallBack
import com.prinorex.fansjcc.data.response.FansGroupItems
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.repository.ApplyJoinRepository
import com.prinorex.fansjcc.toast.ToastUtils2

class TeamSearchViewModel : BaseViewModel() {
    private val teamSearchRepo = ApplyJoinRepository()

    val groupList = MutableLiveData<List<FansGroupItems>>()
    val groupListErr = MutableLiveData<String?>()
    val groupListPage = MutableLiveData<PageInfo?>()

    val applyJoinResult = MutableLiveData<FansGroupNoFollowResponse?>()

    val applyStrJoinResult = MutableLiveData<String>()
    val applyStrJoinResultSucc = MutableLiveData<String>()

    val actorName = ""

    fun applyForJoin(groupId: Long?, celebrityId: Int?) {
        teamSearchRepo.applyJoin(groupId, celebrityId, object : ExtraCallBack<Any>() {
            // Handles failures that arrive with a payload. The onFailed override below is empty,
            // so failures routed there update no LiveData.
            override fun onFailedWithData(code: Int, data: Any?, msg: String?) {
                LogUtils.dTag("applyForJoin", "content = $data")
                LogUtils.dTag("applyForJoin", "msg = $msg")
                // 40002: the response carries the group's details as a map
                if (code == 40002) {
                    try {
                        // Treats the payload as a map keyed by field name. A cast failure, such as
                        // a payload that is not a map or a field of an unexpected type, is caught
                        // below, and then nothing is posted.
                        val dataList = data as Map<String, Any?>
                        val fansGroupNoFollowResponse = FansGroupNoFollowResponse()
                        fansGroupNoFollowResponse.avatar = dataList["avatar"] as String?
                        fansGroupNoFollowResponse.nickname = dataList["nickname"] as String?

                        fansGroupNoFollowResponse.groupName = dataList["groupName"] as String?
                        fansGroupNoFollowResponse.groupId = (dataList["groupId"] as Double?)?.toLong()

                        // Unlike groupId, celebrityId must already be a String in the map.
                        fansGroupNoFollowResponse.celebrityId = dataList["celebrityId"] as String?
                        fansGroupNoFollowResponse.message = msg
                        applyJoinResult.postValue(fansGroupNoFollowResponse)

                    } catch (e: Exception) {
                        System.out.print(e.message)
                    }

                } else {

                    // Failures with any other code only publish the server message, without
                    // showing a toast.
                    applyStrJoinResult.setValue(msg)
                }

            }

            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onSuccess(data: Any?, msg: String?) {
                msg?.let { ToastUtils2.showShort(it) }
                applyStrJoinResultSucc.setValue(msg)
            }

        })
    }

    /**
     * Each null argument is left out of the filter map, so the repository sees only the filters
     * that were given. For example, ACTOR with name "abc", pageId 1 and pageSize 20 gives
     * {actorName=abc, pageId=1, pageSize=20}.
     */
    fun fetchGroupList(pageId: Int?, pageSize: Int?,
                       currSearchType: FansTeamSearchActivity.SearchType,
                       name: String? = null, celebrityId: String? = null,
                       maxPageSize: Int? = null) {

        val filterMap = HashMap<String, Any>()

        // The search type only decides the key for the name: actorName for ACTOR, and groupName
        // for every other type.
        if (currSearchType == FansTeamSearchActivity.SearchType.ACTOR) {
            name?.let {
                filterMap["actorName"] = name
            }
        } else {
            name?.let {
                filterMap["groupName"] = name
            }
        }

        celebrityId?.let {
            filterMap["celebrityId"] = celebrityId
        }
        maxPageSize?.let {
            filterMap["maxPageSize"] = maxPageSize
        }

        pageId?.let {
            filterMap["pageId"] = pageId
        }
        pageSize?.let {
            filterMap["pageSize"] = pageSize
        }

        teamSearchRepo.fetchGroupList(filterMap,
                object : BaseCallBack<Any>() {

                    override fun onFailed(code: Int, msg: String?) {
                        groupListErr.postValue(msg)
                    }

                    // Publishes the page info to groupListPage after the base handling runs.
                    // groupList is not updated on this path.
                    override fun onError(pageInfo: PageInfo?) {
                        super.onError(pageInfo)
                        groupListPage.setValue(pageInfo)
                    }

                    override fun onSuccess3(data: Any?) {
                        // Casts the untyped result to a list of FansGroupItems. The cast is
                        // unchecked, so the element types are not verified here.
                        onListSuccess(data as List<FansGroupItems>?)
                    }

                    private fun onListSuccess(list: List<FansGroupItems>?) {
                        groupList.postValue(list)
                    }

                })

    }
}
