/*
 * Runs a discovery screen with a collapsible app bar holding a banner, above a ViewPager2 whose
 * pages come from FindTabAdapter and whose titles come from a TabLayoutMediator. It also shows a
 * starlight balance label, a floating starlight controller and a draggable upload button. initView
 * builds the pager, mediator, page callback and banner sizing, initListener wires LiveData
 * observers, event-bus subscribers and login listeners, and initData starts the first loads. Child
 * tabs register through attachTab/detachTab into tabFragments, and page changes, resume and unhide
 * all re-run updateViews and refresh the current tab. chromeController and pagerAdapter are
 * lateinit fields set in initView, so any code reading them needs initView to have run first.
 */
package com.prinorex.fansjcc.activity.main.fragment.find

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.banner.config.SDIndicatorConfig
import com.dataeye.design.widget.banner.indicator.SDCircleIndicator
import com.dataeye.design.widget.banner.listener.OnBannerListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.Aa.DiyDollAdoptUtils
import com.prinorex.fansjcc.activity.h5shop.HybridActivity
import com.prinorex.fansjcc.activity.main.fragment.find.honor.MainFindHonorTabFragment
import com.prinorex.fansjcc.activity.main.fragment.find.host.MainFindChromeController
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightViewModel
import com.prinorex.fansjcc.activity.main.fragment.starlight.task.MyStarLightDialogFragment
import com.prinorex.fansjcc.adapter2.BannerAdapter
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.AppBannerListResp
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.databinding.FragmentMainFindInfoBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.FileAuditorWithReview
import com.prinorex.fansjcc.image.AppUpdater
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.StarLightViewBinder
import com.prinorex.fansjcc.image.VersionUtils
import com.prinorex.fansjcc.image.ViewPagerUtils
import com.prinorex.fansjcc.cottondoll2.CottonDollFloatController
import com.prinorex.fansjcc.cottondoll2.TriStateFlagMapper
import androidx.lifecycle.ViewModelProvider
import com.prinorex.fansjcc.findtab.FindTabHost
import com.prinorex.fansjcc.findtab.LazyTab
import com.prinorex.fansjcc.findtab.FindTabAdapter
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.session.DailySignInHelper
import com.prinorex.fansjcc.session.ListenerNotifier
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.PostDraftStore
import com.prinorex.fansjcc.session.StarlightBalanceManager
import com.prinorex.fansjcc.session.UrlRouter
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.UserSpManager
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.callback.PermissionCallback
import com.luck.picture.lib.config.SelectMimeType
import java.io.File
import kotlin.math.abs
import kotlin.math.max

class MainFindInfoFragment : BaseVMFragment<FragmentMainFindInfoBinding, MainFindVM>(), FindTabHost {
    /**
     * Created in initView with this fragment as its FindTabHost; its showNewsTab flag decides the
     * page-to-tab-type mapping in setupTabMediator and refreshTabsAfterShow.
     */
    private lateinit var pagerAdapter: FindTabAdapter
    /**
     * Kept so setupTabMediator and onDestroy can detach the previous mediator before a new one is
     * attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Held so the same callback instance can be unregistered later; unregistering needs the exact
     * object that was registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private lateinit var chromeController: MainFindChromeController
    /**
     * Registry of live child tabs, filled by attachTab and pruned by detachTab; refreshCurrentTab
     * looks entries up by the value getCurrentTabType returns.
     */
    private val tabFragments = HashMap<Int, LazyTab>()
    /**
     * Set only when an attached tab is a MainFindHonorTabFragment, so updateViews can refresh its
     * header.
     */
    private var honorTab: MainFindHonorTabFragment? = null
    private val bannerList = ArrayList<AppBannerListResp>()
    /**
     * Zero until initView computes it; setupBanner reapplies it only when positive, because
     * hideBanner forces the banner height to 0.
     */
    private var bannerHeight = 0

    private lateinit var starLightViewModel: StarLightViewModel
    
    // 新的星光相关组件
    private var starLightFloat: CottonDollFloatController? = null

    private var floatManager: DailySignInHelper? = null
    /**
     * Balance text from the honor task data; when null or empty, updateStarlightText falls back to
     * userIdText.
     */
    private var starlightBalanceText: String? = null
    
