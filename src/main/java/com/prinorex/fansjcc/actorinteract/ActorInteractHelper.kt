/*
 * Turns an actor-interaction popup payload into navigation. Type 1 goes to a celebrity home page,
 * types 2 to 7 open a post detail page keyed by businessId, and any other type shows a toast.
 */
package com.prinorex.fansjcc.actorinteract

import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.data.response.ActorInteractPopupResp
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 演员互动弹窗的交互类型分发入口。
 */
object ActorInteractHelper {

    /**
     * 根据 interactType 分发跳转：
     * 1 打开演员主页；2-7 打开详情页（NewsDetailActivity）；其余类型 → Toast。
     * interactType 或 businessId 为空时不处理。
     */
    @JvmStatic
    fun dispatchInteract(activity: FragmentActivity, payload: ActorInteractPopupResp) {
        val interactType = payload.interactType ?: return
        // businessId must be present even for type 1, which navigates by celebrityId instead.
        // Without it, nothing happens for any type.
        val businessId = payload.businessId ?: return
        when (interactType) {
            1 -> navigateToActor(activity, payload.celebrityId?.toString())
            2, 3, 4, 5, 6, 7 ->
                NewsDetailActivity.launch(activity, PostItemResponse(businessId.toString()))
            else -> {
                ToastUtils2.showShort(activity.getString(R.string.interact_type_unsupported))
            }
        }
    }

    /**
     * Guards celebrity navigation by requiring a non-empty id. A missing id, for example when
     * celebrityId was null and became null rather than a string, gives a toast instead of
     * navigation.
     */
    fun navigateToActor(activity: FragmentActivity, id: String?) {
        if (!id.isNullOrEmpty()) {
            Navigator.openCelebrityHomePage(activity, id)
        } else {
            ToastUtils2.showShort("演员id不能为空")
        }
    }

}
