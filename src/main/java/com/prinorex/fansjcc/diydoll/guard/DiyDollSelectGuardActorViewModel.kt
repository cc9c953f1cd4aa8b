/*
 * Fetches the top-ten guard actors and binds the user's guard actor over the network, posting the
 * results to LiveData that the activity observes. loadTop10 posts the mapped list, or an empty
 * list on failure. bindGuardActor posts (name, id) on success and then reloads the top ten, so the
 * isGuarding flags and hasGuardedActor reflect the new binding. Failures post the server's
 * message, while a null body posts null.
 */
package com.prinorex.fansjcc.diydoll.guard

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.mapper.DiyDollApiMapper
import com.prinorex.fansjcc.data.response.DiyDollGuardActorItem
import com.prinorex.fansjcc.data.response.DiyDollsActor
import com.prinorex.fansjcc.data.response.DiyDollsGuardSetRsq
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.livedata.AppLiveData

class DiyDollSelectGuardActorViewModel : BaseViewModel() {
    /**
     * Because failure also posts an empty list, hasGuardedActor falls back to false whenever
     * loading fails.
     */
    val actors = AppLiveData<List<DiyDollGuardActorItem>>()
    /**
     * The pair holds the actor name first and the celebrityId second.
     */
    val bindSuccess = AppLiveData<Pair<String, String>?>()
    val bindError = AppLiveData<String?>()

    /** 已守护则禁止再绑定（Top10 中任一 isGuarding）。 */
    fun hasGuardedActor(): Boolean =
        actors.value.orEmpty().any { it.isGuarding == true }

    fun loadTop10() {
        ApiServices.getUserService().getDollGuardActors(null).enqueue(object : BaseCallBack<List<DiyDollsActor>>() {
            override fun onFailed(code: Int, msg: String) {
                // On failure any earlier list is replaced with an empty one instead of being kept.
                actors.postValue(emptyList())
            }

            override fun onSuccess3(result: List<DiyDollsActor>?) {
                actors.postValue(DiyDollApiMapper.toGuardActorItems(result))
            }
        })
    }

    /** 绑定守护艺人，成功后刷新 Top10。 */
    fun bindGuardActor(celebrityId: String, actorName: String) {
        ApiServices.getUserService().setDollGuard(
            DiyDollsGuardSetRsq(actorId = celebrityId)
        ).enqueue(object : BaseCallBack<DiyDollsUserDoll>() {
            override fun onFailed(code: Int, msg: String) {
                bindError.postValue(msg)
            }

            override fun onSuccess3(result: DiyDollsUserDoll?) {
                if (result != null) {
                    // The success pair is posted before the reload. The refreshed list then marks
                    // the bound actor as isGuarding, which blocks a second bind.
                    bindSuccess.postValue(actorName to celebrityId)
                    loadTop10()
                } else {
                    // A null body counts as an error but carries no message, so the activity shows
                    // nothing.
                    bindError.postValue(null)
                }
            }
        })
    }
}
