/*
 * Opens the doll detail dialog from a DollDetailSource. Sources without a DIY owner go straight to
 * the dialog. Otherwise the doll is fetched from the user service, merged into the source by
 * DollDetailMapper, and shown through showDollDetailOrToast, which shows a toast instead when
 * there is no preview. openCottonDollDetail builds the source from cached user info.
 */
package com.prinorex.fansjcc.dolldetail

import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DiyDollsMineResp
import com.prinorex.fansjcc.diydoll.detail.DollDetailType
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.toast.ToastUtils2

object DollDetailLauncher {

    @JvmStatic
    fun loadAndShowDollDetail(activity: FragmentActivity, source: DollDetailSource) {
        if (activity.isFinishing || activity.isDestroyed) return
        // No network call is made here, and the missing-preview check is skipped.
        if (!DollDetailMapper.hasDiyOwner(source)) {
            DollDetailDialog.showDollDetailDialog(activity, DollDetailMapper.toDetailModel(source))
            return
        }
        val loginUserId = LoginManager.getInstance().getCurrentUserId()
        // The logged-in user's own doll comes from getMyDoll; any other owner's doll comes from
        // getUserDoll.
        val request = if (source.ownerUserId == loginUserId) {
            ApiServices.getUserService().getMyDoll(null)
        } else {
            ApiServices.getUserService().getUserDoll(source.ownerUserId, null)
        }
        request.enqueue(object : BaseCallBack<DiyDollsMineResp?>() {
            override fun onSuccess3(resp: DiyDollsMineResp?) {
                showDollDetailOrToast(activity, DollDetailMapper.mergeMineResp(source, resp), null)
            }

            override fun onFailed(code: Int, msg: String?) {
                // On failure the unmerged source is still tried, and the server message is passed
                // along for the toast if there is no preview.
                showDollDetailOrToast(activity, source, msg)
            }
        })
    }

    @JvmStatic
    fun openCottonDollDetail(activity: FragmentActivity) {
        val user = UserInfoHolder.getInstance().getUserInfo() ?: return
        // Type 1 builds a GUARD source from usedCottonDoll, type 2 builds a DIY source from
        // userDoll, and any other value opens nothing.
        val source = when (user.currentCottonDollType) {
            1 -> DollDetailSource(
                ownerUserId = user.userId,
                ownerNickname = user.nickname,
                type = DollDetailType.GUARD,
                guardDoll = user.usedCottonDoll
            )
            2 -> DollDetailSource(
                ownerUserId = user.userId,
                ownerNickname = user.nickname,
                type = DollDetailType.DIY,
                diyDoll = user.userDoll
            )
            else -> return
        }
        loadAndShowDollDetail(activity, source)
    }

    private fun showDollDetailOrToast(
        activity: FragmentActivity,
        source: DollDetailSource,
        toastMessage: String?
    ) {
        // Checked again because the activity may have closed while the request was in flight.
        if (activity.isFinishing || activity.isDestroyed) return
        val model = DollDetailMapper.toDetailModel(source)
        // Without a preview URL no dialog opens. The toast shows the server message if it is
        // non-blank, otherwise R.string.i4.
        if (model.previewUrl.isNullOrBlank()) {
            val message = toastMessage
                ?.takeIf { !it.isBlank() }
                ?: activity.getString(R.string.i4)
            ToastUtils2.showShort(message)
            return
        }
        DollDetailDialog.showDollDetailDialog(activity, model)
    }
}