    /**
     * Despite its name, holds the formatted starlight balance from StarlightBalanceManager and
     * serves as the label's fallback text.
     */
    private var userIdText = "0"

    // 拖拽相关变量
    private var touchSlop = 0
    /**
     * Raw screen coordinates at ACTION_DOWN and the button's position at that moment; each move
     * places the button at its start position plus the finger's total offset.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var downViewX = 0f
    private var downViewY = 0f
    /**
     * Becomes true once the finger moves past touchSlop; while false, ACTION_UP is treated as a
     * click.
     */
    private var dragging = false

    override fun isSharedViewModel(): Boolean = true

    override fun initView(view: View) {
        // 使用 Activity 作用域获取 ViewModel，以便在多个 Fragment 间共享
        starLightViewModel = ViewModelProvider(requireActivity()).get(StarLightViewModel::class.java)
        
        // 初始化余额显示，使用 StarlightBalanceManager 中的值
        val currentBalance = StarlightBalanceManager.getInstance().getStarlightBalance()
        // Seeds the label with the cached balance so it shows a value before any listener or
        // observer fires.
        userIdText = NumberFormatter.formatCountLong(currentBalance)
        
        // 初始化每日签到浮窗管理器
        floatManager = DailySignInHelper(
            requireActivity() as AppCompatActivity,
            object : DailySignInHelper.SignInStateListener {
                override fun onStateChanged(shouldShow: Boolean, canClaim: Boolean) {
                    // 状态变更无需处理
                }
            }
        )

        // The floating controller is attached here and detached in onDestroy; callers use ?.
        // because the field is nulled on destroy.
        starLightFloat = CottonDollFloatController(requireActivity(), binding.floatLayout, starLightViewModel)
        starLightFloat?.attach()

        // Keeps the banner at a fixed 375:246 width-to-height ratio; on a 1080 px wide screen,
        // 1080 * 246 / 375 = 708 after integer division.
        bannerHeight = (resources.displayMetrics.widthPixels * 246) / 375
        val params = binding.coordinatorLayout.banner.layoutParams
        params.height = bannerHeight
        binding.coordinatorLayout.banner.layoutParams = params

        // The first lambda lets the controller toggle the view model's tab visibility, and the
        // second reads showBlackTab back.
        chromeController = MainFindChromeController(binding, { showTab ->
            viewModel.showTab(showTab)
        }, {
            viewModel.showBlackTab.value
        })
        // Syncs the app bar once after the first layout pass and again 100 ms later; each run
        // checks isAdded and binding because the fragment may be gone by then.
        binding.root.post {
            if (isAdded && binding != null) {
                chromeController.syncAppBarState()
            }
        }
        binding.root.postDelayed({
            if (isAdded && binding != null) {
                chromeController.syncAppBarState()
            }
        }, 100)
        
        // 初始化ViewPager2和FindPagerAdapter
        val honorEnabled = isHonorEnabled()
        pagerAdapter = FindTabAdapter(this, honorEnabled)
        binding.coordinatorLayout.viewPager.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive rather than recreating them on
        // every swipe.
        binding.coordinatorLayout.viewPager.offscreenPageLimit = 2

        // 扩大ViewPager2与系统的touch slop
        ViewPagerUtils.scaleTouchSlop(binding.coordinatorLayout.viewPager, 3)
        
        // 设置TabLayoutMediator
        setupTabMediator()

        // 先清理旧的回调
        pageChangeCallback?.let { binding.coordinatorLayout.viewPager.unregisterOnPageChangeCallback(it) }

        // 创建并注册新的回调
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change updates the toolbar controls for the new tab type, refreshes
                // the float bubble and tells the newly shown tab it is visible.
                updateViews()
                updateFloatVisibility()
                refreshCurrentTab()
            }
        }
        binding.coordinatorLayout.viewPager.registerOnPageChangeCallback(callback)
        // 保存回调引用
        pageChangeCallback = callback

        // Forwards the total scroll range and the current offset so the chrome controller can
        // follow the app bar as it collapses.
        binding.coordinatorLayout.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            chromeController.onOffsetChanged(appBarLayout.totalScrollRange, verticalOffset)
        }

        setupTouchListeners()
        updateViews()
        setupBanner()

        // Posted so the first onTabVisible runs after the pager has laid out and the initial tab
        // has had a chance to attach.
        binding.coordinatorLayout.viewPager.post {
            if (isAdded) {
                refreshCurrentTab()
            }
        }
    }

    fun isHonorEnabled(): Boolean {
        return UserSpManager.getInstance().isHonorTabEnabled()
    }

    /**
     * The title button both opens the upload dialog on click and can be dragged around inside its
     * parent; the touch listener decides which one happens.
     */
    private fun setupTouchListeners() {
        // 初始化touch slop
        val vc = ViewConfiguration.get(requireContext())
        touchSlop = vc.scaledTouchSlop

        // This click listener is reached through performClick in the ACTION_UP branch below,
        // because the touch listener consumes every event it handles.
        binding.titleImageView.setOnClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                showUploadDialog()
            }
        })

        binding.titleImageView.setOnTouchListener { v, event ->
            val parent = v.parent as? View ?: return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downViewX = v.x
                    downViewY = v.y
                    dragging = false
                    // Returning true on DOWN claims the whole gesture, so MOVE and UP events reach
                    // this listener.
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // Movement below the system touch slop counts as finger jitter, so a tap is
                    // not turned into a drag.
                    if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                        dragging = true
                    }
                    if (dragging) {
                        // max(0f, ...) keeps the upper bound from dropping below 0 when the button
                        // is larger than its parent, since coerceIn would throw on an inverted
                        // range. For example, parent width 1080 and button width 200 give maxX
                        // 880.
                        val maxX = max(0f, (parent.width - v.width).toFloat())
                        val maxY = max(0f, (parent.height - v.height).toFloat())
                        val newX = (downViewX + dx).coerceIn(0f, maxX)
                        val newY = (downViewY + dy).coerceIn(0f, maxY)
                        v.x = newX
                        v.y = newY
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // A gesture that never passed the slop counts as a tap and fires the click
                    // listener; a drag ends without a click.
                    if (!dragging) v.performClick()
                    dragging = false
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Wires clicks, observers and subscriptions; the subscriptions and listeners are registered
     * against the activity, or the activity plus this fragment.
     */
    override fun initListener() {
        super.initListener()

        // The right toolbar button and the header text view both open the same publish page.
        binding.rightImageButton.setOnClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                openPublishPage()
            }
        })
        binding.coordinatorLayout.textView.setOnClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                openPublishPage()
            }
        })

        binding.leftImageButton.setOnClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                MyStarLightDialogFragment.showIn(requireActivity(), childFragmentManager)
            }
        })

        // Binds the starlight button and its label through StarLightViewBinder.
        StarLightViewBinder.bind(binding.leftImageButton, binding.leftTextView)

        binding.rightTextView.setOnClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                // Passes true to requestRewardProgress; updateViews keeps this button hidden, so
                // this only runs if its visibility is changed elsewhere.
                floatManager?.requestRewardProgress(true)
            }
        })

        // Banner数据监听
        viewModel.getAppBannerData.observe(viewLifecycleOwner, Observer<List<AppBannerListResp>?> {
            if (!isAdded) return@Observer
            bannerList.clear()
            if (it != null) {
                bannerList.addAll(it)
            }
            setupBanner()
        })

        // 首页星光余额显示
        starLightViewModel.honorFabStarlightTaskData.observe(viewLifecycleOwner, Observer<GetUserStarlightTaskData?> {
            starlightBalanceText = formatStarlightBalance(it)
            updateStarlightText()
        })

        // On a balance change it updates the fallback text and asks for new honor task data, so
        // both label sources move together.
        StarlightBalanceManager.getInstance().addListener(requireActivity(), object : StarlightBalanceManager.BalanceListener {
            override fun onBalanceChanged(balanceStr: String, balance: Long) {
                userIdText = NumberFormatter.formatCountLong(balance)
                updateStarlightText()
                // 刷新首页/名人堂右侧余额
                starLightViewModel.refreshUserStarlightTaskForHonorBadge()
            }

            override fun onRankListChanged(rankList: GetMonthRankListResponse) = ListenerNotifier.notifyRankList(this, rankList)
        })

        // 登录状态监听
        viewModel.hiddenLiveData.observe(viewLifecycleOwner, Observer<Boolean?> {
            onLoginChanged()
            floatManager?.resetAndRefresh()
        })

        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "change_main_page_tab_find", ActivityEventBus.Subscriber { _: String?, _: EventPayload<Any?>? ->
            loadAppBanner()
        })

        // Only an Int payload selects a tab; other payloads and a detached fragment are ignored.
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "jump_home_find_content_tab",
            ActivityEventBus.Subscriber { _: String?, data: EventPayload<Any?>? ->
                if (!isAdded) return@Subscriber
                val target = data?.value
                if (target is Int) {
                    selectTab(target)
                }
            })

        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "user_info", ActivityEventBus.Subscriber { _: String?, _: EventPayload<Any?>? ->
            starLightFloat?.loadCottonDollData()
        })

        // A user-info change triggers a fresh user request whose result is applied and then
        // reloads the cotton doll float data.
        LoginManager.getInstance().registerListener(requireActivity(), this, object : LoginManager.UserInfoListener {
            override fun onLoggedOut() {
                starLightFloat?.loadCottonDollData()
            }

            override fun onUserInfoChanged(userInfo: UserInfo?) {
                ApiServices.getUserService().getUserInfo(null).enqueue(UserInfoCallback(this@MainFindInfoFragment))
            }
        })
    }

    /**
     * A stored shared draft is resumed first when Navigator reports it handled it; otherwise a
     * bottom sheet offers camera or gallery, both uploading through the same listener.
     */
    private fun showUploadDialog() {
        if (PostDraftStore.hasSharedDraft() && Navigator.resumeDraftPost(requireActivity())) {
            return
        }
        val callback = object : BatchUploader.UploadListener<List<OssData?>?> {
            // Returning null here means no batch pre-check result is supplied before upload.
            override fun checkBatch(fileList: List<File>): OssBatchUpdateCheckResult? = null
            override fun onError(code: Int, message: String) {
                ToastUtils2.showLong(message)
            }
            override fun onSuccess(result: List<OssData?>?) {
                Navigator.openPostWithMedia(requireActivity(), result, null)
            }
            override fun onProgress(current: Int, success: Int, fail: Int) {}
        }
        DialogHelper.showBottomActionSheet(requireActivity(), object : PermissionCallback {
            // The sheet's first option (shoot) calls onTakePhoto, its second (album) onChooseFromAlbum.
            override fun onTakePhoto() {
                PictureSelector2.openCamera(
                    requireActivity(),
                    SelectMimeType.ofAll(),
                    true,
                    FileAuditorWithReview(1),
                    callback
                )
            }

            override fun onChooseFromAlbum() {
                PictureSelector2.openGallery(
                    requireActivity(),
                    SelectMimeType.ofAll(),
                    18,
                    true,
                    true,
                    FileAuditorWithReview(1),
                    callback
                )
            }
        })
    }

    /**
     * Opens the publish feature with type 1 when the current tab type is 0, and with type 4 for
     * every other tab.
     */
    private fun openPublishPage() {
        val secondTabVisible = getCurrentTabType() == 0
        val type = if (secondTabVisible) 1 else 4
        Navigator.openFeatureWithType(requireActivity(), type)
    }

    private fun onLoginChanged() {
        // Runs only when the view model reports a real login change: identity is synced, every
        // attached tab is cleared and reloaded, and the app bar is expanded without animation.
        // updateViews still runs every time.
        if (viewModel.loginStatusChange()) {
            viewModel.syncLoginIdentity()
            // All tabs are cleared before any of them reloads, so no tab reloads while another
            // still shows data from the previous login.
            tabFragments.values.forEach { it.clearContent() }
            tabFragments.values.forEach { it.reload() }
            binding.coordinatorLayout.appBarLayout.setExpanded(true, false)
        }
        updateViews()
    }

    /**
     * Converts an external tab value to a pager index for the current honor setting; a negative
     * result means no match and the call does nothing.
     */
    fun selectTab(targetTab: Int) {
        val honorEnabled = isHonorEnabled()
        val normalizedFlag = TriStateFlagMapper.normalizeFlag(targetTab, honorEnabled)
        val index = TriStateFlagMapper.invertFlag(normalizedFlag, honorEnabled)
        if (index < 0) return
        // Jumps without animation; the page-change callback then runs its own updates and
        // refreshCurrentTab.
        binding.coordinatorLayout.viewPager.setCurrentItem(index, false)
        updateViews()
    }

    private fun refreshTabsAfterShow() {
        // onResume or onHiddenChanged can call this before initView has created the adapter, so it
        // returns early in that case.
        if (!::pagerAdapter.isInitialized) return
        // Reads the current tab type with the adapter's old showNewsTab flag before updateNewsTab
        // can change the page set, so the same logical tab can be reselected afterwards.
        val currentType = TriStateFlagMapper.mapFlagToIndex(
            binding.coordinatorLayout.viewPager.currentItem,
            pagerAdapter.showNewsTab
        )
        val honorEnabled = isHonorEnabled()

        // When the adapter reports a change, the mediator is rebuilt for the new titles, the touch
        // slop is reapplied, the same tab is selected again, and the visible tab is refreshed
        // after layout.
        if (pagerAdapter.updateNewsTab(honorEnabled)) {
            // 更新TabLayoutMediator
            setupTabMediator()
            // 重新设置ViewPager2的touch slop
            ViewPagerUtils.scaleTouchSlop(binding.coordinatorLayout.viewPager, 3)
            // 根据显示状态动态设置当前页
            selectTab(currentType)
            updateViews()
            binding.coordinatorLayout.viewPager.post {
                if (isAdded) refreshCurrentTab()
            }
        }
    }

    /**
     * Sets toolbar visibility from the current tab type: the upload button only on type 2, and the
     * starlight button and label only on type 0 with the honor tab enabled.
     */
    private fun updateViews() {
        val isPublish = getCurrentTabType() == 2
        val showStarlight = getCurrentTabType() == 0 && isHonorEnabled()

        binding.titleImageView.visibility = if (isPublish) View.VISIBLE else View.GONE

        // 首页星光显示与“签到”按钮逻辑
        binding.leftImageButton.visibility = if (showStarlight) View.VISIBLE else View.GONE
        binding.leftTextView.visibility = if (showStarlight) View.VISIBLE else View.GONE
        
        // 每日签到浮窗按钮：隐藏
        binding.rightTextView.visibility = View.GONE

        // 隐藏旧的浮窗
        binding.containerLayout.visibility = View.GONE
        
        // 新的星光浮窗始终显示
        binding.floatLayout.visibility = View.VISIBLE

        updateStarlightText()
        honorTab?.updateHeaderVisibility()
    }

    private fun setupTabMediator() {
        // The old mediator is detached before the new one attaches, so two mediators never drive
        // the same TabLayout.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.coordinatorLayout.tabLayout,
            binding.coordinatorLayout.viewPager
        ) { tab, position ->
            val tabType = TriStateFlagMapper.mapFlagToIndex(position, pagerAdapter.showNewsTab)
            tab.text = when (tabType) {
                0 -> getString(R.string.g8)
                1 -> getString(R.string.h8)
                else -> getString(R.string.f8)
            }
        }.apply { attach() }
    }

    /**
     * Guards against a null binding because observers and the balance listener can fire while no
     * view exists.
     */
    private fun updateStarlightText() {
        if (binding == null) return
        val userIdLabel = String.format(getString(R.string.l9), userIdText)
        // Honor task balance text wins when present; otherwise the label uses the formatted cached
        // balance.
        if (!TextUtils.isEmpty(starlightBalanceText)) {
            binding.leftTextView.text = getString(R.string.l9, starlightBalanceText)
        } else {
            binding.leftTextView.text = userIdLabel
        }
    }

    /**
     * With banners, the collapsing toolbar gets scroll plus exit-until-collapsed flags so the
     * banner scrolls away; with none, hideBanner removes the banner and stops the toolbar from
     * scrolling.
     */
    private fun setupBanner() {
        val banner = binding.coordinatorLayout.banner
        val collapsingToolbar = binding.coordinatorLayout.collapsingToolbar
        val collapsingParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        
        if (bannerList.isEmpty()) {
            hideBanner()
            return
        }
        
        if (bannerHeight > 0) {
            val params = banner.layoutParams
            params.height = bannerHeight
            banner.layoutParams = params
        }
        banner.visibility = View.VISIBLE
        collapsingParams.setScrollFlags(
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        )
        collapsingToolbar.layoutParams = collapsingParams

        banner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(BannerAdapter(bannerList, object : OnBannerListener<AppBannerListResp?> {
                override fun OnBannerClick(data: AppBannerListResp?, position: Int) {
                    // Clicks are ignored when the chrome controller reports the banner is not
                    // clickable, or when the item has no jump URL.
                    if (chromeController.isBannerClickable() && data != null && !TextUtils.isEmpty(data.jumpUrl)) {
                        // A banner that needs a newer app version shows the update prompt instead
                        // of navigating.
                        if (VersionUtils.isNewerThanBaseline(data.minVersion)) {
                            AppUpdater.checkAppVersionSoftPrompt(requireActivity(), true)
                        } else {
                            // 非登录狀態無法跳轉
                            if (!DiyDollAdoptUtils.isAdoptLink(data.jumpUrl) && !LoginManager.getInstance().isLoggedIn()) {
                                Navigator.openLogin(SDActivityUtils.getActivity(banner))
                                return
                            }
                            // URLs starting with "http" (https included) open in the hybrid web
                            // page; anything else goes to the app's URL router.
                            if (data.jumpUrl.startsWith("http")) {
                                HybridActivity.startHybridPage(requireActivity(), null, data.jumpUrl)
                            } else {
                                UrlRouter.getInstance().route(requireActivity(), data.jumpUrl, null)
                            }
                        }
                    }
                }
            }))
            .setIndicator(SDCircleIndicator(context))
        banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
            .setIndicatorNormalColor(Color.parseColor("#33000000"))
            .setIndicatorNormalWidth(SDDisplayHelper.dpToPx(6))
            .setIndicatorSelectedWidth(SDDisplayHelper.dpToPx(6))
            .setIndicatorMargins(
                SDIndicatorConfig.Margins(
                    0,
                    0,
                    SDDisplayHelper.dpToPx(16),
                    SDDisplayHelper.dpToPx(35)
                )
            )
            .setIndicatorGravity(2)

        banner.start()
        chromeController.onBannerChanged()
    }

    /**
     * Height 0 and scroll flags 0 collapse the banner area and pin the toolbar; expanding the app
     * bar and syncing state keep the chrome consistent with the smaller bar.
     */
    private fun hideBanner() {
        val banner = binding.coordinatorLayout.banner
        val collapsingToolbar = binding.coordinatorLayout.collapsingToolbar
        val collapsingParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams

        banner.visibility = View.GONE
        val params = banner.layoutParams
        params.height = 0
        banner.layoutParams = params
        collapsingParams.setScrollFlags(0)
        collapsingToolbar.layoutParams = collapsingParams
        binding.coordinatorLayout.appBarLayout.setExpanded(true, false)
        chromeController.syncAppBarState()
        chromeController.onBannerChanged()
    }

    /**
     * Prefers the ready-made balance string, trimmed; otherwise wraps the raw balance in a format
     * string; returns null when both are empty.
     */
    private fun formatStarlightBalance(data: GetUserStarlightTaskData?): String? {
        if (data == null) return null
        if (!TextUtils.isEmpty(data.starlightBalanceStr)) {
            return data.starlightBalanceStr.trim()
        }
        if (!TextUtils.isEmpty(data.starlightBalance)) {
            return getString(R.string.m9, data.starlightBalance.trim())
        }
        return null
    }

    /**
     * Skips the request while one is already running, so repeated events don't start duplicate
     * banner loads; onRetryLoad calls getAppBanner without this check.
     */
    private fun loadAppBanner() {
        if (!viewModel.loadingAppBanner) {
            viewModel.getAppBanner()
        }
    }

    /**
     * A nested class holding the fragment explicitly; both success and failure end by reloading
     * the cotton doll float data, and only a non-null user is applied first.
     */
    private class UserInfoCallback(
        private val fragment: MainFindInfoFragment
    ) : BaseCallBack<UserInfo?>() {
        override fun onFailed(code: Int, message: String) {
            fragment.starLightFloat?.loadCottonDollData()
        }

        override fun onSuccess3(userInfo: UserInfo?) {
            userInfo?.let { UserInfoHolder.getInstance().applyUserInfo(it, false) }
            fragment.starLightFloat?.loadCottonDollData()
        }
    }

    /**
     * Maps the pager position to a tab type using the current honor setting.
     */
    fun getCurrentTabType(): Int {
        val honorEnabled = isHonorEnabled()
        return TriStateFlagMapper.mapFlagToIndex(binding.coordinatorLayout.viewPager.currentItem, honorEnabled)
    }

    fun onRetryLoad() {
        viewModel.getAppBanner()
    }

    fun refreshCurrentTab() {
        val currentType = getCurrentTabType()
        tabFragments[currentType]?.onTabVisible()
    }

    /**
     * Called as tabs are created; a later tab at the same index replaces the earlier entry.
     */
    override fun attachTab(index: Int, listTab: LazyTab) {
        tabFragments[index] = listTab
        if (listTab is MainFindHonorTabFragment) {
            honorTab = listTab
        }
    }

    override fun detachTab(index: Int, listTab: LazyTab) {
        // Removes the entry only when it is still this exact instance, so a late detach from an
        // old tab cannot drop its replacement.
        if (tabFragments[index] === listTab) {
            tabFragments.remove(index)
        }
        if (listTab === honorTab) {
            honorTab = null
        }
    }

    override fun clearTabs() {
        tabFragments.clear()
        honorTab = null
    }

    override fun notifyRefresh() {
        loadAppBanner()
    }

    /**
     * Nothing is done on tab type 2; on other tabs the bubble is refreshed only while the fragment
     * is resumed and not hidden.
     */
    private fun updateFloatVisibility() {
        val currentType = getCurrentTabType()
        // 发布tab不处理浮窗
        if (currentType == 2) {
            return
        }
        
        // 页面可见时显示星光浮窗
        starLightFloat?.let {
            if (isResumed && !isHidden) {
                it.refreshBubble()
            }
        }
    }

    /**
     * Syncs login identity before the first banner load, then refreshes sign-in state, the account
     * overview and the honor badge data.
     */
    override fun initData() {
        super.initData()
        viewModel.syncLoginIdentity()
        viewModel.getAppBanner()
        
        floatManager?.resetAndRefresh()
        StarlightBalanceManager.getInstance().fetchAccountOverview()
        // 刷新名人堂右侧余额
        starLightViewModel.refreshUserStarlightTaskForHonorBadge()
    }

    override fun onDestroy() {
        starLightFloat?.detach()
        starLightFloat = null

        // 清理ViewPager2监听器
        pageChangeCallback?.let {
            // The binding or pager may no longer be usable at this point, so any failure while
            // unregistering is ignored.
            try {
                binding.coordinatorLayout.viewPager.unregisterOnPageChangeCallback(it)
            } catch (_: Throwable) {
            }
        }
        pageChangeCallback = null

        // 清理TabLayoutMediator
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        // 停止Banner自动滚动
        try {
            // Stops the banner, again ignoring failures from a view that may already be torn down.
            binding.coordinatorLayout.banner.destroy()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Called when the fragment is shown or hidden rather than recreated, so only showing it again
     * triggers the refreshes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Fragment再次显示时，刷新Tab内容和浮窗
            refreshTabsAfterShow()
            updateFloatVisibility()
            // 确保AppBarLayout状态正确
            binding.root.postDelayed({
                if (isAdded && binding != null) {
                    chromeController.syncAppBarState()
                }
            }, 100)
        }
    }

    /**
     * Refreshes tabs, balance, toolbar and float on every resume, including the first one after
     * initView.
     */
    override fun onResume() {
        super.onResume()
        // Fragment恢复显示时，刷新Tab内容和浮窗显示
        refreshTabsAfterShow()
        // 刷新余额
        StarlightBalanceManager.getInstance().fetchAccountOverview()
        updateViews()
        updateFloatVisibility()
    }
}
