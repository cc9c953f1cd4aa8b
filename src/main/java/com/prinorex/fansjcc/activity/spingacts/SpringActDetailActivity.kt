/*
 * Shows a spring-festival activity screen for one playlet, whose id `start` puts into the Intent
 * and `initView` reads back. `initData` asks the view model for firework polling, drama details
 * and, for a logged-in user, the remaining firework count. `initListener` observes the resulting
 * LiveData, which fill the header, actor rows and rank, and feed the firework view, the danmaku
 * view and the floating avatars. `onResume` starts polling if it is stopped and creates a looping
 * background player; `onPause` stops polling and releases the player, so `mediaPlayer` is usable
 * only between the two. A companion mute flag is shared by every instance, and `SendFwListener`
 * either releases fireworks or offers the task dialog.
 */
package com.prinorex.fansjcc.activity.spingacts

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.spingacts.dlg.SpringSendFwAwardDialog
import com.prinorex.fansjcc.activity.spingacts.dlg.SpringSendFwDialog
import com.prinorex.fansjcc.activity.spingacts.dlg.SpringSendFwParams
import com.prinorex.fansjcc.activity.spingacts.resp.ItemSpringDanmuBean
import com.prinorex.fansjcc.activity.spingacts.resp.SpringShortDetailBean
import com.prinorex.fansjcc.activity.spingacts.resp.SpringVotePrizeBean
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.local.FireWorkRankParams
import com.prinorex.fansjcc.data.local.SpringFestivalTaskParams
import com.prinorex.fansjcc.data.response.ActorRole
import com.prinorex.fansjcc.databinding.ActivitySpringActDetailBinding
import com.prinorex.fansjcc.databinding.ItemSpringAvastBinding
import com.prinorex.fansjcc.dialog4.SpringFestivalTaskDialog
import com.prinorex.fansjcc.dialog2.showPlainDialog
import com.prinorex.fansjcc.dialog2.showTextDialog
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.view.avatar.FloatingAvatarLayout
import com.prinorex.fansjcc.viewmodel.SpringDetailViewModel
import com.prinorex.fansjcc.widget.DanmakuView

/**
 * 春节活动详情
 */
class SpringActDetailActivity : BaseVMActivity<ActivitySpringActDetailBinding, SpringDetailViewModel>() {
    /**
     * Set in `initView` with a default of 0L, so a launch without the extra carries 0 into every
     * view model call that takes it.
     */
    private var playletId: Long? = null


    /**
     * Assigned anew in each `onResume` and released in `onPause`; `applyVolume` checks
     * `isInitialized` before touching it.
     */
    private lateinit var mediaPlayer: MediaPlayer


    /**
     * Filled by the drama detail observer and passed to the task dialog; the send button replaces
     * an empty value with "--" before building its title.
     */
    private var shortTitle: String? = null // 短剧名称

    // 首次加载烟花秀时最多取 7 条
    private var isFirstDanmuLoad = true


    /**
     * Uses `playletId`, which `initView` sets, so the id is only present when `initView` has
     * already run.
     */
    override fun initData() {

        // 开始轮询
        viewModel.startPollingFireworkEvents(playletId)

        // 获取短剧详情
        viewModel.getSpringDramaDetails(playletId)

        val isLogin = LoginManager.getInstance().isLoggedIn()
        // The plain label set here is later overwritten with the number by the `mAvaCountLivedata`
        // observer.
        if (isLogin) {
            viewModel.getSpringAvailableQuantity()
            binding.mTvAutoTitle.text ="今日剩余烟花："
        } else {
            showLoginPrompt()
        }

    }

