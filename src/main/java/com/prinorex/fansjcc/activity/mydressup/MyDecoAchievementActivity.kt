/*
 * Shows a celebrity's decorations as a four-column grid, with a header counting how many are
 * active out of the total. The celebrity id comes from the intent extra written by start and
 * drives every list and detail request. Tapping an item fetches that decoration's usage detail;
 * DecoDetailCallback passes a successful result to showMedalDialog, which opens a bottom dialog.
 * When wearing succeeds in that dialog, the list is requested again, so the header count and grid
 * are refreshed from the view model.
 */
package com.prinorex.fansjcc.activity.mydressup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.DecoAdapter
import com.prinorex.fansjcc.adapter2.GridSpacingDecoration
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DecoOutDetailResp
import com.prinorex.fansjcc.databinding.ActivityMyDecoAchivevementBinding
import com.prinorex.fansjcc.dialog4.MedalBottomDialog
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.viewmodel.MyDecoAchieveViewModel

class MyDecoAchievementActivity: BaseVMActivity<ActivityMyDecoAchivevementBinding, MyDecoAchieveViewModel>() {

    private lateinit var decoAdapter: DecoAdapter

    var celebrityId=""

    override fun initData() {
        //获取参数
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        // An empty id loads nothing; an id that is not numeric, such as "abc", still triggers a
        // request, but toLongOrNull passes null.
        if (celebrityId.isNotEmpty()){
            viewModel.achieveDecoList(celebrityId.toLongOrNull())
        }

    }
    override fun initListener() {
        binding.tvAchieveExplain.setThrottledClick {
            CommonWebViewActivity.start(
                this,
                getString(R.string.achieve_explain_title),
                UrlConfig.achievementRulesUrl
            )
        }

        viewModel.decoList.observe(this) {
            // A null list is treated as empty, and null entries are dropped, so the count, the
            // size and the adapter items all describe the same list.
            val decoList=it?.filterNotNull() ?: emptyList()
            // Only active == true counts as worn; null and false both count as not worn. For
            // example, 5 items with 2 active show "荣耀勋章（2/5）".
            val wearCount = decoList.count { it.active==true }
            binding.textViewSecond.text="荣耀勋章（${wearCount}/${decoList.size}）"
            decoAdapter.replaceItems(decoList)
        }

        viewModel.decoErr.observe(this) {
            if (it != null) {
                ToastUtils2.showShort(it)
            }
        }
    }
    private fun initRecyclerView() {
        // The click passes item.using and the current celebrityId to the detail request. The
        // response comes back asynchronously through DecoDetailCallback.
        decoAdapter = DecoAdapter { item, _ ->
            ApiServices.getUserService().getDecorationUsageDetail(item.decorationId, celebrityId, item.using).enqueue(DecoDetailCallback(this@MyDecoAchievementActivity))
        }

        val layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(
            GridSpacingDecoration(4,
                SDDisplayHelper.dpToPx(8), SDDisplayHelper.dpToPx(12)))
            adapter = decoAdapter
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    companion object {
        fun start(context: Context, celebrityId: String) {
            val intent = Intent(context, MyDecoAchievementActivity::class.java)
            // This key must match the one read in initData.
            intent.putExtra("celebrity_id", celebrityId)
            context.startActivity(intent)
        }
    }

    /**
     * The callback holds the activity strongly until the call finishes. onFailed is empty, so a
     * failed detail request shows no dialog and no message.
     */
    class DecoDetailCallback(private val activity: MyDecoAchievementActivity) : BaseCallBack<DecoOutDetailResp>() {
        override fun onSuccess3(result: DecoOutDetailResp) {
            activity.showMedalDialog(result)
        }
        override fun onFailed(code: Int, msg: String) {}
    }

    private fun showMedalDialog(result: DecoOutDetailResp) {
        MedalBottomDialog.newInstance(result, celebrityId).apply {
            setOnWearSuccessListener {
                // Reloading after a wear keeps the active count in the header in step with the
                // dialog's change.
                refreshAchieveList(this@MyDecoAchievementActivity)
            }
            // The dialog is shown only while this screen is the current foreground activity and
            // its fragment state is not yet saved.
            val host = AppLifecycleCallbacks.currentActivity as? FragmentActivity
            if (host == null || host !== this@MyDecoAchievementActivity || host.isFinishing || host.isDestroyed || host.supportFragmentManager.isStateSaved) return
            show(host.supportFragmentManager, "MedalBottomDialog")
        }
    }
    private fun refreshAchieveList(activity: MyDecoAchievementActivity) {
        // Unlike initData, this does not check for an empty id, so an empty or non-numeric id
        // requests the list with null.
        activity.viewModel.achieveDecoList(activity.celebrityId.toLongOrNull())
    }
}
