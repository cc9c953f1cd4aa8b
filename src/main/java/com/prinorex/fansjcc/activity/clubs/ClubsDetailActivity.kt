/*
 * Shows one fan club's detail screen: a header with the fan's level, growth progress and counters,
 * a horizontal list of decoration achievements, and a list fragment below. initLoading copies the
 * launch extras into ClubsDetailViewModel, initData asks the view model for the header and the
 * decoration resources, and the observers registered in initListener push each LiveData result
 * into the views. The header's status view starts at NO_DATA and switches to content, empty or
 * no-network from the decoration results alone. Header data goes through bindHeader, and click
 * handlers read celebrityId back from the view model rather than from the intent.
 */
package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.follow.BuSignActivity
import com.prinorex.fansjcc.activity.mydressup.MyDecoAchievementActivity
import com.prinorex.fansjcc.adapter2.DecoAdapter
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.data.response.FunsCircleDetailHeaderResp
import com.prinorex.fansjcc.databinding.ActivityFunsCircleDetailBinding
import com.prinorex.fansjcc.fragment.ClubsDetailListFragment
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.viewmodel.ClubsDetailViewModel

class ClubsDetailActivity : BaseVMActivity<ActivityFunsCircleDetailBinding, ClubsDetailViewModel>() {

    /**
     * The decoList observer calls replaceItems on this adapter, so initDecoList must have created
     * it before a value is delivered, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var decoAdapter: DecoAdapter

    companion object {
        @JvmStatic
        fun start(context: Context, userId: Long?, celebrityId: String?) {
            val intent = Intent(context, ClubsDetailActivity::class.java)
            intent.putExtra("celebrityId", celebrityId)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    lateinit var listFragment: ClubsDetailListFragment

    override fun initView(savedInstanceState: Bundle?) {
        // Each call builds a new fragment and puts it into the vc container, replacing whatever
        // fragment was there.
        listFragment = ClubsDetailListFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.vc, listFragment)
            .commit()

        initDecoList()

        // 初始显示 NO_DATA
        binding.headerBinding.statusView.changeStatus(Status.NO_DATA)
    }

    // 设置顶部装扮成就列表（横向）
    fun initDecoList() {
        decoAdapter = DecoAdapter(showUsingTag = false)
        binding.headerBinding.decoList.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                this@ClubsDetailActivity, android.widget.LinearLayout.HORIZONTAL, false
            )
            addItemDecoration(SpacingItemDecoration())
            adapter = decoAdapter
            isNestedScrollingEnabled = false
        }
    }

    override fun initData() {
        viewModel.getFansClubPostHeader()
        viewModel.getResourceDetail()
    }

    override fun initLoading() {
        super.initLoading()
        // The extra keys here must match the ones written in start.
        viewModel.celebrityId = intent.getStringExtra("celebrityId").orEmpty()
        viewModel.userId=intent.getLongExtra("userId",0)
    }

    override fun initListener() {
        // 点击跳转 BuSignActivity
        binding.headerBinding.lyContinue.setThrottledClick {
            BuSignActivity.start(this,viewModel.celebrityId)


        }

        // 点击重试
        binding.headerBinding.statusView.setNoNetRefreshClickListener {
            // Retry only reloads the decoration resources; the header request is not repeated.
            viewModel.getResourceDetail()
        }

        // 点击"查看更多"跳转装扮成就页
        binding.headerBinding.tvLookMore.setThrottledClick {
            MyDecoAchievementActivity.start(this, viewModel.celebrityId)
        }

        // 监听头部数据
        viewModel.headerData.observe(this) { data ->
            if (data != null) {
                // The computed info only decides whether bindHeader applies the level styling; its
                // fields are not read there.
                val fanLevelInfo = viewModel.calculateFanLevelInfo(data.exp)
                bindHeader(data, fanLevelInfo)
            }

        }

        viewModel.headerErr.observe(this) {
        }

        // 监听装扮成就列表
        viewModel.decoList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // A non-empty list shows the content view; a null or empty list sets NO_DATA
                // instead.
                binding.headerBinding.statusView.changeStatus(Status.CONTENT_VIEW)
                decoAdapter.replaceItems(list)
            } else {
                binding.headerBinding.statusView.changeStatus(Status.NO_DATA)
            }
        }

        // A failed decoration load switches to the NO_NET view, whose refresh click re-requests
        // the resources.
        viewModel.decoErr.observe(this) { err ->
            binding.headerBinding.statusView.changeStatus(Status.NO_NET)

        }
    }

    /**
     * Nullable fields are handled one by one: null counters show 0, a null levelName shows empty
     * text, and a null nickname or empty avatar leaves the previous value on screen.
     */
    fun bindHeader(data: FunsCircleDetailHeaderResp, fanLevelInfo: ClubsDetailViewModel.FanLevelInfo?) {

        binding.titleBar.setTitle(getString(R.string.f1,data.actorName))

        // 禁言标识
        binding.headerBinding.muteBadge.visibility =
            if (data.muteStatus == 1) View.VISIBLE else View.GONE

        // 显示等级信息
        if (fanLevelInfo != null) {

            // 根据等级设置背景图和文字颜色
            val level = data.level
            // Levels outside 1..12, such as 0 or 13, fall back to the first tier. For example,
            // level 7 selects T6 here, then z, l2 and W3 in the three blocks below.
            val levelBgRes = when {
                level in 1..4 -> R.drawable.T3      // 等级1-4，使用T3背景
                level in 5..8 -> R.drawable.T6      // 等级5-8，使用T6背景
                level in 9..12 -> R.drawable.Q5      // 等级9-12，使用Q5背景
                else -> R.drawable.T3
            }
            binding.headerBinding.levelBg.setBackgroundResource(levelBgRes)

            // 根据等级设置文字颜色
            val textColorRes = when {
                level in 1..4 -> R.color.b      // 等级1-4
                level in 5..8 -> R.color.z      // 等级5-8
                level in 9..12 -> R.color.o      // 等级9-12
                else -> R.color.b
            }
            // One resolved color is applied to the level name, growth and exp texts so they match
            // the tier background.
            val textColor = ContextCompat.getColor(this, textColorRes)
            binding.headerBinding.levelNameText.setTextColor(textColor)
            binding.headerBinding.growthText.setTextColor(textColor)
            binding.headerBinding.expText.setTextColor(textColor)

            // 根据等级设置进度条样式
            val progressDrawableRes = when {
                level in 1..4 -> R.drawable.j2      // 等级1-4
                level in 5..8 -> R.drawable.l2      // 等级5-8
                level in 9..12 -> R.drawable.k2     // 等级9-12
                else -> R.drawable.j2
            }
            binding.headerBinding.expProgress.progressDrawable =
                ContextCompat.getDrawable(this, progressDrawableRes)

            // 根据等级设置说明图标
            val explainIconRes = when {
                level in 1..4 -> R.drawable.U3      // 等级1-4
                level in 5..8 -> R.drawable.W3      // 等级5-8
                level in 9..12 -> R.drawable.V3     // 等级9-12
                else -> R.drawable.U3
            }
            binding.headerBinding.ivExplain.setImageResource(explainIconRes)
        }

        // 查看升级说明
        binding.headerBinding.ivExplain.setThrottledClick{
            // The listener is registered again on every header emission, so it always uses the
            // current activity.
            CommonWebViewActivity.start(
                this@ClubsDetailActivity,
                getString(R.string.m7),
                UrlConfig.fansLevelSystemUrl
            )
        }

        // 头像
        if (!data.avatar.isNullOrEmpty()) {
            // The same r2 drawable serves as placeholder and error image, and circleCrop draws the
            // avatar as a circle.
            Glide.with(this)
                .load(data.avatar)
                .placeholder(R.drawable.r2)
                .error(R.drawable.r2)
                .circleCrop()
                .into(binding.headerBinding.ivAvatar)
        }

        // 昵称
        data.nickname?.let {
            binding.headerBinding.nicknameText.text = it
        }

        // 等级名称
        binding.headerBinding.levelNameText.text = data.levelName ?: ""

        // 成长值和进度条
        val exp = data.exp?.toInt()
        // toInt truncates any fraction. The growth text, exp text and progress bar are updated
        // only when both values are present; otherwise they keep their previous content.
        val maxExp = data.currentLevelMaxExp?.toInt()

        if (exp != null && maxExp != null) {
            // 成长值文字
            binding.headerBinding.growthText.text = "成长值$exp，还差${maxExp - exp}可以升级"

            // 经验文字
            binding.headerBinding.expText.text = "$exp/$maxExp"

            // 进度条
            val progress = ((exp.toFloat() / maxExp) * 100).toInt()
            // Worked example: exp 30 and maxExp 120 give 30/120·100 = 25, alongside the texts
            // "成长值30，还差90可以升级" and "30/120".
            binding.headerBinding.expProgress.progress = progress
        }

        // 关注天数
        binding.headerBinding.followDayText.text = "${data.followDay ?: 0}天"

        // 连续签到天数
        binding.headerBinding.checkinDaysText.text = "${data.continuousCheckinDays ?: 0}天"

        // 发帖数
        binding.headerBinding.postCountText.text = "${data.postCount ?: 0}"

        // 互动数
        binding.headerBinding.interactCountText.text = "${data.interactTimes ?: 0}"
    }

    /** 装扮列表间距 */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The 10dp spacing is converted to pixels once, when the decoration is created.
         */
        private val spacePx = SDDisplayHelper.dpToPx(10)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            // Only items after the first get a left gap, so the first item sits flush. A view
            // without an adapter position gets -1 and no offset.
            if (pos > 0) outRect.left = spacePx
        }
    }
}