    /**
     * Makes only the trailing words clickable, so a guest can tap them to reach the login screen.
     */
    private fun showLoginPrompt() {
        val fullText = "当前未登录 立即登录"
        val clickableWord = "立即登录"

        // In this text the first five characters are followed by a space, so `startIndex` is 6 and
        // `endIndex` is 10.
        val startIndex = fullText.indexOf(clickableWord)
        val endIndex = startIndex + clickableWord.length

        val span = SpannableString(fullText)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC573F")),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The span covers the same range as the colour span, and its `updateDrawState` also sets
        // the colour and adds an underline.
        span.setSpan(LoginClickableSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.mTvAutoTitle.text = span
        // A `ClickableSpan` gets taps only with a link movement method; the transparent highlight
        // hides the pressed background.
        binding.mTvAutoTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.mTvAutoTitle.highlightColor = android.graphics.Color.TRANSPARENT
    }

    override fun initView(savedInstanceState: Bundle?) {

        playletId = intent.getLongExtra("playletId", 0L)
        val animation = AnimationUtils.loadAnimation(this, R.anim.spring_decor_anim)
        binding.mIvBackBottom.startAnimation(animation)
        // Danmaku taps open a home page by user id, with the second id left null.
        binding.danmakuView.setOnDanmakuClickListener(object : DanmakuView.OnItemClickListener {
            override fun onUserClick(userId: Long) {
                Navigator.openHomePageByIds(
                    this@SpringActDetailActivity,
                    userId.toString(),
                    null
                )
            }
        })

        updateMuteIcon()
        // Enlarges the hit area of the mute toggle.
        postTouchDelegate(binding.mTvUpNumber)
        binding.mTvUpNumber.setOnClickListener {
            // The flag lives in the companion, so the mute choice holds for later instances of
            // this screen in the same process.
            SpringActDetailActivity.isMuted = !SpringActDetailActivity.isMuted
            updateMuteIcon()
            applyVolume()
        }

    }

    /**
     * Inflates with `attachToRoot` false and adds the row itself; a null avatar becomes "" and a
     * null role name is shown as "-".
     */
    private fun addActorView(role: ActorRole) {
        // 使用DataBinding加载每个子项的布局
        val itemBinding = ItemSpringAvastBinding.inflate(
            LayoutInflater.from(this),
            binding.ll,
            false
        )
        // 设置角色数据
        ImageLoader.loadAvatar(itemBinding.imageView, role.avatar ?: "")

        itemBinding.firstText.text = role.realName ?: ""

        itemBinding.secondText.text = "饰 ${role.roleName ?: "-"}"

        itemBinding.root.setOnClickListener {
            // Rows without a `celebrityId` stay clickable but do nothing.
            if (role.celebrityId != null) {
                Navigator.openHomePageByIds(this, null, role.celebrityId)
            }
        }
        // 将每个子项添加到LinearLayout中
        binding.ll.addView(itemBinding.root)
    }

    // 调用此方法将点击区域向四周扩大 24dp（SDDisplayHelper 单位是 px，需转换）
    private fun postTouchDelegate(view: View?) {
        if (view != null) {
            // Posting defers the work until layout, so `getHitRect` returns real bounds rather
            // than an empty rect.
            view.post {
                val parent = view.parent as? View?: return@post
                val rect = Rect()
                view.getHitRect(rect)
                val extra = SDDisplayHelper.dpToPx(24)
                rect.left -= extra
                rect.top  -= extra
                rect.right += extra
                rect.bottom += extra
                // A parent holds one `TouchDelegate`, so this replaces any delegate the parent
                // already had.
                parent.touchDelegate = TouchDelegate(rect, view)
            }
        }
    }
    /**
     * Stops polling, the decor animation and pending danmaku before the base class tears down.
     */
    override fun onDestroy() {
        viewModel.stopPollingFireworkEvents()
        binding.mIvBackBottom.clearAnimation()
        binding.danmakuView.clearPending()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPollingFireworkEvents()
        // After `release` the player cannot be restarted, which is why `onResume` creates a new
        // one.
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Polling starts in initData and stops in onPause. This restarts it only when it is not
        // already running, so it never runs twice.
        if (!viewModel.isPolling) {
            viewModel.startPollingFireworkEvents(playletId)
        }
        // Restarts the firework view that `onStop` halted with `stopAll`.
        binding.fireworkView.playNext()
        // A new player is created on every resume and stopped and released in onPause, so the music
        // only plays while the screen is in the foreground.
        mediaPlayer = MediaPlayer.create(this, R.raw.spring_fireworks_bgm)
        mediaPlayer.isLooping = true
        // The volume is applied before `start`, so a muted state is silent from the first note.
        applyVolume()
        mediaPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        binding.fireworkView.stopAll()
    }

    override fun initListener() {
        binding.mIvBackHead.setThrottledClick {
            finish()
        }
        binding.mTvEndContent.setThrottledClick {
            // Opens the rank screen for the same playlet id.
            Navigator.openFireWorkRank(this, FireWorkRankParams(playletId))
        }
        // 观察燃放烟花后的奖励
        viewModel.mVotePrizeLivedata.observe(this, object : Observer<SpringVotePrizeBean?> {
            override fun onChanged(bean: SpringVotePrizeBean?) {
                // Null prizes are dropped, and the award dialog appears only if at least one real
                // prize remains.
                val prizeList = bean?.prizes?.filterNotNull() ?: emptyList()
                if (prizeList.isNotEmpty()) {
                    // A null `fireWorksCurr` is formatted as 0 in the tip.
                    val annotation = getString(R.string.spring_fireworks_award_tip, viewModel.fireWorksCurr ?: 0)
                    SpringSendFwAwardDialog.show(
                        supportFragmentManager,
                        prizeList,
                        annotation
                    )
                }

                // 刷新一次自己的头像
                if (UserInfoHolder.getInstance()?.getUserInfo() != null) {
                    // 执行点亮操作
                    binding.avatarLayout.setSelfVisible(true, UserInfoHolder.getInstance()?.getUserInfo()?.avatar)
                }

            }
        })

        // 顶部短剧信息
        viewModel.mDramaDetailLivedata.observe(this, object : Observer<SpringShortDetailBean?> {
            override fun onChanged(data: SpringShortDetailBean?) {
                shortTitle = data?.name
                // A missing name shows as empty text, while `shortTitle` keeps the null.
                binding.mTvPersonSum.text = data?.name.orEmpty()
                ImageLoader.loadCover(binding.mIvHead, data?.coverOss.orEmpty())

                // 动态添加演员信息
                binding.ll.removeAllViews() // 先清除可能存在的视图
                val actorRoles = data?.actorRoles
                // Null entries within the first two are skipped, not replaced, so roles `[null, A,
                // B]` show only A.
                if (!actorRoles.isNullOrEmpty()) {
                    binding.ll.visibility = View.VISIBLE
                    // 最多设置两个演员信息
                    actorRoles.take(2).forEach { role ->
                        role?.let { addActorView(it) }
                    }
                } else {
                    binding.ll.visibility = View.GONE
                }

                binding.mTvJoinInfo.text = NumberFormatter.formatCount( data?.totalFireworks)

                // 设置排在第几名
                data?.rank?.let {
                    // Rank 5 shows "5" and rank 100 shows "99+"; a null rank leaves the earlier
                    // text in place.
                    binding.mTvMoolah.text =
                        if (it <= 99) it.toString() else "99+"
                }
            }
        })

        // 今日剩余烟花数量
        viewModel.mAvaCountLivedata.observe(this, object : Observer<Int?> {
            override fun onChanged(count: Int?) {
                // Replaces either the plain label or the login prompt set in `initData`.
                binding.mTvAutoTitle.text = "今日剩余烟花：" + count
            }
        })


        // 烟花秀列表
        viewModel.mSpringDetailLivedata.observe(this, object : Observer<List<ItemSpringDanmuBean?>?> {
            override fun onChanged(data: List<ItemSpringDanmuBean?>?) {
                // A null list is ignored; otherwise the same list drives the fireworks, the
                // danmaku and the avatars, in that order.
                if (data == null) return
                updateUserIds(data)
                showDanmaku(data)
                showAvatarFloating(data)
            }

        })

        // 根据是否已推荐显示自己的头像
        viewModel.mHasRecommendedLivedata.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                // Both false and null clear the user's own avatar.
                if (aBoolean == true) {
                    if (UserInfoHolder.getInstance()?.getUserInfo() != null) {
                        // 执行点亮操作
                        binding.avatarLayout.setSelfVisible(true, UserInfoHolder.getInstance()?.getUserInfo()?.avatar)
                    }
                } else {
                    // 执行清除掉头像
                    binding.avatarLayout.setSelfVisible(false, null)
                }
            }
        })
        // A change in the firework count triggers a reload of the remaining count, but only for a
        // logged-in user, matching initData.
        ActivityEventBus.getInstance().addSubscriber(this, "spring_fireworks_count_changed", object : ActivityEventBus.Subscriber<Any?> {
                override fun onEvent(event: String?, data: EventPayload<Any?>?) {
                   if (LoginManager.getInstance().isLoggedIn()){
                       viewModel.getSpringAvailableQuantity()
                   }
                }

            })
        // 获取烟花：打开任务对话框
        binding.btnLeft.setThrottledClickListener {
            // The task dialog gets `shortTitle`, which is still null if the details have not yet
            // arrived.
            viewModel.checkActivityStatus(
                onActive = {
                    // 可以打开任务对话框了
                    SpringFestivalTaskDialog.showTaskDialog(supportFragmentManager, SpringFestivalTaskParams(shortTitle))
                },
                onInactive = {
                    // 没登录就去登录
                    showPlainDialog(this, null, null)
                }
            )
        }

        binding.btnRight.setThrottledClickListener {
            viewModel.checkActivityStatus(
                onActive = {
                    // 打开燃放烟花对话框
                    if (TextUtils.isEmpty(shortTitle)) {
                        // When there is no title, "--" is stored and the dialog opens with
                        // "<<-->>".
                        shortTitle = "--"
                    }
                        val title = "<<$shortTitle>>"
                        val availableQuantity = viewModel.mAvaCountLivedata.value ?: 0
                        val params = SpringSendFwParams(
                            "确定为${title}燃放烟花",
                            title,
                            3,
                            R.color.spring_fireworks_highlight,
                            1,
                            availableQuantity,
                            "确定"
                        )
                        SpringSendFwDialog.show(
                            supportFragmentManager,
                            params,
                            SendFwListener(availableQuantity,this)
                        )
                },
                onInactive = {
                    showPlainDialog(this, null, null)
                })
        }
    }

    /**
     * Reads the companion flag, so the icon matches the state left by an earlier instance.
     */
    private fun updateMuteIcon() {
        val resId = if (SpringActDetailActivity.isMuted)  R.drawable.ic_spring_sound_off else R.drawable.ic_spring_sound_on
        binding.mTvUpNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
            resId, 0, 0, 0
        )
    }

    /**
     * Sets both stereo channels to 0 or 1 and passes the same values to the firework view's
     * effects.
     */
    private fun applyVolume() {
        if (::mediaPlayer.isInitialized) {
            val vol = if (isMuted) 0f else 1f
            mediaPlayer.setVolume(vol, vol)
            binding.fireworkView.setVolume(vol, vol) // 同步 View 里的音效
        }
    }



    /**
     * Turns feed entries into firework counts, with null entries counted as 0.
     */
    private fun updateUserIds(data: List<ItemSpringDanmuBean?>) {
        val gifts = mutableListOf<Int>()
        // 倒序取出，首次加载时最多 7 条
        for (i in data.indices.reversed()) {
            // On the first load, 10 entries give indices 9 down to 3, which is seven counts; later
            // loads take every entry.
            if (isFirstDanmuLoad && gifts.size >= 7) break
            gifts.add(data[i]?.fireworkCount ?: 0)
        }
        // 标记已经加载完成
        isFirstDanmuLoad = false
        binding.fireworkView.addFireWork(gifts)
    }

    /**
     * Null entries are dropped, a missing name becomes "匿名用户", and an empty result is not
     * enqueued.
     */
    private fun showDanmaku(data: List<ItemSpringDanmuBean?>) {
        val list = ArrayList<DanmakuView.DanmakuItem>()
        data.forEach {
            if (it != null) {
                list.add(
                    DanmakuView.DanmakuItem(
                        name = it.userName ?: "匿名用户",
                        content = it.content ?: "",
                        avatarUrl = it.avatar,
                        userId = it.userId
                    )
                )
            }
        }
        if (list.isNotEmpty()) binding.danmakuView.enqueue(list)
    }

    private fun showAvatarFloating(data: List<ItemSpringDanmuBean?>) {
        // An empty list leaves the current avatars unchanged.
        if (data.isNotEmpty()) {
            // Takes the first 119 entries, nulls included; a null entry becomes an item with a
            // null id and a null avatar.
            val list = data.take(119).map {
                    FloatingAvatarLayout.AvatarItem(
                        it?.userId?.toString(),
                        it?.avatar
                    )}
            binding.avatarLayout.setAvatars(list)
        }
    }

    /**
     * Declared without `inner`, so it holds no reference to the activity; it finds the activity
     * from the clicked view.
     */
    private class LoginClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val isLogin = LoginManager.getInstance().isLoggedIn()
            // A user who is already logged in gets no response from the tap.
            if (!isLogin) {
                Navigator.openLogin(SDActivityUtils.getActivity(widget))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FC573F")
            ds.isUnderlineText = true
        }
    }
    /**
     * Compares the chosen amount with the count captured when the dialog opened, not with the
     * latest LiveData value.
     */
    private class SendFwListener(
        private val count: Int,
        private val activity: SpringActDetailActivity
    ) : SpringSendFwDialog.SelectCountListener {

        override fun onCountSelected(dialog: SpringSendFwDialog, selectCount: Int) {
            dialog.dismiss()
            // With a count of 3, choosing 5 shows the text dialog and releases nothing, while
            // choosing 3 releases three fireworks.
            if (selectCount > count) {
                showTextDialog(activity, null, ReleaseConfirmListener(activity))
                return
            }

            activity.viewModel.releaseFireworks(selectCount, activity.playletId)
        }

        companion object {
            private class ReleaseConfirmListener(
                private val activity: SpringActDetailActivity
            ) : DialogCallback {

                /**
                 * Confirming opens the festival task dialog, and cancelling does nothing.
                 */
                override fun onConfirm(dialog: Dialog?) {
                    // 显示对话框
                    activity.showFestivalTaskDialog()
                }

                override fun onCancel(dialog: Dialog?) = Unit
            }
        }
    }

    /**
     * Opens the same dialog as the "get fireworks" button, with the current `shortTitle`.
     */
    private fun showFestivalTaskDialog() {
        SpringFestivalTaskDialog.showTaskDialog(supportFragmentManager, SpringFestivalTaskParams(shortTitle))
    }
    /**
     * Builds the launch Intent and holds the process-wide mute flag.
     */
    companion object Launcher{
        /**
         * playletId 短剧id
         */
        @JvmStatic
        fun start(context: Context, playletId: Long?) {
            val intent = Intent(context, SpringActDetailActivity::class.java)
            // The key must match the one `initView` reads, or the screen falls back to an id of 0.
            intent.putExtra("playletId", playletId)
            context.startActivity(intent)
        }

        /** 全局静音状态，记忆 */
        private var isMuted = false

    }
}
