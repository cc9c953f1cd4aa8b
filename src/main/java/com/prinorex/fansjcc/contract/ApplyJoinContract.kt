/*
 * Declares the join-application interface: applyForJoin(id, type) starts a request and the four
 * LiveData fields carry its outcomes to observers.
 */
package com.prinorex.fansjcc.contract

import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse

/**
 * 申请加入粉丝团：发起申请，并给出需先关注、提示信息、二次提示与成功结果。
 */
interface ApplyJoinContract {
    val applyJoinResult: MutableLiveData<FansGroupNoFollowResponse?>
    val applyStrJoinResult: MutableLiveData<String?>
    val applyStrJoinSecResult: MutableLiveData<String?>
    val applyStrJoinResultSucc: MutableLiveData<String?>

    fun applyForJoin(id: Long?, type: Int?)

    /**
     * A separate call from applyForJoin; observers use it after handling a result.
     */
    fun consumeApplyJoinResult()
}
